/*
 * Gives the night check search screen typed access to its keyword box, cancel text and result
 * list. Instances come from inflate, through DataBindingUtil or through a detached inflate
 * followed by bind, or from bind on an existing view. bind accepts only a root tagged with this
 * layout's marker, and the constructor then clears that tag. The screen wires up listeners and
 * adapters on the exposed fields itself. The only state is one dirty bit under the instance lock,
 * set by invalidateAll and cleared by executeBindings without touching any view.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Binds activity_searchnighcheck (the night check item search), which declares no variables. The
 * keyword box, the cancel button and the list are found by id only; the screen sets them up
 * itself.
 */
public class ActivitySearchnighcheckBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id use slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.et_keyword, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.lv_content, 3);
    }
    // views
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final ListView lvContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBack;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Field initializers have already run when this body continues after super, so mDirtyFlags is
     * all ones here.
     */
    public ActivitySearchnighcheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 holds the root in slot 0 and the three mapped ids in slots 1 to 3; a new id
        // needs both a slot above and a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each slot is cast to the widget type the layout is expected to declare for that id; a
        // mismatch throws ClassCastException.
        this.etKeyword = (EditText) bindings[1];
        this.lvContent = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker checked by bind, so calling bind on this root again throws.
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[2];
        // Stores the binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Narrows the all-ones start value to 0x1 and schedules the one pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, per the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the pass it schedules runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so the pending state goes straight from set
        // to clear with nothing in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySearchnighcheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchnighcheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchnighcheckBinding)DataBindingUtil.<ActivitySearchnighcheckBinding>inflate(inflater, R.layout.activity_searchnighcheck, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchnighcheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchnighcheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the tree is detached and has no container layout params when
        // bind checks it.
        return bind(inflater.inflate(R.layout.activity_searchnighcheck, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchnighcheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchnighcheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag of null, left by an earlier bind on this view, or another layout's tag fails and
        // throws RuntimeException.
        if (!"layout/activity_searchnighcheck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchnighcheckBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Wraps the activity_resultlist tree so its screen can reach the data table as a typed field.
 * Creation always passes through bind's tag check or through DataBindingUtil.inflate. The
 * constructor pulls the root and the table out of the mapBindings array by slot and then calls
 * invalidateAll. A single dirty bit, guarded by the instance lock, is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings. Nothing is bound from it, because the
 * layout has no variables or expressions.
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
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.example.lin.thothnursing.R;

/**
 * Binds activity_resultlist, which declares no variables. Only the table the answer-sheet rows are
 * added to is exposed.
 */
public class ActivityResultlistBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view found by id uses slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.tl_data, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TableLayout tlData;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Runs after bind has accepted the root tag; by then the initializer has set mDirtyFlags to
     * all ones.
     */
    public ActivityResultlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 2 slots: 0 for the root, and 1 for tl_data as mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a layout tag here, and it is the only tag cleared.
        this.mboundView0.setTag(null);
        // If tl_data is not a TableLayout in the layout, this cast throws ClassCastException.
        this.tlData = (TableLayout) bindings[1];
        setRootTag(root);
        // Leaves exactly bit 0 set, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this monitor with hasPendingBindings and executeBindings, so the flag write
        // cannot interleave with their read.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind requested here ends in executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for both the initial all-ones value and the 0x1 left by invalidateAll.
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
        // The superclass was told of 0 observable fields in the constructor, so no field change is
        // ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy in dirtyFlags is never read afterwards; zeroing mDirtyFlags is the only effect
        // of the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityResultlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResultlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityResultlistBinding)DataBindingUtil.<ActivityResultlistBinding>inflate(inflater, R.layout.activity_resultlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResultlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResultlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then lets bind check the tag and construct the
        // binding.
        return bind(inflater.inflate(R.layout.activity_resultlist, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResultlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResultlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Once a view is bound, its root tag is null, so passing the same view again fails this
        // test and throws.
        if (!"layout/activity_resultlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResultlistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

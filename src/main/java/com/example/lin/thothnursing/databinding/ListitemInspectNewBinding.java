/*
 * Keeps the six TextViews of listitem_inspect_new as public fields so callers can fill them
 * directly. The static map gives each view id a slot, the constructor casts the slots into the
 * fields, and nothing here writes text. The single dirty flag tells only whether the empty
 * executeBindings has run since the last invalidateAll.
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
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Binds listitem_inspect_new (a check record row), which declares no variables. The group header
 * and the five record texts are found by id only; the list adapter fills them.
 */
public class ListitemInspectNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must stay below the size of 7 that the constructor gives mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id use slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.tv_code_name, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_dept_name, 4);
        sViewsWithIds.put(R.id.tv_checker_name, 5);
        sViewsWithIds.put(R.id.tv_check_date, 6);
    }
    // views
    @NonNull
    public final TextView group;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCheckDate;
    @NonNull
    public final TextView tvCheckerName;
    @NonNull
    public final TextView tvCodeName;
    @NonNull
    public final TextView tvDeptName;
    @NonNull
    public final TextView tvScore;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the root's tag is cleared and the root tied to this binding; the six views are located
     * by id and keep their tags.
     */
    public ListitemInspectNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Casts follow the slots of the static map, not field order: group is 1, tvCodeName 2,
        // tvScore 3, tvDeptName 4, tvCheckerName 5, tvCheckDate 6.
        this.group = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheckDate = (TextView) bindings[6];
        this.tvCheckerName = (TextView) bindings[5];
        this.tvCodeName = (TextView) bindings[2];
        this.tvDeptName = (TextView) bindings[4];
        this.tvScore = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A full invalidate is just 0x1 here; the pass it schedules writes nothing, so field-set texts
     * survive it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Tells only whether a pass is owed, not what the views show.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so nothing set by id is held or displayed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }
    /**
     * No variables means nothing observed, so the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just takes and clears the flag under the lock, so hasPendingBindings turns false; no view is
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ListitemInspectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates listitem_inspect_new under the given parent and returns its
     * binding.
     */
    @NonNull
    public static ListitemInspectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemInspectNewBinding)DataBindingUtil.<ListitemInspectNewBinding>inflate(inflater, R.layout.listitem_inspect_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemInspectNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then passes through bind and its tag check.
     */
    @NonNull
    public static ListitemInspectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_inspect_new, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemInspectNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different root tag throws RuntimeException naming the tag found, before any
     * view is mapped.
     */
    @NonNull
    public static ListitemInspectNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/listitem_inspect_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemInspectNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives callers field access to the six text views of the listitem_renrilia layout, so no view
 * lookups are needed elsewhere. The static inflate methods build the layout either through
 * DataBindingUtil or by inflating detached and passing through bind, which refuses a root with the
 * wrong tag. The dirty-flag steps still run as in the other item bindings, but with nothing to
 * recompute, executeBindings only clears the flags.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

/**
 * Binds listitem_renrilia with no variables. All six TextViews are located by id into slots 1 to 6.
 * The binding only holds references, so callers set every text themselves.
 */
public class ListitemRenriliaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found through this id map, so the root is the only view whose tag is
     * cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds  = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.tv_type_name, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_modifier, 4);
        sViewsWithIds.put(R.id.tv_dept_name, 5);
        sViewsWithIds.put(R.id.tv_survey_date, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView group;
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvDeptName;
    @NonNull
    public final android.widget.TextView tvModifier;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSurveyDate;
    @NonNull
    public final android.widget.TextView tvTypeName;
    /**
     * Only bit 0x1, the full-refresh bit, is ever set here; the -1 start value is replaced during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ListitemRenriliaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 for the root LinearLayout plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.group = (android.widget.TextView) bindings[1];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvDeptName = (android.widget.TextView) bindings[5];
        this.tvModifier = (android.widget.TextView) bindings[4];
        this.tvScore = (android.widget.TextView) bindings[3];
        this.tvSurveyDate = (android.widget.TextView) bindings[6];
        this.tvTypeName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks a refresh, but the resulting pass writes nothing, so the view texts keep whatever
        // the layout or callers set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variable id is recognised, so every setVariable call returns false and changes
            // nothing.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken only to clear the flags, which makes hasPendingBindings report
        // false after one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ListitemRenriliaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemRenriliaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and attaches only when attachToRoot is
        // true.
        return (ListitemRenriliaBinding)DataBindingUtil.<ListitemRenriliaBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.listitem_renrilia, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemRenriliaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemRenriliaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then reaches the tag check in bind.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.listitem_renrilia, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemRenriliaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemRenriliaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/listitem_renrilia_0" with a RuntimeException.
        if (!"layout/listitem_renrilia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemRenriliaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

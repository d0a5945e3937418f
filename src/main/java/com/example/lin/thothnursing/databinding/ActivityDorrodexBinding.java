/*
 * Holds typed references to the views of the activity_dorrodex layout and nothing else. No
 * variables are declared, so there are no values to push into views. The static inflate and bind
 * methods create the view tree or accept an existing one, and bind checks the root tag. The
 * constructor maps the tree into an index array and copies its entries into the public fields. The
 * dirty-flag methods only record and clear a single rebind bit.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import my.function_library.Controls.AutoPagingListView;

/**
 * Binds layout activity_dorrodex. It declares no variables, so the class only exposes view
 * references.
 */
public class ActivityDorrodexBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 (the root and the loading
        // layout) have no id entry here, so mapBindings finds them by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_sx, 4);
        sViewsWithIds.put(R.id.lv_content, 5);
    }
    // views
    public final ImageView ivBack;
    public final LinearLayout llLoading;
    public final AutoPagingListView lvContent;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to the one bit used here.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView tvSx;
    public final TextView tvTitle;

    public ActivityDorrodexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5: the highest index in sViewsWithIds plus one. Each cast below relies
        // on the layout holding a view of that type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.llLoading = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view; the root is handled the same
        // way below.
        this.llLoading.setTag(null);
        this.lvContent = (AutoPagingListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSx = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags under the lock, so a flag set while this runs is kept for
            // the next pass. With no variables there is nothing else to do.
            mDirtyFlags = 0;
        }
    }

    public static ActivityDorrodexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDorrodexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDorrodexBinding)DataBindingUtil.inflate(inflater, R.layout.activity_dorrodex, root, attachToRoot, bindingComponent);
    }
    public static ActivityDorrodexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDorrodexBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_dorrodex, null, false), bindingComponent);
    }
    public static ActivityDorrodexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDorrodexBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout, or one with no tag, with a RuntimeException that
        // names the tag found.
        if (!"layout/activity_dorrodex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDorrodexBinding(bindingComponent, view);
    }
}

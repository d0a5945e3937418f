/*
 * Gives the activity_maintype screen typed fields for its back arrow, record link and list.
 * Instances come from inflate or bind: bind checks the root's layout tag, and the constructor lets
 * mapBindings fill four slots from sViewsWithIds and casts each one. mDirtyFlags is guarded by
 * this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, with no view updated.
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
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Binds layout activity_maintype. It declares no variables, so the class only exposes view
 * references.
 */
public class ActivityMaintypeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the indexes the constructor reads. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_jilu, 2);
        sViewsWithIds.put(R.id.lv_content, 3);
    }
    // views
    public final ImageView ivBack;
    public final ListView lvContent;
    /**
     * Private root, touched only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final TextView tvJilu;

    /**
     * All bits set, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityMaintypeBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 because no observable fields are registered.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // A cast that disagrees with the layout's view type throws ClassCastException.
        this.ivBack = (ImageView) bindings[1];
        this.lvContent = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJilu = (TextView) bindings[2];
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock their writers use.
     */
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
        // No variables are declared, so every id is refused.
        return false;
    }

    /**
     * Nothing is observed, so no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags. hasPendingBindings then stays false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMaintypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMaintypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMaintypeBinding)DataBindingUtil.<ActivityMaintypeBinding>inflate(inflater, R.layout.activity_maintype, root, attachToRoot, bindingComponent);
    }
    public static ActivityMaintypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMaintypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are dropped. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_maintype, null, false), bindingComponent);
    }
    public static ActivityMaintypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null view throws NullPointerException. A root already bound once fails the check, since
     * its tag was cleared.
     */
    public static ActivityMaintypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_maintype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintypeBinding(bindingComponent, view);
    }
}

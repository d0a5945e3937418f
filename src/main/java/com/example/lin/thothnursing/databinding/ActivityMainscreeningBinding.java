/*
 * Gives the activity_mainscreening screen typed fields for nine id-mapped views: text fields, time
 * labels, a row with its label and two buttons. Instances come from inflate or bind: bind checks
 * the root's layout tag, and the constructor lets mapBindings fill ten slots from sViewsWithIds
 * and casts each one. mDirtyFlags is guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No expression is bound, so these
 * calls never change a view.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Binds layout activity_mainscreening. It declares no variables, so the class only exposes view
 * references.
 */
public class ActivityMainscreeningBinding extends ViewDataBinding {

    /**
     * No include tags, so mapBindings has no included bindings to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor reads each view from the slot number given here, so both must change
     * together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_dept_name, 2);
        sViewsWithIds.put(R.id.et_hosp_num, 3);
        sViewsWithIds.put(R.id.tv_start_time_start, 4);
        sViewsWithIds.put(R.id.tv_start_time_end, 5);
        sViewsWithIds.put(R.id.ll_sjlx, 6);
        sViewsWithIds.put(R.id.tv_sjlx, 7);
        sViewsWithIds.put(R.id.b_cz, 8);
        sViewsWithIds.put(R.id.b_ok, 9);
    }
    // views
    public final Button bCz;
    public final Button bOk;
    public final EditText etDeptName;
    public final EditText etHospNum;
    public final ImageView ivBack;
    public final LinearLayout llSjlx;
    /**
     * The root is kept privately and used only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final TextView tvSjlx;
    public final TextView tvStartTimeEnd;
    public final TextView tvStartTimeStart;

    /**
     * -1L sets every bit, so the binding counts as pending from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainscreeningBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: nothing observable is registered, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0 and the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares at that id, or construction
        // throws ClassCastException.
        this.bCz = (Button) bindings[8];
        this.bOk = (Button) bindings[9];
        this.etDeptName = (EditText) bindings[2];
        this.etHospNum = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.llSjlx = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag makes a later bind on the same view fail its tag check.
        this.mboundView0.setTag(null);
        this.tvSjlx = (TextView) bindings[7];
        this.tvStartTimeEnd = (TextView) bindings[5];
        this.tvStartTimeStart = (TextView) bindings[4];
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        // Narrows the all-ones flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then has the base class schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Takes the lock that invalidateAll and executeBindings also use, so the read sees a complete
     * write.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags atomically. No expression follows, so hasPendingBindings is false until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainscreeningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainscreeningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainscreeningBinding)DataBindingUtil.<ActivityMainscreeningBinding>inflate(inflater, R.layout.activity_mainscreening, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainscreeningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attaching, so the root's XML layout params are not
     * applied. bind then checks the tag.
     */
    public static ActivityMainscreeningBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mainscreening, null, false), bindingComponent);
    }
    public static ActivityMainscreeningBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be non-null, since getTag is called on it. Any other tag, including the null left
     * after a first bind, throws.
     */
    public static ActivityMainscreeningBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mainscreening_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainscreeningBinding(bindingComponent, view);
    }
}

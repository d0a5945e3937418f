/*
 * Wraps the activity_downdata layout, exposing its back view, download text, eight Switch views
 * and a container through fields, while binding only one value. The mCountText string is written
 * into the text view at slot 1. setCountText stores the string, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and writes the text when bit
 * 0x1 or 0x2 is set. inflate and bind create instances and reject roots lacking this layout's tag.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

public class ActivityDowndataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 are views reached only by id. None of them, including the eight Switch
        // views, is written by executeBindings, so their state is left to the code that holds this
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_xz, 3);
        sViewsWithIds.put(R.id.s_zgdasj, 4);
        sViewsWithIds.put(R.id.s_pbsj, 5);
        sViewsWithIds.put(R.id.s_hldysj, 6);
        sViewsWithIds.put(R.id.s_zljcxgsj, 7);
        sViewsWithIds.put(R.id.s_myddcxgsj, 8);
        sViewsWithIds.put(R.id.s_hcdjcsj, 9);
        sViewsWithIds.put(R.id.s_param, 10);
        sViewsWithIds.put(R.id.ll_kslxsj, 11);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llKslxsj;
    public final android.widget.LinearLayout llMain;
    private final android.widget.TextView mboundView1;
    public final android.widget.Switch sHcdjcsj;
    public final android.widget.Switch sHldysj;
    public final android.widget.Switch sMyddcxgsj;
    public final android.widget.Switch sParam;
    public final android.widget.Switch sPbsj;
    public final android.widget.Switch sZgdasj;
    public final android.widget.Switch sZljcxgsj;
    public final android.widget.TextView tvXz;
    // variables
    private String mCountText;

    /**
     * Bit 0x1 marks a new count text and 0x2 a full redraw. The starting -1 is replaced by 0x2 in
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ActivityDowndataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots match indexes 0 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.llKslxsj = (android.widget.LinearLayout) bindings[11];
        this.llMain = (android.widget.LinearLayout) bindings[0];
        this.llMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The root and the count text view are the only tagged views, so only their tags are
        // cleared.
        this.mboundView1.setTag(null);
        this.sHcdjcsj = (android.widget.Switch) bindings[9];
        this.sHldysj = (android.widget.Switch) bindings[6];
        this.sMyddcxgsj = (android.widget.Switch) bindings[8];
        this.sParam = (android.widget.Switch) bindings[10];
        this.sPbsj = (android.widget.Switch) bindings[5];
        this.sZgdasj = (android.widget.Switch) bindings[4];
        this.sZljcxgsj = (android.widget.Switch) bindings[7];
        this.tvXz = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules a first pass, which writes the initial null count text into mboundView1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the only accepted variable. Other ids return false, and a non-String value
            // throws ClassCastException.
            case 2 :
                setCountText((String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCountText(String countText) {
        this.mCountText = countText;
        synchronized(this) {
            // The bit must be set before requestRebind so that the pass it schedules writes the
            // new text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public String getCountText() {
        return mCountText;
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
            // Zeroing inside the lock means a setCountText call arriving during this pass sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so a text set in between is shown now and
        // shown again on the next pass.
        java.lang.String countText = mCountText;

        // Either bit in 0x3 writes the text. With neither set the view keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
    }

    public static ActivityDowndataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDowndataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDowndataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_downdata, root, attachToRoot, bindingComponent);
    }

    public static ActivityDowndataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDowndataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind, which verifies its tag.
        return bind(inflater.inflate(R.layout.activity_downdata, null, false), bindingComponent);
    }

    public static ActivityDowndataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDowndataBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's generated tag
        if (!"layout/activity_downdata_0".equals(view.getTag())) {
            // Any root inflated from a different layout fails this check with a RuntimeException
            // naming the tag it found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDowndataBinding(bindingComponent, view);
    }
}

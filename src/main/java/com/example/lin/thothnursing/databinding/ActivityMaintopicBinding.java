/*
 * Binds the activity_maintopic layout and pushes two string variables, yes and no, into the tvYes
 * and tvNo text views. Callers set the values through setYes and setNo, or through setVariable
 * with the ids 27 and 13. Each setter records its own dirty bit and asks for a rebind, and
 * executeBindings later reads the bits to decide which text views to update. Bit 0x1 marks yes,
 * 0x2 marks no, and 0x4, set by invalidateAll, forces both. The remaining views are only exposed
 * as fields for the activity to use.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

public class ActivityMaintopicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, tvYes, tvNo) are not listed here because mapBindings locates them by
        // their layout tags. The views listed here take slots 3 to 9.
        sViewsWithIds.put(R.id.ll_menu, 3);
        sViewsWithIds.put(R.id.tv_qhtk, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.vp_content, 7);
        sViewsWithIds.put(R.id.ll_result, 8);
        sViewsWithIds.put(R.id.tv_ym, 9);
    }
    // views
    public final ImageView ivBack;
    public final LinearLayout llMenu;
    public final LinearLayout llResult;
    // variables
    private String mYes;
    private String mNo;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView tvClear;
    public final TextView tvNo;
    public final TextView tvQhtk;
    public final TextView tvYes;
    public final TextView tvYm;
    public final ViewPager vpContent;

    public ActivityMaintopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indexes 0 to 9, one per mapped view.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[5];
        this.llMenu = (LinearLayout) bindings[3];
        this.llResult = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClear = (TextView) bindings[6];
        this.tvNo = (TextView) bindings[2];
        this.tvNo.setTag(null);
        this.tvQhtk = (TextView) bindings[4];
        this.tvYes = (TextView) bindings[1];
        this.tvYes.setTag(null);
        this.tvYm = (TextView) bindings[9];
        this.vpContent = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both update masks in executeBindings include it, so
                // both text views are set on the next pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for an unknown id, so the caller can tell that the variable does not
        // belong to this layout.
        switch (variableId) {
            case 27 :
                setYes((String) variable);
                break;
            case 13 :
                setNo((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setYes(String Yes) {
        this.mYes = Yes;
        synchronized(this) {
            // OR-ing keeps earlier pending bits, so setting yes and then no before a rebind
            // updates both views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // Schedules executeBindings rather than updating the text view here, so several setter
        // calls can be applied together.
        super.requestRebind();
    }
    public String getYes() {
        return mYes;
    }
    public void setNo(String No) {
        this.mNo = No;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getNo() {
        return mNo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String yesJavaLangStringNull = null;
        java.lang.String noJavaLangStringNull = null;

        java.lang.String yesJavaLangStringNo = mYes;

        java.lang.String noJavaLangStringYes = mNo;

        // Mask 0x6 matches the no bit or the full-refresh bit. For example, after only setYes the
        // flags are 0x1, and 0x1 & 0x6 is 0, so tvNo is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



            noJavaLangStringNull = noJavaLangStringYes;
        }
        // Mask 0x5 matches the yes bit or the full-refresh bit. After only setNo the flags are
        // 0x2, and 0x2 & 0x5 is 0, so tvYes is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



            yesJavaLangStringNull = yesJavaLangStringNo;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvNo, noJavaLangStringNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvYes, yesJavaLangStringNull);
        }
    }

    public static ActivityMaintopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMaintopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMaintopicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_maintopic, root, attachToRoot, bindingComponent);
    }
    public static ActivityMaintopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMaintopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_maintopic, null, false), bindingComponent);
    }
    public static ActivityMaintopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMaintopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from activity_maintopic, before any cast in the
        // constructor can fail.
        if (!"layout/activity_maintopic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintopicBinding(bindingComponent, view);
    }
}

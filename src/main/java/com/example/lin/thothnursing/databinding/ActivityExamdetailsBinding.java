/*
 * Gives the exam detail screen typed fields for its back arrow, title, submit text, pager, result
 * panel and counter. Creation goes through the inflate or bind overloads, which check the root's
 * layout tag before the constructor runs. The constructor maps all seven slots in one walk of the
 * tree, stores the binding on the root and calls invalidateAll. Nothing is bound by expression, so
 * a rebind only resets the dirty flags and leaves each view as the screen set it.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Binds activity_examdetails, which declares no variables. Every view is found by id only; the
 * screen fills the title, the page counter and the pager itself.
 */
public class ActivityExamdetailsBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id use slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
        sViewsWithIds.put(R.id.ll_result, 5);
        sViewsWithIds.put(R.id.tv_ym, 6);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYm;
    @NonNull
    public final ViewPager vpContent;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExamdetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, from 0 for the root to 6 for tv_ym. A view missing from the layout would
        // leave its slot null, and the casts below would pass that null into the final field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order: ivBack is slot 1, llResult 5,
        // tvSubmit 3, tvTitle 2, tvYm 6 and vpContent 4.
        this.ivBack = (ImageView) bindings[1];
        this.llResult = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a layout tag here, and it is the only tag cleared.
        this.mboundView0.setTag(null);
        this.tvSubmit = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvYm = (TextView) bindings[6];
        this.vpContent = (ViewPager) bindings[4];
        setRootTag(root);
        // The flags start with every bit set and are narrowed to 0x1 here, so hasPendingBindings
        // reports true until the first rebind runs.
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
            // Becomes false only after executeBindings has swapped the flags for zero.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock that invalidateAll also takes, so the
            // two never interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityExamdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExamdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExamdetailsBinding)DataBindingUtil.<ActivityExamdetailsBinding>inflate(inflater, R.layout.activity_examdetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExamdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExamdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout_ attributes on the root are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_examdetails, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityExamdetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExamdetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout passes; a root that is already bound has had
        // its tag cleared and throws.
        if (!"layout/activity_examdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamdetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

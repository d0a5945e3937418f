/*
 * Gives the activity_mainscheduling screen typed fields for its back button and calendar.
 * Instances come from inflate or bind: bind checks the root's layout tag, and the constructor lets
 * mapBindings fill three slots from sViewsWithIds and casts each one. mDirtyFlags is guarded by
 * this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. Nothing is bound, so no view changes on a pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds activity_mainscheduling, which declares no variables: the back button and the month
 * calendar.
 */
public class ActivityMainschedulingBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so this is null.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the constructor casts from.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id use slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.cv_content, 2);
    }
    // views
    @NonNull
    public final MaterialCalendarView cvContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainschedulingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are registered.
        super(bindingComponent, root, 0);
        // Three slots: the root plus two ids. A cast that disagrees with the layout's declared
        // view type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cvContent = (MaterialCalendarView) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means a later bind on the same view fails its tag check.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookup from that view.
        setRootTag(root);
        // The flags start as all ones; this sets them to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the single flag whatever its prior value, then asks the base class to schedule
     * executeBindings.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * False tells the caller the id was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock and does nothing else, so hasPendingBindings is false
     * afterward.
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
    public static ActivityMainschedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainschedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and
        // builds this binding.
        return (ActivityMainschedulingBinding)DataBindingUtil.<ActivityMainschedulingBinding>inflate(inflater, R.layout.activity_mainscheduling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainschedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainschedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mainscheduling, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainschedulingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view already bound once also fails the check below, because the constructor nulls its tag.
     */
    @NonNull
    public static ActivityMainschedulingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if (!"layout/activity_mainscheduling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainschedulingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

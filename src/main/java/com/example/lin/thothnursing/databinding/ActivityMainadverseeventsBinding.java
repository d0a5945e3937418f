/*
 * Gives typed access to the six views of layout activity_mainadverseevents (an image view, two
 * text views, a loading container and a list) with no bound values. The inflate() overloads reach
 * the constructor either through DataBindingUtil or through bind(), which checks the root's tag.
 * The constructor maps the views into slots, casts them, clears the root's tag and calls
 * invalidateAll(). The dirty flag set there is cleared by executeBindings() and read by
 * hasPendingBindings().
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
 * Binds layout activity_mainadverseevents. It declares no variables, so the class only exposes view
 * references.
 */
public class ActivityMainadverseeventsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned once in the static block below; its slot numbers are the indexes the constructor
     * casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sx, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.lv_content, 5);
    }
    // views
    public final ImageView ivBack;
    public final LinearLayout llLoading;
    public final ListView lvContent;
    private final LinearLayout mboundView0;
    public final TextView tvSx;
    public final TextView tvTitle;

    /**
     * All bits set from its initializer until the constructor's invalidateAll() narrows it to bit
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainadverseeventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        this.ivBack = (ImageView) bindings[1];
        this.llLoading = (LinearLayout) bindings[4];
        this.lvContent = (ListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind() matched, so binding this same root a second time throws.
        this.mboundView0.setTag(null);
        this.tvSx = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so hasPendingBindings() is true until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings(), so setting and clearing the flag never
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work.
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
        // No local fields were registered through super(), so no observable change reaches this.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no variables nothing else follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainadverseeventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainadverseeventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return (ActivityMainadverseeventsBinding)DataBindingUtil.<ActivityMainadverseeventsBinding>inflate(inflater, R.layout.activity_mainadverseevents, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainadverseeventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainadverseeventsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached; bind() then verifies the root's tag.
        return bind(inflater.inflate(R.layout.activity_mainadverseevents, null, false), bindingComponent);
    }
    public static ActivityMainadverseeventsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainadverseeventsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: passing llLoading or lvContent instead of the root fails this check and throws.
        if (!"layout/activity_mainadverseevents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainadverseeventsBinding(bindingComponent, view);
    }
}

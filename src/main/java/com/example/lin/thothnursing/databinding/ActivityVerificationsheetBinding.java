/*
 * Gives the check sheet list screen typed handles to a back icon, a history TextView and an
 * AutoPagingListView from activity_verificationsheet. The static inflate and bind methods all
 * reach the constructor. The constructor fills the fields from mapBindings, links the root to this
 * binding and flags a full rebind. Nothing is bound, so that rebind pass only resets mDirtyFlags.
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
 * Holds the views of the check sheet list; no variables.
 */
public class ActivityVerificationsheetBinding extends ViewDataBinding {
    /**
     * With no included layouts, no child bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_history, 2);
        sViewsWithIds.put(R.id.lv_content, 3);
    }
    // views
    public final ImageView ivBack;
    public final AutoPagingListView lvContent;
    private final LinearLayout mboundView0;
    public final TextView tvHistory;

    public ActivityVerificationsheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0 and the three registered ids at 1 to 3. The layout
        // must declare AutoPagingListView or a subclass for the cast below to succeed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.lvContent = (AutoPagingListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's tag is null, a second bind() on this view fails its tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.tvHistory = (TextView) bindings[2];
        setRootTag(root);
        // This sets the full-rebind bit, so the binding reports pending work until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings and executeBindings share this lock and the same flag word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables.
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
            // Taking and clearing the flags together means a request made during the pass survives
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static ActivityVerificationsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, honours attachToRoot and returns this
        // layout's binding.
        return (ActivityVerificationsheetBinding)DataBindingUtil.<ActivityVerificationsheetBinding>inflate(inflater, R.layout.activity_verificationsheet, root, attachToRoot, bindingComponent);
    }
    public static ActivityVerificationsheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationsheetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root gets no container layout params, and bind then verifies the
        // layout tag.
        return bind(inflater.inflate(R.layout.activity_verificationsheet, null, false), bindingComponent);
    }
    public static ActivityVerificationsheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationsheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a freshly inflated root of activity_verificationsheet carries this tag. Any other
        // view throws, and so does a root whose tag a constructor has already cleared.
        if (!"layout/activity_verificationsheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationsheetBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

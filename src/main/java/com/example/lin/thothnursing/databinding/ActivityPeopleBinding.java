/*
 * Binds the activity_people layout, which has no variables and exposes no child views, so the
 * binding only holds the root LinearLayout. The inflate and bind methods produce the instance, and
 * bind rejects views with a different layout tag. The dirty-flag methods track one bit, which
 * executeBindings clears without touching any view.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;

public class ActivityPeopleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is looked up by id, so the table is null and mapBindings only
        // fills slot 0.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0, the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it makes hasPendingBindings
                // return true until the next executeBindings.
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
        // Declares no variables, so every id is refused.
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
            // Only resets the flags, which is enough to end the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPeopleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_people, root, attachToRoot, bindingComponent);
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_people, null, false), bindingComponent);
    }
    public static ActivityPeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Thrown for any view whose tag is not the activity_people root tag, including a view with
        // no tag.
        if (!"layout/activity_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPeopleBinding(bindingComponent, view);
    }
}

/*
 * Binds the department screen's layout to one String, which is shown in tvTitle. setTitle marks a
 * dirty bit and requests a rebind, and executeBindings copies the current title into the view. The
 * search, list, side bar and other views are only looked up by id and exposed as fields for the
 * activity code to use. The static inflate and bind methods build instances, and they reject a
 * root whose tag does not belong to this layout.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

public class ActivityDepartmentBinding extends ViewDataBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2–9 of the bindings array. Slots 0 and 1 are the root and tvTitle,
        // which are found through binding tags instead.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_search1, 3);
        sViewsWithIds.put(R.id.ll_search2, 4);
        sViewsWithIds.put(R.id.et_keyword, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.lv_dept, 7);
        sViewsWithIds.put(R.id.sb_py, 8);
        sViewsWithIds.put(R.id.tv_py, 9);
    }
    // views
    public final android.widget.EditText etKeyword;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llSearch1;
    public final android.widget.LinearLayout llSearch2;
    public final my.function_library.Controls.AutoPagingListView lvDept;
    public final my.function_library.Controls.SideBar sbPy;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvPy;
    // variables
    private java.lang.String mTitle;

    /**
     * Starts at every bit, and the constructor's invalidateAll then replaces that with the refresh
     * bit 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityDepartmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, and each cast below has to match that slot's view type in the
        // layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etKeyword = ((android.widget.EditText) bindings[5]);
        this.ivBack = ((android.widget.ImageView) bindings[2]);
        this.llSearch1 = ((android.widget.LinearLayout) bindings[3]);
        this.llSearch2 = ((android.widget.LinearLayout) bindings[4]);
        this.lvDept = ((my.function_library.Controls.AutoPagingListView) bindings[7]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.sbPy = ((my.function_library.Controls.SideBar) bindings[8]);
        this.tvCancel = ((android.widget.TextView) bindings[6]);
        this.tvPy = ((android.widget.TextView) bindings[9]);
        // tvTitle is the only view that receives a bound value, so it has its lookup tag cleared
        // along with the root.
        this.tvTitle = ((android.widget.TextView) bindings[1]);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the refresh bit, which the 0x3 mask in executeBindings treats like a
                // title change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setTitle or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23, the one setTitle notifies, is accepted; any other id returns false.
        boolean variableSet = true;
            switch (variableId) {
                case 23 :
                    setTitle((java.lang.String) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * A null title is stored as is and reaches setText as null on the next pass.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setTitle made during the pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // Worked example: setTitle("Wards") sets 0x1, and the pass writes "Wards". invalidateAll
        // sets 0x2, and the pass writes the current title again.
        if ((dirtyFlags & 0x3L) != 0) {



                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTitle;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which builds this binding class
        // for the layout.
        return android.databinding.DataBindingUtil.<ActivityDepartmentBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.activity_department, root, attachToRoot, bindingComponent);
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and sends the root through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.activity_department, null, false), bindingComponent);
    }
    public static ActivityDepartmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw instead of casting mismatched views.
        if (!"layout/activity_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepartmentBinding(bindingComponent, view);
    }
}

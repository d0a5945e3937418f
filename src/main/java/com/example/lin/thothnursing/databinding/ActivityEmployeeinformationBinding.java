/*
 * Holds one Employee and copies four of its string fields into four TextViews. setEmployee, or
 * setVariable with id 4, stores the object, sets dirty bit 0x1, announces property 4 and asks for
 * a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock. When either bit is set it reads the fields and writes all four texts together. The
 * inflate and bind overloads check the root's layout tag before the constructor maps the views.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Employee;

/**
 * Binds one Employee (name, job number, department, mobile phone) to the employee card.
 */
public class ActivityEmployeeinformationBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are the bound TextViews, found by their binding tags; the rest by id.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_dianhua, 6);
        sViewsWithIds.put(R.id.iv_xiaoxi, 7);
    }
    // views
    public final ImageView ivBack;
    public final ImageView ivDianhua;
    public final ImageView ivXiaoxi;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private Employee mEmployee;

    public ActivityEmployeeinformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the root, 1 to 4 are the text views, and 5 to 7 are the image
        // views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[5];
        this.ivDianhua = (ImageView) bindings[6];
        this.ivXiaoxi = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        // Only the root and the four bound text views have their marker tags cleared; the
        // id-mapped image views are left alone.
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The flag field, declared near the end of the class, starts with every bit set.
        // invalidateAll narrows it to 0x2, so the first executeBindings still writes all four
        // texts even before any employee is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending: 0x1 from setEmployee or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 4 is the only variable id this layout accepts; any other id leaves the binding
            // unchanged and returns false, so the caller can tell the variable was not taken.
            case 4 :
                setEmployee((Employee) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored. Later changes to the Employee's fields reach the views only
     * through another setEmployee or invalidateAll call, because no field is observed and
     * onFieldChange always returns false.
     */
    public void setEmployee(Employee Employee) {
        this.mEmployee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear that property 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Employee getEmployee() {
        return mEmployee;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields, so this binding has no change callback
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employeeEMPNAME = null;
        java.lang.String employeeJOBNUM = null;
        java.lang.String employeeDEPTNAME = null;
        java.lang.String employeeMOBILEPHONE = null;
        Employee employee = mEmployee;

        // Mask 0x3 covers both bits. After only setEmployee the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so the fields are read. With flags of 0 the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null employee skips the reads, so all four views are handed null text instead
                // of throwing.
                if (employee != null) {
                    // read employee.EMP_NAME
                    employeeEMPNAME = employee.EMP_NAME;
                    // read employee.JOB_NUM
                    employeeJOBNUM = employee.JOB_NUM;
                    // read employee.DEPT_NAME
                    employeeDEPTNAME = employee.DEPT_NAME;
                    // read employee.MOBILE_PHONE
                    employeeMOBILEPHONE = employee.MOBILE_PHONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask is tested again, so these four setText calls run exactly when the
            // reads above ran.
            TextViewBindingAdapter.setText(this.mboundView1, employeeEMPNAME);
            TextViewBindingAdapter.setText(this.mboundView2, employeeJOBNUM);
            TextViewBindingAdapter.setText(this.mboundView3, employeeDEPTNAME);
            TextViewBindingAdapter.setText(this.mboundView4, employeeMOBILEPHONE);
        }
    }

    public static ActivityEmployeeinformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmployeeinformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEmployeeinformationBinding)DataBindingUtil.<ActivityEmployeeinformationBinding>inflate(inflater, R.layout.activity_employeeinformation, root, attachToRoot, bindingComponent);
    }
    public static ActivityEmployeeinformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmployeeinformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_employeeinformation, null, false), bindingComponent);
    }
    public static ActivityEmployeeinformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmployeeinformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly. A root that is already bound has had its tag
        // cleared, so it fails here too.
        if (!"layout/activity_employeeinformation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmployeeinformationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employee
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Renders one Ns_Dorrodex record into four TextViews of a listitem_dorrodex row. The date is
 * turned into a yyyy-MM-dd string by HelperManager's format helper. The record comes in through
 * setDorrodex or setVariable id 15, and the setter ORs bit 0x1 into mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags under the lock and rewrites all four
 * texts when bit 0x1 or the full-rebind bit 0x2 is set. The record's fields are read only during a
 * pass, so edits made inside it after setDorrodex appear only after another set or invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Ns_Dorrodex;

import my.function_library.HelperClass.HelperManager;

/**
 * Binds one Ns_Dorrodex row: PROBLEM, STANDARD_NAME, DEPT_NAME and OCCUR_DATE, formatted.
 */
public class ListitemDorrodexBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so every view here is found by its binding tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private Ns_Dorrodex mDorrodex;

    /**
     * Bit 0x1 means dorrodex changed and 0x2 asks for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ListitemDorrodexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four bound TextViews at indices 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, bind() on the same row view throws, so a reused row view has to keep its
        // existing binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The bound TextViews' tags only served to locate them and are cleared once found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 initial value with just 0x2, so the first pass fills all
        // four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the same flag word that setDorrodex and executeBindings update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flags stay nonzero until executeBindings has taken them.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 15 is the variable id for dorrodex.
            case 15 :
                // A value that is not an Ns_Dorrodex throws ClassCastException; other ids fall to
                // default and return false.
                setDorrodex((Ns_Dorrodex) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDorrodex(Ns_Dorrodex Dorrodex) {
        // Null is accepted, and the next pass then writes null into the three plain text fields.
        this.mDorrodex = Dorrodex;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same id that setVariable routes here, so property listeners learn the record
        // changed.
        notifyPropertyChanged(15);
        // This schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    public Ns_Dorrodex getDorrodex() {
        return mDorrodex;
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
            // Read and reset happen together under the lock, so a setDorrodex that runs mid-pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dorrodexProblem = null;
        java.lang.String dorrodexStandardName = null;
        java.lang.String dorrodexDeptName = null;
        java.util.Date dorrodexOccurDate = null;
        java.lang.String dorrodexOccurDateText = null;
        // A local copy keeps one record for the whole pass even if setDorrodex runs meanwhile.
        Ns_Dorrodex dorrodex = mDorrodex;

        // 0x3 covers the record bit 0x1 and the full-rebind bit 0x2. Example: after setDorrodex
        // the flags are 0x1, and 0x1 & 0x3 = 1, so all four values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null dorrodex every text is cleared.
                if (dorrodex != null) {
                    // read dorrodex.PROBLEM
                    dorrodexProblem = dorrodex.PROBLEM;
                    // read dorrodex.STANDARD_NAME
                    dorrodexStandardName = dorrodex.STANDARD_NAME;
                    // read dorrodex.DEPT_NAME
                    dorrodexDeptName = dorrodex.DEPT_NAME;
                    // read dorrodex.OCCUR_DATE
                    dorrodexOccurDate = dorrodex.OCCUR_DATE;
                }

                // format dorrodex.OCCUR_DATE as yyyy-MM-dd (a null date gives "")
                dorrodexOccurDateText = HelperManager.getFormatHelper().dateToString(dorrodexOccurDate, "yyyy-MM-dd");
        }
        // This uses the same mask as the read step, so texts are written only in passes that
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dorrodexProblem);
            TextViewBindingAdapter.setText(this.mboundView2, dorrodexStandardName);
            TextViewBindingAdapter.setText(this.mboundView3, dorrodexDeptName);
            TextViewBindingAdapter.setText(this.mboundView4, dorrodexOccurDateText);
        }
    }

    public static ListitemDorrodexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDorrodexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding for
        // listitem_dorrodex.
        return (ListitemDorrodexBinding)DataBindingUtil.<ListitemDorrodexBinding>inflate(inflater, R.layout.listitem_dorrodex, root, attachToRoot, bindingComponent);
    }
    public static ListitemDorrodexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDorrodexBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent, so no container layout params apply, then the tag check in
        // bind runs.
        return bind(inflater.inflate(R.layout.listitem_dorrodex, null, false), bindingComponent);
    }
    public static ListitemDorrodexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDorrodexBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an untouched root of listitem_dorrodex carries this tag; any other view throws.
        if (!"layout/listitem_dorrodex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemDorrodexBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dorrodex
        flag 1 (0x2L): null
    flag mapping end*/
}

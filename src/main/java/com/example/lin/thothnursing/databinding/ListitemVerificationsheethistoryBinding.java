/*
 * Fills one history row from an Ns_Qc_Qcresult: standard name, department, checker, and two dates
 * formatted as yyyy-MM-dd. setQcresult or invalidateAll marks bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears them under the lock and reads the five fields once. It
 * then turns a null department or checker into empty text, formats both dates through
 * HelperManager's format helper, and writes all five text views together. The static inflate and
 * bind methods create instances, and bind rejects a root whose tag does not name this layout.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import model.Ns_Qc_Qcresult;

import my.function_library.HelperClass.HelperManager;

public class ListitemVerificationsheethistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id; slots 1 to 5 all hold views written by executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds  = null;
    }
    // views
    private final android.widget.LinearLayout rootView;
    private final android.widget.TextView standardNameView;
    private final android.widget.TextView departNameView;
    private final android.widget.TextView qcDateView;
    private final android.widget.TextView checkerView;
    private final android.widget.TextView createDateView;
    // variables
    private Ns_Qc_Qcresult mQcresult;
    /**
     * Bit 0x1 marks a new qcresult and 0x2 a full refresh; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListitemVerificationsheethistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, then the five text views at 1 to 5 in the order standard name,
        // department, QC date, checker, creation date.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.standardNameView = (android.widget.TextView) bindings[1];
        this.standardNameView.setTag(null);
        this.departNameView = (android.widget.TextView) bindings[2];
        this.departNameView.setTag(null);
        this.qcDateView = (android.widget.TextView) bindings[3];
        this.qcDateView.setTag(null);
        this.checkerView = (android.widget.TextView) bindings[4];
        this.checkerView.setTag(null);
        this.createDateView = (android.widget.TextView) bindings[5];
        // Every mapped view has its tag cleared, since every one is written by executeBindings.
        this.createDateView.setTag(null);
        setRootTag(root);
        // The initial refresh means the first pass runs with a null qcresult unless setQcresult
        // comes first, and the fields it reads then stay null.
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
            // 17 is the only accepted id; the cast throws ClassCastException for a value of
            // another type, and any other id returns false.
            case 17 :
                setQcresult((Ns_Qc_Qcresult) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the row, marks bit 0x1 under the lock, announces id 17 to listeners, and requests a
     * rebind; null is accepted and gives the defaults described in executeBindings.
     */
    public void setQcresult(@Nullable Ns_Qc_Qcresult Qcresult) {
        this.mQcresult = Qcresult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public Ns_Qc_Qcresult getQcresult() {
        return mQcresult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A locked snapshot-and-clear, so a setter running during this pass sets its bit again
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qcresultStandardName = null;
        java.lang.String qcresultDepartNameAndroidDatabindingViewsNull = null;
        java.lang.String DateHelperdateToStringqcresultQcDateYyyyMmDd = null;
        java.lang.String qcresultCheckerAndroidDatabindingViewsNull = null;
        java.lang.String DateHelperdateToStringqcresultCreateDateYyyyMmDd = null;
        java.lang.String qcresultDepartName = null;
        boolean qcresultCheckerEqualsJavaLangObjectNullQcresultCheckerEqualsJavaLangObjectNull = false;
        java.util.Date qcresultCreateDate = null;
        boolean qcresultDepartNameEqualsJavaLangObjectNullQcresultDepartNameEqualsJavaLangObjectNull = false;
        Ns_Qc_Qcresult qcresult = mQcresult;
        java.util.Date qcresultQcDate = null;
        java.lang.String qcresultChecker = null;

        // Runs only for a new qcresult or a full refresh, and then every one of the five views is
        // rewritten, never one at a time.
        if ((dirtyFlags & 0x3L) != 0) {

                // With qcresult null, all five fields stay null: department and checker become
                // empty strings, standard name is passed on as null, and both date calls receive
                // null.
                if (qcresult != null) {
                    // read qcresult.STANDARD_NAME
                    qcresultStandardName = qcresult.STANDARD_NAME;
                    // read qcresult.DEPART_NAME
                    qcresultDepartName = qcresult.DEPART_NAME;
                    // read qcresult.CHECKER
                    qcresultChecker = qcresult.CHECKER;
                    // read qcresult.QC_DATE
                    qcresultQcDate = qcresult.QC_DATE;
                    // read qcresult.CREATE_DATE
                    qcresultCreateDate = qcresult.CREATE_DATE;
                }

                // read qcresult.CHECKER == null
                qcresultCheckerEqualsJavaLangObjectNullQcresultCheckerEqualsJavaLangObjectNull = (qcresultChecker) == (null);
                // read qcresult.DEPART_NAME == null
                qcresultDepartNameEqualsJavaLangObjectNullQcresultDepartNameEqualsJavaLangObjectNull = (qcresultDepartName) == (null);
                // read formatHelper.dateToString(qcresult.QC_DATE, "yyyy-MM-dd")
                DateHelperdateToStringqcresultQcDateYyyyMmDd = HelperManager.getFormatHelper().dateToString(qcresultQcDate, "yyyy-MM-dd");
                // read formatHelper.dateToString(qcresult.CREATE_DATE, "yyyy-MM-dd")
                DateHelperdateToStringqcresultCreateDateYyyyMmDd = HelperManager.getFormatHelper().dateToString(qcresultCreateDate, "yyyy-MM-dd");
            // Bits 0x4/0x8 and 0x10/0x20 note which side of each null test was taken, matching the
            // flag mapping; the writes below check only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(qcresultDepartNameEqualsJavaLangObjectNullQcresultDepartNameEqualsJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(qcresultCheckerEqualsJavaLangObjectNullQcresultCheckerEqualsJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (qcresult.DEPART_NAME == null) ? "" : (qcresult.DEPART_NAME)
                qcresultDepartNameAndroidDatabindingViewsNull = ((qcresultDepartNameEqualsJavaLangObjectNullQcresultDepartNameEqualsJavaLangObjectNull) ? ("") : (qcresultDepartName));
                // read (qcresult.CHECKER == null) ? "" : (qcresult.CHECKER)
                qcresultCheckerAndroidDatabindingViewsNull = ((qcresultCheckerEqualsJavaLangObjectNullQcresultCheckerEqualsJavaLangObjectNull) ? ("") : (qcresultChecker));
        }
        // Worked case: a null DEPART_NAME with CHECKER "A" shows an empty department and "A" as
        // the checker.
        if ((dirtyFlags & 0x3L) != 0) {

            // STANDARD_NAME is the one text passed without a null-to-empty swap.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.standardNameView, qcresultStandardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departNameView, qcresultDepartNameAndroidDatabindingViewsNull);
            // Both date texts come from the same yyyy-MM-dd pattern, so the QC date and creation
            // date columns share one format.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qcDateView, DateHelperdateToStringqcresultQcDateYyyyMmDd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkerView, qcresultCheckerAndroidDatabindingViewsNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, DateHelperdateToStringqcresultCreateDateYyyyMmDd);
        }
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemVerificationsheethistoryBinding)DataBindingUtil.<ListitemVerificationsheethistoryBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.listitem_verificationsheethistory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and runs the tag check in bind.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.listitem_verificationsheethistory, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemVerificationsheethistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/listitem_verificationsheethistory_0 is accepted; anything else
        // raises a RuntimeException naming the tag found.
        if (!"layout/listitem_verificationsheethistory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemVerificationsheethistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): qcresult
        flag 1 (0x2L): null
        flag 2 (0x4L): qcresult.DEPART_NAME == null ? "" : qcresult.DEPART_NAME
        flag 3 (0x8L): qcresult.DEPART_NAME == null ? "" : qcresult.DEPART_NAME
        flag 4 (0x10L): qcresult.CHECKER == null ? "" : qcresult.CHECKER
        flag 5 (0x20L): qcresult.CHECKER == null ? "" : qcresult.CHECKER
    flag mapping end*/
}

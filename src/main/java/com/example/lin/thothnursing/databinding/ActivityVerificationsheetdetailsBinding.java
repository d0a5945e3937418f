/*
 * Binds the activity_verificationsheetdetails layout in both directions to one nullable
 * Ns_Qc_Qcresult record. setQcresult stores the record, sets a dirty bit and requests a rebind.
 * executeBindings then copies DEPART_NAME, BEHOSP_NUM, CHECKER and a formatted QC_DATE into four
 * views and enables or disables them based on UPLOAD_FLAG. In the other direction, text watchers
 * on the two EditTexts write user edits back into the record's BEHOSP_NUM and CHECKER. The state
 * shared by setters, watchers and the rebind pass is the mQcresult reference and the dirty-flag
 * word, which is guarded by synchronizing on the binding.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import java.util.Date;

import model.Ns_Qc_Qcresult;

import my.function_library.HelperClass.HelperManager;

public class ActivityVerificationsheetdetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 8 are found by id. Slots 0 to 4 hold the root, tvQcDate, tvDepartName,
        // etChecker and etBehospNum, which carry expressions and are found through layout tags.
        sViewsWithIds.put(R.id.Title_TextView, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
    }
    // views
    @NonNull
    public final TextView TitleTextView;
    @NonNull
    public final EditText etBehospNum;
    @NonNull
    public final EditText etChecker;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDepartName;
    @NonNull
    public final TextView tvQcDate;
    @NonNull
    public final TextView tvSave;
    // variables
    @Nullable
    private Ns_Qc_Qcresult mQcresult;
    // Inverse Binding Event Handlers
    private InverseBindingListener etBehospNumAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etBehospNum and stores the current text in BEHOSP_NUM of
        // whatever record is held at that moment. With no record set, the edit is dropped. The
        // write sets no dirty bit, so it triggers no rebind.
        @Override
        public void onChange() {
            // Inverse of mQcresult.BEHOSP_NUM
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBehospNum);
            // localize variables for thread safety
            Ns_Qc_Qcresult qcresult = mQcresult;
            boolean qcresultJavaLangObjectNull = false;

            // Only a non-null record receives the edit.
            qcresultJavaLangObjectNull = (qcresult) != (null);
            if (qcresultJavaLangObjectNull) {
                qcresult.BEHOSP_NUM = callbackArg_0;
            }
        }
    };
    /**
     * Same write-back for etChecker into CHECKER, with the same rule that edits are dropped when
     * no record is set.
     */
    private InverseBindingListener etCheckerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mQcresult.CHECKER
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etChecker);
            // localize variables for thread safety
            Ns_Qc_Qcresult qcresult = mQcresult;
            boolean qcresultJavaLangObjectNull = false;

            qcresultJavaLangObjectNull = (qcresult) != (null);
            if (qcresultJavaLangObjectNull) {
                qcresult.CHECKER = callbackArg_0;
            }
        }
    };

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array of 9 covers the root, the four expression views and the four id-mapped views. The
     * closing invalidateAll ensures the first pass both fills the fields and installs the
     * watchers.
     */
    public ActivityVerificationsheetdetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.TitleTextView = (TextView) bindings[5];
        this.etBehospNum = (EditText) bindings[4];
        this.etBehospNum.setTag(null);
        this.etChecker = (EditText) bindings[3];
        this.etChecker.setTag(null);
        this.ivBack = (ImageView) bindings[6];
        this.llContent = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDepartName = (TextView) bindings[2];
        this.tvDepartName.setTag(null);
        this.tvQcDate = (TextView) bindings[1];
        this.tvQcDate.setTag(null);
        this.tvSave = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only way into the watcher-installing step of executeBindings, so this call
     * (and the constructor) is what attaches the listeners.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 17 is accepted; any other id returns false. A value of another type passed with id
     * 17 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (17 == variableId) {
                setQcresult((Ns_Qc_Qcresult) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Replaces the whole record reference. Because onFieldChange always returns false, direct
     * field changes to a record are not observed. They reach the views only after setQcresult or
     * invalidateAll runs again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qcresultDEPARTNAME = null;
        java.lang.String qcresultBEHOSPNUM = null;
        java.lang.String qcresultCHECKER = null;
        Date qcresultQCDATE = null;
        int qcresultUPLOADFLAG = 0;
        boolean qcresultUPLOADFLAGInt1 = false;
        java.lang.String qcDateJavaLangStringYyyyMmDd = null;
        boolean qcresultEditable = false;
        // Reading mQcresult once into a local keeps every value in this pass from the same record.
        Ns_Qc_Qcresult qcresult = mQcresult;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record the locals keep their defaults: null strings, a null date and
                // UPLOAD_FLAG 0. The views then get null text and stay enabled.
                if (qcresult != null) {
                    // read qcresult.DEPART_NAME
                    qcresultDEPARTNAME = qcresult.DEPART_NAME;
                    // read qcresult.BEHOSP_NUM
                    qcresultBEHOSPNUM = qcresult.BEHOSP_NUM;
                    // read qcresult.CHECKER
                    qcresultCHECKER = qcresult.CHECKER;
                    // read qcresult.QC_DATE
                    qcresultQCDATE = qcresult.QC_DATE;
                    // read qcresult.UPLOAD_FLAG
                    qcresultUPLOADFLAG = qcresult.UPLOAD_FLAG;
                }

                // read HelperManager.getFormatHelper().dateToString(qcresult.QC_DATE, "yyyy-MM-dd")
                qcDateJavaLangStringYyyyMmDd = HelperManager.getFormatHelper().dateToString(qcresultQCDATE, "yyyy-MM-dd");

                // Only exactly 1 locks the form. UPLOAD_FLAG 1 gives editable false, while 0 or 2
                // give true.
                qcresultUPLOADFLAGInt1 = (qcresultUPLOADFLAG) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(qcresultUPLOADFLAGInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // uploaded records (UPLOAD_FLAG == 1) are read-only
            qcresultEditable = ((qcresultUPLOADFLAGInt1) ? (false) : (true));
        }
        // All four views get their enabled state and text together, on either a record change
        // (0x1) or a full invalidation (0x2). For example, UPLOAD_FLAG 1 disables the two
        // EditTexts and both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etBehospNum.setEnabled(qcresultEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBehospNum, qcresultBEHOSPNUM);
            this.etChecker.setEnabled(qcresultEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etChecker, qcresultCHECKER);
            this.tvDepartName.setEnabled(qcresultEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartName, qcresultDEPARTNAME);
            this.tvQcDate.setEnabled(qcresultEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQcDate, qcDateJavaLangStringYyyyMmDd);
        }
        // The watchers are attached only on a full invalidation. setQcresult sets only 0x1 and
        // keeps the listeners already installed. Those listeners read mQcresult at each change, so
        // they follow the new record anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBehospNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBehospNumAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etChecker, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCheckerAttrChanged);
        }
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerificationsheetdetailsBinding)DataBindingUtil.<ActivityVerificationsheetdetailsBinding>inflate(inflater, R.layout.activity_verificationsheetdetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_verificationsheetdetails, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationsheetdetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_verificationsheetdetails root tag,
        // throwing a RuntimeException instead of mapping the wrong layout.
        if (!"layout/activity_verificationsheetdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationsheetdetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): qcresult
        flag 1 (0x2L): null
        flag 2 (0x4L): qcresult.UPLOAD_FLAG == 1 ? false : true
        flag 3 (0x8L): qcresult.UPLOAD_FLAG == 1 ? false : true
    flag mapping end*/
}

/*
 * Binds a Satisfaction record held in mSatisfaction to the activity_detailssatcode layout, putting
 * its type name in the title, its department name, or a fallback string, in tvDeptName, and its
 * formatted survey date in tvSurveyDate. setSatisfaction stores the record, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the lock and rewrites all three texts together. Instances come from inflate or bind, which
 * insist on this layout's root tag.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

import model.Satisfaction;

import my.function_library.HelperClass.HelperManager;

public class ActivityDetailssatcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 (back, save and content views) are located by id and never written here.
        // Slots 1 to 3 plus the root at 0 are found through their tags.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvDeptName;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvSurveyDate;
    public final android.widget.TextView tvTitle;
    // variables
    private Satisfaction mSatisfaction;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * marks a new Satisfaction record.
     */
    private long mDirtyFlags = -1;
    public ActivityDetailssatcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover indexes 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.llContent = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeptName = (android.widget.TextView) bindings[2];
        this.tvDeptName.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[5];
        // tvSave keeps its tag because it is an id-only view with no binding expression.
        this.tvSurveyDate = (android.widget.TextView) bindings[3];
        this.tvSurveyDate.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs a first pass so the title, department and date are filled even before
        // setSatisfaction is called. The department then shows the fallback string.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 21 maps to setSatisfaction. Other ids return false, and a value that is not
            // a Satisfaction throws ClassCastException at the cast.
            case 21 :
                setSatisfaction((Satisfaction) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setSatisfaction(Satisfaction satisfaction) {
        this.mSatisfaction = satisfaction;
        synchronized(this) {
            // Setting the bit before requestRebind guarantees the scheduled pass sees the new
            // record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public Satisfaction getSatisfaction() {
        return mSatisfaction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock lets a setter racing with this pass leave its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String satisfactionTYPENAME = null;
        boolean satisfactionDEPTNAMEIsEmpty = false;
        java.lang.String tvDeptNameAndroidStringQxzks = null;
        java.lang.String satisfactionDEPTNAME = null;
        java.util.Date satisfactionSURVEYDATE = null;
        java.lang.String helperManagerFormatHelperDateToStringSatisfactionSURVEYDATEYyyyyMMDdHhMmSs = null;

        Satisfaction satisfaction = mSatisfaction;

        // Any pending bit recomputes all three texts. Individual fields are not tracked.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves TYPE_NAME, DEPT_NAME and SURVEY_DATE as null locals, so
                // DEPT_NAME counts as empty below.
                if (satisfaction != null) {
                    // read satisfaction.TYPE_NAME
                    satisfactionTYPENAME = satisfaction.TYPE_NAME;
                    // read satisfaction.DEPT_NAME
                    satisfactionDEPTNAME = satisfaction.DEPT_NAME;
                    // read satisfaction.SURVEY_DATE
                    satisfactionSURVEYDATE = satisfaction.SURVEY_DATE;
                }
                    // read TextUtils.isEmpty(satisfactionDEPTNAME)
                    satisfactionDEPTNAMEIsEmpty = TextUtils.isEmpty(satisfactionDEPTNAME);
                    // read HelperManager.getFormatHelper().dateToString(satisfactionSURVEYDATE, "yyyy-MM-dd HH:mm:ss")
                    helperManagerFormatHelperDateToStringSatisfactionSURVEYDATEYyyyyMMDdHhMmSs = HelperManager.getFormatHelper().dateToString(satisfactionSURVEYDATE, "yyyy-MM-dd HH:mm:ss");


            // The 0x8 and 0x4 bits only note which branch of the empty test was chosen and stay in
            // the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(satisfactionDEPTNAMEIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(satisfactionDEPTNAME) ? @string/qxzks : satisfactionDEPTNAME
                tvDeptNameAndroidStringQxzks = ((satisfactionDEPTNAMEIsEmpty) ? (tvDeptName.getResources().getString(R.string.qxzks)) : (satisfactionDEPTNAME));
        }
        // TextUtils.isEmpty is true for null or a zero-length string, so a DEPT_NAME of null or ""
        // shows the R.string.qxzks resource text, while a name such as "ICU" is shown as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeptName, tvDeptNameAndroidStringQxzks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurveyDate, helperManagerFormatHelperDateToStringSatisfactionSURVEYDATEYyyyyMMDdHhMmSs);
            // The title shows the record's TYPE_NAME, which is null when no record is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, satisfactionTYPENAME);
        }
    }

    public static ActivityDetailssatcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailssatcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDetailssatcodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_detailssatcode, root, attachToRoot, bindingComponent);
    }

    public static ActivityDetailssatcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailssatcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_detailssatcode, null, false), bindingComponent);
    }

    public static ActivityDetailssatcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailssatcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's generated tag
        if (!"layout/activity_detailssatcode_0".equals(view.getTag())) {
            // A root whose tag is not this layout's, such as one from another layout, is rejected
            // here before any view is cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailssatcodeBinding(bindingComponent, view);
    }
}

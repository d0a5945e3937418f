/*
 * Binds one Ns_Inspect_New record to the activity_threelevel layout. Four string fields and the
 * formatted CHECK_DATE go into TextViews, NOT_EDIT_FLAG turns six views on or off, UPLOAD_FLAG
 * shows or hides tvSave, and an empty CODE_NAME hides the view that shows it. setInspectNew sets
 * dirty bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings
 * takes and clears the bits under the lock, derives every value from one read of the record, then
 * applies them all. ivBack, llContent and tvTitle are found by id and never written here, so they
 * are left to the owning code.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;

import model.Ns_Inspect_New;

import my.function_library.HelperClass.HelperManager;

public class ActivityThreelevelBinding extends ViewDataBinding {

    /**
     * Found by id and never written by this binding.
     */
    public final ImageView ivBack;
    public final LinearLayout llContent;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_title, iv_back and ll_content take slots 9 to 11, after the tagged bound views in slots 0
     * to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 shows CODE_NAME and mboundView6 shows OTHHER_CHAECK_NAME. Both are reachable
     * only through this class.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView tvAddPeople;
    public final android.widget.TextView tvCheckDate;
    public final android.widget.TextView tvCheckerName;
    public final android.widget.TextView tvDeptName;
    public final android.widget.TextView tvRemovePeople;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvTitle;
    // variables
    private Ns_Inspect_New mInspectNew;

    /**
     * Bit 0x1 marks a new inspectNew and bit 0x2 a full rebind. The starting all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public ActivityThreelevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots, numbered 0 to 11. The casts below must follow the same numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[10];
        this.llContent = (LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // These public TextViews are both bound and exposed, so text, enabled state or visibility
        // that the owner sets on them is overwritten on the next pass.
        this.tvAddPeople = (android.widget.TextView) bindings[7];
        this.tvAddPeople.setTag(null);
        this.tvCheckDate = (android.widget.TextView) bindings[3];
        this.tvCheckDate.setTag(null);
        this.tvCheckerName = (android.widget.TextView) bindings[5];
        this.tvCheckerName.setTag(null);
        this.tvDeptName = (android.widget.TextView) bindings[4];
        this.tvDeptName.setTag(null);
        this.tvRemovePeople = (android.widget.TextView) bindings[8];
        this.tvRemovePeople.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[1];
        this.tvSave.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[9];
        // Registers this binding on the root view so that DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        // The first pass runs with a null record unless setInspectNew is called before it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 7 is this binding's id for inspectNew and must match the id passed to
            // notifyPropertyChanged in setInspectNew. Any other id returns false.
            case 7 :
                setInspectNew((Ns_Inspect_New) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference, ORs in bit 0x1, notifies listeners of property 7 and requests a pass.
     * Repeated calls made before the pass run share one pass that uses the last record.
     */
    public void setInspectNew(Ns_Inspect_New InspectNew) {
        this.mInspectNew = InspectNew;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public Ns_Inspect_New getInspectNew() {
        return mInspectNew;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changing NOT_EDIT_FLAG or any other field on the current
        // record shows nothing until setInspectNew or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setInspectNew that arrives during the
        // pass sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when inspectNew is null: both flags read as 0, and the strings and
        // the date as null.
        java.util.Date inspectNewCheckDate = null;
        int inspectNewNotEditFlag = 0;
        java.lang.String inspectNewDeptName = null;
        int TextUtilsIsEmptyInspectNewCodeNameViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyInspectNewCodeName = false;
        boolean inspectNewNotEditFlagEqualsOne = false;
        int inspectNewUploadFlag = 0;
        boolean inspectNewUploadFlagEqualsZero = false;
        java.lang.String inspectNewOthharChaeckName = null;
        java.lang.String inspectNewCodeName = null;
        java.lang.String inspectNewCheckerName = null;
        int InspectNewUploadFlagEqualsZeroViewVISIBLEViewGONE = 0;
        java.lang.String inspectNewCheckDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs = null;
        boolean inspectNewNotEditFlagEqualsOneNot = false;
        // Reads the field once, so the whole pass uses the same record.
        model.Ns_Inspect_New inspectNew = mInspectNew;

        // Example: after setInspectNew, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so every value is
        // derived again. After the constructor, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so they are
        // derived as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, NOT_EDIT_FLAG stays 0, which leaves all six views enabled.
                // UPLOAD_FLAG stays 0, which shows tvSave, and the null CODE_NAME hides
                // mboundView2.
                if (inspectNew != null) {
                    // read inspectNew.CHECK_DATE
                    inspectNewCheckDate = inspectNew.CHECK_DATE;
                    // read inspectNew.NOT_EDIT_FLAG
                    inspectNewNotEditFlag = inspectNew.NOT_EDIT_FLAG;
                    // read inspectNew.DEPT_NAME
                    inspectNewDeptName = inspectNew.DEPT_NAME;
                    // read inspectNew.UPLOAD_FLAG
                    inspectNewUploadFlag = inspectNew.UPLOAD_FLAG;
                    // read inspectNew.OTHHER_CHAECK_NAME
                    inspectNewOthharChaeckName = inspectNew.OTHHER_CHAECK_NAME;
                    // read inspectNew.CODE_NAME
                    inspectNewCodeName = inspectNew.CODE_NAME;
                    // read inspectNew.CHECKER_NAME
                    inspectNewCheckerName = inspectNew.CHECKER_NAME;
                }


                // format inspectNew.CHECK_DATE as yyyy-MM-dd HH:mm:ss
                inspectNewCheckDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs = HelperManager.getFormatHelper().dateToString(inspectNewCheckDate, "yyyy-MM-dd HH:mm:ss");
            // read inspectNew.NOT_EDIT_FLAG == 1
            inspectNewNotEditFlagEqualsOne = (inspectNewNotEditFlag) == (1);
            // read !(inspectNew.NOT_EDIT_FLAG == 1)
            inspectNewNotEditFlagEqualsOneNot = !inspectNewNotEditFlagEqualsOne;
            // read inspectNew.UPLOAD_FLAG == 0
            inspectNewUploadFlagEqualsZero = (inspectNewUploadFlag) == (0);
            // read TextUtils.isEmpty(inspectNew.CODE_NAME)
            textUtilsIsEmptyInspectNewCodeName = TextUtils.isEmpty(inspectNewCodeName);
        if((dirtyFlags & 0x3L) != 0) {
            if(inspectNewNotEditFlagEqualsOne) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(inspectNewUploadFlagEqualsZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmptyInspectNewCodeName) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read inspectNew.UPLOAD_FLAG == 0 ? View.VISIBLE : View.GONE
                InspectNewUploadFlagEqualsZeroViewVISIBLEViewGONE = (inspectNewUploadFlagEqualsZero) ? (View.VISIBLE) : (View.GONE);
                // read TextUtils.isEmpty(inspectNew.CODE_NAME) ? View.GONE : View.VISIBLE
                TextUtilsIsEmptyInspectNewCodeNameViewGONEViewVISIBLE = (textUtilsIsEmptyInspectNewCodeName) ? (View.GONE) : (View.VISIBLE);
        }
        // Applies the derived values. Example: NOT_EDIT_FLAG 1 sets enabled to false on
        // mboundView6, tvAddPeople, tvCheckDate, tvCheckerName, tvDeptName and tvRemovePeople,
        // while 0 or 2 sets it to true. UPLOAD_FLAG 0 shows tvSave, and any other value such as 1
        // sets it to GONE, so it takes no space.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inspectNewCodeName);
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // view with GONE.
            this.mboundView2.setVisibility(TextUtilsIsEmptyInspectNewCodeNameViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, inspectNewOthharChaeckName);
            // A disabled view does not deliver clicks, so click listeners set on these views do
            // not fire while NOT_EDIT_FLAG is 1.
            this.mboundView6.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            this.tvAddPeople.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            // tvCheckDate gets the string returned by the format helper, not the Date itself.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckDate, inspectNewCheckDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs);
            this.tvCheckDate.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckerName, inspectNewCheckerName);
            this.tvCheckerName.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeptName, inspectNewDeptName);
            this.tvDeptName.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            this.tvRemovePeople.setEnabled(inspectNewNotEditFlagEqualsOneNot);
            this.tvSave.setVisibility(InspectNewUploadFlagEqualsZeroViewVISIBLEViewGONE);
        }
    }
    public static ActivityThreelevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThreelevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding, and attachToRoot
        // decides whether the view is added to root.
        return (ActivityThreelevelBinding)DataBindingUtil.<ActivityThreelevelBinding>inflate(inflater, R.layout.activity_threelevel, root, attachToRoot, bindingComponent);
    }
    public static ActivityThreelevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThreelevelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_threelevel, null, false), bindingComponent);
    }
    public static ActivityThreelevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThreelevelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws an exception whose
        // message shows the tag it had.
        if (!"layout/activity_threelevel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThreelevelBinding(bindingComponent, view);
    }
}

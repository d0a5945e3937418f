/*
 * Connects the night-check layout to a single model.Ns_Inspect_New record. setInspectNew and
 * invalidateAll mark dirty bits and request a rebind, and executeBindings later copies the
 * record's fields into the text views and sets the visibility of tvSave. In the other direction, a
 * watcher on the remarks EditText writes what the user types back into the record's REMARKS field.
 * All state is kept in mDirtyFlags and mInspectNew. Instances are created through the static
 * inflate and bind methods, which require the root view to carry this layout's tag.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

public class ActivityAddnightcheckBinding extends ViewDataBinding {
    
    
    /**
     * Null because this layout maps no included layouts; it is handed to mapBindings as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain resource ids to slots 9–14 of the bindings array, so those views can be
        // looked up without binding expressions; slots 0–8 hold the views that do carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.rs_bj, 12);
        sViewsWithIds.put(R.id.ll_start, 13);
        sViewsWithIds.put(R.id.lv_content, 14);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivSearch;
    public final android.widget.LinearLayout llStart;
    public final android.widget.ListView lvContent;
    // variables
    private model.Ns_Inspect_New mInspectNew;
    // listeners
    private android.databinding.InverseBindingListener mboundView8androidTe = new android.databinding.InverseBindingListener() {
        // Runs whenever the remarks EditText changes. It copies the text into REMARKS of whatever
        // record is held at that moment and drops the text when no record is set. It requests no
        // rebind, so typing never loops back into setText.
        @Override
        public void onChange() {
            // Inverse of mInspectNew.REMARKS
            //         is mInspectNew.REMARKS = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // mInspectNew
            model.Ns_Inspect_New inspectNew = mInspectNew;
            // mInspectNew != null
            boolean inspectNewJavaLangObjectNull = false;
            // mInspectNew.REMARKS = callbackArg_0
            boolean inspectNewREMARKSCallbackArg_0 = false;



            inspectNewJavaLangObjectNull = (inspectNew) != (null);
            if (inspectNewJavaLangObjectNull) {


                inspectNewREMARKSCallbackArg_0 = true;
            }
            if (inspectNewREMARKSCallbackArg_0) {
                // Worked example: typing "late" into the remarks box leaves inspectNew.REMARKS
                // equal to "late".
                inspectNew.REMARKS = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * Bit 0x1 means the record was replaced, and bit 0x2 means a full refresh, which also attaches
     * the text watcher. The field starts at -1L, but the constructor's invalidateAll overwrites
     * that with 0x2 before any bind.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddnightcheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array. Slots come from sViewsWithIds for id-only views and from the
        // layout's binding tags for bound views, so each cast below must match the view type in
        // the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivBack = ((android.widget.ImageView) bindings[10]);
        this.ivSearch = ((android.widget.ImageView) bindings[11]);
        this.llStart = ((android.widget.LinearLayout) bindings[13]);
        this.lvContent = ((android.widget.ListView) bindings[14]);
        // Each bound view has its lookup tag cleared once it has been found; id-only views such as
        // ivBack keep theirs.
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView7 = ((android.widget.TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((android.widget.EditText) bindings[8]);
        this.mboundView8.setTag(null);
        this.rsBj = ((my.function_library.Controls.ReboundScrollView) bindings[12]);
        this.tvCheckDate = ((android.widget.TextView) bindings[2]);
        this.tvCheckDate.setTag(null);
        this.tvDeptName = ((android.widget.TextView) bindings[3]);
        this.tvDeptName.setTag(null);
        this.tvNurseName = ((android.widget.TextView) bindings[5]);
        this.tvNurseName.setTag(null);
        this.tvOthherCheckName = ((android.widget.TextView) bindings[6]);
        this.tvOthherCheckName.setTag(null);
        this.tvRoundHoursName = ((android.widget.TextView) bindings[4]);
        this.tvRoundHoursName.setTag(null);
        this.tvSave = ((android.widget.TextView) bindings[1]);
        this.tvSave.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[9]);
        setRootTag(root);
        // Schedules the first bind. That bind both shows the current record and installs the
        // remarks watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the refresh bit is left set. It still passes
                // the 0x3 mask in executeBindings, which means every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a requested pass has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 7, the same id setInspectNew notifies, is accepted. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
            switch (variableId) {
                case 7 :
                    setInspectNew((model.Ns_Inspect_New) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * The record is stored before it is marked dirty, so the pass that follows reads the new one.
     * Passing null is allowed and makes the next pass show empty texts with tvSave visible.
     */
    public void setInspectNew(model.Ns_Inspect_New InspectNew) {
        this.mInspectNew = InspectNew;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public model.Ns_Inspect_New getInspectNew() {
        return mInspectNew;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setInspectNew that arrives
        // during binding leaves its bit set for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String inspectNewCHECKERNAME = null;
        int inspectNewUPLOADFLAG = 0;
        java.lang.String inspectNewREMARKS = null;
        java.util.Date inspectNewCHECKDATE = null;
        java.lang.String inspectNewROUNDHOURSNAME = null;
        java.lang.String inspectNewOTHHERCHAECKNAME = null;
        java.lang.String inspectNewDEPTNAME = null;
        java.lang.String inspectNewNURSENAME = null;
        model.Ns_Inspect_New InspectNew = mInspectNew;
        int inspectNewUPLOADFLAGVisibilityBooleanTrueViewVISIBLEViewGONE = 0;
        boolean inspectNewUPLOADFLAGVisibilityBooleanTrue = false;
        java.lang.String inspectNewCHECKDATEVisibilityBooleanTrueStringUtilIsNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no record, the locals keep their defaults: null strings, a null date and
                // UPLOAD_FLAG 0.
                if (InspectNew != null) {
                    // read InspectNew.CHECKER_NAME
                    inspectNewCHECKERNAME = InspectNew.CHECKER_NAME;
                    // read InspectNew.UPLOAD_FLAG
                    inspectNewUPLOADFLAG = InspectNew.UPLOAD_FLAG;
                    // read InspectNew.REMARKS
                    inspectNewREMARKS = InspectNew.REMARKS;
                    // read InspectNew.CHECK_DATE
                    inspectNewCHECKDATE = InspectNew.CHECK_DATE;
                    // read InspectNew.ROUND_HOURS_NAME
                    inspectNewROUNDHOURSNAME = InspectNew.ROUND_HOURS_NAME;
                    // read InspectNew.OTHHER_CHAECK_NAME
                    inspectNewOTHHERCHAECKNAME = InspectNew.OTHHER_CHAECK_NAME;
                    // read InspectNew.DEPT_NAME
                    inspectNewDEPTNAME = InspectNew.DEPT_NAME;
                    // read InspectNew.NURSE_NAME
                    inspectNewNURSENAME = InspectNew.NURSE_NAME;
                }


                // CHECK_DATE is turned into 24-hour text with seconds by the helper, and the
                // result goes to tvCheckDate.
                inspectNewCHECKDATEVisibilityBooleanTrueStringUtilIsNull = my.function_library.HelperClass.HelperManager.getFormatHelper().dateToString(inspectNewCHECKDATE, "yyyy-MM-dd HH:mm:ss");


                // read ((UPLOAD_FLAG) == ((0))) ? (true) : (false) ? View.VISIBLE : View.GONE
                inspectNewUPLOADFLAGVisibilityBooleanTrueViewVISIBLEViewGONE = ((((inspectNewUPLOADFLAG) == ((0))) ? (true) : (false)) ? View.VISIBLE : View.GONE);
                // read ((UPLOAD_FLAG) == ((0))) ? (true) : (false)
                inspectNewUPLOADFLAGVisibilityBooleanTrue = ((inspectNewUPLOADFLAG) == ((0))) ? (true) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(inspectNewUPLOADFLAGVisibilityBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // All seven views are rewritten together whenever either bit is set, even if only
                // one field of the record changed.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, inspectNewCHECKERNAME);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, inspectNewREMARKS);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckDate, inspectNewCHECKDATEVisibilityBooleanTrueStringUtilIsNull);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeptName, inspectNewDEPTNAME);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNurseName, inspectNewNURSENAME);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOthherCheckName, inspectNewOTHHERCHAECKNAME);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoundHoursName, inspectNewROUNDHOURSNAME);
                // tvSave is shown only when UPLOAD_FLAG is 0. For example, 0 gives VISIBLE, while
                // 1 or 2 gives GONE.
                this.tvSave.setVisibility(inspectNewUPLOADFLAGVisibilityBooleanTrueViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, normally the constructor's pass. setInspectNew sets just
        // bit 0x1, so the watcher is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three null callbacks leave only the inverse listener active, which is what feeds
            // REMARKS.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTe);
        }
    }
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvCheckDate;
    public final android.widget.TextView tvDeptName;
    public final android.widget.TextView tvNurseName;
    public final android.widget.TextView tvOthherCheckName;
    public final android.widget.TextView tvRoundHoursName;
    public final my.function_library.Controls.ReboundScrollView rsBj;
    private final android.widget.EditText mboundView8;
    /**
     * tvTitle, ivBack, ivSearch, llStart, lvContent and rsBj are looked up by id only, and
     * executeBindings never writes to them.
     */
    public final android.widget.TextView tvTitle;
    public static ActivityAddnightcheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil under the given parent, which then builds the binding for
     * this layout.
     */
    public static ActivityAddnightcheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddnightcheckBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.activity_addnightcheck, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddnightcheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddnightcheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.activity_addnightcheck, null, false), bindingComponent);
    }
    public static ActivityAddnightcheckBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddnightcheckBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check and a
        // RuntimeException is thrown before any binding is built.
        if (!"layout/activity_addnightcheck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddnightcheckBinding(bindingComponent, view);
    }
}

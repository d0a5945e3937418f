/*
 * Binds one inspection record (an Ns_Inspect_New held in mInspectNew) to the
 * activity_detailsoperation layout, writing its code name, check date, checker, result, a computed
 * difference and nurse name into text views and showing or hiding the save view. Callers obtain an
 * instance through inflate or bind, then call setInspectNew. Each setter call marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the object's
 * lock, clears them, and rewrites every bound view from the current record in one pass.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

import model.Ns_Inspect_New;

import my.function_library.HelperClass.ArithHelper;
import my.function_library.HelperClass.HelperManager;

public class ActivityDetailsoperationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings: slots 8 to 10 hold views reached
     * only by id that executeBindings never writes, while slots 0 to 7 are the bound views found
     * by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llContent;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final android.widget.TextView tvNurseName;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvTitle;
    // variables
    private Ns_Inspect_New mInspectNew;

    /**
     * Bit 0x1 means the inspection record changed and bit 0x2 means everything must be redrawn.
     * The starting value -1 sets every bit, but the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityDetailsoperationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 11 slots, one past the highest slot index 10 used in sViewsWithIds and the
        // tag lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[9];
        this.llContent = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag was only used to locate it, so it is cleared. Views taken by id,
        // such as ivBack and tvTitle, keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNurseName = (android.widget.TextView) bindings[3];
        this.tvNurseName.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[1];
        this.tvSave.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Forces a first pass so the views are filled, with null texts and the save view visible,
        // even before any record is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR replaces any pending bits with 0x2, which still
            // falls inside the 0x3 mask checked in executeBindings, so a pending record change is
            // not lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings has taken and zeroed
     * the flags.
     */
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
            // Only variable id 7 is accepted and routed to setInspectNew. Any other id returns
            // false and changes nothing, and a value of the wrong type fails the cast with
            // ClassCastException.
            case 7 :
                setInspectNew((Ns_Inspect_New) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setInspectNew(Ns_Inspect_New inspectNew) {
        this.mInspectNew = inspectNew;
        synchronized(this) {
            // The bit has to be set before requestRebind, so the pass it schedules sees the change
            // and refreshes the views.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inspectNewRESUL = null;
        java.lang.String inspectNewCHECKERNAME = null;
        java.lang.String inspectNewCODENAME = null;
        java.util.Date inspectNewCHECKDATE = null;
        double doubleParseDoubleInspectNewRESUL = 0.0;
        java.lang.String helperManagerFormatHelperDateToStringInspectNewCHECKDATEYyyyyMMDdHhMmSs = null;
        java.lang.String inspectNewNURSENAME = null;
        int inspectNewUPLOADFLAG = 0;
        double inspectNewSCORE = 0.0;
        int tvSaveAndroidVisibilityGone = 0;
        boolean inspectNewUPLOADFLAGEquals0 = false;
        java.lang.String diffResult1StringDiffResul = null;

        Ns_Inspect_New inspectNew = mInspectNew;

        // Either bit triggers a full recompute. Every text and the visibility are derived again
        // together, with no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no record the locals keep their defaults: the strings stay null and
                // UPLOAD_FLAG stays 0, which makes the save view visible below.
                if (inspectNew != null) {
                    // read inspectNew.RESUL
                    inspectNewRESUL = inspectNew.RESUL;
                    // read inspectNew.CHECKER_NAME
                    inspectNewCHECKERNAME = inspectNew.CHECKER_NAME;
                    // read inspectNew.CODE_NAME
                    inspectNewCODENAME = inspectNew.CODE_NAME;
                    // read inspectNew.CHECK_DATE
                    inspectNewCHECKDATE = inspectNew.CHECK_DATE;
                    // read inspectNew.NURSE_NAME
                    inspectNewNURSENAME = inspectNew.NURSE_NAME;
                    // read inspectNew.SCORE
                    inspectNewSCORE = inspectNew.SCORE;
                    // read inspectNew.UPLOAD_FLAG
                    inspectNewUPLOADFLAG = inspectNew.UPLOAD_FLAG;
                }
                    // read HelperManager.getFormatHelper().dateToString(inspectNewCHECKDATE, "yyyy-MM-dd HH:mm:ss")
                    helperManagerFormatHelperDateToStringInspectNewCHECKDATEYyyyyMMDdHhMmSs = HelperManager.getFormatHelper().dateToString(inspectNewCHECKDATE, "yyyy-MM-dd HH:mm:ss");
                    // read inspectNewUPLOADFLAG == 0
                    inspectNewUPLOADFLAGEquals0 = (inspectNewUPLOADFLAG) == (0);
                    // read Double.parseDouble(inspectNewRESUL)
                    doubleParseDoubleInspectNewRESUL = Double.parseDouble(inspectNewRESUL);


            // Bits 0x8 and 0x4 record which branch of the UPLOAD_FLAG test was taken, but only in
            // the local copy; the field mDirtyFlags is untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(inspectNewUPLOADFLAGEquals0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read inspectNewUPLOADFLAG == 0 ? View.VISIBLE : View.GONE
                tvSaveAndroidVisibilityGone = ((inspectNewUPLOADFLAGEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ArithHelper.subtractDouble(Double.parseDouble(inspectNewRESUL), inspectNewSCORE)
                diffResult1StringDiffResul = java.lang.String.valueOf(ArithHelper.subtractDouble(doubleParseDoubleInspectNewRESUL, inspectNewSCORE));
        }
        // Every bound view is written in this single block. For example, UPLOAD_FLAG 0 gives
        // VISIBLE for tvSave and UPLOAD_FLAG 1 gives GONE, while mboundView7 shows String.valueOf
        // of what ArithHelper.subtractDouble returns for the parsed RESUL and SCORE.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inspectNewCODENAME);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, helperManagerFormatHelperDateToStringInspectNewCHECKDATEYyyyyMMDdHhMmSs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, inspectNewCHECKERNAME);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, inspectNewRESUL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, diffResult1StringDiffResul);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNurseName, inspectNewNURSENAME);
            this.tvSave.setVisibility(tvSaveAndroidVisibilityGone);
        }
    }

    /**
     * The overloads without a DataBindingComponent pass DataBindingUtil's default component to the
     * full versions.
     */
    public static ActivityDetailsoperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsoperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDetailsoperationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_detailsoperation, root, attachToRoot, bindingComponent);
    }

    public static ActivityDetailsoperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsoperationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and the root it returns is then
        // checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_detailsoperation, null, false), bindingComponent);
    }

    public static ActivityDetailsoperationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsoperationBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's generated tag
        if (!"layout/activity_detailsoperation_0".equals(view.getTag())) {
            // Thrown when the view did not come from the activity_detailsoperation layout, for
            // example a root inflated from another layout whose tag differs.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailsoperationBinding(bindingComponent, view);
    }
}

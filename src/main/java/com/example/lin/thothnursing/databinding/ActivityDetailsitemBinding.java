/*
 * Binds the item-details layout to one model.Ns_Inspectdetail_New record. The binding shows the
 * record's CODE_NAME, its MAX_SCORE after a string resource, and a hint computed from MAX_SCORE
 * and SCORE, and it writes edits of the reason EditText back into RESION. setInspectdetailNew and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * record once and updates all four bound views, and it attaches the reason watcher only on a full
 * refresh. Instances come from the static inflate and bind methods, which check the root view's
 * tag.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

public class ActivityDetailsitemBinding extends ViewDataBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 5–7; slots 0–4 are the views that carry binding expressions.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    // views
    public final android.widget.EditText etDeductMarks;
    public final android.widget.ImageView ivBack;
    // variables
    private model.Ns_Inspectdetail_New mInspectdetailNew;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTe = new android.databinding.InverseBindingListener() {
        // Runs on each change of the reason EditText. It copies the text into RESION of the record
        // held at that moment, drops it when there is no record, and requests no rebind.
        @Override
        public void onChange() {
            // Inverse of mInspectdetailNew.RESION
            //         is mInspectdetailNew.RESION = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // mInspectdetailNew
            model.Ns_Inspectdetail_New inspectdetailNew = mInspectdetailNew;
            // mInspectdetailNew != null
            boolean inspectdetailNewJavaLangObjectNull = false;
            // mInspectdetailNew.RESION = callbackArg_0
            boolean inspectdetailNewRESIONCallbackArg_0 = false;



            inspectdetailNewJavaLangObjectNull = (inspectdetailNew) != (null);
            if (inspectdetailNewJavaLangObjectNull) {


                inspectdetailNewRESIONCallbackArg_0 = true;
            }
            if (inspectdetailNewRESIONCallbackArg_0) {
                // Worked example: typing "wet floor" leaves inspectdetailNew.RESION equal to "wet
                // floor".
                inspectdetailNew.RESION = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * Starts at every bit, and the constructor's invalidateAll replaces that with the refresh bit
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityDetailsitemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, and each cast below must match the view type the layout puts in
        // that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // etDeductMarks receives only a hint; no listener copies what the user types into it back
        // to the record.
        this.etDeductMarks = ((android.widget.EditText) bindings[3]);
        this.etDeductMarks.setTag(null);
        this.ivBack = ((android.widget.ImageView) bindings[6]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView4 = ((android.widget.EditText) bindings[4]);
        this.mboundView4.setTag(null);
        this.tvSave = ((android.widget.TextView) bindings[7]);
        this.tvTitle = ((android.widget.TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single refresh bit, which is enough to pass the 0x3 mask and rewrite
                // every bound view.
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
        // Only id 8, the one setInspectdetailNew notifies, is recognized; any other id returns
        // false.
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    setInspectdetailNew((model.Ns_Inspectdetail_New) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * A null record is accepted, and the next pass then shows a null code name and reason with
     * both scores read as 0.0.
     */
    public void setInspectdetailNew(model.Ns_Inspectdetail_New InspectdetailNew) {
        this.mInspectdetailNew = InspectdetailNew;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public model.Ns_Inspectdetail_New getInspectdetailNew() {
        return mInspectdetailNew;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observable fields, so no change is ever reported
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a set made while binding marks
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        model.Ns_Inspectdetail_New InspectdetailNew = mInspectdetailNew;
        java.lang.String inspectdetailNewRESION = null;
        java.lang.String inspectdetailNewCODENAME = null;
        double inspectdetailNewMAXSCORE = 0.0;
        double inspectdetailNewSCORE = 0.0;
        java.lang.String stringValueOfInspectdetailNewMAXSCORE = null;
        java.lang.String resourcesGetStringRJ0fzJavaLangStringStringValueOfInspectdetailNewMAXSCORE = null;
        java.lang.String stringValueOfarithhelperSubJavaLangObjectInspectdetailNewSCOREDoubleObj2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a record the scores stay 0.0, so the score label ends in "0.0" and the
                // hint is the helper's result for (0.0, 0.0).
                if (InspectdetailNew != null) {
                    // read InspectdetailNew.RESION
                    inspectdetailNewRESION = InspectdetailNew.RESION;
                    // read InspectdetailNew.CODE_NAME
                    inspectdetailNewCODENAME = InspectdetailNew.CODE_NAME;
                    // read InspectdetailNew.MAX_SCORE
                    inspectdetailNewMAXSCORE = InspectdetailNew.MAX_SCORE;
                    // read InspectdetailNew.SCORE
                    inspectdetailNewSCORE = InspectdetailNew.SCORE;
                }


                // read String.valueOf(InspectdetailNew.MAX_SCORE)
                stringValueOfInspectdetailNewMAXSCORE = String.valueOf(inspectdetailNewMAXSCORE);
                // read ArithHelper.subtractDouble(InspectdetailNew.MAX_SCORE, InspectdetailNew.SCORE)
                stringValueOfarithhelperSubJavaLangObjectInspectdetailNewSCOREDoubleObj2 = String.valueOf(my.function_library.HelperClass.ArithHelper.subtractDouble(inspectdetailNewMAXSCORE, inspectdetailNewSCORE));
                // read @string/fz
                resourcesGetStringRJ0fzJavaLangStringStringValueOfInspectdetailNewMAXSCORE = mboundView2.getResources().getString(R.string.fz)
                        + (stringValueOfInspectdetailNewMAXSCORE);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // The hint is String.valueOf of ArithHelper.subtractDouble(MAX_SCORE, SCORE), in
                // that argument order, so it always carries a decimal point, as in "2.5".
                this.etDeductMarks.setHint(stringValueOfarithhelperSubJavaLangObjectInspectdetailNewSCOREDoubleObj2);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, inspectdetailNewCODENAME);
                // The label is the R.string.fz text followed directly by MAX_SCORE. For example, a
                // MAX_SCORE of 10 appends "10.0", because String.valueOf formats a double with a
                // decimal point.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resourcesGetStringRJ0fzJavaLangStringStringValueOfInspectdetailNewMAXSCORE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, inspectdetailNewRESION);
        }
        // Only a full refresh reaches this point, so the watcher is attached in the constructor's
        // pass and not again when the record is replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            // With the three null callbacks, the inverse listener is the only thing that reacts to
            // reason edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTe);
        }
    }
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.TextView tvSave;
    private final android.widget.LinearLayout mboundView0;
    /**
     * tvTitle, tvSave and ivBack are looked up by id only and are never written by
     * executeBindings.
     */
    public final android.widget.TextView tvTitle;
    private final android.widget.EditText mboundView4;
    /* flag mapping
        flag 0 (0x1L): InspectdetailNew
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityDetailsitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which creates the binding for
        // this layout.
        return android.databinding.DataBindingUtil.<ActivityDetailsitemBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.activity_detailsitem, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailsitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsitemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the root through bind so its tag is checked.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.activity_detailsitem, null, false), bindingComponent);
    }
    public static ActivityDetailsitemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsitemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, causes a RuntimeException instead of a
        // binding with wrongly cast views.
        if (!"layout/activity_detailsitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailsitemBinding(bindingComponent, view);
    }
}

/*
 * Binds one Ns_Dorrodex record to the activity_problemnewdetails layout, writing nine of its
 * string fields and its formatted OCCUR_DATE into ten TextViews. The constructor finds the views
 * through mapBindings and then calls invalidateAll, so the first pass runs even before any record
 * is set. setDorrodex and invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads the record's fields once and pushes them to the
 * views. The static inflate and bind overloads create the binding, and bind first checks that the
 * view is the root of this layout.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lin.thothnursing.R;

import model.Ns_Dorrodex;

import my.function_library.HelperClass.HelperManager;

public class ActivityProblemnewdetailsBinding extends ViewDataBinding {

    /**
     * Found by id rather than bound, so this binding never writes to it. Callers reach it directly
     * through this public field.
     */
    public final ImageView ivBack;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings returns: tv_title goes to 11 and
     * iv_back to 12, after slots 0 to 10, which hold the tagged bound views. A number changed here
     * needs the matching index in the constructor's casts changed too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView10 are found by their binding tags and get text only from
     * executeBindings. The number in each name is the view's slot in the bindings array.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView tvTitle;
    // variables
    private Ns_Dorrodex mDorrodex;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before the
     * first pass, and hasPendingBindings treats any nonzero value as work pending.
     */
    private long mDirtyFlags = -1;
    public ActivityProblemnewdetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the array length, giving slots 0 to 12 with one per bound or id-mapped view. A
        // wrong size or index would break the casts below or put views in the wrong fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find this view, once the view is held
        // in a field. tvTitle and ivBack were found by id, so their tags are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[11];
        // Links the root view to this binding so that DataBindingUtil can return this binding for
        // that view later.
        setRootTag(root);
        // Schedules the first full pass, so the TextViews are filled, or cleared when no record is
        // set, right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full rebind and bit 0x1 marks a new dorrodex. executeBindings
            // acts when either is set (mask 0x3).
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x1 from setDorrodex, means executeBindings has not
            // consumed it yet.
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
            // 15 is the id this binding uses for dorrodex and must match the one passed to
            // notifyPropertyChanged. Any other id is refused with false.
            case 15 :
                setDorrodex((Ns_Dorrodex) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference before taking the lock, then ORs in bit 0x1. A second call while a
     * rebind is already pending only adds the same bit, so both calls end in one pass that uses
     * the latest record.
     */
    public void setDorrodex(Ns_Dorrodex Dorrodex) {
        this.mDorrodex = Dorrodex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered with addOnPropertyChangedCallback that property 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public Ns_Dorrodex getDorrodex() {
        return mDorrodex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Editing fields of the current dorrodex changes
        // nothing on screen until setDorrodex or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock. A setDorrodex arriving during the pass then sets its
        // bit again and causes another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, so a pass writes null text for a missing record rather than
        // leftover values from an earlier pass.
        java.util.Date dorrodexOccurDate = null;
        java.lang.String dorrodexReason = null;
        java.lang.String dorrodexProblem = null;
        java.lang.String dorrodexEffect = null;
        java.lang.String dorrodexStandardName = null;
        java.lang.String dorrodexReviews = null;
        // Reads the field once, so the whole pass uses the same record even if setDorrodex runs at
        // the same time.
        model.Ns_Dorrodex dorrodex = mDorrodex;
        java.lang.String dorrodexCodeName = null;
        java.lang.String dorrodexOccurDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs = null;
        java.lang.String dorrodexMeasures = null;
        java.lang.String dorrodexDeptName = null;
        java.lang.String dorrodexTarget = null;

        // Example: after setDorrodex, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the values are
        // read. After the constructor, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so they are read
        // too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dorrodex every string stays null, so all ten TextViews are cleared
                // and a null date is passed to the formatter.
                if (dorrodex != null) {
                    // read dorrodex.OCCUR_DATE
                    dorrodexOccurDate = dorrodex.OCCUR_DATE;
                    // read dorrodex.REASON
                    dorrodexReason = dorrodex.REASON;
                    // read dorrodex.PROBLEM
                    dorrodexProblem = dorrodex.PROBLEM;
                    // read dorrodex.EFFECT
                    dorrodexEffect = dorrodex.EFFECT;
                    // read dorrodex.STANDARD_NAME
                    dorrodexStandardName = dorrodex.STANDARD_NAME;
                    // read dorrodex.REVIEWS
                    dorrodexReviews = dorrodex.REVIEWS;
                    // read dorrodex.CODE_NAME
                    dorrodexCodeName = dorrodex.CODE_NAME;
                    // read dorrodex.MEASURES
                    dorrodexMeasures = dorrodex.MEASURES;
                    // read dorrodex.DEPT_NAME
                    dorrodexDeptName = dorrodex.DEPT_NAME;
                    // read dorrodex.TARGET
                    dorrodexTarget = dorrodex.TARGET;
                }


                // format dorrodex.OCCUR_DATE as yyyy-MM-dd HH:mm:ss
                dorrodexOccurDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs = HelperManager.getFormatHelper().dateToString(dorrodexOccurDate, "yyyy-MM-dd HH:mm:ss");
        }
        // Uses the same mask as the block above, so text is written exactly when the values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots map to fields as follows: 1 STANDARD_NAME, 2 CODE_NAME, 3 DEPT_NAME, 4 the
            // formatted OCCUR_DATE string, 5 PROBLEM, 6 REASON, 7 MEASURES, 8 TARGET, 9 EFFECT and
            // 10 REVIEWS.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dorrodexStandardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dorrodexReviews);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dorrodexCodeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dorrodexDeptName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dorrodexOccurDateGetMyApplicationDateStringHelperYyyyMMddHHMmSs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dorrodexProblem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dorrodexReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dorrodexMeasures);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dorrodexTarget);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dorrodexEffect);
        }
    }
    /**
     * Uses the default component set on DataBindingUtil.
     */
    public static ActivityProblemnewdetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewdetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding for it. When
        // attachToRoot is false, the view is not added to root.
        return (ActivityProblemnewdetailsBinding)DataBindingUtil.<ActivityProblemnewdetailsBinding>inflate(inflater, R.layout.activity_problemnewdetails, root, attachToRoot, bindingComponent);
    }
    public static ActivityProblemnewdetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewdetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_problemnewdetails, null, false), bindingComponent);
    }
    public static ActivityProblemnewdetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewdetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or a view
        // without the tag, throws an exception whose message shows the tag it had.
        if (!"layout/activity_problemnewdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProblemnewdetailsBinding(bindingComponent, view);
    }
}

/*
 * Shows one exam-history row by copying four Exam_Result values into four TextViews. setResult
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and each then asks the base class for a rebind.
 * executeBindings takes and clears the bits under the object's lock and, if either was set,
 * rebuilds all four texts. bind accepts only a root tagged for this layout, and every inflate
 * method reaches the constructor through bind or through DataBindingUtil.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Exam_Result;

import my.function_library.HelperClass.HelperManager;

/**
 * Binds one Exam_Result row: the paper name, the start time, the score and the time used. Fields
 * are read directly, so edits made in place show only after setResult or invalidateAll.
 */
public class ListitemExamhistoryBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no views kept only by id, so each of the five mapped slots
     * is the root or a view that executeBindings writes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private Exam_Result mResult;
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * bind calls this after checking the root tag; it maps the views, clears their tags, links the
     * root to this binding and schedules a first pass.
     */
    public ListitemExamhistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four bound TextViews at indices 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // invalidateAll replaces the all-ones starting flags with 0x2, so the first pass fills
        // every text even without setResult; with no result, the score and time-used texts are
        // bare labels.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it, which may drop a pending 0x1; that loses nothing, because
     * executeBindings tests both bits together and reads mResult afresh.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 19, the id setResult reports through notifyPropertyChanged. The
     * object is cast to Exam_Result, so another type throws ClassCastException; any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setResult((Exam_Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock, and only the bit is set under it. Passing the same
     * object again still sets the bit and forces a full rebind.
     */
    public void setResult(@Nullable Exam_Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public Exam_Result getResult() {
        return mResult;
    }

    /**
     * Always false: Exam_Result is not observed, so edits to its fields never mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setResult arriving during this
        // pass sets a fresh bit and schedules another pass, rather than being cleared unseen.
        // mResult is then read once into a local, so all four values come from one object.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultEXPNAME = null;
        java.util.Date resultSTARTTIME = null;
        java.lang.String resultRESULT = null;
        java.lang.String resultUSETIMES = null;
        java.lang.String startTimeText = null;
        java.lang.String resultText = null;
        java.lang.String useTimesText = null;
        Exam_Result result = mResult;

        // Mask 0x3 covers both bits, so a new result and a full invalidate take the same path.
        // Example: the constructor leaves 0x2, a later setResult ORs in 0x1, the snapshot is 0x3
        // and all four texts are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null result every local stays null; the null date still goes to
                // dateToString, and the score and time-used texts become just their labels.
                if (result != null) {
                    // read result.EXP_NAME
                    resultEXPNAME = result.EXP_NAME;
                    // read result.START_TIME
                    resultSTARTTIME = result.START_TIME;
                    // read result.RESULT
                    resultRESULT = result.RESULT;
                    // read result.USETIMES
                    resultUSETIMES = result.USETIMES;
                }

                // read "考试时间：" + formatHelper.dateToString(result.START_TIME, "yyyy-MM-dd HH:mm")
                startTimeText = "考试时间：" + HelperManager.getFormatHelper().dateToString(resultSTARTTIME, "yyyy-MM-dd HH:mm");
                // read "成绩：" + (result.RESULT == null ? "" : result.RESULT)
                resultText = "成绩：" + ((resultRESULT == null) ? ("") : (resultRESULT));
                // read "用时：" + (result.USETIMES == null ? "" : result.USETIMES)
                useTimesText = "用时：" + ((resultUSETIMES == null) ? ("") : (resultUSETIMES));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: RESULT "92" and USETIMES "35" give "成绩：92" and "用时：35"; EXP_NAME is passed
            // on unchanged, null included.
            TextViewBindingAdapter.setText(this.mboundView1, resultEXPNAME);
            TextViewBindingAdapter.setText(this.mboundView2, startTimeText);
            TextViewBindingAdapter.setText(this.mboundView3, resultText);
            TextViewBindingAdapter.setText(this.mboundView4, useTimesText);
        }
    }
    @NonNull
    public static ListitemExamhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemExamhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemExamhistoryBinding)DataBindingUtil.<ListitemExamhistoryBinding>inflate(inflater, R.layout.listitem_examhistory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemExamhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, so the tag check applies to
     * the new view.
     */
    @NonNull
    public static ListitemExamhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_examhistory, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemExamhistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different root tag throws RuntimeException naming the tag found, before any
     * view is mapped.
     */
    @NonNull
    public static ListitemExamhistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/listitem_examhistory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemExamhistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows one exam-paper row by copying five Exam_Paper values into three TextViews: the name, a
 * combined start-to-end time text and a combined minutes-and-score text. setPaper sets dirty bit
 * 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings takes and
 * clears the bits under the object's lock and rebuilds all three texts when either bit was set.
 * bind accepts only a root tagged for this layout, and the inflate methods reach the constructor
 * through bind or through DataBindingUtil.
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

import model.Exam_Paper;

import my.function_library.HelperClass.HelperManager;

/**
 * Binds one Exam_Paper row: the paper name, its time window, and its length and total score.
 * Fields are read directly, so edits made in place show only after setPaper or invalidateAll.
 */
public class ListitemMainexamBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so each of the four mapped slots is the
     * root or a view that executeBindings writes.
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
    // variables
    @Nullable
    private Exam_Paper mPaper;
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * bind calls this after checking the root tag; it maps the views, clears their tags, links the
     * root to this binding and schedules a first pass.
     */
    public ListitemMainexamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus three bound TextViews at indices 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll swaps the all-ones starting flags for 0x2, so the first pass fills all
        // three texts even without setPaper, showing 0 minutes and 0.0 points.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, which may drop a pending 0x1; nothing is lost, since
     * executeBindings tests both bits together and reads mPaper afresh.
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
     * Accepts only variable id 14, the id setPaper reports through notifyPropertyChanged. The
     * object is cast to Exam_Paper, so another type throws ClassCastException; any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setPaper((Exam_Paper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock, and only the bit is set under it. Setting the same
     * object again still forces a full rebind.
     */
    public void setPaper(@Nullable Exam_Paper Paper) {
        this.mPaper = Paper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public Exam_Paper getPaper() {
        return mPaper;
    }

    /**
     * Always false: Exam_Paper is not observed, so edits to its fields never mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step lets a setPaper arriving mid-pass set a
        // fresh bit for the next pass. mPaper is then read once into a local, so all five values
        // come from one object.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paperEXPNAME = null;
        java.util.Date paperSTARTTIME = null;
        java.util.Date paperENDTIME = null;
        int paperMINUTES = 0;
        double paperSCORECOUNT = 0.0;
        java.lang.String timeText = null;
        java.lang.String minutesScoreText = null;
        Exam_Paper paper = mPaper;

        // Mask 0x3 covers both bits, so a new paper and a full invalidate take the same path.
        // Example: the constructor leaves 0x2, setPaper ORs in 0x1, the snapshot is 0x3 and all
        // three texts are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null paper leaves the name and both dates null and the numbers at 0 and 0.0,
                // giving "时长：0分钟    总分：0.0"; the null dates are still passed to dateToString.
                if (paper != null) {
                    // read paper.EXP_NAME
                    paperEXPNAME = paper.EXP_NAME;
                    // read paper.START_TIME
                    paperSTARTTIME = paper.START_TIME;
                    // read paper.END_TIME
                    paperENDTIME = paper.END_TIME;
                    // read paper.MINUTES
                    paperMINUTES = paper.MINUTES;
                    // read paper.SCORE_COUNT
                    paperSCORECOUNT = paper.SCORE_COUNT;
                }

                // read "考试时间：" + start + " 至 " + end (a null date gives "")
                timeText = ("考试时间：" + HelperManager.getFormatHelper().dateToString(paperSTARTTIME, "yyyy-MM-dd HH:mm"))
                        + " 至 " + HelperManager.getFormatHelper().dateToString(paperENDTIME, "yyyy-MM-dd HH:mm");
                // read "时长：" + paper.MINUTES + "分钟    总分：" + paper.SCORE_COUNT
                minutesScoreText = "时长：" + paperMINUTES + "分钟    总分：" + paperSCORECOUNT;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: MINUTES 90 and SCORE_COUNT 100.0 show "时长：90分钟    总分：100.0", because the
            // double prints as 100.0; EXP_NAME goes in unchanged, null included.
            TextViewBindingAdapter.setText(this.mboundView1, paperEXPNAME);
            TextViewBindingAdapter.setText(this.mboundView2, timeText);
            TextViewBindingAdapter.setText(this.mboundView3, minutesScoreText);
        }
    }
    @NonNull
    public static ListitemMainexamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemMainexamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemMainexamBinding)DataBindingUtil.<ListitemMainexamBinding>inflate(inflater, R.layout.listitem_mainexam, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemMainexamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, so the tag check applies to
     * the new view.
     */
    @NonNull
    public static ListitemMainexamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_mainexam, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemMainexamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different root tag throws RuntimeException naming the tag found, before any
     * view is mapped.
     */
    @NonNull
    public static ListitemMainexamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/listitem_mainexam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemMainexamBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): paper
        flag 1 (0x2L): null
    flag mapping end*/
}

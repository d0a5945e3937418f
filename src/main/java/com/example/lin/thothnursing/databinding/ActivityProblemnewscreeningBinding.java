/*
 * Holds typed references to the views of the activity_problemnewscreening layout and binds no data
 * to them. mapBindings finds every public view and tvTitle by view id, and only the root
 * LinearLayout in slot 0 by its tag. setVariable refuses every variable and executeBindings only
 * clears the dirty flags, so any text, listener or state on these views must be set by the code
 * that holds this binding. Create the binding through the static inflate or bind methods; bind
 * first checks that the view is the root of this layout.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;

public class ActivityProblemnewscreeningBinding extends ViewDataBinding {

    /**
     * Public views that the owner reads and wires up. Nothing in this class writes to them after
     * construction.
     */
    public final Button bCz;
    public final Button bOk;
    public final EditText etCzwt;
    public final ImageView ivBack;
    public final LinearLayout llCzwt;
    public final LinearLayout llHldy;
    public final LinearLayout llJcbz;
    public final LinearLayout llJcjb;
    public final LinearLayout llJclx;
    public final LinearLayout llZt;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slots 1 to 18 are all id-mapped, and slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_hldy, 3);
        sViewsWithIds.put(R.id.tv_hldy, 4);
        sViewsWithIds.put(R.id.ll_jclx, 5);
        sViewsWithIds.put(R.id.tv_jclx, 6);
        sViewsWithIds.put(R.id.ll_jcbz, 7);
        sViewsWithIds.put(R.id.tv_jcbz, 8);
        sViewsWithIds.put(R.id.ll_jcjb, 9);
        sViewsWithIds.put(R.id.tv_jcjb, 10);
        sViewsWithIds.put(R.id.ll_zt, 11);
        sViewsWithIds.put(R.id.tv_zt, 12);
        sViewsWithIds.put(R.id.tv_fsrq_start, 13);
        sViewsWithIds.put(R.id.tv_fsrq_end, 14);
        sViewsWithIds.put(R.id.ll_czwt, 15);
        sViewsWithIds.put(R.id.et_czwt, 16);
        sViewsWithIds.put(R.id.b_cz, 17);
        sViewsWithIds.put(R.id.b_ok, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvFsrqEnd;
    public final android.widget.TextView tvFsrqStart;
    public final android.widget.TextView tvHldy;
    public final android.widget.TextView tvJcbz;
    public final android.widget.TextView tvJcjb;
    public final android.widget.TextView tvJclx;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvZt;

    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to 0x1, and the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    public ActivityProblemnewscreeningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots hold the root plus the 18 ids above. Each cast below must match the view type
        // at that id in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bCz = (Button) bindings[17];
        this.bOk = (Button) bindings[18];
        this.etCzwt = (EditText) bindings[16];
        this.ivBack = (ImageView) bindings[2];
        this.llCzwt = (LinearLayout) bindings[15];
        this.llHldy = (LinearLayout) bindings[3];
        this.llJcbz = (LinearLayout) bindings[7];
        this.llJcjb = (LinearLayout) bindings[9];
        this.llJclx = (LinearLayout) bindings[5];
        this.llZt = (LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by its tag, so only the root has its tag removed.
        this.mboundView0.setTag(null);
        this.tvFsrqEnd = (android.widget.TextView) bindings[14];
        this.tvFsrqStart = (android.widget.TextView) bindings[13];
        this.tvHldy = (android.widget.TextView) bindings[4];
        this.tvJcbz = (android.widget.TextView) bindings[8];
        this.tvJcjb = (android.widget.TextView) bindings[10];
        this.tvJclx = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvZt = (android.widget.TextView) bindings[12];
        // Registers this binding on the root view so that DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. It only marks that a pass is
                // pending.
                mDirtyFlags = 0x1L;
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
        // This layout has no variable ids, so every id is refused and nothing is stored, whatever
        // value is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass consumes the flags and does nothing else. hasPendingBindings therefore turns
        // false after the first pass and stays false until invalidateAll is called.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityProblemnewscreeningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewscreeningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding, and attachToRoot
        // decides whether the view is added to root.
        return (ActivityProblemnewscreeningBinding)DataBindingUtil.<ActivityProblemnewscreeningBinding>inflate(inflater, R.layout.activity_problemnewscreening, root, attachToRoot, bindingComponent);
    }
    public static ActivityProblemnewscreeningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewscreeningBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_problemnewscreening, null, false), bindingComponent);
    }
    public static ActivityProblemnewscreeningBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProblemnewscreeningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws an exception whose
        // message shows the tag it had.
        if (!"layout/activity_problemnewscreening_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProblemnewscreeningBinding(bindingComponent, view);
    }
}

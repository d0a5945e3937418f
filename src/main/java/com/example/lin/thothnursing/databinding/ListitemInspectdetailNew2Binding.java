package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Ns_Inspectdetail_New;

/**
 * Binds one list row: a title built from the row number and detail.CODE_NAME, and an edit box
 * two-way bound to detail.RESION. Dirty bits are 0x1 for rownum, 0x2 for detail and 0x4 for a full
 * refresh.
 */
public class ListitemInspectdetailNew2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final EditText resionEdit;
    private Ns_Inspectdetail_New mDetail;
    private Integer mRownum;
    /**
     * The constructor's invalidateAll replaces this with 0x4, so the first pass sees only the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1;

    // Writes the edited text back into detail.RESION
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String resionEditTextString = TextViewBindingAdapter.getTextString(resionEdit);
            boolean detailJavaLangObjectNull = false;

            // mDetail is read when the text changes, so typed text goes to whichever detail is
            // current. With no detail set, the edit is dropped and stored nowhere.
            Ns_Inspectdetail_New detail = mDetail;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {
                detail.RESION = resionEditTextString;
            }
        }
    };

    public ListitemInspectdetailNew2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of tagged views, at indices 0 to 2 to match the casts below. A null
        // sViewsWithIds means no view is looked up by resource id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is mapped, so the view's tag is free for other use.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.resionEdit = (EditText) bindings[2];
        this.resionEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x4 alone reaches every expression block in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true if there are bindings waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean rdata = false;

            rdata = mDirtyFlags != 0x0L;
            if (rdata) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the variable with the given id.
     *
     * @param variableId The id of the exposed variable
     * @param variable   The new value for the variable
     * @return true if the id belongs to a variable of this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 20 and 3 must match the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 20: {
                setRownum((Integer) variable);
                break;
            }
            case 3: {
                setDetail((Ns_Inspectdetail_New) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setRownum(Integer rownum) {
        this.mRownum = rownum;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public Integer getRownum() {
        return mRownum;
    }

    public void setDetail(Ns_Inspectdetail_New detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Ns_Inspectdetail_New getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes made inside detail reach the views only
        // after setDetail or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter called during this pass then sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer rownum = mRownum;
        String tvTitleJavaLangString1 = null;
        Ns_Inspectdetail_New detail = mDetail;
        String detailResion = null;
        String tvTitleJavaLangStringValueRownum = null;
        String detailCodeName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null rownum becomes "null", and a null detail or CODE_NAME appends "null". For
            // example, rownum 3 and CODE_NAME "Bed" give "3.Bed".
            tvTitleJavaLangStringValueRownum = String.valueOf(rownum);

            if (detail != null) {
                // read detail.CODE_NAME
                detailCodeName = detail.CODE_NAME;
            }

            tvTitleJavaLangString1 = tvTitleJavaLangStringValueRownum + ".";

            tvTitleJavaLangString1 = tvTitleJavaLangString1 + detailCodeName;

            // A rownum-only change (0x1) leaves the edit box untouched, so typed text survives
            // renumbering.
            if ((dirtyFlags & 0x6L) != 0) {

                if (detail != null) {
                    // read detail.RESION
                    detailResion = detail.RESION;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tvTitleJavaLangString1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.resionEdit, detailResion);
        }
        // The watcher is attached only on a full refresh, not on every detail change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.resionEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView2androidTextAttrChanged);
        }
    }

    /**
     * Inflates the layout and creates its binding.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param root         The parent of the inflated layout.
     * @param attachToRoot Whether the layout is attached to the parent.
     */
    public static ListitemInspectdetailNew2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and creates its binding.
     *
     * @param inflater         The LayoutInflater used to inflate the layout.
     * @param root             The parent of the inflated layout.
     * @param attachToRoot     Whether the layout is attached to the parent.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNew2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemInspectdetailNew2Binding>inflate(inflater, R.layout.listitem_inspectdetail_new2,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent and creates its binding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     */
    public static ListitemInspectdetailNew2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and creates its binding.
     *
     * @param inflater         The LayoutInflater used to inflate the layout.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNew2Binding inflate(LayoutInflater inflater,
                                                           DataBindingComponent bindingComponent) {
        // With a null parent, layout parameters on the layout's root element are not applied.
        return bind(inflater.inflate(R.layout.listitem_inspectdetail_new2, null, false), bindingComponent);
    }

    /**
     * Creates a binding for an already inflated layout.
     *
     * @param view Root view of the layout.
     */
    public static ListitemInspectdetailNew2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a binding for an already inflated layout.
     *
     * @param view             Root view of the layout.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNew2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag identifies the layout it was inflated from.
        Object tag = view.getTag();
        // A view from another layout, or one with no tag, throws here instead of failing on a cast
        // in the constructor.
        if (!"layout/listitem_inspectdetail_new2_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ListitemInspectdetailNew2Binding(bindingComponent, view);
    }
}

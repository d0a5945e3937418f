/*
 * Binds one list row layout to an Exam_Quebank object. BANKNAME goes into tvName, and isChecked
 * goes into cbSelect, checked only when it equals 1. setQuebank, setVariable and invalidateAll set
 * bits in mDirtyFlags under synchronized(this) and request a rebind. executeBindings later takes
 * and clears those bits and writes the values to the views. Instances come from the inflate or
 * bind factories, which end in the constructor, and the constructor schedules a first full bind.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Exam_Quebank;

public class ListitemKslxsjBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views at indexes 3 and 4 are found by their ids; the other indexes come from the layout's
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.iv_correct, 4);
    }
    // views
    public final CheckBox cbSelect;
    public final ImageView ivCorrect;
    private final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvValue;
    // variables
    private Exam_Quebank mQuebank;

    public ListitemKslxsjBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 5 views into an array by index: 0 is the root, 1 the checkbox, 2 the name
        // text, 3 the value text and 4 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbSelect = (CheckBox) bindings[1];
        // Tags are cleared only on the views found by tag (indexes 0–2); tvValue and ivCorrect are
        // exposed but never written by executeBindings.
        this.cbSelect.setTag(null);
        this.ivCorrect = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvValue = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". Its assignment also drops any earlier bits,
                // which are covered by the full rebind anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any dirty bit until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns false for any id but 18. A non-null value of the wrong type for 18 fails the
            // cast with ClassCastException.
            switch(variableId) {
                // id of the "quebank" variable
                case 18 :
                    setQuebank((Exam_Quebank) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setQuebank(Exam_Quebank quebank) {
        this.mQuebank = quebank;
        // Bit 0x1 marks the object as changed. onFieldChange tracks nothing, so later edits inside
        // the same object show only after another setQuebank or invalidateAll.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public Exam_Quebank getQuebank() {
        return mQuebank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step, so a change made during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Exam_Quebank quebank = mQuebank;
        String quebankBANKNAME = null;
        int quebankIsCheckedInt0 = 0;
        boolean quebankIsCheckedBoolean0 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxCbSelectIsChecked = false;

        // Mask 0x3 covers both the object bit and the full rebind bit. If quebank is null, the
        // name stays null and isChecked reads as 0, so the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (quebank != null) {
                        // read quebank.isChecked
                        quebankIsCheckedInt0 = quebank.isChecked;
                        // read quebank.BANKNAME
                        quebankBANKNAME = quebank.BANKNAME;
                    }


                    // read (quebank.isChecked) == (1)
                    quebankIsCheckedBoolean0 = (quebankIsCheckedInt0) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    // Example: isChecked 1 gives true; 0, 2 or -1 give false.
                    if(quebankIsCheckedBoolean0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read android.databinding.ViewDataBinding.safeUnbox((quebank.isChecked) == (1))
                androidDatabindingViewDataBindingSafeUnboxCbSelectIsChecked = android.databinding.ViewDataBinding.safeUnbox(quebankIsCheckedBoolean0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that has either bit set, even when only one
            // value changed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, androidDatabindingViewDataBindingSafeUnboxCbSelectIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, quebankBANKNAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ListitemKslxsjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemKslxsjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the row layout and returns its binding.
        return (ListitemKslxsjBinding)DataBindingUtil.<ListitemKslxsjBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.listitem_kslxsj, root, attachToRoot, bindingComponent);
    }
    public static ListitemKslxsjBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemKslxsjBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.listitem_kslxsj, null, false), bindingComponent);
    }
    public static ListitemKslxsjBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemKslxsjBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, so a view from another layout
        // cannot be bound here.
        if (!"layout/listitem_kslxsj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemKslxsjBinding(bindingComponent, view);
    }
}

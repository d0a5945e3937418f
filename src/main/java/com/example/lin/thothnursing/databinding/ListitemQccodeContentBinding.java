/*
 * Connects one row layout to an Ns_Qc_Qccode item. The static inflate and bind factories build an
 * instance over the inflated views. setQccode or setVariable store the item and set a dirty bit,
 * and executeBindings later copies the item's CODE_NAME and INPUT_TYPE onto the views. Setters and
 * executeBindings share the bits in mDirtyFlags under a lock on the instance. After each binding
 * pass exactly one of the three input areas is visible.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Ns_Qc_Qccode;

/**
 * Binds one child Ns_Qc_Qccode: shows CODE_NAME and, by INPUT_TYPE, the check box area (0), the
 * radio group (1) or the text field (any other type). The options themselves are added in code.
 */
public class ListitemQccodeContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 carry expressions and are found by their binding tags; 5 and 6 by id.
        sViewsWithIds.put(R.id.tv_xing, 5);
        sViewsWithIds.put(R.id.et_bcsm, 6);
    }
    // views
    public final EditText etBcsm;
    /**
     * These are the three input areas; executeBindings makes exactly one of them VISIBLE and the
     * other two GONE.
     */
    public final EditText etTextLayout;
    public final LinearLayout llCheckLayout;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final RadioGroup rgRadioLayout;
    public final TextView tvXing;
    // variables
    private Ns_Qc_Qccode mQccode;

    /**
     * mapBindings fills seven slots, indexes 0 to 6, from the root view. The invalidateAll call at
     * the end replaces the all-ones starting value of mDirtyFlags with 0x2. A binding pass that
     * runs before setQccode therefore binds as for a null item.
     */
    public ListitemQccodeContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etBcsm = (EditText) bindings[6];
        this.etTextLayout = (EditText) bindings[4];
        // Views found through their binding tags have those tags cleared once mapped. etBcsm and
        // tvXing are found by id and keep their tags.
        this.etTextLayout.setTag(null);
        this.llCheckLayout = (LinearLayout) bindings[2];
        this.llCheckLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rgRadioLayout = (RadioGroup) bindings[3];
        this.rgRadioLayout.setTag(null);
        this.tvXing = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit and drops any other pending bits. executeBindings tests the mask 0x3,
     * so this bit alone forces the name and all three visibilities to be applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll call until the next executeBindings clears the
     * bits.
     */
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
     * Only variable id 16 is accepted, and it is routed to setQccode. Any other id returns false
     * and leaves the binding unchanged. A value of another type under id 16 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 16 :
                setQccode((Ns_Qc_Qccode) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies listeners of property 16 and
     * schedules a rebind. The views change only when executeBindings runs, not in this method.
     */
    public void setQccode(Ns_Qc_Qccode Qccode) {
        this.mQccode = Qccode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public Ns_Qc_Qccode getQccode() {
        return mQccode;
    }

    /**
     * No observable fields are registered, because the constructor passes 0 to super, so no field
     * change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits in one locked step. A setter that runs during this pass sets
     * new bits and causes another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qccodeCODENAME = null;
        int qccodeINPUTTYPE = 0;
        int qccodeINPUTTYPEInt0ViewVISIBLEViewGONE = 0;
        int qccodeINPUTTYPEInt1ViewVISIBLEViewGONE = 0;
        int qccodeINPUTTYPEInt0QccodeINPUTTYPEInt1ViewGONEViewVISIBLE = 0;
        Ns_Qc_Qccode qccode = mQccode;

        // Bit 0x1 (new item) and bit 0x2 (invalidateAll) both lead to the same full recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null qccode the name stays null and INPUT_TYPE counts as 0.
                if (qccode != null) {
                    // read qccode.CODE_NAME
                    qccodeCODENAME = qccode.CODE_NAME;
                    // read qccode.INPUT_TYPE
                    qccodeINPUTTYPE = qccode.INPUT_TYPE;
                }

                // read qccode.INPUT_TYPE == 0 ? View.VISIBLE : View.GONE
                qccodeINPUTTYPEInt0ViewVISIBLEViewGONE = ((qccodeINPUTTYPE == 0) ? (View.VISIBLE) : (View.GONE));
                // read qccode.INPUT_TYPE == 1 ? View.VISIBLE : View.GONE
                qccodeINPUTTYPEInt1ViewVISIBLEViewGONE = ((qccodeINPUTTYPE == 1) ? (View.VISIBLE) : (View.GONE));
                // read (qccode.INPUT_TYPE == 0 || qccode.INPUT_TYPE == 1) ? View.GONE : View.VISIBLE
                qccodeINPUTTYPEInt0QccodeINPUTTYPEInt1ViewGONEViewVISIBLE = ((qccodeINPUTTYPE == 0 || qccodeINPUTTYPE == 1) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, qccodeCODENAME);
            // Example: INPUT_TYPE 1 gives the check area GONE, the radio group VISIBLE and the
            // text field GONE. INPUT_TYPE 5 leaves only the text field VISIBLE.
            this.llCheckLayout.setVisibility(qccodeINPUTTYPEInt0ViewVISIBLEViewGONE);
            this.rgRadioLayout.setVisibility(qccodeINPUTTYPEInt1ViewVISIBLEViewGONE);
            this.etTextLayout.setVisibility(qccodeINPUTTYPEInt0QccodeINPUTTYPEInt1ViewGONEViewVISIBLE);
        }
    }

    /**
     * These overloads use the default DataBindingComponent. The four-argument form inflates
     * through DataBindingUtil with the given parent.
     */
    public static ListitemQccodeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemQccodeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListitemQccodeContentBinding)DataBindingUtil.<ListitemQccodeContentBinding>inflate(inflater, R.layout.listitem_qccode_content, root, attachToRoot, bindingComponent);
    }
    public static ListitemQccodeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the detached view directly.
     */
    public static ListitemQccodeContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_qccode_content, null, false), bindingComponent);
    }
    public static ListitemQccodeContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's tag, such as a view from another layout or
     * one whose tag was replaced. The RuntimeException reports the tag that was found.
     */
    public static ListitemQccodeContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/listitem_qccode_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemQccodeContentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qccode
        flag 1 (0x2L): null
    flag mapping end*/
}

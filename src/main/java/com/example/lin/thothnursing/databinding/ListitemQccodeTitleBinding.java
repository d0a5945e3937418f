/*
 * Binds the listitem_qccode_title layout to one Ns_Qc_Qccode item. It puts CODE_NAME into a text
 * view, and uses INPUT_TYPE to show either the single rbB radio button or the rgXz radio group,
 * never both. A setter or invalidateAll marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes the values
 * into the views. The static inflate and bind methods build instances, and bind insists that the
 * root carries the layout's tag. llChild, rbSy and rbBsy are only looked up by id and are left to
 * callers.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lin.thothnursing.R;

import model.Ns_Qc_Qccode;

public class ListitemQccodeTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout view ids to their slots in the bindings array; slots 0 to 3 hold the root
     * and the views that executeBindings writes to (codeNameView, rbB, rgXz).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds  = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_sy, 4);
        sViewsWithIds.put(R.id.rb_bsy, 5);
        sViewsWithIds.put(R.id.ll_child, 6);
    }
    // views
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout llChild;
    private final android.widget.TextView codeNameView;
    @NonNull
    public final android.widget.RadioButton rbB;
    @NonNull
    public final android.widget.RadioButton rbBsy;
    @NonNull
    public final android.widget.RadioButton rbSy;
    @NonNull
    public final android.widget.RadioGroup rgXz;
    // variables
    private Ns_Qc_Qccode mQccode;
    /**
     * Bit 0x1 means the qccode changed and 0x2 means a full refresh; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListitemQccodeTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root LinearLayout, 1 to 3 are the views driven by
        // executeBindings, and 4 to 6 are the ones listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llChild = (android.widget.LinearLayout) bindings[6];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the root and the views executeBindings writes; the id-only
        // views at slots 4 to 6 are not touched.
        this.rootView.setTag(null);
        this.codeNameView = (android.widget.TextView) bindings[1];
        this.codeNameView.setTag(null);
        this.rbB = (android.widget.RadioButton) bindings[2];
        this.rbB.setTag(null);
        this.rbBsy = (android.widget.RadioButton) bindings[5];
        this.rbSy = (android.widget.RadioButton) bindings[4];
        this.rgXz = (android.widget.RadioGroup) bindings[3];
        this.rgXz.setTag(null);
        setRootTag(root);
        // Ends with a full refresh request, so the first executeBindings writes every bound view
        // even if setQccode was never called, in which case qccode is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x2 alone already makes executeBindings
                // refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 16 is the only id accepted; any other id leaves state untouched and returns false,
            // so the caller can tell nothing was set.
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
     * Stores the item, marks bit 0x1 under the lock, announces id 16 to property listeners, then
     * asks for a rebind; the views change only when executeBindings runs, and null is accepted and
     * shows the defaults described there.
     */
    public void setQccode(@Nullable Ns_Qc_Qccode Qccode) {
        this.mQccode = Qccode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Ns_Qc_Qccode getQccode() {
        return mQccode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter racing with this pass sets
            // its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeNameCodeName = null;
        int qccodeInputTypeInt6ViewGONEViewVISIBLE = 0;
        int qccodeInputTypeInt6ViewVISIBLEViewGONE = 0;
        Ns_Qc_Qccode qccode = mQccode;
        int qccodeInputType = 0;

        // Mask 0x3 covers both a new qccode and a full refresh; with neither bit set, nothing is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null qccode, CODE_NAME stays null and INPUT_TYPE stays 0, so the item
                // takes the non-6 path: rbB gone, rgXz shown.
                if (qccode != null) {
                    // read Qccode.CODE_NAME
                    codeNameCodeName = qccode.CODE_NAME;
                    // read Qccode.INPUT_TYPE
                    qccodeInputType = qccode.INPUT_TYPE;
                }

                // read Qccode.INPUT_TYPE == 6
                boolean qccodeInputTypeInt6 = (qccodeInputType) == (6);
            // Bits 0x4 to 0x20 record which side of the INPUT_TYPE == 6 test was taken, matching
            // the flag mapping; the write below tests only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(qccodeInputTypeInt6) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read Qccode.INPUT_TYPE == 6 ? View.GONE : View.VISIBLE
                qccodeInputTypeInt6ViewGONEViewVISIBLE = ((qccodeInputTypeInt6) ? (View.GONE) : (View.VISIBLE));
                // read Qccode.INPUT_TYPE == 6 ? View.VISIBLE : View.GONE
                qccodeInputTypeInt6ViewVISIBLEViewGONE = ((qccodeInputTypeInt6) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together in one pass, and the text is passed through
            // TextViewBindingAdapter.setText even when CODE_NAME is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeNameView, codeNameCodeName);
            this.rbB.setVisibility(qccodeInputTypeInt6ViewVISIBLEViewGONE);
            this.rgXz.setVisibility(qccodeInputTypeInt6ViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static ListitemQccodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemQccodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil under the given parent and attaches only when
        // attachToRoot is true.
        return (ListitemQccodeTitleBinding)DataBindingUtil.<ListitemQccodeTitleBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.listitem_qccode_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemQccodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemQccodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so that the root tag
        // check still applies.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.listitem_qccode_title, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemQccodeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemQccodeTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/listitem_qccode_title_0; any other view, or
        // one with no tag, gets a RuntimeException naming the tag found.
        if (!"layout/listitem_qccode_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemQccodeTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): qccode
        flag 1 (0x2L): null
        flag 2 (0x4L): qccode.INPUT_TYPE == 6 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): qccode.INPUT_TYPE == 6 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): qccode.INPUT_TYPE == 6 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): qccode.INPUT_TYPE == 6 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

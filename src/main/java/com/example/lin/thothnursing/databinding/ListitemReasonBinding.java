/*
 * Binds listitem_reason to a single String name, which is shown in tvName; tvChecked, tvValue and
 * ivCorrect are exposed by id only and are filled by callers. setName sets dirty bit 0x1 and
 * invalidateAll sets 0x2, each followed by a rebind request. executeBindings snapshots and clears
 * the bits under the lock before writing the text. Instances come from the static inflate and bind
 * methods, which require the root to carry the layout's tag.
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

public class ListitemReasonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are the id-only views; slot 1 is tvName and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds  = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_checked, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.iv_correct, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCorrect;
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvChecked;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvValue;
    // variables
    private String mName;
    /**
     * Bit 0x1 means the name changed and 0x2 means a full refresh; the -1 start value is replaced
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListitemReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCorrect = (android.widget.ImageView) bindings[4];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvChecked = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[1];
        // Only the root and tvName, the view executeBindings touches, have their tags cleared; the
        // id-mapped views keep theirs.
        this.tvName.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The initial full refresh makes the first pass write tvName even when setName was never
        // called, leaving it set from a null name.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is recognised; it casts to String, so a value of another type throws
            // ClassCastException.
            case 12 :
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted and passed straight to tvName on the next pass; the name is stored before
     * the lock, listeners are told of id 12, and the rebind is requested last.
     */
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setName arriving mid-pass
        // re-marks its bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Name = mName;

        // Either a changed name or a full refresh rewrites tvName; with neither, the pass does
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, Name);
        }
    }
    @NonNull
    public static ListitemReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemReasonBinding)DataBindingUtil.<ListitemReasonBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.listitem_reason, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.listitem_reason, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag is layout/listitem_reason_0, which stops
        // this binding from being attached to a different layout.
        if (!"layout/listitem_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemReasonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}

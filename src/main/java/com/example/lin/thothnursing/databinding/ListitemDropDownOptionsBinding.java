/*
 * Binds one row of a drop-down options list: a String name is shown in tvName, while tvValue and
 * ivCorrect are exposed for callers to fill or toggle directly. setName, or setVariable with id
 * 12, stores the string, sets dirty bit 0x1 and asks for a rebind. executeBindings then writes the
 * current name into tvName. The factories inflate the layout or bind an existing root after
 * checking its tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

public class ListitemDropDownOptionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvValue and ivCorrect are found by id in slots 2 and 3. tvName in slot 1 is found
        // through its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.iv_correct, 3);
    }
    // views
    public final ImageView ivCorrect;
    private final LinearLayout mboundView0;
    public final TextView tvName;
    public final TextView tvValue;
    // variables
    private String mName;

    public ListitemDropDownOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the tagged tvName, and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCorrect = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        // The tag used to find tvName is cleared once the view is mapped.
        this.tvName.setTag(null);
        this.tvValue = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. Together with setName's 0x1 it forms the 0x3 mask
                // that executeBindings tests, so the first pass writes the name even if setName
                // was never called.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 12 is the name; a non-String value fails at the cast, and any other id
            // returns false.
            case 12 :
                setName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setName(String Name) {
        // The field is stored before the flag is raised, so the scheduled pass sees the new name.
        // notifyPropertyChanged(12) informs any observers of this binding.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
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
        // Takes and zeroes the flags under the lock. A setName that arrives during this pass sets
        // a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        // Runs when the name changed or everything was invalidated; a null name is passed to
        // setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }

    public static ListitemDropDownOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDropDownOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListitemDropDownOptionsBinding)DataBindingUtil.<ListitemDropDownOptionsBinding>inflate(inflater, R.layout.listitem_drop_down_options, root, attachToRoot, bindingComponent);
    }
    public static ListitemDropDownOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDropDownOptionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies bind's tag check to the new root.
        return bind(inflater.inflate(R.layout.listitem_drop_down_options, null, false), bindingComponent);
    }
    public static ListitemDropDownOptionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListitemDropDownOptionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/listitem_drop_down_options_0" is accepted; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/listitem_drop_down_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemDropDownOptionsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

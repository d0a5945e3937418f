/*
 * Exposes the server address screen's address box, back arrow and settings text as typed fields.
 * Instances come from bind, either called directly or through the detached inflate, or from
 * DataBindingUtil.inflate. bind requires the root to carry this layout's tag marker. The
 * constructor assigns views by slot from mapBindings, clears the root tag, links the binding to
 * the root and sets the dirty bit. That one bit, kept in mDirtyFlags at the end of the class, is
 * shared under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Holds the views of the server address screen; no variables.
 */
public class ActivitySettingserverurlBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings only fills the root and the three ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_sz, 2);
        sViewsWithIds.put(R.id.et_serverurl, 3);
    }
    // views
    public final EditText etServerurl;
    public final ImageView ivBack;
    private final LinearLayout mboundView0;
    public final TextView tvSz;

    /**
     * The mDirtyFlags initializer runs when super returns, before the rest of this body, so the
     * value starts as all ones.
     */
    public ActivitySettingserverurlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root slot plus slots 1 to 3; a new id needs a new slot and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // et_serverurl sits in slot 3 and must be an EditText in the layout, or this cast throws
        // ClassCastException.
        this.etServerurl = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing this tag makes a later bind of the same root fail its check.
        this.mboundView0.setTag(null);
        this.tvSz = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones start with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same monitor guards the read and reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of 0 observable fields, so no change ever reaches here to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy is never used; zeroing the field is the only effect, since nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static ActivitySettingserverurlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingserverurlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingserverurlBinding)DataBindingUtil.<ActivitySettingserverurlBinding>inflate(inflater, R.layout.activity_settingserverurl, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingserverurlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingserverurlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflate with no parent; bind then checks the tag and constructs the binding.
        return bind(inflater.inflate(R.layout.activity_settingserverurl, null, false), bindingComponent);
    }
    public static ActivitySettingserverurlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingserverurlBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root already bound here has a null tag and fails, as does any other layout's view.
        if (!"layout/activity_settingserverurl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingserverurlBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

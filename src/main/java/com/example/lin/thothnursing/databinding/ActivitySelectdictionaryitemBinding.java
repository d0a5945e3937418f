/*
 * Gives the dictionary item picker typed fields for its back arrow, list, SideBar and letter text.
 * bind is the gate: it accepts only a root carrying this layout's tag marker, and every inflate
 * path but the DataBindingUtil one ends there. The constructor fills the fields from the
 * mapBindings array, then invalidateAll sets the one dirty bit. invalidateAll, hasPendingBindings
 * and executeBindings share that bit under the instance lock. mDirtyFlags is declared at the end
 * of the class, but its initializer still runs before the constructor body uses it.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import my.function_library.Controls.SideBar;

/**
 * Holds the list, side bar and letter views of the dictionary item picker; no variables.
 */
public class ActivitySelectdictionaryitemBinding extends ViewDataBinding {
    /**
     * With no included layouts, only the root and the four ids below are collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.lv_content, 2);
        sViewsWithIds.put(R.id.sb_py, 3);
        sViewsWithIds.put(R.id.tv_py, 4);
    }
    // views
    public final ImageView ivBack;
    public final ListView lvContent;
    private final LinearLayout mboundView0;
    public final SideBar sbPy;
    public final TextView tvPy;

    /**
     * Runs after super returns, when the all-ones initializer of mDirtyFlags has already run
     * despite the field's place at the bottom.
     */
    public ActivitySelectdictionaryitemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.lvContent = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind tested, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        // Slot 3 must hold the layout's sb_py view as this SideBar type, or the cast throws
        // ClassCastException.
        this.sbPy = (SideBar) bindings[3];
        this.tvPy = (TextView) bindings[4];
        // Links the binding to its root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones start value to the single bit 0x1 that stands for all
                // pending work.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the scheduled pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending: the initial all ones, or 0x1 from invalidateAll.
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
        // No observable fields were registered (the superclass got 0), so there is never a change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset in one locked step; resetting is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static ActivitySelectdictionaryitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectdictionaryitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySelectdictionaryitemBinding)DataBindingUtil.<ActivitySelectdictionaryitemBinding>inflate(inflater, R.layout.activity_selectdictionaryitem, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectdictionaryitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectdictionaryitemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the tree detached before bind checks it.
        return bind(inflater.inflate(R.layout.activity_selectdictionaryitem, null, false), bindingComponent);
    }
    public static ActivitySelectdictionaryitemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectdictionaryitemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for another layout's tag and for null, which is what this view's tag becomes after
        // one successful bind.
        if (!"layout/activity_selectdictionaryitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectdictionaryitemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

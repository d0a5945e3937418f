/*
 * Exposes the menu TableLayout of fragment_navigation to the fragment that owns it, without
 * binding any data. Each static inflate or bind method ends in the constructor. The constructor
 * fills tlMenu from the mapBindings array, links the root to this binding and flags a rebind. That
 * rebind pass only clears mDirtyFlags, because no variables or observable fields exist.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.example.lin.thothnursing.R;

/**
 * Holds the menu table of the navigation fragment; its rows are built in code.
 */
public class FragmentNavigationBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings makes no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.tl_menu, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final TableLayout tlMenu;

    public FragmentNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the table at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag makes any later bind() on this same view fail its tag check.
        this.mboundView0.setTag(null);
        this.tlMenu = (TableLayout) bindings[1];
        setRootTag(root);
        // This leaves only bit 0x1 set, so the binding reports pending work until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is shared with hasPendingBindings and executeBindings over the same
                // flag word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, even the initial all-ones, means a pass is still due.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping to zero under the lock keeps any request made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static FragmentNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding tied to
        // fragment_navigation.
        return (FragmentNavigationBinding)DataBindingUtil.<FragmentNavigationBinding>inflate(inflater, R.layout.fragment_navigation, root, attachToRoot, bindingComponent);
    }
    public static FragmentNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNavigationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is used here, so the root gets no container layout params before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_navigation, null, false), bindingComponent);
    }
    public static FragmentNavigationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNavigationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an untouched root of fragment_navigation carries this tag; any other view throws.
        if (!"layout/fragment_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNavigationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to the content FrameLayout and the three ImageButtons of layout
 * activity_main, with no bound values. The inflate() overloads reach the constructor through
 * DataBindingUtil or through bind(), which checks the root's tag. The constructor maps five slots,
 * casts them into the fields, clears the root's tag and calls invalidateAll(). The dirty flag
 * declared last is set there, cleared by executeBindings() and read by hasPendingBindings().
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;

import my.function_library.Controls.ImageButton;

/**
 * Holds the fragment container and the three tab buttons of the main screen; no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values slot numbers; the constructor's casts depend on these exact
     * indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.f_Content, 1);
        sViewsWithIds.put(R.id.ib_gndh, 2);
        sViewsWithIds.put(R.id.ib_txl, 3);
        sViewsWithIds.put(R.id.ib_sz, 4);
    }
    // views
    public final FrameLayout fContent;
    public final ImageButton ibGndh;
    public final ImageButton ibSz;
    public final ImageButton ibTxl;
    private final LinearLayout mboundView0;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fContent = (FrameLayout) bindings[1];
        this.ibGndh = (ImageButton) bindings[2];
        // ibSz reads slot 4 and ibTxl slot 3, following the map above rather than the field order;
        // swapping them would bind the wrong buttons.
        this.ibSz = (ImageButton) bindings[4];
        this.ibTxl = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind() checked, so a second bind() on this root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings() zeroes the flag.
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
        // With zero local fields registered in super(), no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; no view is updated because the layout binds
        // nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and detached, then checks the result through bind().
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: the FrameLayout at slot 1 is not the layout root, so passing it here throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

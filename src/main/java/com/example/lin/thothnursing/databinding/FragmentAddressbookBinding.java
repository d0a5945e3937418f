/*
 * Holds typed references to the views of the address-book fragment layout, so callers can reach
 * them without looking each one up. The static inflate and bind factories either inflate the
 * layout or take an existing root, check its tag, and then construct the binding. The constructor
 * fills every field from the slot array that mapBindings returns and then asks for a first rebind.
 * The layout declares no variables, so setVariable refuses every id and executeBindings only
 * clears the dirty flags. The binding never writes anything into the views.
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

import my.function_library.Controls.AutoPagingListView;
import my.function_library.Controls.SideBar;

public class FragmentAddressbookBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root layout, so the ten ids here fill slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Title_TextView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_refresh, 3);
        sViewsWithIds.put(R.id.ll_search1, 4);
        sViewsWithIds.put(R.id.ll_search2, 5);
        sViewsWithIds.put(R.id.et_keyword, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.lv_txl, 8);
        sViewsWithIds.put(R.id.sb_py, 9);
        sViewsWithIds.put(R.id.tv_py, 10);
    }
    // views
    public final TextView TitleTextView;
    public final EditText etKeyword;
    public final ImageView ivBack;
    public final ImageView ivRefresh;
    public final LinearLayout llSearch1;
    public final LinearLayout llSearch2;
    public final AutoPagingListView lvTxl;
    private final LinearLayout mboundView0;
    public final SideBar sbPy;
    public final TextView tvCancel;
    public final TextView tvPy;

    public FragmentAddressbookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 11 covers the root at slot 0 plus the ten id-mapped views. Each cast below
        // reads a fixed slot, so the indexes must match the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.TitleTextView = (TextView) bindings[1];
        this.etKeyword = (EditText) bindings[6];
        this.ivBack = (ImageView) bindings[2];
        this.ivRefresh = (ImageView) bindings[3];
        this.llSearch1 = (LinearLayout) bindings[4];
        this.llSearch2 = (LinearLayout) bindings[5];
        this.lvTxl = (AutoPagingListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind checked before constructing; setRootTag below
        // then registers this binding on the root view.
        this.mboundView0.setTag(null);
        this.sbPy = (SideBar) bindings[9];
        this.tvCancel = (TextView) bindings[7];
        this.tvPy = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit this binding uses. Assigning it, rather
                // than OR-ing it in, also drops the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, every id is refused, and false tells the caller that nothing was
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the other methods use; nothing depends on
        // them, so no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAddressbookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressbookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddressbookBinding)DataBindingUtil.<FragmentAddressbookBinding>inflate(inflater, R.layout.fragment_addressbook, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddressbookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressbookBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, and then passes the
        // new root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_addressbook, null, false), bindingComponent);
    }
    public static FragmentAddressbookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressbookBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/fragment_addressbook_0". Any other tag,
        // including null, throws RuntimeException, so a view from another layout is rejected
        // before any casts run.
        if (!"layout/fragment_addressbook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressbookBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

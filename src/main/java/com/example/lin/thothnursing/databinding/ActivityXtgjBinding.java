/*
 * Maps the activity_xtgj layout's views into fields without binding any data. The layout declares
 * no variables, so callers reach every view directly through the public fields. The dirty-flag
 * cycle is kept in its smallest form: invalidateAll sets one bit, executeBindings clears it, and
 * hasPendingBindings reports whether that clear has happened yet.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ActivityXtgjBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All six child views are found by id at slots 1 to 6. Only the root, at slot 0, comes
        // from its layout tag, which is why it alone has its tag cleared.
        sViewsWithIds.put(R.id.Title_TextView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_zx, 3);
        sViewsWithIds.put(R.id.et_sql, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.lv_data, 6);
    }
    // views
    @NonNull
    public final TextView TitleTextView;
    @NonNull
    public final EditText etSql;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final AutoPagingListView lvData;
    /**
     * Private, so callers cannot reach the root layout through this binding.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvZx;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array of 7 covers the root and the six id-mapped views. invalidateAll still runs so the
     * binding starts with a pending pass, like any other.
     */
    public ActivityXtgjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.TitleTextView = (TextView) bindings[1];
        this.etSql = (EditText) bindings[4];
        this.ivBack = (ImageView) bindings[2];
        this.lvData = (AutoPagingListView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvError = (TextView) bindings[5];
        this.tvZx = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variable bits, 0x1 is the only flag and stands for a full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings pass clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id returns false, so callers setting a variable can tell this binding does
     * not hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }
    /**
     * No observable fields are registered, so no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass only consumes the dirty word. No view is written, so a rebind leaves the views
     * exactly as the caller set them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityXtgjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXtgjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityXtgjBinding)DataBindingUtil.<ActivityXtgjBinding>inflate(inflater, R.layout.activity_xtgj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityXtgjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXtgjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check applies on this
        // path as well.
        return bind(inflater.inflate(R.layout.activity_xtgj, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityXtgjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXtgjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as the activity_xtgj root is rejected with a RuntimeException before
        // any mapping is done.
        if (!"layout/activity_xtgj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityXtgjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

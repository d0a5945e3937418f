/*
 * Binds the activity_twolevel layout to one nullable String title and writes it into the title
 * TextView. A caller gets an instance from an inflate or bind factory, which maps the layout's
 * views into fields. setTitle or setVariable then stores the title, marks a dirty bit and requests
 * a rebind, and executeBindings later copies the title into tvTitle. The dirty-flag word is the
 * only state shared between the setter and the rebind pass, and both sides synchronize on the
 * binding to touch it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import my.function_library.Controls.AutoPagingListView;

public class ActivityTwolevelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to their slot in the array that mapBindings
     * builds. Slots 0 and 1 (root and tvTitle) are found through layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.lv_content, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final AutoPagingListView lvContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private String mTitle;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size of 5 covers the root, tvTitle and the three id-mapped views. The closing
     * invalidateAll schedules a first pass, so tvTitle is written even if setTitle is never
     * called.
     */
    public ActivityTwolevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.lvContent = (AutoPagingListView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSave = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with exactly bit 0x2, which executeBindings treats as a
     * full rebind.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 23 is the only variable accepted; any other id returns false. A non-String value passed
     * with id 23 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The lock guards only the dirty word, not mTitle. Bit 0x1 makes the next executeBindings
     * rewrite tvTitle.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the word under the lock means a setTitle that lands after the copy sets
     * a fresh bit and schedules another pass, so the change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;

        titleJavaLangObjectNull = mTitle;

        // Mask 0x3 fires on either a title change (0x1) or a full invalidation (0x2). For example,
        // after the constructor the word is 0x2, so tvTitle receives mTitle even while it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleJavaLangObjectNull);
        }
    }
    @NonNull
    public static ActivityTwolevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTwolevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTwolevelBinding)DataBindingUtil.<ActivityTwolevelBinding>inflate(inflater, R.layout.activity_twolevel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTwolevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTwolevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_twolevel, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTwolevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTwolevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An inflated activity_twolevel root carries the tag "layout/activity_twolevel_0". Any
        // other view, including an untagged one, is rejected with a RuntimeException instead of
        // being mapped.
        if (!"layout/activity_twolevel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTwolevelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}

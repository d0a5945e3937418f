/*
 * Binds the activity_wdtm layout to one nullable String shown in a private TextView, and exposes
 * ivBack, ivOnebarcode and ivTwobarcode as public fields. setText or setVariable stores the
 * string, sets a dirty bit and requests a rebind. executeBindings later writes the string into
 * tvText. Both sides synchronize on the binding to guard the dirty-flag word, the only state they
 * share.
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

public class ActivityWdtmBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are the three ImageViews found by id. The root and tvText sit at slots 0
        // and 1 and are found through layout tags.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_onebarcode, 3);
        sViewsWithIds.put(R.id.iv_twobarcode, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivOnebarcode;
    @NonNull
    public final ImageView ivTwobarcode;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Private, so the string reaches this view only through setText or setVariable followed by a
     * rebind.
     */
    @NonNull
    private final TextView tvText;
    // variables
    @Nullable
    private String mText;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array of 5 covers the root, tvText and the three ImageViews. The closing invalidateAll
     * schedules the first pass, which writes tvText.
     */
    public ActivityWdtmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.ivOnebarcode = (ImageView) bindings[3];
        this.ivTwobarcode = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 stands for a full rebind and replaces the all-ones start value.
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
     * Only id 22 is accepted and routed to setText; other ids return false. A non-String value
     * passed with id 22 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (22 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * mText is written before the lock, which guards only the dirty word. Bit 0x1 makes the next
     * pass rewrite tvText.
     */
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swapping the dirty word to zero under the lock lets a setText arriving mid-pass set a new
     * bit and schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textJavaLangObjectNull = null;

        textJavaLangObjectNull = mText;

        // Either bit fires the write. For example, a word of 0x1 after setText, or 0x2 after
        // invalidateAll, both push mText into tvText.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, textJavaLangObjectNull);
        }
    }
    @NonNull
    public static ActivityWdtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWdtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWdtmBinding)DataBindingUtil.<ActivityWdtmBinding>inflate(inflater, R.layout.activity_wdtm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWdtmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWdtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wdtm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWdtmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWdtmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the activity_wdtm root is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/activity_wdtm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWdtmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}

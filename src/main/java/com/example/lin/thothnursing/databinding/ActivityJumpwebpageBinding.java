/*
 * Exposes typed references to the views of layout activity_jumpwebpage (a text view, two image
 * views, a text input, a progress bar, two linear layouts and a WebView) with no bound values.
 * bind() accepts only a root carrying this layout's tag. The constructor then lets mapBindings
 * fill nine slots, casts each into its field and calls invalidateAll(). The dirty flag declared at
 * the end of the class is the only state: invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

/**
 * Holds the title bar, address field, progress bar and WebView of the web page screen; no variables.
 */
public class ActivityJumpwebpageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 8; each field below reads the index given here,
     * so an entry's slot and its cast must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.Title_TextView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_refresh, 3);
        sViewsWithIds.put(R.id.et_url, 4);
        sViewsWithIds.put(R.id.pb_progress, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.wv_target, 7);
        sViewsWithIds.put(R.id.ll_error, 8);
    }
    // views
    public final EditText etUrl;
    public final ImageView ivBack;
    public final ImageView ivRefresh;
    public final LinearLayout llError;
    public final LinearLayout llLayout;
    private final LinearLayout mboundView0;
    public final ProgressBar pbProgress;
    public final TextView TitleTextView;
    public final WebView wvTarget;

    public ActivityJumpwebpageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        this.etUrl = (EditText) bindings[4];
        this.ivBack = (ImageView) bindings[2];
        this.ivRefresh = (ImageView) bindings[3];
        this.llError = (LinearLayout) bindings[8];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind() checked, so binding this same root a second time throws.
        this.mboundView0.setTag(null);
        this.pbProgress = (ProgressBar) bindings[5];
        this.TitleTextView = (TextView) bindings[1];
        this.wvTarget = (WebView) bindings[7];
        setRootTag(root);
        // mDirtyFlags already holds all bits set, because Java runs field initializers right after
        // super() whatever their place in the class; this narrows it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings() later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() clears the flag.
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
        // No observables were registered, since super() received zero local fields, so nothing can
        // report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; the local copy drives no view updates because
        // nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    public static ActivityJumpwebpageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJumpwebpageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, adding it to root only when attachToRoot is
        // true.
        return (ActivityJumpwebpageBinding)DataBindingUtil.<ActivityJumpwebpageBinding>inflate(inflater, R.layout.activity_jumpwebpage, root, attachToRoot, bindingComponent);
    }
    public static ActivityJumpwebpageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJumpwebpageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then passed through bind() for the tag check.
        return bind(inflater.inflate(R.layout.activity_jumpwebpage, null, false), bindingComponent);
    }
    public static ActivityJumpwebpageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJumpwebpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: passing the WebView itself, or any view other than the layout root, fails here
        // because its tag is not this string.
        if (!"layout/activity_jumpwebpage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJumpwebpageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

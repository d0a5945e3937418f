/*
 * Gives the scan screen typed access to a view tree inflated from activity_capture. Each inflate
 * and bind overload ends in the two-argument bind or in DataBindingUtil's inflate, and both check
 * the root's layout tag before the constructor runs. The constructor fills three slots in one walk
 * of the tree, stores the binding on the root and marks it dirty. The layout has no expressions,
 * so executeBindings only resets the flags and touches no view.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.lin.thothnursing.R;

import my.function_library.Controls.QrCodeView;

/**
 * Binds activity_capture (the scan screen), which declares no variables. The camera preview
 * surface and the viewfinder drawn over it are found by id only; the screen sets them up itself.
 */
public class ActivityCaptureBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id use slots 1 to 2; slot 0 is the root.
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.viewfinder_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SurfaceView previewView;
    @NonNull
    public final QrCodeView viewfinderView;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCaptureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree under root fills a three-slot array: slot 0 holds the root
        // itself, and each view whose id is listed in sViewsWithIds goes into the slot mapped to
        // that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that the tree walk relied on; setRootTag then stores this binding
        // on root, so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.previewView = (SurfaceView) bindings[1];
        this.viewfinderView = (QrCodeView) bindings[2];
        setRootTag(root);
        // mDirtyFlags starts with all 64 bits set; this call narrows it to 0x1 and asks for a
        // rebind.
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
            // Stays true from construction or invalidateAll until executeBindings has run and
            // zeroed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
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
            // The flags are swapped for zero under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCaptureBinding)DataBindingUtil.<ActivityCaptureBinding>inflate(inflater, R.layout.activity_capture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.activity_capture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root that is already bound, whose
        // tag the constructor cleared. The message carries the tag the view actually has.
        if (!"layout/activity_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Shows a User's name, hospital name and user code and a version string in four TextViews of
 * fragment_setting. It also exposes the avatar image, the row layouts and a switch for the owning
 * screen to wire up. Data comes in through setUser and setVersionName, or through setVariable with
 * ids 25 and 26, and each setter ORs a dirty bit and requests a rebind. executeBindings takes the
 * bits under the lock and rewrites only the texts whose source changed: 0x1 drives the three user
 * texts, 0x2 the version text, and 0x4, set by invalidateAll, refreshes all four.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.User;

/**
 * Binds the setting fragment to a User (name, hospital, user code) and to versionName. The rows
 * carry their type (GYTT, XZSJ, ...) as view tag.
 */
public class FragmentSettingBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are the bound TextViews, found by their binding tags; the rest by id.
        sViewsWithIds.put(R.id.iv_touxiang, 5);
        sViewsWithIds.put(R.id.ll_gytt, 6);
        sViewsWithIds.put(R.id.ll_xzsj, 7);
        sViewsWithIds.put(R.id.ll_tzwy, 8);
        sViewsWithIds.put(R.id.ll_xtgj, 9);
        sViewsWithIds.put(R.id.ll_wdtm, 10);
        sViewsWithIds.put(R.id.ll_scsj, 11);
        sViewsWithIds.put(R.id.ll_version, 12);
        sViewsWithIds.put(R.id.s_zljcmrym, 13);
        sViewsWithIds.put(R.id.ll_exit, 14);
    }
    // views
    public final ImageView ivTouxiang;
    public final LinearLayout llExit;
    public final LinearLayout llGytt;
    public final LinearLayout llScsj;
    public final LinearLayout llTzwy;
    public final LinearLayout llVersion;
    public final LinearLayout llWdtm;
    public final LinearLayout llXtgj;
    public final LinearLayout llXzsj;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final Switch sZljcmrym;
    // variables
    private User mUser;
    /**
     * This value is held until the next executeBindings pass reads it, and changing it alone never
     * rewrites the user texts.
     */
    private String mVersionName;

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 15 slots: the root at 0, the four bound TextViews at 1 to 4, and the ids from
        // the map at 5 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivTouxiang = (ImageView) bindings[5];
        this.llExit = (LinearLayout) bindings[14];
        this.llGytt = (LinearLayout) bindings[6];
        this.llScsj = (LinearLayout) bindings[11];
        this.llTzwy = (LinearLayout) bindings[8];
        this.llVersion = (LinearLayout) bindings[12];
        this.llWdtm = (LinearLayout) bindings[10];
        this.llXtgj = (LinearLayout) bindings[9];
        this.llXzsj = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so bind() on this same view later
        // throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The bound TextViews' tags served only to locate them, and clearing them leaves the tags
        // free.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sZljcmrym = (Switch) bindings[13];
        setRootTag(root);
        // The first pass writes all four texts and writes null for any value not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 hits both masks in executeBindings (0x5 and 0x6), which is why it refreshes
                // every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException in the
        // cast.
        switch (variableId) {
            case 25 :
                setUser((User) variable);
                break;
            case 26 :
                setVersionName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(User User) {
        // Only the reference is stored, and the User's fields are not observed. Edits inside the
        // object show only after another setUser call or invalidateAll.
        this.mUser = User;
        synchronized(this) {
            // The OR keeps bits already pending, so setting both variables before one pass still
            // refreshes all four texts.
            mDirtyFlags |= 0x1L;
        }
        // 25 is the same id that setVariable routes to setUser, so property listeners learn this
        // variable changed.
        notifyPropertyChanged(25);
        // This schedules executeBindings rather than running it here.
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }
    public void setVersionName(String VersionName) {
        this.mVersionName = VersionName;
        synchronized(this) {
            // Example: with only 0x2 pending, the pass finds 0x2 & 0x5 = 0 and skips the user
            // texts, while 0x2 & 0x6 = 2 rewrites the version text.
            mDirtyFlags |= 0x2L;
        }
        // 26 matches the id that setVariable sends to setVersionName.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public String getVersionName() {
        return mVersionName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUSERNAME = null;
        java.lang.String userHOSPITALNAME = null;
        java.lang.String userUSERCODE = null;
        // Local copies give the whole pass one consistent user and version, even if a setter runs
        // meanwhile.
        User user = mUser;
        java.lang.String versionName = mVersionName;

        // 0x5 is the user bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null User leaves all three strings null, and their TextViews are then set to
                // null text.
                if (user != null) {
                    // read user.USER_NAME
                    userUSERNAME = user.USER_NAME;
                    // read user.HOSPITAL_NAME
                    userHOSPITALNAME = user.HOSPITAL_NAME;
                    // read user.USER_CODE
                    userUSERCODE = user.USER_CODE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userUSERNAME);
            TextViewBindingAdapter.setText(this.mboundView2, userHOSPITALNAME);
            TextViewBindingAdapter.setText(this.mboundView3, userUSERCODE);
        }
        // 0x6 is the version bit 0x2 or the full-rebind bit 0x4, and a null versionName is written
        // as null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, versionName);
        }
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSettingBinding)DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent, then bind checks the fragment_setting tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }
    public static FragmentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an untouched root of fragment_setting passes; any other view throws.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): versionName
        flag 2 (0x4L): null
    flag mapping end*/
}

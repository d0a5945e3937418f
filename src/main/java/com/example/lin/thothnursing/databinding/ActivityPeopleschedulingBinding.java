/*
 * Binds the activity_peoplescheduling layout and writes a title, built from a Scheduling_Group and
 * the string zhouqi, into TitleTextView. The two values arrive through setGroupObj and setZhouqi,
 * or through setVariable with the ids 6 and 28. Each setter stores its value, sets its dirty bit
 * and requests a rebind. executeBindings then joins the group's GROUP_NAME with zhouqi and sets
 * the text whenever any bit is set. The back, navigation and table views are only exposed as
 * fields for the activity to fill and wire up.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Scheduling_Group;

public class ActivityPeopleschedulingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // TitleTextView at slot 1 and the root at slot 0 are found by layout tag. The five views
        // listed here take slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_next, 3);
        sViewsWithIds.put(R.id.ll_prev, 4);
        sViewsWithIds.put(R.id.tl_head, 5);
        sViewsWithIds.put(R.id.tl_content, 6);
    }
    // views
    public final TextView TitleTextView;
    public final ImageView ivBack;
    public final LinearLayout llNext;
    public final LinearLayout llPrev;
    // variables
    private Scheduling_Group mGroupObj;
    private String mZhouqi;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TableLayout tlContent;
    public final TableLayout tlHead;

    public ActivityPeopleschedulingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.TitleTextView = (TextView) bindings[1];
        this.TitleTextView.setTag(null);
        this.ivBack = (ImageView) bindings[2];
        this.llNext = (LinearLayout) bindings[3];
        this.llPrev = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlContent = (TableLayout) bindings[6];
        this.tlHead = (TableLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the group, 0x2 is zhouqi and 0x4 is this full refresh. Mask 0x7 in
                // executeBindings covers all three.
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
        switch (variableId) {
            case 6 :
                setGroupObj((Scheduling_Group) variable);
                break;
            case 28 :
                setZhouqi((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setGroupObj(Scheduling_Group GroupObj) {
        this.mGroupObj = GroupObj;
        synchronized(this) {
            // Both setters feed the same text, so either bit alone is enough to rebuild the whole
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public Scheduling_Group getGroupObj() {
        return mGroupObj;
    }
    public void setZhouqi(String Zhouqi) {
        this.mZhouqi = Zhouqi;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getZhouqi() {
        return mZhouqi;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupObjGROUP_NAMEZhouqi = null;
        model.Scheduling_Group groupObj = mGroupObj;
        java.lang.String groupObjGROUP_NAME = null;
        java.lang.String zhouqi = mZhouqi;

        // Every bit leads to the same title, so a single 0x7 test covers all three. For example,
        // after only setZhouqi the flags are 0x2, and 0x2 & 0x7 is 2, so the title is rebuilt with
        // the current group as well.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null group leaves the name null instead of throwing.
                if (groupObj != null) {
                    // read groupObj.GROUP_NAME
                    groupObjGROUP_NAME = groupObj.GROUP_NAME;
                }


                // read (groupObj.GROUP_NAME) + (zhouqi)
                groupObjGROUP_NAMEZhouqi = (groupObjGROUP_NAME) + (zhouqi);
        }
        // Java string concatenation turns a null name or a null zhouqi into the text "null", so
        // the title then contains that word. A group named X with zhouqi Y gives XY.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.TitleTextView, groupObjGROUP_NAMEZhouqi);
        }
    }

    public static ActivityPeopleschedulingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleschedulingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the new view to root when attachToRoot is
        // true.
        return (ActivityPeopleschedulingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_peoplescheduling, root, attachToRoot, bindingComponent);
    }
    public static ActivityPeopleschedulingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleschedulingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_peoplescheduling, null, false), bindingComponent);
    }
    public static ActivityPeopleschedulingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleschedulingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found if the view does not carry the
        // activity_peoplescheduling root tag.
        if (!"layout/activity_peoplescheduling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPeopleschedulingBinding(bindingComponent, view);
    }
}

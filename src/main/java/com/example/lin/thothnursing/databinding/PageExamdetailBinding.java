/*
 * Binds the page_examdetail layout to two values, a type string and an Exam_Detail item, showing
 * the type in tvType and the item's TITLE field in tvTitle. Each setter stores its value, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and writes only the text views whose inputs changed. Every inflate and bind factory ends in the
 * constructor, which maps seven views and marks everything dirty so the first pass fills both text
 * views. bNext, bQd, llDa and tvJieshi are exposed as public fields with no bound value.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Exam_Detail;

public class PageExamdetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 3 to 6 are found by id,
     * while slots 0 to 2 have no entry here and are located through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_da, 3);
        sViewsWithIds.put(R.id.b_qd, 4);
        sViewsWithIds.put(R.id.tv_jieshi, 5);
        sViewsWithIds.put(R.id.b_next, 6);
    }
    // views
    public final Button bNext;
    public final Button bQd;
    public final LinearLayout llDa;
    private final LinearLayout boundRoot;
    public final TextView tvJieshi;
    public final TextView tvTitle;
    public final TextView tvType;
    // variables
    private String mType;
    private Exam_Detail mItem;
    /**
     * Bit mask of values waiting to be written: 0x1 type, 0x2 item, 0x4 everything. It starts with
     * every bit set, but the constructor replaces it with 0x4 through invalidateAll. Every access
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public PageExamdetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, tvType at 1, tvTitle at 2 and the id-mapped views at 3 to 6.
        // A cast throws ClassCastException if the layout holds a different view class at that
        // slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bNext = (Button) bindings[6];
        this.bQd = (Button) bindings[4];
        this.llDa = (LinearLayout) bindings[3];
        this.boundRoot = (LinearLayout) bindings[0];
        // Tags of the tag-located views are cleared once they are mapped, and setRootTag then
        // links the root view to this binding.
        this.boundRoot.setTag(null);
        this.tvJieshi = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvType = (TextView) bindings[1];
        this.tvType.setTag(null);
        setRootTag(root);
        // Marks all values dirty so the first pass writes both text views even if no setter is
        // called. In that case both views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone is inside both masks 0x6 and 0x5
                // and so already forces every output.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter or invalidateAll has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;

        // 24 and 10 are the same ids that setType and setItem pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong class throws ClassCastException at
        // the cast.
        if (24 == variableId) {
            setType((String) variable);
        }
        else if (10 == variableId) {
            setItem((Exam_Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public String getType() {
        return mType;
    }
    public void setItem(Exam_Detail Item) {
        // Only the reference is kept. A later change to item.TITLE is not shown until setItem or
        // invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public Exam_Detail getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String type = mType;
        java.lang.String itemTITLE = null;
        Exam_Detail item = mItem;

        // Example: after setItem alone, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so TITLE is read
        // and written, while 0x2 & 0x5 is zero, so tvType is left alone. A null item leaves
        // itemTITLE null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.TITLE
                    itemTITLE = item.TITLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTITLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvType, type);
        }
    }
    public static PageExamdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PageExamdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PageExamdetailBinding)DataBindingUtil.<PageExamdetailBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.page_examdetail, root, attachToRoot, bindingComponent);
    }
    public static PageExamdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PageExamdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied. The
        // result still goes through the tag check in bind.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.page_examdetail, null, false), bindingComponent);
    }
    public static PageExamdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageExamdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/page_examdetail_0 is accepted. Any other tag,
        // including null, throws RuntimeException before any view is mapped.
        if (!"layout/page_examdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageExamdetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

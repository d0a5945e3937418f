/*
 * Binds the page_topic layout to a type string and an Exam_Questions item: tvType shows the type
 * and tvTitle shows the item's TITLE field. It follows the same flow as PageExamdetailBinding.
 * Each setter records a dirty bit and requests a rebind, and executeBindings consumes the bits and
 * writes only the text views whose inputs changed. Construction maps seven views and marks every
 * value dirty. bNext, bQd, llDa and tvJieshi go to callers with no bound values.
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

import model.Exam_Questions;

public class PageTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the four views reached by id, at slots 3 to 6. The root, tvType and tvTitle take
     * slots 0 to 2 and are found by tag instead.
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
    private Exam_Questions mItem;
    /**
     * 0x1 marks type, 0x2 marks item and 0x4 marks everything. Reads and writes happen under
     * synchronized(this) because setters and executeBindings may run on different threads.
     */
    private long mDirtyFlags = -1L;

    public PageTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root at 0, tvType at 1 and tvTitle at 2; a mismatched view class at any slot fails the
        // cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bNext = (Button) bindings[6];
        this.bQd = (Button) bindings[4];
        this.llDa = (LinearLayout) bindings[3];
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvJieshi = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvType = (TextView) bindings[1];
        this.tvType.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both text views. If neither setter has run by then, they
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which is included in every mask tested in
                // executeBindings.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;

        // Ids match those passed to notifyPropertyChanged by setType and setItem. Any other id
        // leaves the binding unchanged and returns false.
        if (24 == variableId) {
            setType((String) variable);
        }
        else if (10 == variableId) {
            setItem((Exam_Questions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(String Type) {
        this.mType = Type;
        synchronized(this) {
            // Only tvType is affected by this bit, so calling setType alone never rewrites
            // tvTitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public String getType() {
        return mType;
    }
    public void setItem(Exam_Questions Item) {
        // Changes inside the item are not observed, since onFieldChange always returns false. Call
        // setItem again to refresh tvTitle.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public Exam_Questions getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock that copied the flags means no setter's bit can slip
            // between the read and the reset.
            mDirtyFlags = 0;
        }
        String type = mType;
        java.lang.String itemTITLE = null;
        Exam_Questions item = mItem;

        // item changed or a full pass is due (mask 0x6). A null item yields a null title rather
        // than an exception.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.TITLE
                    itemTITLE = item.TITLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTITLE);
        }
        // Mask 0x5 covers type and the full-pass bit. Example: with dirtyFlags 0x4, both this and
        // the title write run.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvType, type);
        }
    }
    public static PageTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PageTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PageTopicBinding)DataBindingUtil.<PageTopicBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.page_topic, root, attachToRoot, bindingComponent);
    }
    public static PageTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PageTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to verify the layout tag.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.page_topic, null, false), bindingComponent);
    }
    public static PageTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/page_topic_0, so a view from another layout
        // cannot be bound here.
        if (!"layout/page_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageTopicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

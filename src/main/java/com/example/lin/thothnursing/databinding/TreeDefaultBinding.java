/*
 * Binds the tree_default layout's three views, a LinearLayout root, an ImageView and the name
 * TextView, to three values: endFlag, name and levels. levels sets the root's left padding and the
 * name's text size, endFlag sets whether the image is visible, and name is the label text. Setters
 * set bits 0x1, 0x2 and 0x4 of mDirtyFlags, invalidateAll sets 0x8, and executeBindings writes
 * only the views whose inputs are dirty. Inside executeBindings, higher bits are added to a local
 * copy of the flags to choose which branch of each nested conditional gets computed.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import my.function_library.HelperClass.HelperManager;

public class TreeDefaultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id. All three views are located through tags, which are cleared once
     * mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout llLayout;
    /**
     * Private because its visibility is driven only by endFlag in executeBindings.
     */
    private final ImageView ivEndFlag;
    public final TextView tvName;
    // variables
    private Integer mEndFlag;
    private String mName;
    private Integer mLevels;
    /**
     * 0x1 endFlag, 0x2 name, 0x4 levels, 0x8 everything. Bits above 0x8 exist only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TreeDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llLayout = (LinearLayout) bindings[0];
        this.llLayout.setTag(null);
        this.ivEndFlag = (ImageView) bindings[1];
        this.ivEndFlag.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first full pass. endFlag and levels are unboxed in that pass, so both must
        // be non-null by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks 0x9, 0xa and 0xc, so it alone reaches every
                // output.
                mDirtyFlags = 0x8L;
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

        // 5, 12 and 11 match the ids that the three setters pass to notifyPropertyChanged. Unknown
        // ids return false, and a value of the wrong class fails its cast.
        if (5 == variableId) {
            setEndFlag((Integer) variable);
        }
        else if (12 == variableId) {
            setName((String) variable);
        }
        else if (11 == variableId) {
            setLevels((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEndFlag(Integer EndFlag) {
        this.mEndFlag = EndFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Integer getEndFlag() {
        return mEndFlag;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    public void setLevels(Integer Levels) {
        this.mLevels = Levels;
        synchronized(this) {
            // One bit drives two outputs, the padding of llLayout and the text size of tvName.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public Integer getLevels() {
        return mLevels;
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
            // Copied and cleared under the lock, so a setter running during this pass triggers
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Integer endFlag = mEndFlag;
        boolean endFlagInt0 = false;
        int endFlagVisibility = 0;
        boolean levelsInt1 = false;
        int levelsInt1TextSize = 0;
        boolean levelsInt2 = false;
        int levelsInt2TextSize = 0;
        java.lang.String name = mName;
        java.lang.Integer levels = mLevels;
        int levelsInt1Dp10ParsePx = 0;
        int levelsInt2Dp20ParsePx = 0;

        // endFlag == 0 unboxes endFlag, so a null endFlag throws NullPointerException here.
        // Example: endFlag 0 gives VISIBLE, while endFlag 3 gives INVISIBLE, which still keeps the
        // image's space in the row.
        if ((dirtyFlags & 0x9L) != 0) {

                // read endFlag == 0
                endFlagInt0 = endFlag == 0;
            // The 0x10 and 0x20 bits record the branch taken. Nothing later in this method tests
            // them, and the same holds for 0x40, 0x80, 0x200, 0x400, 0x800 and 0x2000.
            if((dirtyFlags & 0x9L) != 0) {
                if(endFlagInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read endFlag == 0 ? View.VISIBLE : View.INVISIBLE
                endFlagVisibility = ((endFlagInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)    );
        }
        // levels is unboxed here, so it must be non-null whenever levels or the full-pass bit is
        // dirty. When levels is 1, bits 0x200 and 0x2000 are set; otherwise 0x100 and 0x1000 are
        // set, and only those two let the next block compute the fallbacks.
        if ((dirtyFlags & 0xcL) != 0) {

                // read levels == 1
                levelsInt1 = levels == 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(levelsInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Runs only when levels is not 1, so levels == 2 is read just when the outer choice needs
        // its false branch. Example: levels 2 gives size 16 and padding parsePx(20.0F), while
        // levels 3 gives size 14 and padding 0.
        if ((dirtyFlags & 0x1100L) != 0) {

                // read levels == 2
                levelsInt2 = levels == 2;
            // 0x1000 gates the text-size fallback and 0x100 gates the padding fallback. Both are
            // set together above, so both branches always run together.
            if((dirtyFlags & 0x1000L) != 0) {
                if(levelsInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(levelsInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if((dirtyFlags & 0x1000L) != 0) {
                // read levels == 2 ? 16 : 14
                levelsInt2TextSize = (levelsInt2) ? (16) : (14);
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read levels == 2 ? 20dp : 0
                levelsInt2Dp20ParsePx = (levelsInt2) ? (HelperManager.getDensityUtil().parsePx(20.0F)) : (0);
            }
        }
        // Folds the nested choices together. Levels 1 gives padding parsePx(10.0F) and size 18;
        // otherwise the fallbacks from the previous block are used. For levels 1 that block is
        // skipped, so its locals stay 0, but they are never read.
        if ((dirtyFlags & 0xcL) != 0) {

                // read levels == 1 ? 10dp : levels == 2 ? 20dp : 0
                levelsInt1Dp10ParsePx = (levelsInt1) ? (HelperManager.getDensityUtil().parsePx(10.0F)) : (levelsInt2Dp20ParsePx);
                // read levels == 1 ? 18 : levels == 2 ? 16 : 14
                levelsInt1TextSize = (levelsInt1) ? (18) : (levelsInt2TextSize);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setPaddingLeft(this.llLayout, levelsInt1Dp10ParsePx);
            // The int argument widens to TextView.setTextSize(float), which treats the value as
            // scaled pixels (sp).
            this.tvName.setTextSize(levelsInt1TextSize);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only written when endFlag or the full-pass bit is dirty (0x9). Otherwise the image
            // keeps its previous visibility.
            this.ivEndFlag.setVisibility(endFlagVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa covers name and the full-pass bit. A null name is passed to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
    public static TreeDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TreeDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TreeDefaultBinding)DataBindingUtil.<TreeDefaultBinding>inflate(inflater, com.example.lin.thothnursing.R.layout.tree_default, root, attachToRoot, bindingComponent);
    }
    public static TreeDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TreeDefaultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied. The
        // view then goes through the tag check in bind.
        return bind(inflater.inflate(com.example.lin.thothnursing.R.layout.tree_default, null, false), bindingComponent);
    }
    public static TreeDefaultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TreeDefaultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tagged other than layout/tree_default_0, including an untagged view, throws
        // RuntimeException before any mapping.
        if (!"layout/tree_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreeDefaultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): endFlag
        flag 1 (0x2L): name
        flag 2 (0x4L): levels
        flag 3 (0x8L): null
        flag 4 (0x10L): endFlag == 0 ? View.VISIBLE : View.INVISIBLE (false)
        flag 5 (0x20L): endFlag == 0 ? View.VISIBLE : View.INVISIBLE (true)
        flag 6 (0x40L): levels == 2 ? 16 : 14 (false)
        flag 7 (0x80L): levels == 2 ? 16 : 14 (true)
        flag 8 (0x100L): levels == 1 ? 10dp : levels == 2 ? 20dp : 0 (false)
        flag 9 (0x200L): levels == 1 ? 10dp : levels == 2 ? 20dp : 0 (true)
        flag 10 (0x400L): levels == 2 ? 20dp : 0 (false)
        flag 11 (0x800L): levels == 2 ? 20dp : 0 (true)
        flag 12 (0x1000L): levels == 1 ? 18 : levels == 2 ? 16 : 14 (false)
        flag 13 (0x2000L): levels == 1 ? 18 : levels == 2 ? 16 : 14 (true)
    flag mapping end*/
}

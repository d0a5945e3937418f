/*
 * Binds one Satisfaction_Detail item to a form row: a title, a required marker, and at most one of
 * four inputs (radio group, spinner, date, free text), chosen from END_FLAG, SCORE_METHOD and
 * NOTNULL_FALG. setDetail stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the item's fields, derives each visibility and writes the text and
 * visibility into the views. Text typed into etContent flows back through the inverse listener
 * into detail.SAT_DES. Within one pass, extra bits in the local dirtyFlags record which
 * comparisons still need evaluating.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Satisfaction_Detail;

public class IncludeRenriliaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the spinner text view is found by id, in slot 7. Slots 1 to 6 are views located
        // through their binding tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.tv_spinner_data, 7);
    }
    // views
    public final EditText etContent;
    public final LinearLayout llMain;
    public final LinearLayout llSpinner;
    /**
     * Shown only when END_FLAG is 1 and NOTNULL_FALG is 1, which makes it the row's required
     * marker.
     */
    private final TextView mboundView1;
    public final RadioGroup rgGroup;
    public final TextView tvDate;
    public final TextView tvSpinnerData;
    public final TextView tvTitle;
    // variables
    private Satisfaction_Detail mDetail;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentandroidText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detail.SAT_DES
            //         is detail.SAT_DES = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContent);
            // detail != null
            boolean detailObjectnull = false;
            // detail
            Satisfaction_Detail detail = mDetail;
            // Reads mDetail once into a local, so the null check and the write use the same object
            // even if setDetail runs in between.
            detailObjectnull = (detail) != (null);
            if (detailObjectnull) {
                detail.SAT_DES = ((String) (callbackArg_0));
            }
        }
    };

    public IncludeRenriliaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the six tagged views at 1 to 6, and tv_spinner_data at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[4];
        this.etContent.setTag(null);
        this.llMain = (LinearLayout) bindings[0];
        this.llMain.setTag(null);
        this.llSpinner = (LinearLayout) bindings[6];
        this.llSpinner.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rgGroup = (RadioGroup) bindings[3];
        this.rgGroup.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvSpinnerData = (TextView) bindings[7];
        // This view is not bound by tag, so its tag is left as it is.
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means that everything is dirty. executeBindings tests 0x3, meaning
                // detail changed or all invalidated, for text and visibility, and tests 0x2 alone
                // to attach the text watcher.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the detail; any other id returns false, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setDetail((Satisfaction_Detail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(Satisfaction_Detail Detail) {
        // The field is stored before the flag is raised, so the pass that requestRebind schedules
        // reads the new item. notifyPropertyChanged(3) informs any observers of this binding.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Satisfaction_Detail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setDetail that arrives during this pass
        // raises a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // detail.SCORE_METHOD == 2 || detail.SCORE_METHOD == 5
        boolean detailSCOREMETHODInt2OrInt5 = false;
        // detail.END_FLAG == 1
        boolean detailENDFLAGInt1 = false;
        // detail.NOTNULL_FALG
        int detailNOTNULLFALG = 0;
        // detail.ITEM_NAME
        java.lang.String detailITEMNAME = null;
        // detail.SAT_DES
        java.lang.String detailSATDES = null;
        // detail
        Satisfaction_Detail detail = mDetail;
        // detail.END_FLAG
        int detailENDFLAG = 0;
        int etContentVisibility = 0;
        int mboundView1Visibility = 0;
        // detail.NOTNULL_FALG == 1
        boolean detailNOTNULLFALGInt1 = false;
        int llSpinnerVisibility = 0;
        int rgGroupVisibility = 0;
        // detail.SCORE_METHOD
        int detailSCOREMETHOD = 0;
        // detail.SCORE_METHOD == 1
        boolean detailSCOREMETHODInt1 = false;
        // detail.SCORE_METHOD == 2
        boolean detailSCOREMETHODInt2 = false;
        // detail.SCORE_METHOD == 3
        boolean detailSCOREMETHODInt3 = false;
        // detail.SCORE_METHOD == 4
        boolean detailSCOREMETHODInt4 = false;
        int tvDateVisibility = 0;
        // detail.SCORE_METHOD == 5
        boolean detailSCOREMETHODInt5 = false;
        // With a null detail, every field keeps its default: null text and END_FLAG 0. That makes
        // detailENDFLAGInt1 false, so every optional view ends up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                // read detail.ITEM_NAME
                detailITEMNAME = detail.ITEM_NAME;
                // read detail.SAT_DES
                detailSATDES = detail.SAT_DES;
                // read detail.END_FLAG
                detailENDFLAG = detail.END_FLAG;
            }
            detailENDFLAGInt1 = (detailENDFLAG) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                // mark which of the dependent expressions must be evaluated
                if (detailENDFLAGInt1) {
                    // When END_FLAG is 1, this requests the comparisons needed below: 0x800000 for
                    // method 1, 0x80 for method 2, 0x80000 for method 3, 0x20 for method 4, and
                    // 0x20000 for NOTNULL_FALG. The else branch sets bits that the block below
                    // does not test, so SCORE_METHOD and NOTNULL_FALG are never read.
                    dirtyFlags |= 0x20L | 0x80L | 0x20000L | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x10000L | 0x40000L | 0x400000L;
                }
            }
        }
        // 0x8a00a0 is the OR of the five request bits above. Example: END_FLAG 1 and SCORE_METHOD
        // 3 reads the method, and only detailSCOREMETHODInt3 becomes true.
        if ((dirtyFlags & 0x8a00a0L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (detail != null) {
                    // read detail.NOTNULL_FALG
                    detailNOTNULLFALG = detail.NOTNULL_FALG;
                }
                detailNOTNULLFALGInt1 = (detailNOTNULLFALG) == (1);
            }
            // 0x8800a0 is the same mask without 0x20000, because NOTNULL_FALG is read separately.
            if ((dirtyFlags & 0x8800a0L) != 0) {
                if (detail != null) {
                    // read detail.SCORE_METHOD
                    detailSCOREMETHOD = detail.SCORE_METHOD;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    detailSCOREMETHODInt1 = (detailSCOREMETHOD) == (1);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    detailSCOREMETHODInt2 = (detailSCOREMETHOD) == (2);
                    if ((dirtyFlags & 0x80L) != 0) {
                        if (detailSCOREMETHODInt2) {
                            // If the method is 2, bit 0x8 is set and the "2 or 5" result is
                            // already true. Otherwise bit 0x4 requests the comparison with 5
                            // further down.
                            dirtyFlags |= 0x8L;
                        } else {
                            dirtyFlags |= 0x4L;
                        }
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    detailSCOREMETHODInt3 = (detailSCOREMETHOD) == (3);
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    detailSCOREMETHODInt4 = (detailSCOREMETHOD) == (4);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // detail.END_FLAG == 1 && detail.SCORE_METHOD == 4
            boolean showDate = (detailENDFLAGInt1) ? (detailSCOREMETHODInt4) : (false);
            // detail.END_FLAG == 1 && detail.NOTNULL_FALG == 1
            boolean showRequired = (detailENDFLAGInt1) ? (detailNOTNULLFALGInt1) : (false);
            // detail.END_FLAG == 1 && detail.SCORE_METHOD == 3
            boolean showSpinner = (detailENDFLAGInt1) ? (detailSCOREMETHODInt3) : (false);
            // detail.END_FLAG == 1 && detail.SCORE_METHOD == 1
            boolean showGroup = (detailENDFLAGInt1) ? (detailSCOREMETHODInt1) : (false);
            if ((dirtyFlags & 0x3L) != 0) {
                if (showDate) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showRequired) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showSpinner) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showGroup) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Hidden views use GONE rather than INVISIBLE, so unused inputs take no room in the
            // row.
            tvDateVisibility = (showDate) ? (View.VISIBLE) : (View.GONE);
            mboundView1Visibility = (showRequired) ? (View.VISIBLE) : (View.GONE);
            llSpinnerVisibility = (showSpinner) ? (View.VISIBLE) : (View.GONE);
            rgGroupVisibility = (showGroup) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only when the method is not 2, because bit 0x4 is set only in that case.
            detailSCOREMETHODInt5 = (detailSCOREMETHOD) == (5);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            detailSCOREMETHODInt2OrInt5 = (detailSCOREMETHODInt2) ? (true) : (detailSCOREMETHODInt5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // detail.END_FLAG == 1 && (detail.SCORE_METHOD == 2 || detail.SCORE_METHOD == 5)
            boolean showContent = (detailENDFLAGInt1) ? (detailSCOREMETHODInt2OrInt5) : (false);
            if ((dirtyFlags & 0x3L) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            etContentVisibility = (showContent) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // SAT_DES and ITEM_NAME are written together with all five visibilities whenever the
            // detail changed or everything was invalidated.
            TextViewBindingAdapter.setText(this.etContent, detailSATDES);
            this.etContent.setVisibility(etContentVisibility);
            this.llSpinner.setVisibility(llSpinnerVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.rgGroup.setVisibility(rgGroupVisibility);
            this.tvDate.setVisibility(tvDateVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, detailITEMNAME);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the full-invalidate bit, so the listener is attached once. Later
            // setDetail calls keep it, because the listener reads mDetail at the moment the text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidText);
        }
    }

    public static IncludeRenriliaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRenriliaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeRenriliaBinding)DataBindingUtil.<IncludeRenriliaBinding>inflate(inflater, R.layout.include_renrilia, root, attachToRoot, bindingComponent);
    }
    public static IncludeRenriliaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRenriliaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_renrilia, null, false), bindingComponent);
    }
    public static IncludeRenriliaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRenriliaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/include_renrilia_0" is accepted; any other tag, including
        // null, throws.
        if (!"layout/include_renrilia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRenriliaBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one list row showing a numbered title, score, frequency, patient fields and reason text
 * from a detail object, row number and a show-frequency flag. Each setter records a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads those bits and pushes only the
 * affected values into the views. The reason EditText also carries an inverse listener that copies
 * user edits back into the detail's RESION field, so the detail object and the row share that
 * value. Static inflate and bind methods create the binding, and bind checks that the root view's
 * tag matches this layout.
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
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import model.Ns_Inspectdetail_New;

public class ListitemInspectdetailNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids that have no binding expression to their slots in the bindings array.
     * Slots 12 to 14 hold tvKfyy, tvYyxz and glContent, so mapBindings can find those views by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final EditText resionEdit;
    private Integer mRownum;
    private Integer mIsShowFreqency;
    private Ns_Inspectdetail_New mDetail;
    /**
     * Bit 0x1 is rownum, 0x2 is isShowFreqency, 0x4 is detail and 0x8 is a full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1;

    static {
        // These three views keep their own tags, because the constructor never calls setTag(null)
        // on them, unlike the views that have expressions.
        sViewsWithIds.put(R.id.tv_kfyy, 12);
        sViewsWithIds.put(R.id.tv_yyxz, 13);
        sViewsWithIds.put(R.id.gl_content, 14);
    }

    // Writes the edited text back into detail.RESION
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String resionEditTextString = TextViewBindingAdapter.getTextString(resionEdit);
            boolean detailJavaLangObjectNull = false;

            Ns_Inspectdetail_New detail = mDetail;

            // If no detail is set, the typed text is dropped and is not stored anywhere.
            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {
                detail.RESION = resionEditTextString;
            }
        }
    };

    /**
     * These views are public so callers can reach them directly. Only some of them receive bound
     * values in executeBindings.
     */
    public final EditText etFrequency;
    public final EditText etScore;
    public final GridLayout glContent;
    public final LinearLayout llFrequency;
    public final LinearLayout llPatient;
    public final TextView tvBz;
    public final TextView tvJcff;
    public final TextView tvKfyy;
    public final EditText tvNurseName;
    public final EditText tvPatientHospnum;
    public final EditText tvPatientName;
    public final TextView tvYyxz;

    public ListitemInspectdetailNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The bindings array has 15 slots, indexes 0 to 14. Slot numbers come from the layout's
        // tags and from sViewsWithIds, so the casts below depend on that layout keeping the same
        // view order and types.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etFrequency = (EditText) bindings[4];
        this.etFrequency.setTag(null);
        this.etScore = (EditText) bindings[2];
        this.etScore.setTag(null);
        this.glContent = (GridLayout) bindings[14];
        this.llFrequency = (LinearLayout) bindings[3];
        this.llFrequency.setTag(null);
        this.llPatient = (LinearLayout) bindings[5];
        this.llPatient.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.resionEdit = (EditText) bindings[9];
        this.resionEdit.setTag(null);
        this.tvBz = (TextView) bindings[11];
        this.tvBz.setTag(null);
        this.tvJcff = (TextView) bindings[10];
        this.tvJcff.setTag(null);
        this.tvKfyy = (TextView) bindings[12];
        this.tvNurseName = (EditText) bindings[8];
        this.tvNurseName.setTag(null);
        this.tvPatientHospnum = (EditText) bindings[6];
        this.tvPatientHospnum.setTag(null);
        this.tvPatientName = (EditText) bindings[7];
        this.tvPatientName.setTag(null);
        this.tvYyxz = (TextView) bindings[13];
        // setRootTag must run before invalidateAll. The first rebind then applies every value and
        // attaches the inverse listener to the reason field, because invalidateAll's 0x8 bit is
        // part of every mask in executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any other pending bits are overwritten here. No change is lost, because 0x8 alone
            // makes every mask in executeBindings match.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true if there are bindings waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean rdata = false;

            // Any set bit counts as pending, including the 0x8 left by the constructor until the
            // first executeBindings clears it.
            rdata = mDirtyFlags != 0x0L;
            if (rdata) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the variable with the given id.
     *
     * @param variableId The id of the exposed variable
     * @param variable   The new value for the variable
     * @return true if the id belongs to a variable of this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 20, 9 and 3 match the ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 20: {
                setRownum((Integer) variable);
                break;
            }
            case 9: {
                setIsShowFreqency((Integer) variable);
                break;
            }
            case 3: {
                setDetail((Ns_Inspectdetail_New) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setRownum(Integer rownum) {
        this.mRownum = rownum;
        // The flag bit is set under the same lock executeBindings uses to read and clear the
        // flags, so a change made during a rebind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public Integer getRownum() {
        return mRownum;
    }

    public void setIsShowFreqency(Integer isShowFreqency) {
        this.mIsShowFreqency = isShowFreqency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public Integer getIsShowFreqency() {
        return mIsShowFreqency;
    }

    public void setDetail(Ns_Inspectdetail_New detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Ns_Inspectdetail_New getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. Setters called while this method runs
        // therefore set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean detailFREQUENCYInt0 = false;
        String detailINSPECTION_METHOD = null;
        int isShowFreqencyViewVISIBLEViewINVISIBLE = 0;
        Integer rownum = mRownum;
        String detailRESION = null;
        int isShowPatViewVISIBLEViewGONE = 0;
        double detailSCORE = 0;
        String tvJcffText = null;
        String tvBzText = null;
        int detailISSHOWPAT = 0;
        String detailPATIENT_NAME = null;
        int detailFREQUENCY = 0;
        String detailCODE_NAME = null;
        boolean detailOTHERHELPJavaLangObjectNull = false;
        Integer isShowFreqency = mIsShowFreqency;
        Ns_Inspectdetail_New detail = mDetail;
        String detailOTHERHELP = null;
        String stringValueOfDetailSCORE = null;
        String detailDUTY_NURSE = null;
        String detailFREQUENCYInt01 = null;
        String stringValueOfDetailFREQUENCY = null;
        String detailPATIENT_HOSPNUM = null;
        String tvTitleJavaLangString2 = null;
        boolean detailINSPECTION_METHODJavaLangObjectNull = false;

        // Mask 0xd covers rownum, detail and full refresh, which are the three inputs of the title
        // text.
        if ((dirtyFlags & 0xdL) != 0) {
            String tvTitleJavaLangStringValueRownum = String.valueOf(rownum);

            if (detail != null) {
                // read detail.CODE_NAME
                detailCODE_NAME = detail.CODE_NAME;
            }

            String tvTitleJavaLangString1 = tvTitleJavaLangStringValueRownum + ".";

            // With rownum 3 and CODE_NAME "Bed check" the title becomes "3.Bed check". A null
            // rownum or a null detail puts the text "null" into the title, because string
            // concatenation and String.valueOf(Object) both render null that way.
            tvTitleJavaLangString2 = tvTitleJavaLangString1 + detailCODE_NAME;

            if ((dirtyFlags & 0xcL) != 0) {

                // When detail is null every local keeps its default. The score then shows "0.0",
                // the frequency shows an empty string, the patient block is GONE, and both labels
                // show only their resource prefix.
                if (detail != null) {
                    detailINSPECTION_METHOD = detail.INSPECTION_METHOD;
                    detailRESION = detail.RESION;
                    detailSCORE = detail.SCORE;
                    detailISSHOWPAT = detail.ISSHOWPAT;
                    detailPATIENT_NAME = detail.PATIENT_NAME;
                    detailFREQUENCY = detail.FREQUENCY;
                    detailOTHERHELP = detail.OTHERHELP;
                    detailDUTY_NURSE = detail.DUTY_NURSE;
                    detailPATIENT_HOSPNUM = detail.PATIENT_HOSPNUM;
                }

                detailINSPECTION_METHODJavaLangObjectNull = (detailINSPECTION_METHOD) != (null);

                // SCORE is a double, so a score of 5 is shown as "5.0".
                stringValueOfDetailSCORE = String.valueOf(detailSCORE);

                // read detail.ISSHOWPAT == 1
                boolean detailISSHOWPATInt1 = (detailISSHOWPAT) == (1);

                // read detail.FREQUENCY == 0
                detailFREQUENCYInt0 = (detailFREQUENCY) == (0);

                detailOTHERHELPJavaLangObjectNull = (detailOTHERHELP) != (null);

                // Each test sets one of two branch bits in the local copy of the flags. The only
                // one read later is 0x400, which decides whether the frequency number is turned
                // into text.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (detailINSPECTION_METHODJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (detailISSHOWPATInt1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // 0x400 marks a non-zero FREQUENCY whose text is needed below
                if ((dirtyFlags & 0xcL) != 0) {
                    if (detailFREQUENCYInt0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (detailOTHERHELPJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Only ISSHOWPAT equal to 1 shows the patient block. Any other value, such as 0 or
                // 2, hides it with GONE, so it takes no space.
                if (detailISSHOWPATInt1) {
                    isShowPatViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    isShowPatViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // isShowFreqency is unboxed here. It must be set to a non-null Integer before any
            // rebind with bit 0x2 or 0x8, which includes the first rebind after construction.
            boolean isShowFreqencyInt1 = isShowFreqency.intValue() == 1;
            if ((dirtyFlags & 0xaL) != 0) {
                if (isShowFreqencyInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (isShowFreqencyInt1) {
                isShowFreqencyViewVISIBLEViewINVISIBLE = View.VISIBLE;
            } else {
                // INVISIBLE, unlike GONE, keeps the frequency row's space in the layout when the
                // flag is not 1.
                isShowFreqencyViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null INSPECTION_METHOD or OTHERHELP becomes an empty string, so the label shows
            // its resource prefix alone and never "null".
            String detailINSPECTION_METHODText = detailINSPECTION_METHODJavaLangObjectNull ? detailINSPECTION_METHOD : "";
            String detailOTHERHELPText = detailOTHERHELPJavaLangObjectNull ? detailOTHERHELP : "";

            // The prefix is read from resources on every detail or full refresh, so it follows the
            // current locale's string.
            tvJcffText = tvJcff.getResources().getString(R.string.jcff) + detailINSPECTION_METHODText;
            tvBzText = tvBz.getResources().getString(R.string.bz) + detailOTHERHELPText;
        }
        // The number is turned into text only when FREQUENCY is non-zero. For zero this local
        // stays null and is not used.
        if ((dirtyFlags & 0x400L) != 0) {
            stringValueOfDetailFREQUENCY = String.valueOf(detailFREQUENCY);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // FREQUENCY 0 gives an empty field, and FREQUENCY 7 gives "7".
            detailFREQUENCYInt01 = detailFREQUENCYInt0 ? "" : stringValueOfDetailFREQUENCY;
        }
        // All fields that depend on detail are written together, so a new detail replaces every
        // one of them, including any text the user typed into those fields.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.etFrequency, detailFREQUENCYInt01);
            TextViewBindingAdapter.setText(this.etScore, stringValueOfDetailSCORE);
            this.llPatient.setVisibility(isShowPatViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.resionEdit, detailRESION);
            TextViewBindingAdapter.setText(this.tvBz, tvBzText);
            TextViewBindingAdapter.setText(this.tvJcff, tvJcffText);
            TextViewBindingAdapter.setText(this.tvNurseName, detailDUTY_NURSE);
            TextViewBindingAdapter.setText(this.tvPatientHospnum, detailPATIENT_HOSPNUM);
            TextViewBindingAdapter.setText(this.tvPatientName, detailPATIENT_NAME);
        }
        // Only a change of isShowFreqency or a full refresh touches the frequency row's
        // visibility. A new detail leaves it alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llFrequency.setVisibility(isShowFreqencyViewVISIBLEViewINVISIBLE);
        }
        // Rownum changes refresh only the title. Detail fields are not reread for bit 0x1 alone.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tvTitleJavaLangString2);
        }
        // The inverse listener is attached only on a full refresh, so it is installed once per
        // invalidateAll and not on each setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.resionEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView9androidTextAttrChanged);
        }
    }

    /**
     * Inflates the layout and creates its binding.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param root         The parent of the inflated layout.
     * @param attachToRoot Whether the layout is attached to the parent.
     */
    public static ListitemInspectdetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and creates its binding.
     *
     * @param inflater         The LayoutInflater used to inflate the layout.
     * @param root             The parent of the inflated layout.
     * @param attachToRoot     Whether the layout is attached to the parent.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns this binding type
        // for its root.
        return DataBindingUtil.<ListitemInspectdetailNewBinding>inflate(inflater, R.layout.listitem_inspectdetail_new,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent and creates its binding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     */
    public static ListitemInspectdetailNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and creates its binding.
     *
     * @param inflater         The LayoutInflater used to inflate the layout.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNewBinding inflate(LayoutInflater inflater,
                                                          DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.listitem_inspectdetail_new, null, false), bindingComponent);
    }

    /**
     * Creates a binding for an already inflated layout.
     *
     * @param view Root view of the layout.
     */
    public static ListitemInspectdetailNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a binding for an already inflated layout.
     *
     * @param view             Root view of the layout.
     * @param bindingComponent The DataBindingComponent used to create this binding
     */
    public static ListitemInspectdetailNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag identifies the layout it was inflated from.
        Object tag = view.getTag();
        // The root tag must equal this layout's name. A view from another layout, or one with no
        // tag, fails here with the tag in the message.
        if (!"layout/listitem_inspectdetail_new_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ListitemInspectdetailNewBinding(bindingComponent, view);
    }
}

/*
 * Binds one adverse-event record (Ns_Qc_Badevent) onto a list-item layout of text views and five
 * level check boxes. A set variable or a full invalidation raises bits in mDirtyFlags and asks for
 * a rebind. executeBindings later clears those bits under a lock, reads the record's fields, and
 * prefixes most values with a label string resource. It then writes every view in one pass. The
 * static inflate and bind methods build an instance from the layout, and the constructor schedules
 * the first bind itself.
 */
package com.example.lin.thothnursing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import java.util.Date;

import model.Ns_Qc_Badevent;

import my.function_library.HelperClass.FormatHelper;
import my.function_library.HelperClass.HelperManager;

/**
 * Holds direct references to the layout's views, so a rebind writes to them without searching the
 * view tree again.
 */
public class ListitemMainadverseeventsBinding extends ViewDataBinding {

    /**
     * Stays null because the layout contributes no included sub-layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding tag; slots 18 and 19 are
     * found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sjlx, 18);
        sViewsWithIds.put(R.id.tv_zs, 19);

    }

    /**
     * Public views that the layout exposes by id; tvSjlx and tvZs receive no values from
     * executeBindings.
     */
    public final TableLayout tlLayout;
    public final TextView tvSjlx;
    public final TextView tvZs;
    /**
     * Private views that executeBindings fills from the current record; each came from a tagged
     * slot 1 to 17 in the constructor.
     */
    private final TextView wardNameView;
    private final TextView patientNameView;
    private final CheckBox level5View;
    private final CheckBox level1View;
    private final CheckBox level2View;
    private final CheckBox level3View;
    private final CheckBox level4View;
    private final TextView causeAnalysisView;
    private final TextView rectificationView;
    private final TextView medicalNumView;
    private final TextView hospNumView;
    private final TextView sexView;
    private final TextView ageView;
    private final TextView diagnosisView;
    private final TextView incidentTimeView;
    private final TextView reportTimeView;
    private final TextView incidentView;
    /**
     * Bit 0x1 means the record changed and bit 0x2 means everything must be redrawn; any set bit
     * means a bind is pending. It starts as -1L (all bits set), so the first executeBindings draws
     * every view.
     */
    private long mDirtyFlags = -1L;
    /**
     * The record currently shown; null is allowed and renders every field empty, the age as 0 and
     * no level checked.
     */
    private Ns_Qc_Badevent mBadevent;

    /**
     * Resolves the 20 view slots from the inflated root, caches them in fields, and registers this
     * binding on the root.
     */
    public ListitemMainadverseeventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 20 must match the highest index used below (19) plus one, or the array
        // lookups would fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.wardNameView = (TextView) bindings[1];
        // Clearing each binding tag once its view is cached removes the layout's tag marker from
        // that view.
        this.wardNameView.setTag(null);
        this.incidentView = (TextView) bindings[10];
        this.incidentView.setTag(null);
        this.level5View = (CheckBox) bindings[11];
        this.level5View.setTag(null);
        this.level1View = (CheckBox) bindings[12];
        this.level1View.setTag(null);
        this.level2View = (CheckBox) bindings[13];
        this.level2View.setTag(null);
        this.level3View = (CheckBox) bindings[14];
        this.level3View.setTag(null);
        this.level4View = (CheckBox) bindings[15];
        this.level4View.setTag(null);
        this.causeAnalysisView = (TextView) bindings[16];
        this.causeAnalysisView.setTag(null);
        this.rectificationView = (TextView) bindings[17];
        this.rectificationView.setTag(null);
        this.patientNameView = (TextView) bindings[2];
        this.patientNameView.setTag(null);
        this.medicalNumView = (TextView) bindings[3];
        this.medicalNumView.setTag(null);
        this.hospNumView = (TextView) bindings[4];
        this.hospNumView.setTag(null);
        this.sexView = (TextView) bindings[5];
        this.sexView.setTag(null);
        this.ageView = (TextView) bindings[6];
        this.ageView.setTag(null);
        this.diagnosisView = (TextView) bindings[7];
        this.diagnosisView.setTag(null);
        this.incidentTimeView = (TextView) bindings[8];
        this.incidentTimeView.setTag(null);
        this.reportTimeView = (TextView) bindings[9];
        this.reportTimeView.setTag(null);
        this.tlLayout = (TableLayout) bindings[0];
        this.tlLayout.setTag(null);
        // Slots 18 and 19 were matched by id through sViewsWithIds rather than by tag, so there is
        // no tag to clear.
        this.tvSjlx = (TextView) bindings[18];
        this.tvZs = (TextView) bindings[19];
        // Runs after all fields are assigned, so a rebind triggered here already sees every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, replacing any earlier bits, and requests a rebind; 0x2 falls inside the
     * 0x3 mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that writers use, so a bit raised on another thread is
     * seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is routed to setBadevent; any other id returns false
     * so the caller knows this layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setBadevent((Ns_Qc_Badevent) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the record before raising bit 0x1, so the rebind that follows reads the new value.
     * Passing the same object again still raises the bit and redraws every view.
     */
    public void setBadevent(Ns_Qc_Badevent Badevent) {
        this.mBadevent = Badevent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then asks for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public Ns_Qc_Badevent getBadevent() {
        return mBadevent;
    }

    /**
     * Returns false because no observable objects are registered with this binding (the
     * constructor passes 0 local fields).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Draws the current record into every view whenever bit 0x1 or bit 0x2 is set. Steps run in
     * order: read fields, test nulls and the level, build label-prefixed strings, then write the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock means a setBadevent that lands during this
        // pass raises a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the record once into a local, so a concurrent setBadevent cannot mix two records'
        // fields within one pass.
        Ns_Qc_Badevent badevent = mBadevent;
        String badeventSPECIFICWARDNAME = null;
        String badeventPATIENTNAME = null;
        String badeventMEDICALNUM = null;
        String badeventHOSPNUM = null;
        String badeventSEX = null;
        Date badeventSTARTTIME = null;
        String badeventINCIDENT = null;
        int badeventAGE = 0;
        String badeventEVENTLEVEL = null;
        Date badeventREPORTTIME = null;
        String badeventRECTIFICATIONMEASURES = null;
        String badeventCAUSEANALYSIS = null;
        String badeventPATIENTDIAG = null;
        boolean badeventSPECIFICWARDNAMEJavaLangStringNull = false;
        boolean badeventPATIENTNAMEJavaLangStringNull = false;
        boolean badeventMEDICALNUMJavaLangStringNull = false;
        boolean badeventHOSPNUMJavaLangStringNull = false;
        boolean badeventSEXJavaLangStringNull = false;
        boolean badeventINCIDENTJavaLangStringNull = false;
        boolean badeventRECTIFICATIONMEASURESJavaLangStringNull = false;
        boolean badeventCAUSEANALYSISJavaLangStringNull = false;
        boolean badeventPATIENTDIAGJavaLangStringNull = false;
        boolean level1JavaLangStringEVENTLEVEL = false;
        boolean level2JavaLangStringEVENTLEVEL = false;
        boolean level3JavaLangStringEVENTLEVEL = false;
        boolean level4JavaLangStringEVENTLEVEL = false;
        boolean level5JavaLangStringEVENTLEVEL = false;
        String badeventSTARTTIMEText = null;
        String badeventREPORTTIMEText = null;
        String wardNameText = null;
        String patientNameText = null;
        String medicalNumText = null;
        String hospNumText = null;
        String sexText = null;
        String ageText = null;
        String diagnosisText = null;
        String incidentTimeText = null;
        String reportTimeText = null;
        String incidentText = null;
        String causeAnalysisText = null;
        String rectificationText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The helper is fetched on each pass and may be null; the date texts are built only
            // when it is not.
            FormatHelper formatHelper = HelperManager.getFormatHelper();

            // With a null record every local keeps its default: null strings and dates, age 0 and
            // a null level.
            if (badevent != null) {
                badeventSPECIFICWARDNAME = badevent.SPECIFIC_WARDNAME;
                badeventPATIENTNAME = badevent.PATIENT_NAME;
                badeventMEDICALNUM = badevent.MEDICAL_NUM;
                badeventHOSPNUM = badevent.HOSP_NUM;
                badeventSEX = badevent.SEX;
                badeventSTARTTIME = badevent.START_TIME;
                badeventINCIDENT = badevent.INCIDENT;
                badeventAGE = badevent.AGE;
                badeventEVENTLEVEL = badevent.EVENT_LEVEL;
                badeventREPORTTIME = badevent.REPORT_TIME;
                badeventRECTIFICATIONMEASURES = badevent.RECTIFICATION_MEASURES;
                badeventCAUSEANALYSIS = badevent.CAUSE_ANALYSIS;
                badeventPATIENTDIAG = badevent.PATIENTDIAG;
            }

            // Each null test is computed once here and reused both for the flag bits below and for
            // the empty-string fallbacks further down.
            badeventSPECIFICWARDNAMEJavaLangStringNull = (badeventSPECIFICWARDNAME) == (null);
            badeventPATIENTNAMEJavaLangStringNull = (badeventPATIENTNAME) == (null);
            badeventMEDICALNUMJavaLangStringNull = (badeventMEDICALNUM) == (null);
            badeventHOSPNUMJavaLangStringNull = (badeventHOSPNUM) == (null);
            badeventSEXJavaLangStringNull = (badeventSEX) == (null);
            badeventINCIDENTJavaLangStringNull = (badeventINCIDENT) == (null);
            // The int age is converted directly, so a missing record still shows 0; for example
            // AGE 45 becomes "45".
            String valueOfBadeventAGE = String.valueOf(badeventAGE);
            // Exact string matches on EVENT_LEVEL, with the literal first so a null level yields
            // false. At most one box is checked: "3" checks only level3View, while "6", " 3" or
            // null check none.
            level1JavaLangStringEVENTLEVEL = ("1").equals(badeventEVENTLEVEL);
            level2JavaLangStringEVENTLEVEL = ("2").equals(badeventEVENTLEVEL);
            level5JavaLangStringEVENTLEVEL = ("5").equals(badeventEVENTLEVEL);
            level4JavaLangStringEVENTLEVEL = ("4").equals(badeventEVENTLEVEL);
            level3JavaLangStringEVENTLEVEL = ("3").equals(badeventEVENTLEVEL);
            badeventRECTIFICATIONMEASURESJavaLangStringNull = (badeventRECTIFICATIONMEASURES) == (null);
            badeventCAUSEANALYSISJavaLangStringNull = (badeventCAUSEANALYSIS) == (null);
            badeventPATIENTDIAGJavaLangStringNull = (badeventPATIENTDIAG) == (null);

            // Each test records its outcome in dirtyFlags as one of a pair of bits (here 0x2000000
            // for a null ward name, 0x1000000 otherwise). Every pair uses distinct bits above 0x3,
            // so these bits never alter the 0x3 mask checks.
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventSPECIFICWARDNAMEJavaLangStringNull) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventPATIENTNAMEJavaLangStringNull) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventMEDICALNUMJavaLangStringNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventHOSPNUMJavaLangStringNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventSEXJavaLangStringNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventINCIDENTJavaLangStringNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (level1JavaLangStringEVENTLEVEL) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (level2JavaLangStringEVENTLEVEL) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (level5JavaLangStringEVENTLEVEL) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (level4JavaLangStringEVENTLEVEL) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (level3JavaLangStringEVENTLEVEL) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventRECTIFICATIONMEASURESJavaLangStringNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventCAUSEANALYSISJavaLangStringNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (badeventPATIENTDIAGJavaLangStringNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // If the helper is null the date texts stay null, and the concatenation below then
            // appends the four characters "null" after the label.
            if (formatHelper != null) {
                badeventSTARTTIMEText = formatHelper.dateToString(badeventSTARTTIME);
                badeventREPORTTIMEText = formatHelper.dateToString(badeventREPORTTIME);
            }
            // Label resources are read through each target view's Resources, so text follows that
            // view's current configuration.
            ageText = ageView.getResources().getString(R.string.nl) + valueOfBadeventAGE;
            incidentTimeText = incidentTimeView.getResources().getString(R.string.fssj) + badeventSTARTTIMEText;
            reportTimeText = reportTimeView.getResources().getString(R.string.sbsj) + badeventREPORTTIMEText;
        }
        // Null strings become "", so a missing field leaves just its label, for example the
        // R.string.xm label alone when PATIENT_NAME is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are shown as empty text
            rectificationText = badeventRECTIFICATIONMEASURESJavaLangStringNull ? "" : badeventRECTIFICATIONMEASURES;
            String diagnosisValue = badeventPATIENTDIAGJavaLangStringNull ? "" : badeventPATIENTDIAG;
            String medicalNumValue = badeventMEDICALNUMJavaLangStringNull ? "" : badeventMEDICALNUM;
            String hospNumValue = badeventHOSPNUMJavaLangStringNull ? "" : badeventHOSPNUM;
            incidentText = badeventINCIDENTJavaLangStringNull ? "" : badeventINCIDENT;
            String sexValue = badeventSEXJavaLangStringNull ? "" : badeventSEX;
            causeAnalysisText = badeventCAUSEANALYSISJavaLangStringNull ? "" : badeventCAUSEANALYSIS;
            String wardNameValue = badeventSPECIFICWARDNAMEJavaLangStringNull ? "" : badeventSPECIFICWARDNAME;
            String patientNameValue = badeventPATIENTNAMEJavaLangStringNull ? "" : badeventPATIENTNAME;

            // Each displayed line is its label resource followed directly by the value, with no
            // separator added here.
            diagnosisText = diagnosisView.getResources().getString(R.string.zd) + diagnosisValue;
            medicalNumText = medicalNumView.getResources().getString(R.string.ch) + medicalNumValue;
            hospNumText = hospNumView.getResources().getString(R.string.zyh) + hospNumValue;
            sexText = sexView.getResources().getString(R.string.xb) + sexValue;
            wardNameText = wardNameView.getResources().getString(R.string.ks) + wardNameValue;
            patientNameText = patientNameView.getResources().getString(R.string.xm) + patientNameValue;
        }
        // All views are written together in one pass, so a rebind never leaves some views showing
        // an older record.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(wardNameView, wardNameText);
            TextViewBindingAdapter.setText(incidentView, incidentText);
            // Each box receives its own match result, so a level change also unchecks the box that
            // was checked before.
            CompoundButtonBindingAdapter.setChecked(level5View, level5JavaLangStringEVENTLEVEL);
            CompoundButtonBindingAdapter.setChecked(level1View, level1JavaLangStringEVENTLEVEL);
            CompoundButtonBindingAdapter.setChecked(level2View, level2JavaLangStringEVENTLEVEL);
            CompoundButtonBindingAdapter.setChecked(level3View, level3JavaLangStringEVENTLEVEL);
            CompoundButtonBindingAdapter.setChecked(level4View, level4JavaLangStringEVENTLEVEL);
            // Cause analysis, rectification and incident texts get no label prefix, unlike the
            // patient fields.
            TextViewBindingAdapter.setText(causeAnalysisView, causeAnalysisText);
            TextViewBindingAdapter.setText(rectificationView, rectificationText);
            TextViewBindingAdapter.setText(patientNameView, patientNameText);
            TextViewBindingAdapter.setText(medicalNumView, medicalNumText);
            TextViewBindingAdapter.setText(hospNumView, hospNumText);
            TextViewBindingAdapter.setText(sexView, sexText);
            TextViewBindingAdapter.setText(ageView, ageText);
            TextViewBindingAdapter.setText(diagnosisView, diagnosisText);
            TextViewBindingAdapter.setText(incidentTimeView, incidentTimeText);
            TextViewBindingAdapter.setText(reportTimeView, reportTimeText);
        }
    }

    /**
     * Inflates with the default binding component; the overload below does the work.
     */
    public static ListitemMainadverseeventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates the binding, optionally attaching it to
     * root.
     */
    public static ListitemMainadverseeventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemMainadverseeventsBinding>inflate(inflater, R.layout.listitem_mainadverseevents, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent view and the default component.
     */
    public static ListitemMainadverseeventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attaching, then validates and wraps the view through bind.
     */
    public static ListitemMainadverseeventsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_mainadverseevents, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    public static ListitemMainadverseeventsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListitemMainadverseeventsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker exactly; a view from any other layout, or
        // with no tag, raises a RuntimeException that shows the tag found.
        if (!"layout/listitem_mainadverseevents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemMainadverseeventsBinding(bindingComponent, view);
    }
}

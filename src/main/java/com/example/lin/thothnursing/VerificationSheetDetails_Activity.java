/*
 * Builds a check-sheet form from code rows and saves the answers as a result record plus a content
 * record. init reads the standard and an optional existing result from the launching Intent and
 * queries the matching codes. initData then turns each level-1 code into a title row with a radio
 * group, and each code whose PAR_ID is a title's CODE_ID into a content row inside that title's
 * child block. The radio, checkbox and text listeners all write into the shared mContent map keyed
 * by CODE_ID, and restore replays a saved CONTENT string through those same controls, so the form
 * must be built before restore runs. The save click checks the department, the checker and the
 * required codes, then serializes mContent into CONTENT and inserts or updates both records in one
 * transaction.
 */
package com.example.lin.thothnursing;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.lin.thothnursing.databinding.ActivityVerificationsheetdetailsBinding;
import com.example.lin.thothnursing.databinding.ListitemQccodeContentBinding;
import com.example.lin.thothnursing.databinding.ListitemQccodeTitleBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import controls.DefaultMasterActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import model.Department_Nurse;
import model.Ns_Qc_Qccode;
import model.Ns_Qc_Qcresult;
import model.Ns_Qc_Qcresults;
import model.Ns_Qc_Qcstandard;

import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Qc_Qccode_Manager;
import modelManager.Ns_Qc_Qcresult_Manager;
import modelManager.Ns_Qc_Qcresults_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;

public class VerificationSheetDetails_Activity extends DefaultMasterActivity {

    private ActivityVerificationsheetdetailsBinding mBinding;
    private DatePickerDialog datePickerDialog;
    /**
     * Answers keyed by CODE_ID. Checkbox answers are the checked labels joined by commas, with a
     * supplementary note appended after the ",★" marker, e.g. "A,C,★late"; radio rows store the
     * checked label and text rows the typed text.
     */
    private HashMap<String, String> mContent = new HashMap<>();
    /**
     * Maps CODE_ID to CODE_NAME for every displayed code whose INPUT_VERIFY contains "notnull".
     * The save click checks these entries and puts the name in its message.
     */
    private HashMap<String, String> mNotNullContent = new HashMap<>();
    /**
     * All codes of the current standard, filled once in init. initData walks the whole list for
     * every title row, so a child appears only under the title whose CODE_ID equals its PAR_ID.
     */
    private List<Ns_Qc_Qccode> mQccodeList;
    private Ns_Qc_Qcresult mQcresult;
    private Ns_Qc_Qcresults mQcresults;
    private Ns_Qc_Qcstandard mQcstandard;
    /**
     * Request code for the department picker; onActivityResult matches it to copy the chosen
     * department into mQcresult.
     */
    private final int SelectDept = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(
                VerificationSheetDetails_Activity.this,
                R.layout.activity_verificationsheetdetails);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvQcDate.setOnClickListener(new View.OnClickListener() {//时间选择器
            @Override
            public void onClick(View v) {
                // The dialog opens on the sheet's current QC_DATE, or on today if none is set.
                Calendar calendar = Calendar.getInstance();
                if (mQcresult.QC_DATE != null) {
                    calendar.setTime(mQcresult.QC_DATE);
                }
                // No date-set callback is passed. The positive button set below reads the picker
                // directly, which is why the dialog is kept in a field.
                datePickerDialog = new DatePickerDialog(VerificationSheetDetails_Activity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calendar.getInstance starts at now and set replaces only year, month and
                        // day, so QC_DATE keeps the current time of day. Rebinding pushes the new
                        // date to the layout.
                        Calendar c = Calendar.getInstance();
                        c.set(datePickerDialog.getDatePicker().getYear(),
                                datePickerDialog.getDatePicker().getMonth(),
                                datePickerDialog.getDatePicker().getDayOfMonth());
                        mQcresult.QC_DATE = c.getTime();
                        mBinding.setQcresult(mQcresult);
                        dialog.dismiss();
                    }
                });
                datePickerDialog.show();
            }
        });
        mBinding.tvDepartName.setOnClickListener(new View.OnClickListener() {//病区选择器
            @Override
            public void onClick(View v) {
                // Department_Activity receives a title and a type; onActivityResult reads its
                // reply from the extra "department" as a Department_Nurse.
                Intent intent = new Intent();
                intent.putExtra("title","选择病区");
                intent.putExtra("type","DEPARTMENT_NURSE");
                intent.setClass(VerificationSheetDetails_Activity.this,
                        Department_Activity.class);
                startActivityForResult(intent,SelectDept);
            }
        });
        mBinding.tvSave.setOnClickListener(tvSaveClick);

        init();
    }

    public void init() {
        Intent intent = getIntent();
        // Both extras are optional. Without "qcstandard" only a toast is shown and no form is
        // built; without "qcresult" a new blank result is created below.
        mQcstandard = (Ns_Qc_Qcstandard) intent.getSerializableExtra("qcstandard");
        mQcresult = (Ns_Qc_Qcresult) intent.getSerializableExtra("qcresult");
        if (mQcstandard != null) {
            mBinding.TitleTextView.setText(mQcstandard.STANDARD_NAME);
            // Starting from "1=1" lets each filter be appended with " and " whether or not the
            // other is present. An empty TYPE_ID or STANDARD_ID drops that filter, and with both
            // empty every code row is loaded.
            String where = "1=1";
            if (!TextUtils.isEmpty(mQcstandard.TYPE_ID))
                where += " and TYPE_ID='" + mQcstandard.TYPE_ID + "'";
            if (!TextUtils.isEmpty(mQcstandard.STANDARD_ID))
                where += " and STANDARD_ID='" + mQcstandard.STANDARD_ID + "'";
            mQccodeList = Ns_Qc_Qccode_Manager.getSington().queryList(Ns_Qc_Qccode.class, where, new String[0]);
            if (mQcresult == null) {
                mQcresult = new Ns_Qc_Qcresult();
                // The random RESULT_ID is copied into mQcresults below and is the key that links
                // the two records; an existing sheet reloads its content record by the same key.
                mQcresult.RESULT_ID = UUID.randomUUID().toString();
                String versionName = HelperManager.getAppConfigHelper().getVersionName();
                // ORGANIZATION_ID is the part of the app version name after its last dot, e.g.
                // "1.0.x" gives "x". With no dot, lastIndexOf returns -1 and the whole name is
                // used.
                String hospital = versionName.substring(versionName.lastIndexOf(".") + 1);

                mQcresult.ORGANIZATION_ID = hospital;
                mQcresult.STANDARD_ID = mQcstandard.STANDARD_ID;
                mQcresult.STANDARD_NAME = mQcstandard.STANDARD_NAME;
                mQcresult.QC_DATE = new Date();
                mQcresult.CREATER = HelperManager.getAppConfigHelper().getDataString("user_id", "");
                mQcresult.CREATE_DATE = new Date();
                mQcresult.DATA_STATUS = 0;
                mQcresult.REPORT_FLAG = 0;
                mQcresult.DATA_FROM = 1;

                mQcresults = new Ns_Qc_Qcresults();
                mQcresults.RESULT_ID = mQcresult.RESULT_ID;
                mQcresults.STANDARD_ID = mQcresult.STANDARD_ID;

                mQcresult.CHECKER = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            } else {
                // For an existing sheet the content record is loaded by RESULT_ID, and its CONTENT
                // is what restore parses.
                mQcresults = Ns_Qc_Qcresults_Manager.getSington().load(mQcresult.RESULT_ID, Ns_Qc_Qcresults.class);
            }
            mBinding.setQcresult(mQcresult);
            // The form must exist before restore, because restore finds rows by their CODE_ID tag.
            // A result with a null ID has never been saved and has nothing to restore; the save
            // click uses the same ID test to choose insert or update.
            initData(null);
            if (mQcresult.ID != null)
                restore();
            refresh();
        } else {
            Toast.makeText(this, "未传入核查单类型!", Toast.LENGTH_SHORT).show();
        }
    }

    public void refresh() {
    }

    /**
     * Puts a saved sheet's answers (CONTENT, e.g. "C01":"适用","C02":"A,B,★note") back into the form; the form's own
     * listeners fill mContent again.
     */
    public void restore() {
        // CONTENT is stored without its outer braces, because the save click strips them, so they
        // are added back before parsing. Keys with no row on screen are skipped.
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse("{" + mQcresults.CONTENT + "}").getAsJsonObject().entrySet()) {
            View layout = mBinding.llContent.findViewWithTag(entry.getKey());
            if (layout == null)
                continue;
            // The limit of 2 splits only at the first note marker: "A,C,★late" gives the options A
            // and C and the note "late". Without a marker, value has one element.
            String[] value = entry.getValue().getAsString().split(",★", 2);
            List<String> options = Arrays.asList(value[0].split(","));
            ViewDataBinding binding = DataBindingUtil.getBinding(layout);
            // Title rows restore only their radio choice; any note part is ignored for them.
            if (binding instanceof ListitemQccodeTitleBinding) {
                check(((ListitemQccodeTitleBinding) binding).rgXz, options);
            } else {
                ListitemQccodeContentBinding content = (ListitemQccodeContentBinding) binding;
                // Checking a button fires the same listeners as a tap, so mContent and the note
                // field's visibility are rebuilt from the saved options. addChild fills only one
                // of the two groups for a given INPUT_TYPE.
                check(content.rgRadioLayout, options);
                check(content.llCheckLayout, options);
                // Codes that are neither checkbox (0) nor radio (1) hold typed answers, so the
                // whole option part is put back as text.
                if (content.getQccode().INPUT_TYPE != 0 && content.getQccode().INPUT_TYPE != 1)
                    content.etTextLayout.setText(value[0]);
                // The note is set after the buttons are checked, because checking the
                // supplementary option clears the note field; setting the note earlier would wipe
                // it.
                if (value.length > 1)
                    content.etBcsm.setText(value[1]);
            }
        }
    }

    /**
     * Checks every CompoundButton child whose label is in options, leaves the other buttons as
     * they are and skips children that are not buttons. In a RadioGroup the last matching button
     * stays checked.
     */
    private void check(ViewGroup group, List<String> options) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CompoundButton && options.contains(((CompoundButton) group.getChildAt(i)).getText().toString()))
                ((CompoundButton) group.getChildAt(i)).setChecked(true);
        }
    }

    /**
     * Adds one option button to a content row: a full-width CheckBox for INPUT_TYPE 0, a
     * full-width RadioButton for 1, and nothing for other types. Radio buttons get no listener of
     * their own because the group listener set in initData handles them.
     */
    public void addChild(final ListitemQccodeContentBinding binding, String item) {
        String bcsm_value;
        if (binding.getQccode().INPUT_TYPE == 0) {
            CheckBox cb_target = new CheckBox(this);
            cb_target.setText(item);
            binding.llCheckLayout.addView(cb_target);
            // Layout params are read after addView, because a view gets its params from the parent
            // when it is added; before that getLayoutParams returns null.
            ViewGroup.LayoutParams params = cb_target.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            cb_target.setLayoutParams(params);

            // Each checkbox gets its own listener, but every listener rebuilds the answer from all
            // boxes in the row, so the result does not depend on which box changed.
            if (binding.getQccode().SUPPLEMENTARY_FLAG == 1)
                bcsm_value = binding.getQccode().SUPPLEMENTARY_VAL;
            else bcsm_value = "";
            cb_target.setOnCheckedChangeListener(new onCheckedChangeListener2(binding.llCheckLayout, binding.getQccode().CODE_ID, bcsm_value, binding.etBcsm));
        } else if (binding.getQccode().INPUT_TYPE == 1) {
            RadioButton rb_target = new RadioButton(this);

            rb_target.setText(item);
            binding.rgRadioLayout.addView(rb_target);

            ViewGroup.LayoutParams params = rb_target.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rb_target.setLayoutParams(params);
        }
    }

    List<View> viewList;

    /**
     * Called with null to build every title row, then recursively with each new title binding to
     * add that title's direct children. A null parent accepts only LEVELS 1 codes, and a non-null
     * parent accepts only non-level-1 codes whose PAR_ID equals its CODE_ID, so codes whose parent
     * is not a level-1 code get no row.
     */
    public void initData(final ListitemQccodeTitleBinding parentBinding) {

        for (int i = 0; i < mQccodeList.size(); i++) {//一级规则
            Ns_Qc_Qccode qccode = mQccodeList.get(i);
            if (parentBinding == null && qccode.LEVELS == 1) {
                final ListitemQccodeTitleBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.listitem_qccode_title, null, false);
                binding.setQccode(qccode);
                // The listener is attached before the default check so that the check runs it. The
                // title's code therefore gets an entry in mContent and its child block's
                // visibility is set before the user acts. INPUT_TYPE 6 titles start with nothing
                // checked.
                binding.rgXz.setOnCheckedChangeListener(new onCheckedChangeListener(qccode.CODE_ID, null, null, binding, null, null, 0));
                if (qccode.INPUT_TYPE != 6)
                    binding.rgXz.check(binding.rbSy.getId());
                // Clicks also set the child block's visibility directly, including a click on the
                // button that is already checked, which fires no group change.
                binding.rbB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.llChild.setVisibility(View.VISIBLE);//显示下级规则
                    }
                });
                binding.rbSy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.llChild.setVisibility(View.VISIBLE);//显示下级规则
                    }
                });
                binding.rbBsy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.llChild.setVisibility(View.GONE);//"不适用"不显示下级规则
                    }
                });
                View layout = binding.getRoot();
                // The CODE_ID tag is how restore and the required-code check find this row again.
                layout.setTag(qccode.CODE_ID);
                mBinding.llContent.addView(layout);
                initData(binding);
            } else if (parentBinding != null && qccode.LEVELS != 1) {//其他级规则
                // Only codes directly under this title are added here; other non-level-1 codes are
                // picked up by the call for their own parent, if that parent is a title.
                if (parentBinding.getQccode().CODE_ID.equals(qccode.PAR_ID)) {
                    final ListitemQccodeContentBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.listitem_qccode_content, null, false);
                    binding.setQccode(qccode);
                    // VAL_RANGE is a comma list of option labels, e.g. "A,B,C" gives three
                    // buttons. Text-type codes get no buttons.
                    if ((qccode.INPUT_TYPE == 0 || qccode.INPUT_TYPE == 1) && !TextUtils.isEmpty(qccode.VAL_RANGE)) {
                        String[] val_range = qccode.VAL_RANGE.split(",");
                        for (int j = 0; j < val_range.length; j++)
                            addChild(binding, val_range[j]);
                    }
                    // When SUPPLEMENTARY_FLAG is 1, choosing the option equal to SUPPLEMENTARY_VAL
                    // opens the note field. An empty value means the note field never opens.
                    String bcsm_value;
                    if (qccode.SUPPLEMENTARY_FLAG == 1)
                        bcsm_value = qccode.SUPPLEMENTARY_VAL;
                    else bcsm_value = "";
                    // The group listener carries ruleLevel 1 plus the parent title binding, which
                    // it needs in order to hide or show sibling rows for script triggers.
                    binding.rgRadioLayout.setOnCheckedChangeListener(new onCheckedChangeListener(qccode.CODE_ID, bcsm_value, binding.etBcsm, parentBinding, binding, qccode, 1));
                    // Each row has two watchers. The answer field replaces the whole answer, while
                    // the note field rewrites only the part after the note marker.
                    binding.etTextLayout.addTextChangedListener(new textWatcher(qccode.CODE_ID, false));
                    binding.etBcsm.addTextChangedListener(new textWatcher(qccode.CODE_ID, true));

                    if (!TextUtils.isEmpty(qccode.INPUT_VERIFY)) {
                        // "decimal" is tested before "number", so a value naming both gets the
                        // decimal keyboard.
                        if (qccode.INPUT_VERIFY.contains("decimal")) {
                            binding.etTextLayout.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else if (qccode.INPUT_VERIFY.contains("number")) {
                            binding.etTextLayout.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        if (qccode.INPUT_VERIFY.contains("notnull")) {
                            binding.tvXing.setVisibility(View.VISIBLE);
                            // Required codes get a visible marker and are recorded for the save
                            // check; codes without "notnull" are never checked for emptiness.
                            mNotNullContent.put(qccode.CODE_ID, qccode.CODE_NAME);
                        }
                    }
                    View layout = binding.getRoot();
                    layout.setTag(qccode.CODE_ID);
                    parentBinding.llChild.addView(layout);

                    // After each child row is added, every code's SCRIPT_CODES is reapplied to all
                    // rows already in this block. Codes with SCRIPT_FLAG 1 hide and grey the rows
                    // they name, and other codes show them. A row named by several codes ends with
                    // the visibility of the last such code in mQccodeList, and a later show does
                    // not undo the grey background.
                    for (Ns_Qc_Qccode item : mQccodeList) {
                        if (item.SCRIPT_FLAG == 1) {//操作规则，根据条件控制显示
                            for (int j = 0; j < parentBinding.llChild.getChildCount(); j++) {
                                View view = parentBinding.llChild.getChildAt(j);
                                // Matching is a substring test of SCRIPT_CODES against the row's
                                // tag, e.g. SCRIPT_CODES "C05,C06" covers the rows tagged C05 and
                                // C06.
                                if (item.SCRIPT_CODES != null && item.SCRIPT_CODES.contains(view.getTag().toString())) {
                                    view.setVisibility(View.GONE);
                                    view.setBackgroundResource(R.color.zdy_DCDCDC);
                                }
                            }
                        } else {
                            for (int j = 0; j < parentBinding.llChild.getChildCount(); j++) {
                                View view = parentBinding.llChild.getChildAt(j);
                                if (item.SCRIPT_CODES != null && item.SCRIPT_CODES.contains(view.getTag().toString())) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Checkbox listener for one content row. code_id selects the mContent entry, bcsm_value is the
     * option that opens the note field, and et_bcsm is the row's note field.
     */
    private class onCheckedChangeListener2 implements CheckBox.OnCheckedChangeListener {
        private String mCode_ID;
        private String mBcsm_Value;
        private LinearLayout mParentLayout;
        private EditText mBcsm;

        public onCheckedChangeListener2(LinearLayout layout, String code_id, String bcsm_value, EditText et_bcsm) {
            mParentLayout = layout;
            mCode_ID = code_id;
            mBcsm_Value = bcsm_value;
            mBcsm = et_bcsm;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Rebuilds the answer from every box in the row in child order, e.g. boxes A, B and C
            // with A and C checked give "A,C". Every child of the layout is cast to CheckBox.
            String value = "";
            CheckBox item;
            for (int i = 0; i < mParentLayout.getChildCount(); i++) {
                item = (CheckBox) mParentLayout.getChildAt(i);
                if (item.isChecked()) {
                    if (TextUtils.isEmpty(value))
                        value = item.getText().toString();
                    else value += "," + item.getText().toString();
                }
            }
            // When the supplementary option is among the checked labels (a substring test on the
            // joined text), an open note field with text is appended as ",★text", and a closed one
            // is cleared and opened. Otherwise an open note field is cleared and closed, so the
            // dropped note also leaves the answer.
            if (mBcsm != null)
            if (!TextUtils.isEmpty(mBcsm_Value) && value.contains(mBcsm_Value)) {
                if (mBcsm.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(mBcsm.getText().toString()))
                        value += ",★" + mBcsm.getText().toString();
                } else {
                    mBcsm.setText("");
                    mBcsm.setVisibility(View.VISIBLE);
                    mBcsm.setHint("填写\"" + mBcsm_Value + "\"补充说明");
                }
            } else if (mBcsm.getVisibility() == View.VISIBLE) {
                mBcsm.setText("");
                mBcsm.setVisibility(View.GONE);
            }
            // The put comes last, after any setText("") on the note field, so whatever the note
            // watcher wrote during that call is overwritten by the rebuilt answer.
            mContent.put(mCode_ID, value);
        }
    }

    /**
     * Radio group listener shared by title rows, which have no note field, and by content rows,
     * which may have one.
     */
    private class onCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        private String mCode_ID;
        private String mBcsm_Value;
        private Ns_Qc_Qccode mQccode;
        private ListitemQccodeTitleBinding mTitleBinding;
        private ListitemQccodeContentBinding mContentbinding;
        private int mLevels;
        private int ruleLevel;
        private EditText mBcsm;

        public onCheckedChangeListener(String code_id, String bcsm_value, EditText et_bcsm, ListitemQccodeTitleBinding binding, ListitemQccodeContentBinding bindingChild, Ns_Qc_Qccode qccode, int ruleLevel) {
            mCode_ID = code_id;
            mBcsm_Value = bcsm_value;
            mBcsm = et_bcsm;
            mQccode = qccode;
            mTitleBinding = binding;
            mContentbinding = bindingChild;
            this.ruleLevel = ruleLevel;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Selecting the supplementary option clears and opens the note field, and selecting
            // any other option closes an open one. The answer stored at the end is the radio label
            // alone; the note watcher adds the ",★" part once the user types.
            if (mBcsm != null)
            if (!TextUtils.isEmpty(mBcsm_Value) && mBcsm_Value.equals(((RadioButton) group.findViewById(checkedId)).getText().toString())) {
                mBcsm.setText("");
                mBcsm.setVisibility(View.VISIBLE);
                mBcsm.setHint("填写\"" + mBcsm_Value + "\"补充说明");
            } else if (mBcsm.getVisibility() == View.VISIBLE) {
                mBcsm.setText("");
                mBcsm.setVisibility(View.GONE);
            }
            // ruleLevel 0 marks a title-row listener and ruleLevel 1 a child-row listener. Only a title row
            // toggles its child block.
            if (mTitleBinding != null && ruleLevel == 0) {//一级规则级别
                if ("适用".equals(((RadioButton) group.findViewById(checkedId)).getText().toString())) {
                    mTitleBinding.llChild.setVisibility(View.VISIBLE);//"适用"显示下级规则
                } else {
                    mTitleBinding.llChild.setVisibility(View.GONE);//其他选项不显示下级规则
                }
            }

            // Script triggers act only for content rows, and they change only the visibility of
            // sibling rows inside the same title's child block.
            if (mContentbinding != null && ruleLevel == 1) {//下级规则级别
                if (mQccode.SCRIPT_TRIGGER != null) {
                    // The trigger is active when it is "*" or mentions 是, 否, 有 or 无. Choosing 是 or
                    // 无 hides the rows named in SCRIPT_CODES, and any other choice shows them
                    // again; e.g. SCRIPT_CODES "C05,C06" with 是 chosen hides the rows tagged C05
                    // and C06.
                    if ("*".equals(mQccode.SCRIPT_TRIGGER)|| mQccode.SCRIPT_TRIGGER.contains("是")||mQccode.SCRIPT_TRIGGER.contains("否")||mQccode.SCRIPT_TRIGGER.contains("有")||mQccode.SCRIPT_TRIGGER.contains("无")) {
                        if ("是".equals(((RadioButton) group.findViewById(checkedId)).getText().toString())||"无".equals(((RadioButton) group.findViewById(checkedId)).getText().toString())) {
                            // The outer loop over mQccodeList only decides whether the inner pass
                            // runs, which happens when some code's CODE_ID appears in
                            // SCRIPT_CODES. Each pass sets the same visibility, so repeated passes
                            // change nothing further.
                            for (int i = 0; i < mQccodeList.size(); i++) {
                                Ns_Qc_Qccode item = mQccodeList.get(i);
                                if (mQccode.SCRIPT_CODES != null && mQccode.SCRIPT_CODES.contains(item.CODE_ID)) {
                                    for (int j = 0; j < mTitleBinding.llChild.getChildCount(); j++) {
                                        View view = mTitleBinding.llChild.getChildAt(j);
                                        if (mQccode.SCRIPT_CODES != null && mQccode.SCRIPT_CODES.contains(view.getTag().toString())) {
                                            view.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < mQccodeList.size(); i++) {
                                Ns_Qc_Qccode item = mQccodeList.get(i);
                                if (mQccode.SCRIPT_CODES != null && mQccode.SCRIPT_CODES.contains(item.CODE_ID)) {
                                    for (int j = 0; j < mTitleBinding.llChild.getChildCount(); j++) {
                                        View view = mTitleBinding.llChild.getChildAt(j);
                                        if (mQccode.SCRIPT_CODES != null && mQccode.SCRIPT_CODES.contains(view.getTag().toString())) {
                                            view.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The checked label becomes the code's answer and replaces any earlier value,
            // including a note part.
            mContent.put(mCode_ID, ((RadioButton) group.findViewById(checkedId)).getText().toString());
        }
    }


    /**
     * Watches one row's answer field or note field, chosen by isBcsm; both write into mContent
     * under the same CODE_ID.
     */
    private class textWatcher implements TextWatcher {
        private String mCode_ID;
        private boolean mIsBcsm;

        public textWatcher(String code_id, boolean isBcsm) {
            mCode_ID = code_id;
            mIsBcsm = isBcsm;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Plain fields store the whole text. Note edits keep everything up to and including
            // the first ",★" and replace what follows: "A,C" plus a typed "x" becomes "A,C,★x",
            // then "xy" gives "A,C,★xy". With no earlier answer the entry becomes ",★x", and
            // clearing the note leaves "A,C,★".
            if (mIsBcsm){
                String value;
                if(mContent.containsKey(mCode_ID))
                    value = mContent.get(mCode_ID);
                else
                    value = "";
                int index = value.indexOf(",★");
                if (index != -1){

                    value = value.substring(0,index + 2) +  s.toString();
                } else
                    value += ",★" + s.toString();
                mContent.put(mCode_ID, value);
            } else
                mContent.put(mCode_ID, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Only a RESULT_OK reply to the department request changes the sheet; a cancelled picker
     * leaves DEPART_ID as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelectDept:
                    Department_Nurse department = (Department_Nurse) data.getSerializableExtra("department");
                    mQcresult.DEPART_ID = department.DEPT_ID;
                    mQcresult.DEPART_NAME = department.DEPT_NAME;
                    mBinding.setQcresult(mQcresult);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: a department is chosen, at least one
     * answer exists, the checker field is not blank, then every required code is answered.
     */
    View.OnClickListener tvSaveClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (TextUtils.isEmpty(mQcresult.DEPART_ID)) {//病区
                makeSnackbar(mBinding.getRoot(), "请选择病区!", Snackbar.LENGTH_SHORT).show();
            } else if (mContent.size() == 0) {//核查内容
                makeSnackbar(mBinding.getRoot(), "请填写内容!", Snackbar.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(mBinding.etChecker.getText().toString().trim())) {//检查者
                makeSnackbar(mBinding.getRoot(), "请填写检查者!", Snackbar.LENGTH_SHORT).show();
            } else {
                // isShown is false when the row or any ancestor is hidden, so required codes under
                // a collapsed title or hidden by a script are not demanded. mNotNullContent is a
                // HashMap, so when several codes are missing, which one is reported does not
                // follow screen order.
                for (String key : mNotNullContent.keySet()){
                    // A required code fails when it is shown and was never answered or its answer is empty.
                    if (mBinding.llContent.findViewWithTag(key).isShown() && (!mContent.containsKey(key)||TextUtils.isEmpty(mContent.get(key)))){
                        makeSnackbar(mBinding.getRoot(), "请填写\"" + mNotNullContent.get(key) + "\"", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Both records are written on the one database handle. setTransactionSuccessful is
                // reached only after both writes succeed, and the finally block passes the handle
                // to endTransaction after success and failure alike.
                SQLiteDatabase database = Ns_Qc_Qcresult_Manager.getSington().beginTransaction();
                try {
                    String qcContent = HelperManager.getEntityHelper().toString(mContent);
                    // The entity helper's string form of the map is stored without its first and
                    // last characters, the braces that restore adds back before parsing.
                    mQcresults.CONTENT = qcContent.substring(1, qcContent.length() - 1);
                    // A null ID marks a sheet that was never saved, so both records are inserted;
                    // otherwise both are updated.
                    if (mQcresult.ID == null) {
                        Ns_Qc_Qcresult_Manager.getSington().insert(database, mQcresult);
                        Ns_Qc_Qcresults_Manager.getSington().insert(database, mQcresults);
                    } else {
                        Ns_Qc_Qcresult_Manager.getSington().update(database, mQcresult);
                        Ns_Qc_Qcresults_Manager.getSington().update(database, mQcresults);
                    }
                    database.setTransactionSuccessful();
                    Toast.makeText(VerificationSheetDetails_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                    // Disabling save before finish means a second tap cannot write again while the
                    // activity closes.
                    mBinding.tvSave.setEnabled(false);

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the transaction is not marked successful, and the activity stays
                    // open with the entered answers.
                    new DefaultErrorListener(e);
                    Toast.makeText(VerificationSheetDetails_Activity.this, "保存失败！", Toast.LENGTH_SHORT).show();
                } finally {
                    Ns_Inspect_New_Manager.getSington().endTransaction(database);
                }
            }
        }
    };
}

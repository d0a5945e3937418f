/*
 * Shows and saves one three-level inspection screen: for a main inspection record and a parent
 * check code it loads or builds one detail row per child check code, takes scores, frequencies,
 * deduction reasons and, for key-code rows, a grid of point quantities, then writes them in one
 * transaction. init reads the intent extras and stored rows, initDataLayout inflates one bound
 * view per detail and wires its listeners, and saveClick validates, persists and returns the main
 * record to the caller. Text watchers record the most recently edited row in shared fields that
 * the focus listener, scanner launch and scan result read later. Picker, reason and scan screens
 * are started for result and answered in onActivityResult by request code.
 */
package check;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.lin.thothnursing.Department_Activity;
import com.example.lin.thothnursing.People_Activity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityThreelevelBinding;
import com.example.lin.thothnursing.databinding.ListitemInspectdetailNewBinding;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.Employee;
import model.Ns_App_Param;
import model.Ns_Checkcode;
import model.Ns_Code_Content;
import model.Ns_Code_Deduction_Item;
import model.Ns_Code_Penaltyreason;
import model.Ns_Department;
import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;
import model.Ns_Inspectnew_Pointdet;

import modelManager.Ns_App_Param_Manager;
import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Code_Content_Manager;
import modelManager.Ns_Code_Deduction_Item_Manager;
import modelManager.Ns_Code_Penaltyreason_Manager;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;
import modelManager.Ns_Inspectnew_Pointdet_Manager;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DateTimePickDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

import utils.MipcaActivityCapture;

public class ThreeLevel_Activity extends DefaultMasterActivity {

    /**
     * Root binding; its llContent holds one inflated row per entry of mInspectdetail_New, in the
     * same order, so a child index doubles as a list index.
     */
    private ActivityThreelevelBinding mBinding;

    private DateTimePickDialog mDateTimePickDialog;
    /**
     * Parent check code from the intent; its CODE_ID selects the child codes and stored details,
     * and its PROBLEM_COLLECTION_FLAG decides whether save writes the main record.
     */
    private Ns_Checkcode mParent;
    /**
     * Main inspection record passed in by the caller, edited in place and sent back under
     * "inspect_new" after a successful save.
     */
    private Ns_Inspect_New mInspect_New;
    /**
     * Detail rows for this parent, either loaded by RESULT_ID and PAR_ID or built fresh in init;
     * each entry is saved by insert when ID is null, otherwise by update.
     */
    private List<Ns_Inspectdetail_New> mInspectdetail_New = new ArrayList<Ns_Inspectdetail_New>();

    /**
     * Point-quantity cells for every key-code row of this result; initDataLayout adds missing
     * cells, and every entry is written on save, including those whose QUANTITY is still -1.
     */
    private List<Ns_Inspectnew_Pointdet> mInspectnew_Pointdet = new ArrayList<Ns_Inspectnew_Pointdet>();

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each value
     * must stay distinct.
     */
    private final int SelectDept = 1;
    private final int SelectPeople = 2;
    private final int AddPeople = 3;//添加其他检查人
    private final int Change_Reason = 4;
    private final int SCANNIN_GREQUEST_CODE = 5;//扫码

    /**
     * Index of the row whose score or frequency text changed last, set by myTextWatcher1; it is
     * sent to the scanner and used as the target row when the scan result returns.
     */
    private int detailnum;

    private int scannFlag;
    private String mMenuID = "";//菜单ID
    private String HL_SHOW_THREECOL;
    private String nurse_name;
    private String patient_code;
    private String patient_name;
    /**
     * Score and maximum of the last edited score field, copied by myTextWatcher1 and compared by
     * the focus listener to decide whether a deduction needs patient details.
     */
    private double newSource = 0;
    private double maxSource = 0;
    /**
     * Detail and row binding of the last edited score field; the focus listener uses these rather
     * than the row that lost focus.
     */
    private Ns_Inspectdetail_New mDetailTarget;
    private ListitemInspectdetailNewBinding mDetailBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared edit-tracking counters before any row exists.
        detailnum = 0;
        scannFlag = 0;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_threelevel);
        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.tvCheckDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                // Seeds the picker with the current CHECK_DATE, so the record must already carry a
                // non-null date; a new listener is made per click, so each dialog applies at most
                // one selection.
                calendar.setTime(mInspect_New.CHECK_DATE);
                mDateTimePickDialog = new DateTimePickDialog(ThreeLevel_Activity.this, new onDateSetListener("CHECK_DATE"),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

                mDateTimePickDialog.show();
            }
        });

        mBinding.tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the department picker filtered by the record's TYPE_ID and STANDARD_ID;
                // the answer arrives as SelectDept in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("type", "NS_DEPARTMENT");
                intent.putExtra("type_id", mInspect_New.TYPE_ID);
                intent.putExtra("stanard_id", mInspect_New.STANDARD_ID);
                intent.setClass(ThreeLevel_Activity.this, Department_Activity.class);
                startActivityForResult(intent, SelectDept);
            }
        });

        // Both the main checker and extra checkers use the same people picker; only the request
        // code tells onActivityResult which field to fill.
        mBinding.tvCheckerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeople(SelectPeople);
            }
        });

        mBinding.tvAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeople(AddPeople);
            }
        });

        mBinding.tvRemovePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(mInspect_New.OTHHER_CHAECK_ID)) {
                    String chaeck_ids = "";
                    String chaeck_names = "";

                    String[] ids = mInspect_New.OTHHER_CHAECK_ID.split(",");
                    String[] names = mInspect_New.OTHHER_CHAECK_NAME.split(",");

                    for (int i = 0; i < ids.length - 1; i++) {
                        if (TextUtils.isEmpty(chaeck_ids)) {
                            chaeck_ids = ids[i];
                            chaeck_names = names[i];
                        } else {
                            chaeck_ids = chaeck_ids + "," + ids[i];
                            chaeck_names = chaeck_names + "," + names[i];
                        }
                    }
                    mInspect_New.OTHHER_CHAECK_ID = chaeck_ids;
                    mInspect_New.OTHHER_CHAECK_NAME = chaeck_names;
                    mBinding.setInspectNew(mInspect_New);
                }

            }
        });

        mBinding.tvSave.setOnClickListener(saveClick);

        // Runs after all listeners are attached so that a finish() inside init leaves no
        // half-wired screen.
        init();

    }


    /**
     * Validates that a department is chosen and every deducted row has a reason, then writes
     * details, point cells and possibly the main record inside one transaction and returns to the
     * caller.
     */
    View.OnClickListener saveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(mInspect_New.DEPT_ID)) {
                int i;
                Ns_Inspectdetail_New item;
                for (i = 0; i < mInspectdetail_New.size(); i++) {
                    item = mInspectdetail_New.get(i);
                    // A row counts as deducted whenever its score differs from its maximum; e.g.
                    // maximum 5 and score 3 with no reason stops the save and names the row as
                    // "2.name" when it is the second row.
                    if (item.SCORE != item.MAX_SCORE && TextUtils.isEmpty(item.RESION)) {
                        makeSnackbar(mBinding.getRoot(), "下面项目未填写扣分原因(扣分项):\n" + (i + 1) + "." + item.CODE_NAME, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }

                long count = 0;
                // The transaction is only marked successful further down, so every early return
                // inside the try leaves it unmarked when the finally block ends it.
                SQLiteDatabase db = Ns_Inspect_New_Manager.getSington().beginTransaction();

                try {
                    double scores = 0;
                    // Builds the weighted total and a comma-joined reason text; e.g. rows scoring
                    // 4 with weight 0.25 and 3 with weight 0.5 add 1.0 and 1.5 to give 2.5.
                    String resuls = "";
                    for (i = 0; i < mInspectdetail_New.size(); i++) {
                        item = mInspectdetail_New.get(i);
                        //小计总和汇总
                        scores += HelperManager.getFormatHelper().roundDecimal(item.SCORE * item.WEIGHTS, 4);
                        //扣分原因缀加
                        if (!TextUtils.isEmpty(item.RESION)) {
                            if (TextUtils.isEmpty(resuls)) {
                                resuls = item.RESION;
                            } else {
                                resuls = resuls + "," + item.RESION;
                            }
                            // In menu 10003 with the three-column option on, each reason is
                            // followed by the patient and nurse text read back from the row's
                            // views, e.g. reason "A" becomes "A(pat ,h1/nur)"; the row view is
                            // found by the same index i as the list.
                            if ("10003".equals(mMenuID) && "1".equals(HL_SHOW_THREECOL)) {
                                ListitemInspectdetailNewBinding dbinding = (ListitemInspectdetailNewBinding) mBinding.llContent.getChildAt(i).getTag();
                                resuls = resuls + "(";
                                if (dbinding.tvPatientName != null) {
                                    item.PATIENT_NAME = dbinding.tvPatientName.getText().toString();
                                    resuls = resuls + item.PATIENT_NAME + " ";
                                }
                                if (dbinding.tvPatientHospnum != null) {
                                    item.PATIENT_HOSPNUM = dbinding.tvPatientHospnum.getText().toString();
                                    resuls = resuls + "," + item.PATIENT_HOSPNUM;
                                }
                                if (dbinding.tvNurseName != null) {
                                    item.DUTY_NURSE = dbinding.tvNurseName.getText().toString();
                                    resuls = resuls + "/" + item.DUTY_NURSE;
                                }
                                resuls = resuls + ")";
                            }
                        }


                        // The insert or update result of -1 is treated as failure; the message
                        // names the 1-based row and returns before the transaction is marked
                        // successful.
                        if (item.ID == null) count = Ns_Inspectdetail_New_Manager.getSington().insert(db, item);
                        else count = Ns_Inspectdetail_New_Manager.getSington().update(db, item);

                        if (count == -1) {
                            makeSnackbar(mBinding.getRoot(), "第" + (i + 1) + "行明细操作失败!", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Per-row products are rounded to 4 places before summing, and the sum is
                    // rounded to 2 places here, e.g. 2.4999 becomes 2.5.
                    scores = HelperManager.getFormatHelper().roundDecimal(scores, 2);

                    Ns_Inspectnew_Pointdet item1;
                    for (i = 0; i < mInspectnew_Pointdet.size(); i++) {
                        item1 = mInspectnew_Pointdet.get(i);
                        if (item1.ID == null)
                            count = Ns_Inspectnew_Pointdet_Manager.getSington().insert(db, item1);
                        else count = Ns_Inspectnew_Pointdet_Manager.getSington().update(db, item1);

                        if (count == -1) {
                            makeSnackbar(mBinding.getRoot(), "第" + (i + 1) + "行扣分明细操作失败!", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The flag is set on the in-memory record even when the main record is not
                    // written, so the caller receives it with NOT_EDIT_FLAG 1 in that case.
                    mInspect_New.NOT_EDIT_FLAG = 1;

                    //如果主表信息表示是问题汇总，则要修改主表
                    if (mParent.PROBLEM_COLLECTION_FLAG == 1) {
                        mInspect_New.NOT_EDIT_FLAG = 0;
                        mInspect_New.SCORE = scores;
                        mInspect_New.RESUL = resuls;

                        // Reuses the ID of a stored main record with the same RESULT_ID so that
                        // the save updates it instead of inserting a second row.
                        if (mInspect_New.RESULT_ID != null) {
                            List<Ns_Inspect_New> inspect_new_list = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, " RESULT_ID=?  ", new String[]{mInspect_New.RESULT_ID});
                            if (inspect_new_list.size() >= 1) {
                                mInspect_New.ID = inspect_new_list.get(0).ID;
                            }
                        }

                        if (mInspect_New.ID == null)
                            count = Ns_Inspect_New_Manager.getSington().insert(db, mInspect_New);
                        else count = Ns_Inspect_New_Manager.getSington().update(db, mInspect_New);

                        if (count == -1) {
                            makeSnackbar(mBinding.getRoot(), "主表信息保存有误!", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Reached only after every detail, point cell and, if needed, the main record
                    // was written without a -1 result.
                    db.setTransactionSuccessful();

                    Toast.makeText(ThreeLevel_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();

                    // Disabling the button stops a second tap from saving again before finish
                    // takes effect.
                    mBinding.tvSave.setEnabled(false);

                    Intent intent = new Intent();
                    intent.putExtra("inspect_new", mInspect_New);
                    // The caller receives the updated main record under
                    // "inspect_new".
                    ThreeLevel_Activity.this.setResult(RESULT_OK, intent);
                    // The success path returns here, so the failure toast below is only reached
                    // after an exception.
                    ThreeLevel_Activity.this.finish();
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is printed and handed to DefaultErrorListener; the finally
                    // block still ends the transaction before the failure toast is shown.
                    DefaultErrorListener errorListener = new DefaultErrorListener(e);
                } finally {

                    Ns_Inspect_New_Manager.getSington().endTransaction(db);
                }

                Toast.makeText(ThreeLevel_Activity.this, "保存失败！", Toast.LENGTH_SHORT).show();

            } else {
                makeSnackbar(mBinding.getRoot(), "请选择检查科室!", Snackbar.LENGTH_LONG).show();
            }

        }
    };

    /**
     * Applies a picked date and time to the field named by mDateType; only "CHECK_DATE" is
     * handled, and mEnd limits each listener to its first callback.
     */
    private class onDateSetListener implements DateTimePickDialog.OnDateSetListener {
        private boolean mEnd = false;

        private String mDateType;

        public onDateSetListener(String type) {
            mDateType = type;
        }

        @Override
        public void onDateSet(DatePicker date, TimePicker time, int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
            if (!mEnd) {
                Calendar calendar = Calendar.getInstance();
                // Seconds and milliseconds keep the values of the moment the Calendar was created,
                // since set only replaces year through minute.
                calendar.set(year, monthOfYear, dayOfMonth, hour, minute);
                if (mDateType.equals("CHECK_DATE")) mInspect_New.CHECK_DATE = calendar.getTime();

                mBinding.setInspectNew(mInspect_New);
                mEnd = true;
            }
        }
    }


    /**
     * Reads menu id, parent code and main record from the intent, loads or builds the detail rows
     * and point cells, binds the header and lays out one view per row; without both records it
     * shows a message and finishes.
     */
    public void init() {
        Intent intent = getIntent();

        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");

        mParent = (Ns_Checkcode) intent.getSerializableExtra("checkcode");
        mInspect_New = (Ns_Inspect_New) intent.getSerializableExtra("inspect_new");

        if (mInspect_New != null && mParent != null) {

            // Both selection arguments must be non-null; the details are limited to this result
            // and this parent, while the point cells are loaded for the whole result.
            mInspectdetail_New = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=? AND PAR_ID=?", new String[]{mInspect_New.RESULT_ID, mParent.CODE_ID});

            mInspectnew_Pointdet = Ns_Inspectnew_Pointdet_Manager.getSington().queryList(Ns_Inspectnew_Pointdet.class, "RESULT_ID=?", new String[]{mInspect_New.RESULT_ID});

            //如果查询不到，就新建
            if (mInspectdetail_New.size() == 0) {
                List<Ns_Checkcode> rows = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class, "PAR_ID=?", new String[]{mParent.CODE_ID});
                Ns_Inspectdetail_New detail;
                for (Ns_Checkcode item : rows) {
                    detail = new Ns_Inspectdetail_New();
                    detail.RESULT_ID = mInspect_New.RESULT_ID;
                    detail.CODE_ID = item.CODE_ID;
                    detail.CODE_NAME = item.CODE_NAME;
                    detail.SCORE = item.SCORE;
                    detail.MAX_SCORE = item.SCORE;
                    detail.INSPECTION_METHOD = item.INSPECTION_METHOD;
                    detail.OTHERHELP = item.OTHERHELP;
                    detail.WEIGHTS = item.WEIGHTS;
                    detail.PRIZE = 0;

                    //默认设置为1
                    detail.PENALTY = 1;
                    detail.KEYCODE_FLAG = item.KEYCODE_FLAG;
                    detail.PAR_ID = item.PAR_ID;

                    mInspectdetail_New.add(detail);
                }
            }

            // Binding happens after the detail list is final so that initDataLayout inflates a
            // view for every row.
            mBinding.setInspectNew(mInspect_New);
            initDataLayout();
            refresh();
        } else {
            Toast.makeText(this, "没有传入主表信息或对应的父级!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reads two app parameters, then for each detail inflates a row, wires score, frequency,
     * reason and focus handling, and for key-code rows builds a grid of quantity cells bound to
     * point records.
     */
    public void initDataLayout() {

        // HL_ZLJCPC defaults to "0" when the parameter row is missing or empty, because it is
        // parsed with Integer.parseInt for the row binding and a non-numeric value would throw.
        String HL_ZLJCPC = "0";
        Ns_App_Param param = Ns_App_Param_Manager.getSington().load("PARAM_ID", "HL_ZLJCPC", Ns_App_Param.class);
        if (param != null) HL_ZLJCPC = param.PARAM_VAL;
        if (TextUtils.isEmpty(HL_ZLJCPC)) HL_ZLJCPC = "0";

        // HL_SHOW_THREECOL is kept in a field because the save handler checks it again together
        // with menu 10003.
        Ns_App_Param param1 = Ns_App_Param_Manager.getSington().load("PARAM_ID", "HL_SHOW_THREECOL", Ns_App_Param.class);
        if (param1 != null) HL_SHOW_THREECOL = param1.PARAM_VAL;
        if (TextUtils.isEmpty(HL_SHOW_THREECOL)) HL_SHOW_THREECOL = "0";

        for (int i = 0; mInspectdetail_New != null && i < mInspectdetail_New.size(); i++) {
            //初始化ListItem


            Ns_Inspectdetail_New item = mInspectdetail_New.get(i);

            ListitemInspectdetailNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.listitem_inspectdetail_new, null, false);
            View v = binding.getRoot();
            // The root view carries its binding as tag so that save, the reason result and the
            // scan result can reach a row through llContent.getChildAt(position).getTag().
            v.setTag(binding);

            binding.setRownum(i + 1);
            binding.setIsShowFreqency(Integer.parseInt(HL_ZLJCPC));
            binding.setDetail(item);

            //分数监听
            myTextWatcher1 textWatcher = new myTextWatcher1(item, binding.etScore, "SCORE", binding, i);
            binding.etScore.addTextChangedListener(textWatcher);
            binding.etScore.setTag(textWatcher);

            // In menu 10003 with the three-column option on, leaving a score field below its
            // maximum marks the last edited detail for patient display and, when no duty nurse is
            // set yet, opens the scanner for row detailnum and shows that row's patient panel.
            if ("10003".equals(mMenuID) && "1".equals(HL_SHOW_THREECOL)) {
                binding.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (!hasFocus) {
                            if (newSource < maxSource) {
                                mDetailTarget.ISSHOWPAT = 1;
                                if(TextUtils.isEmpty(mDetailTarget.DUTY_NURSE)) {
                                    Intent intent = new Intent();
                                    intent.setClass(ThreeLevel_Activity.this, MipcaActivityCapture.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("position", detailnum);
                                    startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                                    mDetailBinding.llPatient.setVisibility(View.VISIBLE);
                                }
                                scannFlag = 1;
                            }
                        }
                    }
                });
            }

            //频次监听
            myTextWatcher1 textWatcher1 = new myTextWatcher1(item, binding.etFrequency, "FREQUENCY", binding, i);
            binding.etFrequency.addTextChangedListener(textWatcher1);


            //原因选择下拉
            List<Ns_Code_Penaltyreason> penaltyreason_list = Ns_Code_Penaltyreason_Manager.getSington().queryList(Ns_Code_Penaltyreason.class, "CODE_ID='" + item.CODE_ID + "' ", new String[0]);

            if (penaltyreason_list != null && penaltyreason_list.size() > 0) {
                binding.tvYyxz.setVisibility(View.VISIBLE);
                binding.tvYyxz.setOnClickListener(new tvYyxz(penaltyreason_list, i));
            } else binding.tvYyxz.setVisibility(View.GONE);

            int j, e;

            //把需要输入的控点信息填入
            if (item.KEYCODE_FLAG == 1) {


                List<Ns_Code_Content> content_list = Ns_Code_Content_Manager.getSington().queryList(Ns_Code_Content.class, "CODE_ID='" + item.CODE_ID + "'", new String[0], null, null, "ORDER_NUM ASC");

                List<Ns_Code_Deduction_Item> deduction_item_list = Ns_Code_Deduction_Item_Manager.getSington().queryList(Ns_Code_Deduction_Item.class, "CODE_ID='" + item.CODE_ID + "'", new String[0], null, null, "ORDER_NUM ASC");
                Ns_Code_Deduction_Item zjc = new Ns_Code_Deduction_Item();
                zjc.ITEM_ID = "ALL";
                zjc.ITEM_NAME = "总检查数";
                deduction_item_list.add(0, zjc);

                Ns_Code_Deduction_Item fhs = new Ns_Code_Deduction_Item();
                fhs.ITEM_ID = "ALLFHS";
                fhs.ITEM_NAME = "符合数";
                deduction_item_list.add(1, fhs);


                // One extra column holds the row labels; e.g. 3 contents and 2 stored items give 4
                // columns, a header of 4 cells with the first blank, and 4 lines of 4 cells, 20
                // cells in all, each a quarter of getWidth(1.0f); with no contents no grid is
                // built.
                int column_length = content_list.size();
                if (column_length > 0) {
                    column_length = column_length + 1;
                    binding.glContent.setColumnCount(column_length);
                    TextView tv_head;
                    for (j = 0; j < column_length; j++) {
                        tv_head = new TextView(this);
                        if (j > 0) tv_head.setText(content_list.get(j - 1).CONTENT_NAME);

                        tv_head.setGravity(Gravity.CENTER);

                        binding.glContent.addView(tv_head);

                        GridLayout.LayoutParams gl_params = (GridLayout.LayoutParams) tv_head.getLayoutParams();
                        gl_params.width = getWidth(1.0f) / column_length;
                        gl_params.setGravity(Gravity.CENTER);
                        tv_head.setLayoutParams(gl_params);
                    }

                    EditText et_content;
                    Ns_Inspectnew_Pointdet pointdet;
                    for (j = 0; j < deduction_item_list.size(); j++) {
                        for (e = 0; e < column_length; e++) {
                            et_content = new EditText(this);
                            et_content.setGravity(Gravity.CENTER);
                            binding.glContent.addView(et_content);

                            GridLayout.LayoutParams gl_params = (GridLayout.LayoutParams) et_content.getLayoutParams();

                            // The first cell of each line is a read-only label with no tag, so its
                            // watcher ignores changes; the other cells take numbers and are bound
                            // to a point record.
                            if (e == 0) {
                                et_content.setText(deduction_item_list.get(j).ITEM_NAME);
                                et_content.setBackgroundResource(R.drawable.bg_transparent);
                                et_content.setFocusable(false);//禁用焦点
                                et_content.setFocusableInTouchMode(false);
                            } else {
                                et_content.setBackgroundResource(R.drawable.bg_rectangle_corners_002);
                                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);

                                et_content.setMaxLines(1);

                                gl_params.setMargins(0, 1, 0, 1);

                                // A detail not yet saved always gets fresh point records; a saved
                                // one reuses the loaded record with the same result, code, item
                                // and content, and creates one only when none matches.
                                if (item.ID == null) {
                                    pointdet = createPointdet(item.RESULT_ID, item.CODE_ID, deduction_item_list.get(j).ITEM_ID, content_list.get(e - 1).CONTENT_ID);
                                    pointdet.QUANTITY = -1;
                                    mInspectnew_Pointdet.add(pointdet);
                                } else {
                                    pointdet = findPointdet(item.RESULT_ID, item.CODE_ID, deduction_item_list.get(j).ITEM_ID, content_list.get(e - 1).CONTENT_ID);
                                    if (pointdet == null) {
                                        pointdet = createPointdet(item.RESULT_ID, item.CODE_ID, deduction_item_list.get(j).ITEM_ID, content_list.get(e - 1).CONTENT_ID);
                                        mInspectnew_Pointdet.add(pointdet);
                                        pointdet.QUANTITY = -1;
                                    }
                                }

                                // QUANTITY -1 marks an empty cell, shown as blank text.
                                et_content.setText(pointdet.QUANTITY == -1 ? "" : "" + pointdet.QUANTITY);
                                et_content.setTag(pointdet);
                            }

                            gl_params.width = getWidth(1.0f) / column_length;
                            gl_params.setGravity(Gravity.CENTER);
                            et_content.setLayoutParams(gl_params);

                            // The watcher is attached after the initial setText, so filling the
                            // cell does not write back to its point record.
                            et_content.addTextChangedListener(new myTextWatcher2(et_content));
                        }
                    }
                }
            }

            mBinding.llContent.addView(v);
        }
    }


    /**
     * Linear search over the loaded point records for the first match on all four keys; the
     * arguments are compared with equals, so result_id, code_id, item_id and content_id must be
     * non-null.
     */
    public Ns_Inspectnew_Pointdet findPointdet(String result_id, String code_id, String item_id, String content_id) {
        Ns_Inspectnew_Pointdet item = null;

        Iterator<Ns_Inspectnew_Pointdet> iterator = mInspectnew_Pointdet.iterator();
        while (iterator.hasNext()) {
            item = iterator.next();
            if (result_id.equals(item.RESULT_ID) && code_id.equals(item.CODE_ID)
                    && item_id.equals(item.ITEM_ID) && content_id.equals(item.CONTENT_ID)) return item;
        }

        return null;
    }


    /**
     * Builds an unsaved point record (ID left null) with only its four keys set; callers set
     * QUANTITY to -1 themselves.
     */
    public Ns_Inspectnew_Pointdet createPointdet(String result_id, String code_id, String item_id, String content_id) {
        Ns_Inspectnew_Pointdet item = new Ns_Inspectnew_Pointdet();

        item.RESULT_ID = result_id;
        item.CODE_ID = code_id;
        item.ITEM_ID = item_id;
        item.CONTENT_ID = content_id;

        return item;
    }




    public void refresh() {


    }


    /**
     * Opens the people picker; the request code decides whether the chosen employee becomes the
     * main checker or an extra checker.
     */
    public void showPeople(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("title", "选择");
        intent.putExtra("type", "NS_CHECKER_NAME");
        intent.setClass(this, People_Activity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and only passed on to super.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case SelectDept:
                    Ns_Department department = (Ns_Department) data.getSerializableExtra("department");
                    // The chosen department is also stored in app config under the
                    // inspect_new_dept keys.
                    mInspect_New.DEPT_ID = department.DEPART_ID;
                    mInspect_New.DEPT_NAME = department.DEPT_NAME;

                    HelperManager.getAppConfigHelper().putData("inspect_new_dept_id", mInspect_New.DEPT_ID);
                    HelperManager.getAppConfigHelper().putData("inspect_new_dept_name", mInspect_New.DEPT_NAME);

                    mBinding.setInspectNew(mInspect_New);
                    break;
                case SelectPeople:
                    Employee employee = (Employee) data.getSerializableExtra("employee");
                    mInspect_New.CHECKER_ID = employee.EMP_ID;
                    mInspect_New.CHECKER_NAME = employee.EMP_NAME;
                    mBinding.setInspectNew(mInspect_New);
                    break;
                case AddPeople://添加其他检查人
                    Employee employee1 = (Employee) data.getSerializableExtra("employee");

                    // Extra checkers are kept as two parallel comma-joined strings; an employee
                    // whose id the string helper already finds in the list is not appended a
                    // second time.
                    if (TextUtils.isEmpty(mInspect_New.OTHHER_CHAECK_ID)) {
                        mInspect_New.OTHHER_CHAECK_ID = employee1.EMP_ID;
                        mInspect_New.OTHHER_CHAECK_NAME = employee1.EMP_NAME;
                    } else {
                        if (!HelperManager.getStringHelper().contains(mInspect_New.OTHHER_CHAECK_ID, employee1.EMP_ID)) {
                            mInspect_New.OTHHER_CHAECK_ID = mInspect_New.OTHHER_CHAECK_ID + "," + employee1.EMP_ID;
                            mInspect_New.OTHHER_CHAECK_NAME = mInspect_New.OTHHER_CHAECK_NAME + "," + employee1.EMP_NAME;
                        }
                    }
                    mBinding.setInspectNew(mInspect_New);
                    break;
                case Change_Reason: //更新扣分原因
                    String select_reason_id = data.getStringExtra("select_reason_id");
                    String select_reason_name = data.getStringExtra("select_reason_name");
                    // The position is the row index that tvYyxz sent to the reason screen; -1
                    // means it was not returned and nothing is changed.
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        ListitemInspectdetailNewBinding binding = (ListitemInspectdetailNewBinding) mBinding.llContent.getChildAt(position).getTag();
                        Ns_Inspectdetail_New item = binding.getDetail();
                        item.RESION_ID = select_reason_id;
                        item.RESION = select_reason_name;
                        binding.setDetail(item);
                    }
                    break;
                case SCANNIN_GREQUEST_CODE://扫码获取患者
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The scanned patient goes to row detailnum, the row edited last, not to a
                        // position read from the result.
                        int position1 = detailnum;
                        if (position1 != -1) {
                            String result = bundle.getString("result");
                            ScanningBarcode(result, position1);
                        }
                    } else {
                        // A scan result without extras returns before super.onActivityResult is
                        // called.
                        return;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*扫码事件*/
    public void ScanningBarcode(String barcode, final int position) {
        if (!TextUtils.isEmpty(barcode)) {
            barcode = barcode.trim();

            // The URL is the server address stored in app config followed by the lookup path from
            // string resources; the stored token is sent with the code.
            String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.GetPatientInfoByXmsyhApp);

            HashMap<String, String> parms = new HashMap<String, String>();
            parms.put("patient_code", barcode);
            parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));

            HelperManager.getDownNetWorkHelper().postString(server_url, parms,
                    new DownNetWorkHelper.SuccessListener<String>() {
                        @Override
                        public void onResponse(String json) {

                            JsonObject jsonObject = null;
                            if ((jsonObject = DefaultSuccessListener.getJsonObjectRules(json)) != null) {
                                JsonObject data = jsonObject.getAsJsonObject("data");

                                // Each field is overwritten only when the response contains it, so
                                // a missing key leaves the value from an earlier scan in place and
                                // it is still copied into the row.
                                if (data.has("patient_code"))
                                    patient_code = data.get("patient_code").getAsString();

                                if (data.has("patient_name"))
                                    patient_name = data.get("patient_name").getAsString();

                                if (data.has("nurse_name"))
                                    nurse_name = data.get("nurse_name").getAsString();

                                if (position != -1) {
                                    ListitemInspectdetailNewBinding binding = (ListitemInspectdetailNewBinding) mBinding.llContent.getChildAt(position).getTag();
                                    Ns_Inspectdetail_New item = binding.getDetail();
                                    item.DUTY_NURSE = nurse_name;
                                    item.PATIENT_HOSPNUM = patient_code;
                                    item.PATIENT_NAME = patient_name;
                                    binding.setDetail(item);
                                }
                            }
                        }
                    },
                    new DefaultErrorListener());
        }
    }

    public void ShowPatientNurse(){

        if ("1".equals(HL_SHOW_THREECOL)) {
        }

    }
    /*按键 并赋值*/
    private class myTextWatcher2 implements TextWatcher {

        private EditText mEtTarget;

        public myTextWatcher2(EditText et_target) {
            mEtTarget = et_target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Writes the cell's number into the point record stored as the EditText's tag; label
            // cells have no tag and are skipped.
            Ns_Inspectnew_Pointdet target = (Ns_Inspectnew_Pointdet) mEtTarget.getTag();
            // Empty text sets QUANTITY to -1, the empty marker. The number input type limits
            // what parseInt receives.
            if (target != null) {
                int value = TextUtils.isEmpty(s) ? -1 : Integer.parseInt(s.toString());
                target.QUANTITY = value;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Watches a row's score or frequency field, writes the parsed value into its detail and, for
     * scores, updates the reason label and the activity's last-edited fields.
     */
    private class myTextWatcher1 implements TextWatcher {
        private Ns_Inspectdetail_New mTarget;
        private EditText mEtTarget;
        private String mTextType;

        private ListitemInspectdetailNewBinding mBinding;
        private int mposition = 0;

        public myTextWatcher1(Ns_Inspectdetail_New target, EditText et_target, String type, ListitemInspectdetailNewBinding binding, int position) {
            this.mTarget = target;
            this.mEtTarget = et_target;
            this.mTextType = type;
            this.mBinding = binding;
            this.mposition = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Any keystroke makes this row the scan target used by the focus listener and
            // onActivityResult.
            detailnum = mposition;

            if ("SCORE".equals(mTextType)) {
                double value = TextUtils.isEmpty(s) || ".".contentEquals(s) ? 0 : Double.parseDouble(s.toString());

                // Input above MAX_SCORE is clamped. setText fires this watcher again with the
                // clamped text. For example, with a maximum of 5, typing 7 leaves "5.0". Empty
                // text or a lone decimal point counts as 0.
                if (value > mTarget.MAX_SCORE) {
                    value = mTarget.MAX_SCORE;
                    mTarget.SCORE = value;
                    mEtTarget.setText("" + value);
                } else {
                    mTarget.SCORE = value;
                }

                // These shared fields are read later by the focus listener, which acts on the last
                // edited row rather than on the field that lost focus.
                newSource = mTarget.SCORE;
                maxSource = mTarget.MAX_SCORE;
                mDetailBinding = mBinding;
                mDetailTarget = mTarget;
                // A score other than the maximum marks the reason label with a red asterisk,
                // matching the save check that requires a reason for such rows.
                if (mTarget.SCORE != mTarget.MAX_SCORE) {
                    mBinding.tvKfyy.setText(HelperManager.getFormatHelper().getChangeColorText("*扣分原因:", 0, 1, getResources().getColor(R.color.red)));
                    mTarget.ISSHOWPAT = 1;
                }
                else mBinding.tvKfyy.setText("扣分原因:");

                // Patient and nurse views are cleared when the detail has no value for them, so
                // text from earlier bindings does not remain.
                if(TextUtils.isEmpty(mTarget.DUTY_NURSE))mBinding.tvNurseName.setText("");
                if(TextUtils.isEmpty(mTarget.PATIENT_NAME))mBinding.tvPatientName.setText("");
                if(TextUtils.isEmpty(mTarget.PATIENT_HOSPNUM))mBinding.tvPatientHospnum.setText("");

            } else if ("FREQUENCY".equals(mTextType)) {
                // Empty frequency text counts as 0.
                int i = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());

                mTarget.FREQUENCY = i;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            detailnum = mposition;
        }
    }


    /**
     * Opens the reason picker for one row with that code's penalty reasons turned to a string by
     * the entity helper; the choice returns as Change_Reason with the same position.
     */
    private class tvYyxz implements View.OnClickListener {
        private List<Ns_Code_Penaltyreason> mList;
        private int mPosition;

        public tvYyxz(List<Ns_Code_Penaltyreason> list, int position) {
            mList = list;
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("position", mPosition);
            intent.putExtra("list", HelperManager.getEntityHelper().toString(mList));
            intent.setClass(ThreeLevel_Activity.this, Reason_Activity.class);
            startActivityForResult(intent, Change_Reason);
        }
    }


}

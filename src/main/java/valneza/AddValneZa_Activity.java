/*
 * Creates or edits one inspection record together with its scored detail rows. init either builds
 * a new record from the "param" extra and the stored user settings, adding one detail per check
 * code of the standard, or loads the existing detail rows by RESULT_ID. Header fields are filled
 * in by child screens started for a result, and onActivityResult routes each reply by its request
 * code. Saving checks three required fields and then writes the details and the header in one
 * database transaction. On success it returns the record to the caller and finishes.
 */
package valneza;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.lin.thothnursing.Department_Activity;
import com.example.lin.thothnursing.People_Activity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.SelectDictionaryItem_Activity;
import com.example.lin.thothnursing.databinding.ActivityAddnightcheckBinding;
import com.example.lin.thothnursing.databinding.ListitemInspectdetailNew2Binding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Dictionary_Item;
import model.Employee;
import model.Ns_Checkcode;
import model.Ns_Department;
import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;

import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DateTimePickDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;

public class AddValneZa_Activity extends DefaultMasterActivity {
    private ActivityAddnightcheckBinding mBinding;
    private Ns_Inspect_New mInspect_New;
    /**
     * Shared by the adapter and the save loop; the edit path replaces this list in init before the
     * adapter is built, so the adapter holds whichever list init chose.
     */
    private List<Ns_Inspectdetail_New> mInspectdetail_New = new ArrayList<>();
    private EntityAdapter<Ns_Inspectdetail_New> mAdapter;
    private DateTimePickDialog mDateTimePickDialog;
    /**
     * Parsed from the "param" extra; only the LEVEL_ID, TYPE_ID and STANDARD_ID keys are read, and
     * each falls back to an empty string when missing.
     */
    private Map<String, String> mParams;
    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * picks the field to fill purely by this value.
     */
    private final int SelectDept = 1;
    private final int SelectNursePeople = 2;
    private final int SelectOthherPeople = 3;
    private final int SelectRoundHours = 4;
    private final int SelectItem = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init runs, because init sets the record on it and reads
        // the list view from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_addnightcheck);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The search screen gets the current rows as a string; its reply comes back under
                // SelectItem carrying the chosen row as "selectitem".
                intent.putExtra("data_list", HelperManager.getEntityHelper().toString(mInspectdetail_New));
                intent.setClass(AddValneZa_Activity.this, SearchNighCheck_Activity.class);
                startActivityForResult(intent, SelectItem);
            }
        });
        mBinding.tvCheckDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Relies on init having set mInspect_New, which holds because init runs at the end
                // of onCreate, before any click can arrive.
                calendar.setTime(mInspect_New.CHECK_DATE);
                // A new listener is made for each dialog, so its one-shot flag starts fresh every
                // time the date is picked.
                mDateTimePickDialog = new DateTimePickDialog(AddValneZa_Activity.this, new onDateSetListener("CHECK_DATE"), calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE));
                mDateTimePickDialog.show();
            }
        });
        mBinding.tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("type", "NS_DEPARTMENT");
                intent.putExtra("type_id", mInspect_New.TYPE_ID);
                intent.putExtra("stanard_id", mInspect_New.STANDARD_ID);
                intent.setClass(AddValneZa_Activity.this, Department_Activity.class);
                startActivityForResult(intent, SelectDept);
            }
        });
        mBinding.tvNurseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPeople(SelectNursePeople);
            }
        });
        mBinding.tvOthherCheckName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPeople(SelectOthherPeople);
            }
        });
        mBinding.tvRoundHoursName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The reply is read in the SelectRoundHours branch from the "dictionary_item"
                // extra.
                intent.putExtra("dict_id", "019023");
                intent.setClass(AddValneZa_Activity.this, SelectDictionaryItem_Activity.class);
                startActivityForResult(intent, SelectRoundHours);
            }
        });
        mBinding.tvSave.setOnClickListener(tvSaveClick);
        // Runs after all listeners are attached; the listeners only dereference mInspect_New when
        // clicked, not now.
        init();
    }

    public void init() {
        Intent intent = getIntent();
        // Falls back to an empty string when the extra is absent or empty, so the converter never
        // gets null.
        String Param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(Param);
        mInspect_New = (Ns_Inspect_New) intent.getSerializableExtra("inspect_new");
        if (mInspect_New == null) {
            mInspect_New = new Ns_Inspect_New();
            // The timestamp string, 14 digits from this pattern, also becomes each detail's
            // RESULT_ID, and that is how the edit path finds the rows again.
            mInspect_New.RESULT_ID = HelperManager.getFormatHelper().dateToString(new java.util.Date(), "yyyyMMddHHmmss");
            mInspect_New.LEVEL_ID = mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "";
            mInspect_New.CODE_ID = "*";
            mInspect_New.TYPE_ID = mParams.containsKey("TYPE_ID") ? mParams.get("TYPE_ID") : "";
            mInspect_New.STANDARD_ID = mParams.containsKey("STANDARD_ID") ? mParams.get("STANDARD_ID") : "";
            mInspect_New.CHECK_DATE = new java.util.Date();
            mInspect_New.CHECKER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
            mInspect_New.CHECKER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            mInspect_New.INPUT_USER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
            mInspect_New.INPUT_USER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            mInspect_New.INPUT_DATE = new java.util.Date();
            mInspect_New.SCORE = 0;
            // One detail row is made per check code of the standard; if none match, the list stays
            // empty and saving writes only the header.
            List<Ns_Checkcode> rows = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class, "STANDARD_ID=? ", new String[]{mInspect_New.STANDARD_ID});
            for (Ns_Checkcode item : rows){
                Ns_Inspectdetail_New detail = new Ns_Inspectdetail_New();
                detail.RESULT_ID = mInspect_New.RESULT_ID;
                detail.CODE_ID = item.CODE_ID;
                detail.CODE_NAME = item.CODE_NAME;
                detail.SCORE = item.SCORE;
                // Score starts equal to the maximum, so a new row shows full marks until it is
                // changed.
                detail.MAX_SCORE = item.SCORE;
                detail.INSPECTION_METHOD = item.INSPECTION_METHOD;
                detail.WEIGHTS = item.WEIGHTS;
                detail.PRIZE = 0;
                detail.PENALTY = 1;
                mInspectdetail_New.add(detail);
            }
        }else {
            // Loaded rows carry a database ID, so the save loop updates them instead of inserting
            // copies.
            mInspectdetail_New = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=?", new String[]{mInspect_New.RESULT_ID});
        }

        mBinding.setInspectNew(mInspect_New);
        // Rows are laid out by onCreateViewListener and filled by onBindDataToViewListener.
        mAdapter = new EntityAdapter<>(AddValneZa_Activity.this, mInspectdetail_New, R.layout.listitem_inspectdetail_new2, onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);
        // The list gets the full height of all its rows so that the outer scroll view does the
        // scrolling; the SelectItem branch depends on every row being laid out as a child.
        int height = mAdapter.getHeight(mBinding.lvContent);
        ViewGroup.LayoutParams layoutParams = mBinding.lvContent.getLayoutParams();
        layoutParams.height = height;
        mBinding.lvContent.setLayoutParams(layoutParams);
    }

    /**
     * Both people pickers share this launch, and only nResult tells onActivityResult whether to
     * fill the nurse or the other checker.
     */
    public void showPeople(int nResult) {
        Intent intent = new Intent();
        intent.putExtra("title", "选择");
        intent.putExtra("type", "NS_CHECKER_NAME");
        intent.setClass(AddValneZa_Activity.this, People_Activity.class);
        startActivityForResult(intent, nResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed replies change nothing, but super is still called below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelectDept: {
                    // Each branch expects the picker to return its extra; a missing extra would
                    // make the field access fail.
                    Ns_Department department = (Ns_Department) data.getSerializableExtra("department");
                    mInspect_New.DEPT_ID = department.DEPART_ID;
                    mInspect_New.DEPT_NAME = department.DEPT_NAME;
                    // Setting the same record again makes the binding redraw with the changed
                    // fields.
                    mBinding.setInspectNew(mInspect_New);
                    break;
                }
                case SelectNursePeople: {
                    Employee employee = (Employee) data.getSerializableExtra("employee");
                    mInspect_New.NURSE_ID = employee.EMP_ID;
                    mInspect_New.NURSE_NAME = employee.EMP_NAME;
                    mBinding.setInspectNew(mInspect_New);
                    break;
                }
                case SelectOthherPeople: {
                    Employee employee = (Employee) data.getSerializableExtra("employee");
                    mInspect_New.OTHHER_CHAECK_ID = employee.EMP_ID;
                    mInspect_New.OTHHER_CHAECK_NAME = employee.EMP_NAME;
                    mBinding.setInspectNew(mInspect_New);
                    break;
                }
                case SelectRoundHours: {
                    Dictionary_Item dictionary_item = (Dictionary_Item) data.getSerializableExtra("dictionary_item");
                    mInspect_New.ROUND_HOURS = dictionary_item.ITEM_ID;
                    mInspect_New.ROUND_HOURS_NAME = dictionary_item.ITEM_NAME;
                    mBinding.setInspectNew(mInspect_New);
                    break;
                }
                case SelectItem: {
                    Ns_Inspectdetail_New item = (Ns_Inspectdetail_New) data.getSerializableExtra("selectitem");
                    // Finds the row by CODE_ID; -1 means the chosen row is not in this list, and
                    // then no scroll happens.
                    int id = HelperManager.getEntityHelper().indexOf(mInspectdetail_New, "CODE_ID", item.CODE_ID);
                    if (id != -1) {
                        // Child index equals list index only because the list is never scrolled or
                        // recycled. The outer scroll view moves to that row's top, which lies below
                        // the header fields by the list's own top.
                        mBinding.rsBj.scrollTo(0, mBinding.lvContent.getTop() + mBinding.lvContent.getChildAt(id).getTop());
                    }
                    break;
                }
                default: {

                }
            }
        }
        // Called for every reply, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mDateType selects which record field gets the picked time; only "CHECK_DATE" is handled, so
     * any other type only re-binds.
     */
    private class onDateSetListener implements DateTimePickDialog.OnDateSetListener {
        private String mDateType;
        // 只处理第一次回调
        private boolean mEnd = false;

        public onDateSetListener(String datetype) {
            this.mDateType = datetype;
        }

        @Override
        public void onDateSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int date, int hour, int minute) {
            if(!mEnd) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Calendar.set leaves seconds and milliseconds from getInstance, so the stored
                // time keeps the current second rather than zero.
                calendar.set(year, month, date, hour, minute);
                if (mDateType.equals("CHECK_DATE")) {
                    mInspect_New.CHECK_DATE = calendar.getTime();
                }
                mBinding.setInspectNew(mInspect_New);
                mEnd = true;
            }
        }
    }

    /**
     * Stores each row's binding in the view tag so the bind listener can get it back without
     * inflating again.
     */
    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int position, ViewGroup parent, int layoutId) {
            ListitemInspectdetailNew2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(AddValneZa_Activity.this), layoutId, parent, false);
            View view = binding.getRoot();
            view.setTag(binding);
            return view;
        }
    };

    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object itemObject, View convertView) {
            // The row is fetched from the adapter by position; itemObject is not used.
            Ns_Inspectdetail_New itemData = (Ns_Inspectdetail_New) mAdapter.getItem(position);
            ListitemInspectdetailNew2Binding binding = (ListitemInspectdetailNew2Binding) convertView.getTag();
            if (itemData != null && binding != null) {
                // Row numbers shown are 1-based: position 0 displays 1.
                binding.setRownum(position + 1);
                binding.setDetail(itemData);
            }
        }
    };

    View.OnClickListener tvSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in order: unit, then round hours, then nurse; only the first missing
            // field is reported, and nothing is written.
            if (TextUtils.isEmpty(mInspect_New.DEPT_ID)){
                makeSnackbar(mBinding.getRoot(), "护理单元不能为空!",Snackbar.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mInspect_New.ROUND_HOURS)) {
                makeSnackbar(mBinding.getRoot(), "查房时段不能为空!",Snackbar.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(mInspect_New.NURSE_ID)) {
                makeSnackbar(mBinding.getRoot(), "责任值班护士不能为空!",Snackbar.LENGTH_SHORT).show();
            }else{
                // Details and header share one transaction, so a failure at any point leaves it
                // unmarked as successful.
                SQLiteDatabase db = Ns_Inspect_New_Manager.getSington().beginTransaction();
                try {
                    // Collects the non-empty RESION values in row order, comma-separated: rows
                    // with "a", empty and "b" give "a,b".
                    String resuls ="";
                    long nResult = 0;
                    for (int i = 0; i < mInspectdetail_New.size(); i++) {
                        Ns_Inspectdetail_New item = mInspectdetail_New.get(i);
                        if (!TextUtils.isEmpty(item.RESION)){
                            if (TextUtils.isEmpty(resuls)){
                                resuls = item.RESION;
                            }else{
                                resuls += ","+ item.RESION;
                            }
                        }
                        // A null ID means the row was never saved, so it is inserted; otherwise
                        // the existing row is updated.
                        if (item.ID == null) {
                            nResult = Ns_Inspectdetail_New_Manager.getSington().insert(db, item);
                        } else {
                            nResult = Ns_Inspectdetail_New_Manager.getSington().update(db, item);
                        }
                        // -1 signals a failed write; returning here skips
                        // setTransactionSuccessful, and the finally block still ends the
                        // transaction.
                        if (nResult == -1) {
                            makeSnackbar(mBinding.getRoot(), "第" + (i + 1) + "行操作失败!",Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The joined reasons from the loop are stored on the header before it is
                    // written.
                    mInspect_New.RESUL = resuls;
                    // The header is written after all its detail rows.
                    if (mInspect_New.ID == null) {
                        nResult = Ns_Inspect_New_Manager.getSington().insert(db, mInspect_New);
                    } else {
                        nResult = Ns_Inspect_New_Manager.getSington().update(db, mInspect_New);
                    }
                    if (nResult == -1) {
                        makeSnackbar(mBinding.getRoot(), "主表信息插入有误!",Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // Marked successful only after every detail and the header have been written.
                    db.setTransactionSuccessful();
                    Toast.makeText(AddValneZa_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                    // Disables the button so a second tap cannot save again before finish takes
                    // effect.
                    mBinding.tvSave.setEnabled(false);
                    Intent intent = new Intent();
                    // Hands the saved record back to the caller with RESULT_OK.
                    intent.putExtra("inspect_new",mInspect_New);
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception skips setTransactionSuccessful, so none of the writes are
                    // marked successful.
                    new DefaultErrorListener(e);
                } finally {
                    // Runs on every path, including the early returns and exceptions, so the
                    // transaction is always ended.
                    Ns_Inspect_New_Manager.getSington().endTransaction(db);
                }
            }
        }
    };
}

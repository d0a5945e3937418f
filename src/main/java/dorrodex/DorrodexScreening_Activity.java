/*
 * Side panel where the user edits a set of filter values and returns them to the caller. The
 * launching Intent supplies the current values as string extras. init loads the type list from
 * Ns_Checktype_Manager and builds the standard list for the incoming type, and refresh writes each
 * field's display text. Each row opens a picker activity for result, and onActivityResult stores
 * the chosen VALUE and calls refresh again. bCzClick resets the fields to defaults, while bOkClick
 * packs every value back under the keys it was read from and finishes with RESULT_OK.
 */
package dorrodex;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.lin.thothnursing.Department_Activity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.SetInformationByList_Activity;
import com.example.lin.thothnursing.databinding.ActivityProblemnewscreeningBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import model.Department_Nurse;
import model.Drop_Down_Item;
import model.Ns_Checkstandard;
import model.Ns_Checktype;

import modelManager.Ns_Checkstandard_Manager;
import modelManager.Ns_Checktype_Manager;

import my.function_library.HelperClass.HelperManager;

import utils.DropDownSources;

/**
 * 高级筛选
 *
 */
public class DorrodexScreening_Activity extends DefaultMasterActivity {

    /**
     * Request codes that itemClick passes to startActivityForResult and that onActivityResult
     * matches on; each must stay distinct.
     */
    private final int SelectDept = 1;
    private final int SelectJclx = 2;
    private final int SelectJcbz = 3;
    private final int SelectJcjb = 4;
    private final int SelectState = 5;

    private ActivityProblemnewscreeningBinding mBinding;
    private DatePickerDialog datePickerDialog;

    /**
     * Filter state, kept as strings. It is seeded from the launching Intent, changed by the
     * pickers, the date dialog and the reset button, and read back by bOkClick.
     */
    private String mDeptID;
    private String mDeptName;
    private String mCheckTypeID;
    private String mCheckstandardID;
    private String mJcjbID;
    private String mState;
    private String mFsrqStart;
    private String mFsrqEnd;

    /**
     * Drop-down entries for the JCLX and JCBZ pickers. getJcbz rebuilds mCheckstandardList
     * whenever mCheckTypeID changes, so it holds only the standards of the current type.
     */
    private LinkedList<Drop_Down_Item> mChecktypeList = new LinkedList<>();
    private LinkedList<Drop_Down_Item> mCheckstandardList = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_problemnewscreening);

        setHeight(1.0f);
        setWidth(0.9f);
        setGravity(Gravity.RIGHT);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.bCz.setOnClickListener(bCzClick);
        mBinding.bOk.setOnClickListener(bOkClick);

        // Each row's listener carries a tag string, which itemClick.onClick compares to choose the
        // picker to open.
        mBinding.llHldy.setOnClickListener(new itemClick("HLDY"));
        mBinding.llJclx.setOnClickListener(new itemClick("JCLX"));
        mBinding.llJcbz.setOnClickListener(new itemClick("JCBZ"));
        mBinding.llJcjb.setOnClickListener(new itemClick("JCJB"));
        mBinding.llZt.setOnClickListener(new itemClick("ZT"));

        mBinding.tvFsrqStart.setOnClickListener(new dateClick("FSRQ_START"));
        mBinding.tvFsrqEnd.setOnClickListener(new dateClick("FSRQ_END"));

        init();
    }

    public void init() {
        Intent intent = getIntent();

        new TypeToken<LinkedList<Ns_Checktype>>() {}.getType();
        // The type list is loaded first because refresh resolves mCheckTypeID against it to show
        // that type's text.
        List<Ns_Checktype> checktype_list = Ns_Checktype_Manager.getSington().queryList(Ns_Checktype.class);

        for (Ns_Checktype checktype : checktype_list) {
            Drop_Down_Item checktype_item = new Drop_Down_Item();
            checktype_item.VALUE = checktype.TYPE_ID;
            checktype_item.TEXT = checktype.TYPE_NAME;

            mChecktypeList.add(checktype_item);
        }

        // An extra missing from the Intent yields null here; the type, standard and date fields
        // are then tested with TextUtils.isEmpty, which treats null as empty.
        mDeptID = intent.getStringExtra("dept_id");
        mDeptName = intent.getStringExtra("dept_name");
        mCheckTypeID = intent.getStringExtra("check_type_id");
        mCheckstandardID = intent.getStringExtra("checkstandard_id");
        mJcjbID = intent.getStringExtra("jcjb_id");
        mState = intent.getStringExtra("state");
        mFsrqStart = intent.getStringExtra("fsrq_start");
        mFsrqEnd = intent.getStringExtra("fsrq_end");
        mBinding.etCzwt.setText(intent.getStringExtra("czwt"));

        // The standard list depends on the incoming type id, so it must be built before refresh
        // looks up mCheckstandardID in it.
        getJcbz(mCheckTypeID);
        refresh();
    }

    /**
     * Turns each stored id into display text by finding the entry whose VALUE matches, via
     * DropDownSources.indexOf. If mChecktypeList holds VALUE "3" and mCheckTypeID is "3", tvJclx
     * shows that entry's TEXT; if mCheckTypeID is "9", indexOf gives -1 and tvJclx is set to "".
     */
    public void refresh() {
        mBinding.tvHldy.setText(mDeptName);

        int position;

        if (!TextUtils.isEmpty(mCheckTypeID)) {
            position = DropDownSources.indexOf(mCheckTypeID, mChecktypeList);
            if (position != -1) mBinding.tvJclx.setText(mChecktypeList.get(position).TEXT);
            else mBinding.tvJclx.setText("");
        } else mBinding.tvJclx.setText("");

        if (!TextUtils.isEmpty(mCheckstandardID)) {
            position = DropDownSources.indexOf(mCheckstandardID, mCheckstandardList);
            if (position != -1) mBinding.tvJcbz.setText(mCheckstandardList.get(position).TEXT);
            else mBinding.tvJcbz.setText("");
        } else mBinding.tvJcbz.setText("");

        // JCJB and ZT options come from the fixed lists in DropDownSources rather than from a
        // database query.
        position = DropDownSources.indexOf(mJcjbID, DropDownSources.getDorrodexJcjb());
        if (position != -1) mBinding.tvJcjb.setText(DropDownSources.getDorrodexJcjb().get(position).TEXT);
        else mBinding.tvJcjb.setText("");

        position = DropDownSources.indexOf(mState, DropDownSources.getDorrodexStates());
        if (position != -1) mBinding.tvZt.setText(DropDownSources.getDorrodexStates().get(position).TEXT);
        else mBinding.tvZt.setText("");

        mBinding.tvFsrqStart.setText(TextUtils.isEmpty(mFsrqStart) ? "起始时间" : mFsrqStart);
        mBinding.tvFsrqEnd.setText(TextUtils.isEmpty(mFsrqEnd) ? "结束时间" : mFsrqEnd);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns without RESULT_OK leaves every filter unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case SelectDept:
                    // Department_Activity returns the whole Department_Nurse under "department".
                    // Both values are kept: refresh shows the name and bOkClick returns the id.
                    Department_Nurse department = (Department_Nurse)data.getSerializableExtra("department");
                    mDeptID = department.DEPT_ID;
                    mDeptName = department.DEPT_NAME;
                    refresh();
                    break;
                case SelectJclx:
                    Drop_Down_Item itemJclx = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    mCheckTypeID = itemJclx.VALUE;
                    // Changing the type invalidates the standard. Its id is cleared and the list
                    // is rebuilt for the new type before refresh, which leaves the JCBZ label
                    // empty.
                    mCheckstandardID = "";

                    getJcbz(mCheckTypeID);

                    refresh();
                    break;
                case SelectJcbz:
                    Drop_Down_Item itemJcbz = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    mCheckstandardID = itemJcbz.VALUE;
                    refresh();
                    break;
                case SelectJcjb:
                    Drop_Down_Item itemJcjb = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    mJcjbID = itemJcjb.VALUE;
                    refresh();
                    break;
                case SelectState:
                    Drop_Down_Item itemState = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    mState = itemState.VALUE;
                    refresh();
            }

        }
    }

    /**
     * Opens a date dialog for one end of the FSRQ range. The type string given to the constructor
     * picks whether mFsrqStart or mFsrqEnd is read and written.
     */
    private class dateClick implements View.OnClickListener{
        private String mDateType;

        public dateClick(String type){
            mDateType = type;
        }

        @Override
        public void onClick(View v) {
            Calendar calendar = Calendar.getInstance();

            // The dialog opens on the stored date when one is set, parsed with the same
            // FormatHelper that writes it; otherwise it opens on today.
            if ("FSRQ_START".equals(mDateType)) {
                if (!TextUtils.isEmpty(mFsrqStart)) calendar.setTime(HelperManager.getFormatHelper().stringToDate(mFsrqStart));
            }
            else if ("FSRQ_END".equals(mDateType)) {
                if (!TextUtils.isEmpty(mFsrqEnd)) calendar.setTime(HelperManager.getFormatHelper().stringToDate(mFsrqEnd));
            }

            // No date-set listener is passed, because the positive button is replaced below and
            // reads the selection straight from the DatePicker.
            datePickerDialog = new DatePickerDialog(DorrodexScreening_Activity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Calendar c = Calendar.getInstance();
                    // c keeps the current time of day. Only year, month and day come from the
                    // picker, with the month zero-based as the DatePicker reports it.
                    c.set(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());

                    if ("FSRQ_START".equals(mDateType)) mFsrqStart = HelperManager.getFormatHelper().dateToString(c.getTime());
                    else if ("FSRQ_END".equals(mDateType)) mFsrqEnd = HelperManager.getFormatHelper().dateToString(c.getTime());

                    refresh();

                    dialog.dismiss();
                }
            });

            datePickerDialog.show();
        }
    }

    /**
     * Routes a row click to the picker for its tag. It uses the matching request code so
     * onActivityResult knows which field the returned item fills.
     */
    private class itemClick implements View.OnClickListener {
        private String mTag;

        public itemClick(String tag) {mTag = tag;}

        @Override
        public void onClick(View v) {
            if ("HLDY".equals(mTag)) {
                //护理单元
                Intent intent = new Intent();
                intent.putExtra("title", "选择病区");
                intent.putExtra("type", "DEPARTMENT_NURSE");
                intent.setClass(DorrodexScreening_Activity.this, Department_Activity.class);
                startActivityForResult(intent, SelectDept);
            } else if ("JCLX".equals(mTag)) {
                //检查类型
                Intent intent = new Intent();

                // SetInformationByList_Activity gets the options, serialized by EntityHelper,
                // under "data", plus a Drop_Down_Item holding only the current VALUE under
                // "select_item". onActivityResult reads the chosen item back from the same
                // "select_item" key.
                Drop_Down_Item itemDefault = new Drop_Down_Item();
                itemDefault.VALUE = mCheckTypeID;

                intent.putExtra("select_item", itemDefault);
                intent.putExtra("data", HelperManager.getEntityHelper().toString(mChecktypeList));
                intent.setClass(DorrodexScreening_Activity.this, SetInformationByList_Activity.class);
                startActivityForResult(intent, SelectJclx);
            } else if ("JCBZ".equals(mTag)) {
                //检查标准
                if(mCheckstandardList.size()==0){
                    makeSnackbar("未找到要选择的检查标准!", Snackbar.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();

                    Drop_Down_Item itemDefault = new Drop_Down_Item();
                    itemDefault.VALUE = mCheckstandardID;

                    intent.putExtra("select_item", itemDefault);
                    intent.putExtra("data", HelperManager.getEntityHelper().toString(mCheckstandardList));
                    intent.setClass(DorrodexScreening_Activity.this, SetInformationByList_Activity.class);
                    startActivityForResult(intent, SelectJcbz);
                }
            } else if ("JCJB".equals(mTag)) {
                //检查级别
                Intent intent = new Intent();

                Drop_Down_Item itemDefault = new Drop_Down_Item();
                itemDefault.VALUE = mJcjbID;

                intent.putExtra("select_item", itemDefault);
                intent.putExtra("data", HelperManager.getEntityHelper().toString(DropDownSources.getDorrodexJcjb()));
                intent.setClass(DorrodexScreening_Activity.this, SetInformationByList_Activity.class);
                startActivityForResult(intent, SelectJcjb);
            } else if ("ZT".equals(mTag)) {
                //状态
                Intent intent = new Intent();

                Drop_Down_Item itemDefault = new Drop_Down_Item();
                itemDefault.VALUE = mState;

                intent.putExtra("select_item", itemDefault);
                intent.putExtra("data", HelperManager.getEntityHelper().toString(DropDownSources.getDorrodexStates()));
                intent.setClass(DorrodexScreening_Activity.this, SetInformationByList_Activity.class);
                startActivityForResult(intent, SelectState);
            }
        }
    }

    /**
     * Rebuilds mCheckstandardList from the Ns_Checkstandard rows whose TYPE_ID equals the given
     * id, mapping STANDARD_ID to VALUE and STANDARD_NAME to TEXT. Callers run refresh afterwards
     * so the labels match the new list.
     */
    public void getJcbz(String check_type_id) {
        // The list is cleared first, so an empty or null id leaves it empty rather than keeping
        // the previous type's standards.
        mCheckstandardList.clear();

        if (!TextUtils.isEmpty(check_type_id)) {
            List<Ns_Checkstandard> checkstandard_list = Ns_Checkstandard_Manager.getSington().queryList(Ns_Checkstandard.class,"TYPE_ID=?",new String[]{check_type_id});

            for (Ns_Checkstandard standard : checkstandard_list) {
                Drop_Down_Item standard_item = new Drop_Down_Item();
                standard_item.VALUE = standard.STANDARD_ID;
                standard_item.TEXT = standard.STANDARD_NAME;

                mCheckstandardList.add(standard_item);
            }
        }
    }

    /**
     * Reset restores defaults rather than blanks. The type becomes the first loaded type, or "" if
     * none loaded, and the start date becomes one month before now via addMonth(-1). All other
     * fields are cleared.
     */
    View.OnClickListener bCzClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDeptID = "";
            mDeptName = "";
            mCheckTypeID = mChecktypeList.size() == 0 ? "" : mChecktypeList.get(0).VALUE;
            mCheckstandardID = "";
            mJcjbID = "";
            mState = "";
            mFsrqStart = HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(),-1));
            mFsrqEnd = "";
            mBinding.etCzwt.setText("");

            // The standard list must follow the reset type; otherwise JCBZ would still offer the
            // previous type's standards.
            getJcbz(mCheckTypeID);

            refresh();
        }
    };

    /**
     * Returns every filter under the same extra keys that init reads, so these extras can seed the
     * panel the next time it opens. czwt is read from the text box here because no field holds it.
     */
    View.OnClickListener bOkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("dept_id", mDeptID);
            intent.putExtra("dept_name", mDeptName);
            intent.putExtra("check_type_id", mCheckTypeID);
            intent.putExtra("checkstandard_id", mCheckstandardID);
            intent.putExtra("jcjb_id", mJcjbID);
            intent.putExtra("state", mState);
            intent.putExtra("fsrq_start", mFsrqStart);
            intent.putExtra("fsrq_end", mFsrqEnd);
            intent.putExtra("czwt", mBinding.etCzwt.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
    };

}

/*
 * Edits the adverse-event filters in a panel 90% wide and full height, aligned to the right edge.
 * `init` copies the current filters and the serialized type list from the launching intent, with
 * missing dates and type becoming "". `refresh` redraws the two date labels and the type label
 * from the fields, and it runs after each change. Date taps open a picker seeded with the current
 * value, and the type row opens a list screen whose choice sets `ADVEVAENT_NAME`. Reset restores
 * the defaults, and OK returns all five values with `RESULT_OK`. The department and
 * inpatient-number filters live only in their text fields.
 */
package cyteren;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.SetInformationByList_Activity;
import com.example.lin.thothnursing.databinding.ActivityMainscreeningBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import model.Drop_Down_Item;

import my.function_library.HelperClass.HelperManager;

import utils.DropDownSources;

/**
 * 不良事件--筛选
 */
public class MainScreening_Activity extends DefaultMasterActivity {
    /**
     * Request code for the type list screen, matched in `onActivityResult`.
     */
    private final int Change_Sjlx = 1;//事件类型

    private ActivityMainscreeningBinding mBinding;
    private LinkedList<Drop_Down_Item> mTypeList;//事件类型
    private String START_TIME_START;//事件开始时间起始
    private String START_TIME_END;//事件开始时间结束
    private String ADVEVAENT_NAME;//不良事件名称
    /**
     * Kept as a field so the positive-button handler can read the date chosen in the picker it
     * belongs to.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainscreening);

        //设置浮动界面大小
        setHeight(1.0f);
        setWidth(0.9f);
        //设置浮动界面显示位置
        setGravity(Gravity.RIGHT);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvStartTimeStart.setOnClickListener(new dateClick("START_TIME_START"));
        mBinding.tvStartTimeEnd.setOnClickListener(new dateClick("START_TIME_END"));
        mBinding.llSjlx.setOnClickListener(sjlxClick);
        mBinding.bCz.setOnClickListener(bCzClick);
        mBinding.bOk.setOnClickListener(bOkClick);

        init();
    }

    public void init() {
        Intent intent=getIntent();
        // A null extra is normalized to "", so the values returned on OK are empty strings rather
        // than null.
        START_TIME_START=TextUtils.isEmpty(intent.getStringExtra("start_time_start"))?"":intent.getStringExtra("start_time_start");
        START_TIME_END=TextUtils.isEmpty(intent.getStringExtra("start_time_end"))?"":intent.getStringExtra("start_time_end");
        ADVEVAENT_NAME=TextUtils.isEmpty(intent.getStringExtra("advevaent_name"))?"":intent.getStringExtra("advevaent_name");

        Type listType = new TypeToken<LinkedList<Drop_Down_Item>>() {
        }.getType();
        // Rebuilt from the JSON string that MainCyteRen_Activity sends. It is used to show
        // type names and to fill the picker.
        mTypeList = HelperManager.getEntityHelper().toListEntity(intent.getStringExtra("advevaent_name_list"), listType);

        // These two filters are never copied into fields; OK reads them straight from the text
        // boxes.
        mBinding.etDeptName.setText(intent.getStringExtra("dept_name"));
        mBinding.etHospNum.setText(intent.getStringExtra("hosp_num"));

        refresh();
    }

    public void refresh() {
        // When a date is empty, a placeholder label is shown in place of a date.
        if(!TextUtils.isEmpty(START_TIME_START)){
            mBinding.tvStartTimeStart.setText(START_TIME_START);
        }else{
            mBinding.tvStartTimeStart.setText("起始时间");
        }
        if(!TextUtils.isEmpty(START_TIME_END)){
            mBinding.tvStartTimeEnd.setText(START_TIME_END);
        }else{
            mBinding.tvStartTimeEnd.setText("结束时间");
        }
        if(!TextUtils.isEmpty(ADVEVAENT_NAME)){
            // A type code missing from `mTypeList` shows "全部", the same label as no type filter.
            int typeindex = DropDownSources.indexOf(ADVEVAENT_NAME,mTypeList);
            if(typeindex!=-1){
                mBinding.tvSjlx.setText(mTypeList.get(typeindex).TEXT);
            }else{
                mBinding.tvSjlx.setText("全部");
            }
        }else{
            mBinding.tvSjlx.setText("全部");
        }
    }

    //事件类型
    View.OnClickListener sjlxClick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Only `VALUE` is set on the item, so the list screen gets just the current code to
            // mark, plus the serialized list to display.
            Drop_Down_Item row=new Drop_Down_Item();
            row.VALUE = ADVEVAENT_NAME;
            intent.putExtra("select_item", row);
            intent.putExtra("data", HelperManager.getEntityHelper().toString(mTypeList));
            intent.setClass(MainScreening_Activity.this, SetInformationByList_Activity.class);
            startActivityForResult(intent, Change_Sjlx);
        }
    };


    //日期类型dialog
    private class dateClick implements View.OnClickListener {
        /**
         * Selects which field the dialog edits. "START_TIME_START" and "START_TIME_END" are the
         * only values compared.
         */
        private String mDateType;

        public dateClick(String iDateType) {
            mDateType = iDateType;
        }

        @Override
        public void onClick(View v) {

            Calendar calendar = Calendar.getInstance();

            // Seeds the picker from the matching field when it is set; otherwise the picker opens
            // on today.
            if ("START_TIME_START".equals(mDateType) && !TextUtils.isEmpty(START_TIME_START)) {
                calendar.setTime(HelperManager.getFormatHelper().stringToDate(START_TIME_START));
            } else if ("START_TIME_END".equals(mDateType) && !TextUtils.isEmpty(START_TIME_END)) {
                calendar.setTime(HelperManager.getFormatHelper().stringToDate(START_TIME_END));
            }

            // The date-set listener is null because the chosen date is read in the positive-button
            // handler instead. `Calendar` months and `DatePicker` months both count from 0, so the
            // month passes through unchanged.
            datePickerDialog = new DatePickerDialog(MainScreening_Activity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Calendar mCalendar = Calendar.getInstance();

                    // Only year, month and day are set, so the `Calendar` keeps the current time
                    // of day. The formatter decides what part of the date reaches the string.
                    mCalendar.set(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(),
                            datePickerDialog.getDatePicker().getDayOfMonth());

                    if ("START_TIME_START".equals(mDateType)) {
                        START_TIME_START = HelperManager.getFormatHelper().dateToString(mCalendar.getTime());
                    } else if ("START_TIME_END".equals(mDateType)) {
                        START_TIME_END = HelperManager.getFormatHelper().dateToString(mCalendar.getTime());
                    }

                    refresh();

                    dialog.dismiss();
                }
            });
            datePickerDialog.show();
        }
    }

    //重置
    View.OnClickListener bCzClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBinding.etDeptName.setText("");
            mBinding.etHospNum.setText("");
            // Reset gives the same start-date default as the list screen's first load, one month
            // back. It clears the end date and the type.
            START_TIME_START = HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(), -1));
            START_TIME_END = "";
            ADVEVAENT_NAME = "";
            refresh();
        }
    };
    //确定
    View.OnClickListener bOkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Blank text boxes return "", which the list screen treats as no filter for that
            // field.
            intent.putExtra("dept_name", mBinding.etDeptName.getText().toString());
            intent.putExtra("hosp_num", mBinding.etHospNum.getText().toString());
            intent.putExtra("start_time_start", START_TIME_START);
            intent.putExtra("start_time_end", START_TIME_END);
            intent.putExtra("advevaent_name", ADVEVAENT_NAME);
            // The result is set before `finish`, so the list screen receives `RESULT_OK` together
            // with all five values.
            setResult(RESULT_OK, intent);
            MainScreening_Activity.this.finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Change_Sjlx://事件类型
                    Drop_Down_Item item = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    // The chosen item's `VALUE` becomes the type code that `refresh` then looks up
                    // for its name.
                    ADVEVAENT_NAME = item.VALUE;
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }
}

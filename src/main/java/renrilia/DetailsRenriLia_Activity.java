/*
 * Shows one satisfaction survey as a header plus a list of question rows, lets the user answer
 * them, and saves the answers to the local database. When no survey is passed in, init builds a
 * new header from the "sattype" extra and one Satisfaction_Detail per Renrilia of that type.
 * initData then inflates one row view per detail and wires radio choices, a date-time picker or a
 * list picker according to SCORE_METHOD. Row listeners write straight into the shared detail
 * objects, and picker screens report back through onActivityResult. Saving checks required rows,
 * then inserts or updates every row in one transaction and finishes with RESULT_OK.
 */
package renrilia;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.lin.thothnursing.Department_Activity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.SetInformationByList_Activity;
import com.example.lin.thothnursing.databinding.ActivityDetailssatcodeBinding;
import com.example.lin.thothnursing.databinding.IncludeRenriliaBinding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Drop_Down_Item;
import model.Renrilia;
import model.Satcodeitem;
import model.Satdept;
import model.Satisfaction;
import model.Satisfaction_Detail;
import model.Sattype;

import modelManager.Renrilia_Manager;
import modelManager.Satcodeitem_Manager;
import modelManager.Satisfaction_Detail_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DateTimePickDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;

public class DetailsRenriLia_Activity extends DefaultMasterActivity {
    private ActivityDetailssatcodeBinding mBinding;
    /**
     * Holds the most recently opened picker dialog; each click on a date field replaces it with a
     * new instance.
     */
    private DateTimePickDialog mDateTimePickDialog;
    private String dummyText = "sdfsd";
    /**
     * Survey header bound to the layout. Department and survey date are edited on it and copied
     * onto every row when saving.
     */
    private Satisfaction mSatisfaction;
    /**
     * Rows in display order. The same instances are bound to the row views, so listener edits land
     * here and are what the save handler writes.
     */
    private List<Satisfaction_Detail> mSatisfaction_Detail;


    /**
     * Parsed from the "param" extra as URL parameters; only STEP_ID is read from it.
     */
    private Map<String, String> mParams;

    /**
     * Request codes for the two picker screens, matched again in onActivityResult.
     */
    private final int SelectDept = 1;
    private final int SelectSpinner = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detailssatcode);

        //注册点击事件
        mBinding.ivBack.setOnClickListener(backClick);
        // Opens the department picker for this survey's type; the chosen Satdept comes back under
        // SelectDept.
        mBinding.tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "SAT_DEPARTMENT");
                intent.putExtra("type_id", mSatisfaction.TYPE_ID);
                intent.setClass(DetailsRenriLia_Activity.this, Department_Activity.class);
                startActivityForResult(intent, SelectDept);
            }
        });
        mBinding.tvSurveyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the dialog with the current SURVEY_DATE. Calendar.MONTH is 0-based, and
                // onDateSetListener passes it back into Calendar.set unchanged, so no plus or
                // minus one is needed.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mSatisfaction.SURVEY_DATE);

                mDateTimePickDialog = new DateTimePickDialog(DetailsRenriLia_Activity.this, new onDateSetListener("SURVEY_DATE"), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                mDateTimePickDialog.show();
            }
        });
        mBinding.tvSave.setOnClickListener(tvSaveClick);

        // Runs after the listeners are registered. It reads the Intent and builds the rows, and
        // the click handlers rely on mSatisfaction being set by then.
        init();
    }

    public void init() {
        Intent intent = getIntent();
        mSatisfaction = (Satisfaction) intent.getSerializableExtra("satisfaction");

        // An absent or empty "param" extra is still converted, so mParams is never left null for
        // the STEP_ID lookup below.
        mParams = TextUtils.isEmpty(intent.getStringExtra("param")) ? HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap("") : HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(intent.getStringExtra("param"));
        // Without a passed Satisfaction, a new one is built from the required "sattype" extra,
        // with one detail row per Renrilia of that type.
        if (mSatisfaction == null) {
            mSatisfaction = new Satisfaction();
            Sattype sattype = (Sattype) intent.getSerializableExtra("sattype");
            // The "sattype" extra must be present on this path, because its fields are read
            // directly.
            mSatisfaction.TYPE_ID = sattype.TYPE_ID;
            mSatisfaction.TYPE_NAME = sattype.TYPE_NAME;
            mSatisfaction.MODIFY_DATE = new Date();
            mSatisfaction.SURVEY_DATE = new Date();
            mSatisfaction.MODIFIER = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            mSatisfaction.MODIFY_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");

            // All Renrilia rows whose TYPE_ID matches; the sort below only reorders them and keeps
            // every one.
            List<Renrilia> renrilia_list = Renrilia_Manager.getSington().queryList(Renrilia.class, "TYPE_ID=?", new String[]{mSatisfaction.TYPE_ID});
            HelperManager.getFormatHelper().sort(renrilia_list, new Comparator<Renrilia>() {
                @Override
                public int compare(Renrilia lhs, Renrilia rhs) {
                    int comparison = 0;
                    // Rows with CODE_POSTION 2 move ahead of all others and rows with 3 move
                    // behind all others. Other pairs compare as 0 and keep their order.
                    if (lhs.CODE_POSTION == 2 && rhs.CODE_POSTION == 2) {
                        comparison = 0;
                    } else if (lhs.CODE_POSTION == 2 && rhs.CODE_POSTION != 2) {
                        comparison = -1;
                    } else if (lhs.CODE_POSTION != 2 && rhs.CODE_POSTION == 2) {
                        comparison = 1;
                    } else if (lhs.CODE_POSTION == 3 && rhs.CODE_POSTION != 3) {
                        comparison = 1;
                    } else if (lhs.CODE_POSTION != 3 && rhs.CODE_POSTION == 3) {
                        comparison = -1;
                    }
                    return comparison;
                }
            });
            // One detail is created per Renrilia in sorted order, copying the header's type,
            // modifier and dates onto it.
            mSatisfaction_Detail = new ArrayList<>();
            for (Renrilia renrilia : renrilia_list) {
                Satisfaction_Detail satisfaction_Detail = new Satisfaction_Detail();
                satisfaction_Detail.SAT_TYPE = mSatisfaction.TYPE_ID;
                satisfaction_Detail.SAT_TYPE_NAME = mSatisfaction.TYPE_NAME;
                satisfaction_Detail.MODIFIER = mSatisfaction.MODIFIER;
                satisfaction_Detail.MODIFY_ID = mSatisfaction.MODIFY_ID;
                satisfaction_Detail.MODIFY_DATE = mSatisfaction.MODIFY_DATE;
                satisfaction_Detail.SURVEY_DATE = mSatisfaction.SURVEY_DATE;
                satisfaction_Detail.CODE_POSTION = renrilia.CODE_POSTION;
                satisfaction_Detail.PAR_ID = renrilia.PAR_ID;
                satisfaction_Detail.GROUP_ID = renrilia.GROUP_ID;
                satisfaction_Detail.ITEM_CODE = renrilia.CODE_ID;
                satisfaction_Detail.ITEM_NAME = renrilia.CODE_NAME;
                satisfaction_Detail.END_FLAG = renrilia.END_FLAG;
                satisfaction_Detail.SCORE_METHOD = renrilia.SCORE_METHOD;
                satisfaction_Detail.STATUS = 1;
                // Every row gets the same STEP_ID, or "" when the parameters have none.
                satisfaction_Detail.STEP_ID = mParams.containsKey("STEP_ID") ? mParams.get("STEP_ID") : "";
                // Rows scored with method 1 start at 0.0 and all others at -1.0. For example,
                // SCORE_METHOD 4 gives -1.0 until something assigns a score.
                satisfaction_Detail.ITEM_SCORE = satisfaction_Detail.SCORE_METHOD == 1 ? 0.0 : -1.0;
                // The table code is a 14-digit yyyyMMddHHmmss timestamp followed by user_id. It is
                // taken from the survey's MODIFY_DATE, so every row of one survey gets the same value.
                satisfaction_Detail.TABLE_CODE = HelperManager.getFormatHelper().dateToString(mSatisfaction.MODIFY_DATE, "yyyyMMddHHmmss") + HelperManager.getAppConfigHelper().getDataString("user_id", "");
                satisfaction_Detail.NOTNULL_FALG = renrilia.NOTNULL_FALG;
                satisfaction_Detail.VAL_RANGE = renrilia.VAL_RANGE;

                //GROUP_ID为空时,根据PAR_ID取父节点的GROUP_ID
                if (satisfaction_Detail.CODE_POSTION == 1 && TextUtils.isEmpty(satisfaction_Detail.GROUP_ID) && !TextUtils.isEmpty(satisfaction_Detail.PAR_ID) && !satisfaction_Detail.PAR_ID.equals("*")) {
                    // The parent is looked up by CODE_ID within the same sorted list. A PAR_ID of
                    // "*" or a parent that is not found leaves GROUP_ID empty, so the row gets no
                    // radio choices.
                    int index = HelperManager.getEntityHelper().indexOf(renrilia_list, "CODE_ID", satisfaction_Detail.PAR_ID);
                    if (index != -1) {
                        satisfaction_Detail.GROUP_ID = renrilia_list.get(index).GROUP_ID;
                    }
                }
                mSatisfaction_Detail.add(satisfaction_Detail);
            }

        }

        //当数据为0条时，隐藏保存按钮
        if (mSatisfaction_Detail.size() > 0) {
            mBinding.tvSave.setVisibility(View.VISIBLE);
        } else
            mBinding.tvSave.setVisibility(View.GONE);
        initData();
        mBinding.setSatisfaction(mSatisfaction);
    }

    public void initData() {
        for (int i = 0; i < mSatisfaction_Detail.size(); i++) {
            Satisfaction_Detail detail = mSatisfaction_Detail.get(i);

            //通过inflate创建一个bingding对象,里面的*Binding指的是activity\include名称
            IncludeRenriliaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.include_renrilia, mBinding.llContent, false);
            View view = binding.getRoot();
            // The binding is stored on the row view so onActivityResult can find each row's detail
            // by walking llContent's children.
            view.setTag(binding);
            binding.setDetail(detail);

            // Only leaf rows using method 1 with a GROUP_ID get radio choices, one per Satcodeitem
            // in that group.
            if (detail.SCORE_METHOD == 1 && detail.END_FLAG == 1 && !TextUtils.isEmpty(detail.GROUP_ID)) {
                List<Satcodeitem> satcodeitem_list = Satcodeitem_Manager.getSington().queryList(Satcodeitem.class, "GROUP_ID=?", new String[]{detail.GROUP_ID});
                for (int j = 0; j < satcodeitem_list.size(); j++) {
                    Satcodeitem satcodeitem = satcodeitem_list.get(j);
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setText(satcodeitem.ITEM_NAME);
                    radioButton.setTag(satcodeitem);
                    binding.rgGroup.addView(radioButton);
                    // Layout params are read only after addView, since the RadioGroup assigns
                    // default params while adding a child; they are then widened to fill the row.
                    ViewGroup.LayoutParams layoutParams = radioButton.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    radioButton.setLayoutParams(layoutParams);
                }
                // The detail is stored on the group so the shared onCheckedChangeListener knows
                // which row to update.
                binding.rgGroup.setTag(detail);
                binding.rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            } else if (detail.SCORE_METHOD == 4 && detail.END_FLAG == 1) {
                binding.tvDate.setTag(detail);
                binding.tvDate.setOnClickListener(tvDateClick);
            } else if (detail.SCORE_METHOD == 3) {
                binding.llSpinner.setOnClickListener(new llSpinnerClickListener(binding));
            }
            mBinding.llContent.addView(view);
        }
    }


    //保存
    View.OnClickListener tvSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //检查是否有必填的数据
            for (int i = 0; i < mSatisfaction_Detail.size(); i++) {
                Satisfaction_Detail detail = mSatisfaction_Detail.get(i);
                // A required leaf row counts as answered if it has either a chosen item or a text
                // value. The first unanswered one stops the save before anything is written.
                if (detail.END_FLAG == 1 && detail.NOTNULL_FALG == 1 && TextUtils.isEmpty(detail.ITEM_ID) && TextUtils.isEmpty(detail.SAT_DES)) {
                    makeSnackbar(mBinding.getRoot(), "必须填写:" + detail.ITEM_NAME, Snackbar.LENGTH_LONG, getResources().getColor(R.color.red)).show();
                    return;
                }
            }

            // All rows are written inside one transaction from the detail manager, which is ended
            // in the finally block whatever happens.
            SQLiteDatabase database = Satisfaction_Detail_Manager.getSington().beginTransaction();
            try {
                for (int i = 0; i < mSatisfaction_Detail.size(); i++) {
                    Satisfaction_Detail detail = mSatisfaction_Detail.get(i);
                    // Header values may have changed after the rows were built, so they are copied
                    // onto each row right before it is written.
                    detail.SURVEY_DATE = mSatisfaction.SURVEY_DATE;
                    detail.DEPT_CODE = mSatisfaction.DEPT_ID;
                    detail.DEPT_NAME = mSatisfaction.DEPT_NAME;
                    long result = 0L;
                    // Rows without an ID are inserted; rows that already have one are updated.
                    if (detail.ID == null) {
                        result = Satisfaction_Detail_Manager.getSington().insert(database, detail);
                    } else {
                        result = Satisfaction_Detail_Manager.getSington().update(database, detail);
                    }
                    // A result of -1 is treated as failure. The early return skips
                    // setTransactionSuccessful, and the finally block still ends the transaction.
                    if (result == -1) {
                        makeSnackbar(mBinding.getRoot(), "第" + (i + 1) + "行操作失败!", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Reached only when every row returned something other than -1.
                database.setTransactionSuccessful();
                Toast.makeText(DetailsRenriLia_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                // Tells the calling screen that the survey was saved before this screen closes.
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                new DefaultErrorListener(e);
            } finally {
                Satisfaction_Detail_Manager.getSington().endTransaction(database);
            }
        }
    };

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The detail was stored on the group in initData, and each button's Satcodeitem was
            // stored on that button.
            Satisfaction_Detail detail = (Satisfaction_Detail) group.getTag();
            View radioButton = group.findViewById(checkedId);
            Satcodeitem satcodeitem = (Satcodeitem) radioButton.getTag();
            if (detail != null && satcodeitem != null) {
                detail.ITEM_ID = satcodeitem.ITEM_ID;
                // The chosen item's VALUE becomes the row score, replacing the 0.0 start value set
                // in init.
                detail.ITEM_SCORE = satcodeitem.VALUE;
            }
        }
    };

    View.OnClickListener tvDateClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The detail was attached to this view in initData for method 4 rows.
            final Satisfaction_Detail detail = (Satisfaction_Detail) v.getTag();
            if (detail != null) {
                Calendar calendar = Calendar.getInstance();
                // An existing SAT_DES in yyyy-MM-dd HH:mm:ss opens the picker at that time; a
                // value that cannot be parsed falls back to now.
                Date date = HelperManager.getFormatHelper().stringToDate(detail.SAT_DES, "yyyy-MM-dd HH:mm:ss");
                if (date == null) {
                    date = new Date();
                }
                calendar.setTime(date);

                mDateTimePickDialog = new DateTimePickDialog(DetailsRenriLia_Activity.this, new DateTimePickDialog.OnDateSetListener() {
                    // Once a value has been applied, later calls on this listener are ignored, so
                    // each opened dialog sets SAT_DES at most once.
                    private boolean mEnd = false;

                    @Override
                    public void onDateSet(DatePicker datePicker, TimePicker timePicker, int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
                        if (!mEnd) {
                            Calendar calendar = Calendar.getInstance();// 获取日历对象
                            calendar.set(year, monthOfYear, dayOfMonth, hour, minute);
                            // Stored in the same pattern it is parsed with above, so reopening the
                            // picker shows the saved value.
                            detail.SAT_DES = HelperManager.getFormatHelper().dateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                            ((TextView) v).setText(detail.SAT_DES);
                            mEnd = true;
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                mDateTimePickDialog.show();
            }
        }
    };

    /**
     * Opens the list picker for a method 3 row, using choices parsed from its VAL_RANGE.
     */
    private class llSpinnerClickListener implements View.OnClickListener {
        private IncludeRenriliaBinding mBinding;

        public llSpinnerClickListener(IncludeRenriliaBinding binding) {
            this.mBinding = binding;
        }

        @Override
        public void onClick(View v) {
            Satisfaction_Detail detail = mBinding.getDetail();
            LinkedList<Drop_Down_Item> dataList = new LinkedList<Drop_Down_Item>();

            //如果值范围为空,创建一个空数组,防止循环还是进行
            String[] val_range = TextUtils.isEmpty(detail.VAL_RANGE) ? new String[0] : detail.VAL_RANGE.split("/");
            // VAL_RANGE holds entries separated by "/", each as text, then "~t", then value. For
            // example, "Yes~t1/No~t2" gives Yes→1 and No→2. Empty entries are skipped.
            for (int i = 0; i < val_range.length; i++) {
                if (!TextUtils.isEmpty(val_range[i])) {
                    String[] text_val = val_range[i].split("~t");
                    Drop_Down_Item item = new Drop_Down_Item();
                    // An entry without "~t" is used as display text with an empty VALUE.
                    item.VALUE = text_val.length > 1 ? text_val[1] : "";
                    item.TEXT = text_val[0];
                    dataList.add(item);
                }
            }

            Intent intent = new Intent();
            // The detail is sent along and comes back in the result, where the row is found by
            // ITEM_CODE.
            intent.putExtra("item", detail);

            // Only VALUE is filled in, carrying the row's current SAT_DES so the picker can mark
            // it.
            Drop_Down_Item select_item = new Drop_Down_Item();
            select_item.VALUE = detail.SAT_DES;
            intent.putExtra("select_item", select_item);

            // The choices are passed as one string made by the entity helper rather than as a
            // list.
            intent.putExtra("data", HelperManager.getEntityHelper().toString(dataList));
            intent.setClass(DetailsRenriLia_Activity.this, SetInformationByList_Activity.class);
            startActivityForResult(intent, SelectSpinner);
        }
    }

    /**
     * Applies the picked date and time to the header field named by mDateType; like the row
     * picker, it acts only on its first call.
     */
    private class onDateSetListener implements DateTimePickDialog.OnDateSetListener {
        private String mDateType;
        private boolean mEnd = false;

        public onDateSetListener(String dateType) {
            this.mDateType = dateType;
        }

        @Override
        public void onDateSet(DatePicker dp, TimePicker tp, int year, int yearOfMonth, int monthOfDay, int hourOfDay, int minute) {
            if (!mEnd) {
                Calendar tempCal = Calendar.getInstance();// 获取日历对象
                tempCal.set(year, yearOfMonth, monthOfDay, hourOfDay, minute);
                // SURVEY_DATE is the only type handled; any other type name just closes the
                // listener without changing data.
                if (mDateType.equals("SURVEY_DATE"))
                    mSatisfaction.SURVEY_DATE = tempCal.getTime();
                mEnd = true;
                // The header is set on the binding again so its views show the new date.
                mBinding.setSatisfaction(mSatisfaction);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the header and rows unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelectDept: {
                    // The department picker must return a Satdept under "department"; its ID and
                    // name go into the header and are copied onto rows at save.
                    Satdept satdept = (Satdept) data.getSerializableExtra("department");
                    mSatisfaction.DEPT_ID = satdept.DEPT_ID;
                    mSatisfaction.DEPT_NAME = satdept.DEPT_NAME;
                    mBinding.setSatisfaction(mSatisfaction);
                    break;
                }
                case SelectSpinner: {
                    Drop_Down_Item item = (Drop_Down_Item) data.getSerializableExtra("select_item");
                    // This is the detail that llSpinnerClickListener sent out, returned by the
                    // picker.
                    Satisfaction_Detail select_detail = (Satisfaction_Detail) data.getSerializableExtra("item");

                    //寻找已经绑定过来的视图,并且赋值,设置到表中
                    for (int i = 0; i < mBinding.llContent.getChildCount(); i++) {
                        // Children without a stored binding are skipped.
                        IncludeRenriliaBinding binding = (IncludeRenriliaBinding) mBinding.llContent.getChildAt(i).getTag();
                        if (binding != null) {
                            // Every row whose ITEM_CODE matches receives the picked value.
                            if (select_detail.ITEM_CODE.equals(binding.getDetail().ITEM_CODE)) {
                                binding.getDetail().SAT_DES = item.VALUE;
                                binding.setDetail(binding.getDetail());
                                // The row stores the choice's VALUE in SAT_DES but displays its
                                // TEXT.
                                binding.tvSpinnerData.setText(item.TEXT);
                            }
                        }
                    }
                    break;
                }
            }


        }
    }
}

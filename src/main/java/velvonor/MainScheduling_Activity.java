/*
 * Shows the logged-in employee's schedule on a month calendar. init reads emp_id from app config
 * and loads that employee's Scheduling rows into a map keyed by formatted date. It then installs a
 * day formatter that looks up each drawn day in that map and appends the row's CLASS_NAME under
 * the day number.
 */
package velvonor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMainschedulingBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import controls.DefaultMasterActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.Scheduling;

import modelManager.Scheduling_Manager;

import my.function_library.HelperClass.HelperManager;

public class MainScheduling_Activity extends DefaultMasterActivity {

    private ActivityMainschedulingBinding mBinding;
    /**
     * Keyed by FormatHelper.dateToString of the day, so the formatter must build its lookup key
     * with the same call. Only one row per key is kept: a later row overwrites an earlier one.
     */
    private HashMap<String,Scheduling> mSchedulingData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainscheduling);
        mBinding.ivBack.setOnClickListener(backClick);
        init();
    }

    public void init() {
        String emp_id = HelperManager.getAppConfigHelper().getDataString("emp_id","");
        List<Scheduling> rows = Scheduling_Manager.getSington().queryList(Scheduling.class,"EMP_ID=?",new String[]{emp_id});

        for (Scheduling item : rows) {
            // A row without SCD_DATE has no day to key on, so it is skipped.
            if(item.SCD_DATE != null) {
                mSchedulingData.put(HelperManager.getFormatHelper().dateToString(item.SCD_DATE),item);
            }
        }

        mBinding.cvContent.setDayFormatter(new DateFormatDayFormatter() {
            @NonNull
            @Override
            public String format(@NonNull CalendarDay day) {

                String day_text = HelperManager.getFormatHelper().dateToString(day.getDate());
                String text = super.format(day);

                if (mSchedulingData .containsKey(day_text)) {
                    Scheduling item = mSchedulingData.get(day_text);
                    // A matching row with an empty CLASS_NAME still adds the line break, so the
                    // cell shows the day number followed by a blank line.
                    text += "\n" + (TextUtils.isEmpty(item.CLASS_NAME) ? "" : item.CLASS_NAME);
                }

                return text;

            }
        });


        mBinding.cvContent.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                return HelperManager.getFormatHelper().dateToString(day.getDate(),"yyyy年MM月");
            }
        });

        mBinding.cvContent.setSelectedDate(new Date());
    }
}

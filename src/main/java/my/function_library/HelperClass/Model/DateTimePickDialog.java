/*
 * Lets the user pick a date and a time in one dialog and reports them through OnDateSetListener.
 * The constructor only stores the starting values and resolves the "datetimepickdialog" layout.
 * onCreate calls Init, which inflates that layout, finds both pickers and the ok and cancel
 * buttons by name, seeds the pickers, and hooks their change events to changeTitle so the title
 * tracks the selection. Ok hands the picked values to the listener and hides the dialog; cancel
 * only hides it.
 */
package my.function_library.HelperClass.Model;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

import my.function_library.HelperClass.AccessResources;
import my.function_library.HelperClass.HelperManager;

public class DateTimePickDialog extends Dialog {
    private Context mContext;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private OnDateSetListener onDateSetListener;
    private int mResource;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private Button cancel;
    private Button ok;

    /**
     * month follows DatePicker and is zero-based (January is 0); hour is 0 to 23 because the time
     * picker is put into 24-hour mode.
     */
    public DateTimePickDialog(Context context,OnDateSetListener callBack, int year, int month,
                              int day, int hour, int minute) {
        super(context);
        mContext=context;
        onDateSetListener = callBack;
        mYear=year;
        mMonth=month;
        mDay=day;
        mHour=hour;
        mMinute=minute;
        mResource=AccessResources.getIntId("datetimepickdialog", "layout");
    }

    /**
     * Null until Init has run, and also when the layout has no view with that id.
     */
    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    public TimePicker getTimePicker() {
        return mTimePicker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Init();
    }


    /**
     * If the layout name does not resolve (-1), nothing is inflated and all four views stay null,
     * so each later step checks for null and the title falls back to the fixed text.
     */
    public void Init(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(mResource!=-1) {
            final View view = inflater.inflate(mResource, null);
            setContentView(view);
            mDatePicker = (DatePicker) view.findViewById(AccessResources.getIntId("datepicker", "id"));
            mTimePicker = (TimePicker) view.findViewById(AccessResources.getIntId("timepicker", "id"));
            cancel= (Button) view.findViewById(AccessResources.getIntId("cancel", "id"));
            ok= (Button) view.findViewById(AccessResources.getIntId("ok", "id"));
        }

        if(mDatePicker!=null) {
            // init sets the starting date and registers the change listener in a single call.
            mDatePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                    changeTitle();

                }
            });
        }

        if(mTimePicker!=null) {
            mTimePicker.setIs24HourView(true);//无论 Android 哪个版本，或无论在什么国家，都显示 24 小时格式
            mTimePicker.setCurrentHour(mHour);
            mTimePicker.setCurrentMinute(mMinute);
            mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    changeTitle();
                }
            });
        }

        if(cancel!=null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                     @Override
                public void onClick(View v) {
                         // hide keeps the dialog created, so a later show reuses the same views
                         // without running onCreate and Init again.
                         hide();
                     }
                });
        }

        if(ok!=null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called only when both pickers exist; the dialog is hidden
                    // either way.
                    if(onDateSetListener != null && mDatePicker!=null && mTimePicker!=null) {
                        onDateSetListener.onDateSet(mDatePicker, mTimePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                                mDatePicker.getDayOfMonth(), mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
                    }
                    hide();
                }
            });
        }
        // Runs once at the end so the title shows the starting selection before any change event
        // arrives.
        changeTitle();
    }

    /**
     * Copies both pickers into a Calendar and formats it. For example, month index 0 with the time
     * at 9:05 gives a title with month 01 and 09:05. Seconds keep their current value but the
     * pattern leaves them out.
     */
    public void changeTitle() {
        if(mDatePicker!=null && mTimePicker!=null) {
            Calendar calendar = java.util.Calendar.getInstance();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(),
                    mDatePicker.getDayOfMonth(), mTimePicker.getCurrentHour(),
                    mTimePicker.getCurrentMinute());

            setTitle(HelperManager.getFormatHelper().dateToString(calendar.getTime(), "yyyy年MM月dd日 HH:mm"));
        }else{
            setTitle("日期时间选择");
        }
    }

    /**
     * monthOfYear is zero-based as in DatePicker, and hourOfDay is 0 to 23.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker datePicker,TimePicker timePicker, int year,int monthOfYear,
                       int dayOfMonth,int hourOfDay,int minute);
    }
}

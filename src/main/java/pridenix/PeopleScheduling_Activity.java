/*
 * Shows one group's weekly shift table: a header row with a person column plus Monday-to-Sunday
 * labels, then one row per person showing the class name worked each day. mCalendar holds the
 * displayed week and is the state the previous and next buttons change. Each refresh derives the
 * week's first and last day from it, reloads the people and their joined schedule rows, and
 * rebuilds the content table from scratch. init must run first, since it sets the group binding
 * and mCalendar that refresh reads.
 */
package pridenix;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityPeopleschedulingBinding;

import controls.DefaultMasterActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import model.Scheduling_Group;
import model.Scheduling_People;

import modelManager.Scheduling_Manager;
import modelManager.Scheduling_People_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.IsEqualListener;

public class PeopleScheduling_Activity extends DefaultMasterActivity {

    private ActivityPeopleschedulingBinding mBinding;

    private String[] mWeekText={"周一","周二","周三","周四","周五","周六","周日"};
    private Calendar mCalendar;
    private Date mFirst;
    private Date mLast;
    private List<Scheduling_People> mPeopleData;
    private List<Map<String,String>> mData;
    private String[] mWeekValue ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_peoplescheduling);
        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.llPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the displayed week back by seven days. refresh then redraws only the
                // content rows, so the header stays as it is.
                mCalendar.add(Calendar.WEEK_OF_MONTH,-1);
                refresh();
            }
        });
        mBinding.llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.add(Calendar.WEEK_OF_MONTH,1);
                refresh();
            }
        });
        init();
    }

    public void init(){
        // The group comes from MainScheduling_Activity's "group" extra. refresh dereferences it
        // for GROUP_ID, so this screen needs that extra to be present.
        Scheduling_Group group=(Scheduling_Group)getIntent().getSerializableExtra("group");
        mBinding.setGroupObj(group);
        mCalendar= Calendar.getInstance();
        TableRow head=getTableRow();
        mBinding.tlHead.addView(head);
        // Runs eight times, with i from 0 to 7. Index 0 labels the person column and 1 to 7 map to
        // mWeekText[0] to mWeekText[6], matching the eight cells each content row gets.
        for(int i=0;i<=mWeekText.length;i++){
            if(i==0){
                getTextView("人员",head);
            }else{
                getTextView(mWeekText[i-1],head);
            }
        }
        refresh();
    }

    public void refresh(){
        //获取星期的第一天
        mFirst=HelperManager.getDateHelper().setWeekFirst(mCalendar).getTime();
        String weekfirst= HelperManager.getFormatHelper().dateToString(mFirst,"MM-dd");
        //获取星期的最后一天
        mLast=HelperManager.getDateHelper().setWeekLast(mCalendar).getTime();
        String weeklast=HelperManager.getFormatHelper().dateToString(mLast,"MM-dd");
        mBinding.setZhouqi(weekfirst+"-"+weeklast);

        Calendar calendar_first=HelperManager.getFormatHelper().dateToCalendar(mFirst);
        // Holds seven day strings, the first day plus 0 to 6 days, in dateToString's default
        // format. The matching below appends " 00:00:00" to each, so they equal SCD_DATE values
        // only if that format gives the bare date.
        mWeekValue=new String[7];
        for(int i=0;i<7;i++){
            mWeekValue[i]=HelperManager.getFormatHelper().dateToString(calendar_first.getTime());
            calendar_first.add(Calendar.DAY_OF_WEEK,1);
        }

        // Selects the people assigned to this group for exactly this week. datetime() makes SQLite
        // compare the bound strings in its normalized date-time form.
        mPeopleData= Scheduling_People_Manager.getSington().queryList(Scheduling_People.class,
                "[GROUP_ID]=? and [WEEK_BEGIN]=datetime(?) and [WEEK_END]=datetime(?)",
                new String[]{mBinding.getGroupObj().GROUP_ID, HelperManager.getFormatHelper().dateToString(mFirst), HelperManager.getFormatHelper().dateToString(mLast)});

        // Left-joins each person's hr_scheduling entries that fall within their week and belong to
        // the same group. A person with no entries yields one row with a null SCD_DATE, which
        // matches no cell.
        mData= Scheduling_Manager.getSington().queryList("select a.*,b.[SCD_DATE],b.[CLASS_NAME] from hr_scheduling_people a " +
                "left join hr_scheduling b on a.EMP_ID=b.[EMP_ID] " +
                "and b.[SCD_DATE] >=a.[WEEK_BEGIN] and b.[SCD_DATE]<=a.[WEEK_END] and b.[SCD_GROUP_ID]=a.[GROUP_ID]"+
                "where a.[GROUP_ID]=? and a.[WEEK_BEGIN]=datetime(?) and a.[WEEK_END]=datetime(?)",
                new String[]{mBinding.getGroupObj().GROUP_ID,HelperManager.getFormatHelper().dateToString(mFirst),HelperManager.getFormatHelper().dateToString(mLast)});

        mBinding.tlContent.removeAllViews();
        for(int j=0;mPeopleData!=null && j<mPeopleData.size();j++){
            final Scheduling_People item=mPeopleData.get(j);
            TableRow tr=getTableRow();
            mBinding.tlContent.addView(tr);
            for(int i=0;i<8;i++){
                if(i==0){
                    getTextView(item.EMP_NAME,tr);
                }else{
                    final String scd_date=mWeekValue[i-1]+" 00:00:00";
                    // Searches mData in order for the entry with this day's date and this person's
                    // EMP_ID. With no match the cell is added empty, so the columns stay aligned
                    // with the header.
                    int index = HelperManager.getEntityHelper().indexOfMap(mData, new IsEqualListener<Map<String, String>>() {
                        @Override
                        public boolean isEqual(Map<String, String> target) {
                            return scd_date.equals(target.get("SCD_DATE")) && item.EMP_ID.equals(target.get("EMP_ID"));
                        }
                    });
                    if(index!=-1){
                        getTextView(mData.get(index).get("CLASS_NAME"),tr);
                    }else{
                        getTextView("",tr);
                    }
                }
            }
        }
    }

    public TextView getTextView(String text,TableRow tr){
        TextView tv=new TextView(this);
        tv.setWidth(HelperManager.getDensityUtil().parsePx(70f));
        tv.setMinHeight(HelperManager.getDensityUtil().parsePx(50f));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        int padding5=HelperManager.getDensityUtil().parsePx(5f);
        tv.setPadding(padding5,padding5,padding5,padding5);

        // The view is added before its layout params are read, because TableRow assigns them in
        // addView. They are TableRow.LayoutParams, a LinearLayout.LayoutParams subclass, and
        // weight 1 gives each cell an equal share of any spare row width.
        tr.addView(tv);
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)tv.getLayoutParams();
        params.weight=1f;
        tv.setLayoutParams(params);

        return tv;
    }

    public TableRow getTableRow(){
        TableRow tr=new TableRow(this);
        tr.setOrientation(LinearLayout.HORIZONTAL);
        tr.setDividerDrawable(getResources().getDrawable(R.drawable.fgx_002));
        // Dividers before, between and after the cells draw fgx_002 on every side of each cell.
        tr.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE|LinearLayout.SHOW_DIVIDER_END|LinearLayout.SHOW_DIVIDER_BEGINNING);
        tr.setGravity(Gravity.CENTER_VERTICAL);

        return tr;
    }
}

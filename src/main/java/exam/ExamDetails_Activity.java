/*
 * Runs one exam paper as a swipeable pager with one page per question, either as a new timed
 * attempt or as a read-only review of a saved attempt. A new attempt downloads the questions,
 * starts a one-second countdown and, on submission, uploads the result and answers before storing
 * them locally. A review loads those stored answers again by RES_ID and shows a verdict on each
 * page. Each page's option buttons and next button write the chosen letters into the question
 * objects, which both the submit step and the review verdicts read. mSelectXx is shared by all
 * pages and holds the checked options.
 */
package exam;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityExamdetailsBinding;
import com.example.lin.thothnursing.databinding.PageExamdetailBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TimerTask;

import model.Exam_Detail;
import model.Exam_Paper;
import model.Exam_Quetype;
import model.Exam_Result;

import modelManager.Exam_Detail_Manager;
import modelManager.Exam_Quetype_Manager;
import modelManager.Exam_Result_Manager;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

public class ExamDetails_Activity extends DefaultMasterActivity {
    /**
     * Holds "view" for review mode, where options are disabled, verdicts are shown and back closes
     * at once. Any other value, including the empty string used when the extra is absent, means
     * taking the exam.
     */
    private String mType;

    private ActivityExamdetailsBinding mBinding;
    private PagerAdapter mAdapter;
    /**
     * Holds page views keyed by pager position. destroyItem removes entries and initData clears
     * the map, so pages are inflated again after a reload.
     */
    private HashMap<Integer, View> mViewList = new HashMap<>();

    /**
     * Holds the checked options as keys of the form QUES_ID + "_" + letter, so option B of
     * question 12 is "12_B". Only the presence of a key matters, because every put stores 1.
     */
    private HashMap<String,Integer> mSelectXx=new HashMap<>();
    /**
     * The whole list is replaced either by the download in initData or by the local query in init.
     * getCount reads it live, so the adapter must be notified after each swap.
     */
    private List<Exam_Detail> mExamDetail=new LinkedList<>();
    private Exam_Paper mExamPaper;
    private Exam_Result mExamResult;
    //界面
    private CustormDialog mCustormDialog1;
    /**
     * Dialog 1 confirms submission, 2 confirms abandoning, 3 reports a successful hand-in and 4
     * announces that time is up. The first two share one layout and the last two share the other.
     */
    private CustormDialog mCustormDialog2;
    private CustormDialog mCustormDialog3;
    private CustormDialog mCustormDialog4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_examdetails);
        mCustormDialog1 = new CustormDialog(this, "系统提示", "提交试卷",true,R.layout.confimdialog_prompt,R.style.CustormDialog_Mask);
        mCustormDialog2 = new CustormDialog(this, "系统提示", "确定要放弃本次考试吗?",true,R.layout.confimdialog_prompt,R.style.CustormDialog_Mask);
        mCustormDialog3=new CustormDialog(this,"系统提示","恭喜您成功交卷!",false,R.layout.confimdialog_prompt2,R.style.CustormDialog_Mask);
        mCustormDialog4 = new CustormDialog(this, "系统提示", "时间到了,点击确定进行交卷!",false,R.layout.confimdialog_prompt2,R.style.CustormDialog_Mask);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review mode has nothing to lose, so it closes directly. During an exam, leaving
                // must be confirmed through dialog 2.
                if ("view".equals(mType)){
                    finish();
                }else{
                    mCustormDialog2.show();
                    mCustormDialog2.setViewClickListener(R.id.ok,backClick);
                }
            }
        });




        //翻页时更新页码
        mBinding.vpContent.setOnPageChangeListener(onPageChangeListener);
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wz is the number of unanswered questions, so the prompt adapts: with 3 of 20
                // left it reads "您还有3道题未做". The OK listener is attached on every click, and submit
                // runs only when the user confirms.
                int wz=getWz();
                mCustormDialog1.show();
                if (wz==0){
                    mCustormDialog1.setMessage("恭喜您全部做完，确定要交卷吗?");
                }else{
                    mCustormDialog1.setMessage("您还有"+wz+"道题未做,确定要交卷吗?");
                }
                mCustormDialog1.setViewClickListener(R.id.ok,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        ExamDetails_Activity.this.submit();
                    }
                });
            }
        });
        // Passes the serialized question list to the results list screen. The index picked there
        // comes back through onActivityResult under request code Select_Activity1.
        mBinding.llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("exam_detail", HelperManager.getEntityHelper().toString(mExamDetail));
                intent.setClass(ExamDetails_Activity.this,ResultExamList_Activity.class);
                startActivityForResult(intent,Select_Activity1);
            }
        });
        init();
    }


    /**
     * Without a "result" extra this is a new attempt: an Exam_Result is built from the paper and
     * the stored user data, and the questions are downloaded. In that case the "paper" extra is
     * required, because its fields are read at once. With a saved result, its answers are loaded
     * from the local store and submission is hidden.
     */
    public void init(){

        Intent intent=getIntent();
        //试卷类型:查看类型
        mType= TextUtils.isEmpty(intent.getStringExtra("type"))?"":intent.getStringExtra("type");
        //试卷
        mExamPaper= (Exam_Paper) intent.getSerializableExtra("paper");
        //答题实体
        mExamResult= (Exam_Result) intent.getSerializableExtra("result");
        if (mExamResult==null){
            mExamResult=new Exam_Result();
            //试卷ID
            mExamResult.EXP_ID=mExamPaper.EXP_ID;
            //试卷名字
            mExamResult.EXP_NAME=mExamPaper.EXP_NAME;
            //考生ID
            mExamResult.EMP_ID= HelperManager.getAppConfigHelper().getDataString("user_id","");
            //考生CODE
            mExamResult.EMP_CODE=HelperManager.getAppConfigHelper().getDataString("user_code","");
            //考生姓名
            mExamResult.EMP_NAME=HelperManager.getAppConfigHelper().getDataString("user_name","");
            //初始分数,总分
            mExamResult.SCORE=mExamPaper.SCORE_COUNT;
            //记录标识
            mExamResult.RECORD_FLAG=mExamPaper.RECORD_FLAG;
            mExamResult.MINUTES=mExamPaper.MINUTES;

            //请求数据
            initData();
        }else{
            // Finds the answers that submit stored under this RES_ID. No countdown is started in
            // this branch.
            mExamDetail= Exam_Detail_Manager.getSington().queryList(Exam_Detail.class,"RES_ID='"+mExamResult.RES_ID+"'", new String[]{});

            mBinding.tvSubmit.setVisibility(View.GONE);
        }


        mBinding.tvTitle.setText(mExamResult.EXP_NAME);
        // The tag holds the remaining seconds as an Integer, so a 90-minute paper starts at 5400.
        // timerTick and submit both read it back with an (int) cast.
        mBinding.tvTitle.setTag((mExamResult.MINUTES*60));


        //绑定adapter
        mAdapter=new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0==arg1;
            }

            @Override
            public int getCount() {
                return mExamDetail.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object){
                // The bounds check guards positions that fall outside the list after it has been
                // replaced by a shorter one.
                if (position>=0&&position<mExamDetail.size()){
                    if (mViewList.containsKey(position)){
                        View v=mViewList.get(position);
                        container.removeView(v);
                        mViewList.remove(position);
                    }
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object result=null;
                // A page is reused from mViewList or inflated fresh. Its binding is kept in the
                // view tag for fill to read. fill runs on every instantiation, so a cached page
                // shows the current answer state.
                if (position>=0&&position<mExamDetail.size()){
                    if (!mViewList.containsKey(position)){
                        PageExamdetailBinding binding= DataBindingUtil.inflate(getLayoutInflater(),R.layout.page_examdetail,null,false);
                        View v=binding.getRoot();
                        v.setTag(binding);
                        mViewList.put(position,v);
                    }
                    View view= mViewList.get(position);
                    result=view;
                    fill(mExamDetail.get(position),view);
                    container.addView(view);
                }else{
                    result=super.instantiateItem(container, position);
                }
                return result;
            }
            // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page,
            // which is what lets a newly assigned list appear.
            @Override
            public int getItemPosition(Object object) {
                //强制更新
                return POSITION_NONE;
            }
        };

        mBinding.vpContent.setAdapter(mAdapter);
    }

    /**
     * Posts the token and paper id to the stored base URL plus the content endpoint. A null result
     * from getJsonObjectRules only closes the loading dialog: no questions are loaded and no timer
     * starts.
     */
    public void initData(){
        mViewList.clear();
        mSelectXx.clear();
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.GetExamPaperContent);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        parms.put("exp_id", mExamResult.EXP_ID);
        final Dialog mDialog = showLoadingCustormDialog();
        HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
            @Override
            public void onResponse(String s) {
                JsonObject json=DefaultSuccessListener.getJsonObjectRules(s);
                if (json==null){
                    dismissDialog(mDialog);
                }else{
                    JsonObject data=json.getAsJsonObject("data");
                    //设置答卷ID
                    mExamResult.RES_ID= HelperManager.getFormatHelper().dateToString(new Date(),"yyyyMMddHHmmss");
                    // A TypeToken keeps the generic LinkedList<Exam_Detail> type, so the JSON
                    // array is turned into Exam_Detail objects.
                    Type listType=new TypeToken<LinkedList<Exam_Detail>>(){}.getType();
                    mExamDetail= HelperManager.getEntityHelper().toListEntity(data.get("data_exam_paper"),listType);
                    for (Exam_Detail item:mExamDetail){
                        item.RES_ID=mExamResult.RES_ID;
                        //设置默认分数为最高分数
                        item.QUES_SCORE=item.ACTUAL_SCORE;
                    }
                    //设置开始时间
                    mExamResult.START_TIME=new Date();
                    // Clears the old pages before notifying, so no stale view stays in the pager.
                    mBinding.vpContent.removeAllViews();
                    mAdapter.notifyDataSetChanged();
                    // Shows the page counter, for example "1/25" on the first of 25 questions.
                    mBinding.tvYm.setText((mBinding.vpContent.getCurrentItem()+1)+"/"+mExamDetail.size());
                    //开始计时
                    schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getMyHandler().post(timerTick);
                        }
                    },1000,1000);

                    dismissDialog(mDialog);
                }
            }
        }, new DefaultErrorListener(mDialog));
    }

    /**
     * Binds one question to its page and rebuilds the option buttons. For TYPEID "2" or "5",
     * several options can stay checked and the answer is recorded only through bNext. For every
     * other type, a click clears the others and records the answer at once.
     */
    public void fill(final Exam_Detail exam_detail, View v){
        if (exam_detail!=null&&v!=null){
            final PageExamdetailBinding binding= (PageExamdetailBinding) v.getTag();
            binding.setItem(exam_detail);
            Exam_Quetype exam_quetype=Exam_Quetype_Manager.getSington().load(exam_detail.TYPEID,Exam_Quetype.class);
            binding.setType(exam_quetype!=null?"("+exam_quetype.QUETYPE+")":"");

            if ("2".equals(exam_detail.TYPEID)||"5".equals(exam_detail.TYPEID)){
                binding.bNext.setVisibility(View.VISIBLE);
            }else{
                binding.bNext.setVisibility(View.GONE);
            }
            // The verdict text is reset because a cached view may still hold a previous state.
            binding.tvJieshi.setTextColor(getResources().getColor(R.color.zdy_353535));
            binding.tvJieshi.setVisibility(View.GONE);

            // Rebuilds the options from OPTION1 to OPTION10 and skips empty ones. A letter follows
            // the field index, not the visible count, so OPTION3 is "C" even when OPTION2 is
            // empty.
            binding.llDa.removeAllViews();
            for (int i=1;i<=10;i++){
                String value=exam_detail.getString("OPTION"+i);
                if (!TextUtils.isEmpty(value)){
                    String da="";
                    switch (i){
                        case 1:
                            da="A";
                            break;
                        case 2:
                            da="B";
                            break;
                        case 3:
                            da="C";
                            break;
                        case 4:
                            da="D";
                            break;
                        case 5:
                            da="E";
                            break;
                        case 6:
                            da="F";
                            break;
                        case 7:
                            da="G";
                            break;
                        case 8:
                            da="H";
                            break;
                        case 9:
                            da="I";
                            break;
                        case 10:
                            da="J";
                            break;
                    }
                    RadioButton rb_item=new RadioButton(this);
                    rb_item.setPadding(0, HelperManager.getDensityUtil().parsePx(10), 0, HelperManager.getDensityUtil().parsePx(10));
                    // The letter in the tag is what the click handler, bNext and clearRadioButton
                    // use to build mSelectXx keys.
                    rb_item.setTag(da);
                    rb_item.setText(da+"."+value);
                    rb_item.setTextSize(16);
                    rb_item.setTextColor(getResources().getColor(R.color.zdy_888888));
                    // Restores the checks from the stored answer by letter containment, so "AC"
                    // checks A and C. It also keeps mSelectXx in step with what is shown.
                    if (!TextUtils.isEmpty(exam_detail.RES_ANSWER)&&exam_detail.RES_ANSWER.contains(da)){
                        rb_item.setChecked(true);
                        mSelectXx.put(exam_detail.QUES_ID+"_"+da,1);
                    }else{
                        rb_item.setChecked(false);
                        mSelectXx.remove(exam_detail.QUES_ID+"_"+da);
                    }
                    // For a single-choice question, clearRadioButton removes every key first, so
                    // the containsKey test then fails and the clicked option is always checked.
                    // For types "2" and "5", the click toggles only that option.
                    rb_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag= (String) v.getTag();
                            if (!("2".equals(exam_detail.TYPEID)||"5".equals(exam_detail.TYPEID))){
                                clearRadioButton(exam_detail,binding.llDa);
                            }
                            if (mSelectXx.containsKey(exam_detail.QUES_ID+"_"+tag)){
                                mSelectXx.remove(exam_detail.QUES_ID+"_"+tag);
                                ((RadioButton)v).setChecked(false);
                            }else{
                                mSelectXx.put(exam_detail.QUES_ID+"_"+tag,1);
                                ((RadioButton)v).setChecked(true);
                            }
                            // For a single-choice question, the answer is recorded and bNext
                            // revealed as soon as an option ends up checked.
                            if (!("2".equals(exam_detail.TYPEID)||"5".equals(exam_detail.TYPEID))&&mSelectXx.containsKey(exam_detail.QUES_ID+"_"+tag)){
                                binding.bNext.setVisibility(View.VISIBLE);
                                setResponse(exam_detail,tag,exam_detail.ANSWER);
                            }
                        }
                    });
                    if ("view".equals(mType)){
                        rb_item.setEnabled(false);
                    }
                    binding.llDa.addView(rb_item);
                }
            }

            // Collects the checked letters in child order, which is A to J. Checking D and then B
            // still gives "BD". The order matters because setResponse compares the string exactly.
            // With nothing checked, a snackbar asks for an answer and the page does not move.
            binding.bNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("view".equals(mType)){
                        goNext();
                    }else{
                        String values="";
                        for (int i=0;i<binding.llDa.getChildCount();i++){
                            RadioButton rb_item= (RadioButton) binding.llDa.getChildAt(i);
                            String tag= (String) rb_item.getTag();
                            if (mSelectXx.containsKey(exam_detail.QUES_ID+"_"+tag)){
                                values+=tag;
                            }
                        }
                        if (TextUtils.isEmpty(values)){
                            makeSnackbar(mBinding.getRoot(),"请选择答案!",Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                        }else{
                            setResponse(exam_detail,values,exam_detail.ANSWER);
                            goNext();
                        }
                    }
                }
            });




            // Any question that already has an answer gets its next button.
            if (!TextUtils.isEmpty(exam_detail.RES_ANSWER)){
                binding.bNext.setVisibility(View.VISIBLE);
            }

            if ("view".equals(mType)){
                // ANSWER is dereferenced, so it must not be null here. The comparison is exact, so
                // "AC" against "CA" counts as wrong.
                if (exam_detail.ANSWER.equals(exam_detail.RES_ANSWER)){
                    binding.tvJieshi.setText("回答正确");
                    binding.tvJieshi.setTextColor(getResources().getColor(R.color.green));
                }else{
                    binding.tvJieshi.setText("回答错误,正确答案："+exam_detail.ANSWER);
                    binding.tvJieshi.setTextColor(getResources().getColor(R.color.red));
                }
                binding.tvJieshi.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * RIGHT_FLAG is 1 only on an exact string match: "AC" against "AC" gives 1, while a partial
     * "A" gives 0. Every recorded answer then triggers the completion check.
     */
    public void setResponse(Exam_Detail exam_detail,String answer,String zq_answer){
        exam_detail.RES_ANSWER=answer;
        if (exam_detail.RES_ANSWER.equals(zq_answer)){
            exam_detail.RIGHT_FLAG=1;
        }else{
            exam_detail.RIGHT_FLAG=0;
        }
        isSubmit();
    }

    /**
     * When the last unanswered question is answered, this clicks the submit button in code. That
     * opens the confirmation dialog, so submission still needs OK.
     */
    public void isSubmit(){
        int wz=getWz();
        if (wz==0){
            mBinding.tvSubmit.callOnClick();
        }
    }

    /**
     * An empty list only shows a toast. Otherwise the timer is stopped, and the score is the sum
     * of QUES_SCORE over questions with RIGHT_FLAG 1, passed through retainDecimal with 1 place.
     */
    public void submit(){
        if (mExamDetail.size()==0){
            Toast.makeText(this, "没有要提交的题目!", Toast.LENGTH_SHORT).show();
        }else{
            getTimer().cancel();

            mExamResult.SUB_TIME=new Date();
            double result=0.0;
            for (Exam_Detail item:mExamDetail){
                if (item.RIGHT_FLAG==1){
                    result+=(item.QUES_SCORE);
                }
            }
            mExamResult.RESULT=""+ HelperManager.getFormatHelper().retainDecimal(result,1);

            // Elapsed time is the paper length minus the remaining seconds. For a 60-minute paper
            // with 3125 s left, this gives 475 s, shown as "7分55秒". Under a minute, for example 42
            // s, only "42秒" is shown.
            int second=mExamPaper.MINUTES*60-(int)mBinding.tvTitle.getTag();
            int minute=second/60;
            mExamResult.USETIMES=(minute>0?(minute+"分"):"")+(second%60)+"秒";

            String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.UploadExamResult);
            // The Gson instance formats the Date fields with the given pattern. EXAM_PRIMARY wraps
            // the single result in brackets, which makes it a one-element JSON array.
            Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss", true);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
            parms.put("EXAM_PRIMARY","["+ HelperManager.getEntityHelper().toString(mExamResult,gson)+"]");
            parms.put("EXAM_ANSWER", HelperManager.getEntityHelper().toString(mExamDetail,gson));

            final Dialog mDialog = showLoadingCustormDialog();
            HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                @Override
                public void onResponse(String s) {
                    JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                    if (json == null) {
                        dismissDialog(mDialog);
                    } else {
                        // The result and details are stored locally only after the server accepts
                        // them. That local copy is what review mode loads. Dialogs 1 and 4 are
                        // hidden because either may have started this submission.
                        Exam_Result_Manager.getSington().insert(mExamResult);
                        for (Exam_Detail item:mExamDetail){
                            Exam_Detail_Manager.getSington().insert(item);
                        }
                        mCustormDialog1.hide();
                        mCustormDialog4.hide();
                        mCustormDialog3.show();
                        //显示成绩
                        if(mExamPaper.RESULT_FLAG==1){
                            mCustormDialog3.setMessage("恭喜您成功交卷,本次成绩:"+mExamResult.RESULT);
                        }
                        mCustormDialog3.setViewClickListener(R.id.ok,new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        dismissDialog(mDialog);
                    }
                }
            }, new DefaultErrorListener(mDialog));
        }
    }

    /**
     * Counts questions whose RES_ANSWER is empty or null. It returns 0 for an empty list, which
     * isSubmit treats as complete.
     */
    public int getWz(){
        int wz=0;
        for (int i=0;i<mExamDetail.size();i++){
            if (TextUtils.isEmpty(mExamDetail.get(i).RES_ANSWER)){
                wz++;
            }
        }
        return wz;
    }

    /**
     * Moves to the next page. On the last page it shows a toast and stays put.
     */
    public void goNext(){
        int index=mBinding.vpContent.getCurrentItem();
        if (index==mExamDetail.size()-1){
            Toast.makeText(this, "已经是最后一题了!", Toast.LENGTH_SHORT).show();
        }else{
            mBinding.vpContent.setCurrentItem(mBinding.vpContent.getCurrentItem()+1);
        }
    }

    /**
     * Unchecks every option on a page and drops its keys. Each child is cast to RadioButton, which
     * holds because fill adds only radio buttons to llDa.
     */
    public void clearRadioButton(Exam_Detail item,ViewGroup v){
        for(int i=0;i<v.getChildCount();i++){
            RadioButton rb_item= (RadioButton) v.getChildAt(i);
            String tag= (String) rb_item.getTag();
            mSelectXx.remove(item.QUES_ID+"_"+tag);
            rb_item.setChecked(false);
        }
    }




    ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the "current/total" counter in step with swipes and with programmatic jumps.
            mBinding.tvYm.setText(((mBinding.vpContent.getCurrentItem()+1)+"/"+mExamDetail.size()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //每秒倒计时一次,剩余秒数保存在标题的Tag中
    Runnable timerTick=new Runnable() {
        @Override
        public void run() {
            // The tag holds seconds, so each tick removes one second from the countdown.
            int minutes=(int)mBinding.tvTitle.getTag();
            minutes--;
            mBinding.tvTitle.setTag(minutes);
            mBinding.tvTitle.setText("倒计时:" + HelperManager.getFormatHelper().getTimeText(minutes));
            // The check tests for exactly 300, so the warning and red title appear once. If the
            // timer starts at 300 or less, the first tick already goes below 300 and the warning
            // never fires.
            if (minutes==5*60){
                makeSnackbar(mBinding.getRoot(),"只剩下5分钟了,抓紧时间!",Snackbar.LENGTH_LONG).show();
                mBinding.tvTitle.setTextColor(getResources().getColor(R.color.red));

            }
            // At zero the timer is cancelled, so no further ticks come. The time-up dialog has no
            // other choice, but submission still waits for its OK.
            if (minutes<=0){
                getTimer().cancel();
                mCustormDialog4.show();
                mCustormDialog4.setViewClickListener(R.id.ok,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
            }
        }
    };


    @Override
    public void onBackPressed() {
        // The back key goes through the same handler as the back icon, so an exam in progress is
        // not left without confirmation.
        mBinding.ivBack.callOnClick();
    }

    private final int Select_Activity1=1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A missing "select" extra falls back to -1, and then the page
        // is not changed.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case Select_Activity1:
                    int index=data.getIntExtra("select",-1);
                    if (index!=-1){
                        mBinding.vpContent.setCurrentItem(index);
                    }
                    break;
            }
        }
    }
}

/*
 * Runs a quiz over the questions of the selected bank, showing one question per ViewPager page and
 * grading each answer as it is given. The selected bank id is kept in app config under "bankid",
 * so the choice carries over to the next launch. initData loads the question ids with their stored
 * responses and counts the correct and wrong answers. The PagerAdapter then builds each page on
 * demand and reloads the full question row for it. fill builds the option buttons, and answers are
 * saved through the questions manager. setResponse colours the options, updates mYes and mNo, and
 * locks the page. isShowResult shows a summary once every question has been answered. Switching
 * banks and jumping to a question both return through onActivityResult.
 */
package topic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMaintopicBinding;
import com.example.lin.thothnursing.databinding.PageTopicBinding;

import controls.DefaultMasterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Exam_Quebank;
import model.Exam_Questions;
import model.Exam_Quetype;

import modelManager.Exam_Quebank_Manager;
import modelManager.Exam_Questions_Manager;
import modelManager.Exam_Quetype_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;

public class MainTopic_Activity extends DefaultMasterActivity{
    private ActivityMaintopicBinding mBinding;
    private PagerAdapter mAdapter;
    /**
     * Page views keyed by pager position; destroyItem and initData remove entries, so a position
     * is inflated again after it is dropped.
     */
    private HashMap<Integer,View> mViewList = new HashMap<>();
    /**
     * Chosen options keyed as question id, underscore, letter (for example "Q7_B"); only the key's
     * presence matters, the value is always 1.
     */
    private HashMap<String,Integer> mSelectXx = new HashMap<>();
    /**
     * Holds only QUES_ID and RESPONSE per question; instantiateItem loads the full row when a page
     * is built.
     */
    private List<Exam_Questions> mQuestions;//最终要查询的list数据
    /**
     * mYes and mNo count answered questions graded correct and wrong; isShowResult compares their
     * sum with the question count.
     */
    private int mYes;
    private int mNo;
    private CustormDialog mCustormDialog1,mCustormDialog2;
    /**
     * Request codes that onActivityResult uses to tell the bank switcher's result from the result
     * list's.
     */
    private final int SwitchQuebank = 1;
    private final int SelectTm = 2;

    /**
     * Empty means no bank filter, so every question in the table is used.
     */
    private String mBankID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maintopic);

        mCustormDialog1 = new CustormDialog(this, "系统提示", "确定要清空该题库的所有回答记录吗?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mCustormDialog2 = new CustormDialog(this, "系统提示", "", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.vpContent.setOnPageChangeListener(onPageChangeListener);
        mBinding.tvQhtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainTopic_Activity.this, SwitchQuebank_Activity.class);
                // The chosen bank comes back through onActivityResult under SwitchQuebank.
                startActivityForResult(intent, SwitchQuebank);
            }
        });
        mBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustormDialog1.show();
                mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1=1" lets the bank condition be appended with a leading "and" whether
                        // or not a bank is set.
                        String where = "1=1";
                        if (!TextUtils.isEmpty(mBankID)) {
                            where += " and bankid='" + mBankID + "' ";
                        }
                        // Clears stored responses in the database; notifyDataSetChanged then
                        // rebuilds the pages, which reload their questions and show no answers.
                        Exam_Questions_Manager.getSington().execSQL("update HR_EXAM_QUESTIONS set [RESPONSE]=null where [RESPONSE] is not null and " + where);
                        mAdapter.notifyDataSetChanged();
                        mCustormDialog1.hide();
                        makeSnackbar(mBinding.getRoot(), "清空成功!", BaseTransientBottomBar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
                        // The counters are zeroed by hand instead of requerying; refresh only
                        // redraws them.
                        mYes = 0;
                        mNo = 0;
                        refresh();
                    }
                });
            }
        });
        mBinding.llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result list gets the bank id and may return a page index as "select",
                // handled under SelectTm.
                intent.putExtra("bankid", mBankID);
                intent.setClass(MainTopic_Activity.this, ResultList_Activity.class);
                startActivityForResult(intent, SelectTm);
            }
        });

        init();
    }


    public void init() {
        mBankID = HelperManager.getAppConfigHelper().getDataString("bankid", "");

        // Must run before the adapter is set, because getCount reads mQuestions.
        initData();

        mAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return mQuestions.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Positions outside the current list are ignored, since the list can shrink after
                // a bank switch.
                if (position >= 0 && position < mQuestions.size()) {

                    if(mViewList.containsKey(position)) {
                        View view = mViewList.get(position);
                        container.removeView(view);
                        mViewList.remove(position);
                    }
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (position >= 0 && position < mQuestions.size()) {
                    View view;
                    // A position is inflated only once while cached; the binding is kept in the
                    // view's tag for fill.
                    if(!mViewList.containsKey(position)) {
                        PageTopicBinding pagequestionBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.page_topic, null, false);
                        view = pagequestionBinding.getRoot();
                        view.setTag(pagequestionBinding);
                        mViewList.put(position, view);
                    }
                    view = mViewList.get(position);

                    Exam_Questions q = mQuestions.get(position);
                    // Reloads the full question by id because mQuestions holds only two columns;
                    // if the load returns null, fill does nothing and an empty page is added.
                    q = Exam_Questions_Manager.getSington().load(q.QUES_ID, Exam_Questions.class);
                    fill(q, view);

                    container.addView(view);
                    return view;
                } else {
                    return super.instantiateItem(container, position);
                }
            }

            //必须重写这个方法，否则刷新会没有效果
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        mBinding.vpContent.setAdapter(mAdapter);

        // With no bank chosen, the bank switcher opens at once.
        if (TextUtils.isEmpty(mBankID)) {
            Toast.makeText(this, "请先选择题库!", Toast.LENGTH_SHORT).show();
            mBinding.tvQhtk.callOnClick();
        }

        // Opens on the first unanswered question, then shows the summary if the bank is already
        // finished.
        goLastResponse();
        isShowResult();
    }

    public void initData() {
        mViewList.clear();
        mSelectXx.clear();
        String where = "";
        if (!TextUtils.isEmpty(mBankID)) {
            where += " and bankid='" + mBankID + "' ";
            Exam_Quebank ex = Exam_Quebank_Manager.getSington().load(mBankID, Exam_Quebank.class);
            if(ex != null) {
                mBinding.tvQhtk.setText(ex.BANKNAME);
            }
        }

        mQuestions = Exam_Questions_Manager.getSington().queryList(Exam_Questions.class
                , new String[]{"QUES_ID", "RESPONSE"}
                , " 1=1 " + where, new String[]{});

        // YES counts answered rows whose RESPONSE equals ANSWER exactly, and COUNT counts all
        // answered rows. For example, 10 answered with 7 matches gives mYes 7 and mNo 3.
        String sql = "select sum(case a.[RESPONSE] when a.[ANSWER] then 1 else 0 end) as YES,count(1) as COUNT from HR_EXAM_QUESTIONS a where a.[RESPONSE] is not null" + where;
        List<Map<String, String>> list = Exam_Questions_Manager.getSington().queryList(sql, new String[]{});

        // The aggregate query returns a single row; SUM yields null when nothing is answered,
        // which the isEmpty checks turn into 0.
        Map<String, String> map = list.get(0);
        mYes = TextUtils.isEmpty(map.get("YES")) ? 0 : Integer.parseInt(map.get("YES"));
        mNo = TextUtils.isEmpty(map.get("COUNT")) ? 0 : Integer.parseInt(map.get("COUNT")) - mYes;

        mBinding.setYes(mYes + "");
        mBinding.setNo(mNo + "");
        // The pager index is zero-based, so page 0 of 25 shows "1/25".
        mBinding.tvYm.setText((mBinding.vpContent.getCurrentItem() + 1) + "/" + mQuestions.size());
    }

    /**
     * Redraws the counters and page indicator from the fields without querying again.
     */
    public void refresh() {
        mBinding.setYes(mYes + "");
        mBinding.setNo(mNo + "");
        mBinding.tvYm.setText((mBinding.vpContent.getCurrentItem() + 1) + "/" + mQuestions.size());
    }

    public void fill(Exam_Questions item, View view) {
        if (item == null || view == null) {
            return;
        }
        final PageTopicBinding binding = (PageTopicBinding) view.getTag();
        binding.setItem(item);

        Exam_Quetype quetype = Exam_Quetype_Manager.getSington().load(item.TYPEID, Exam_Quetype.class);
        binding.setType(quetype != null ? "(" + quetype.QUETYPE + ")" : "");

        // Type ids "2" and "5" answer through the confirm button with several options; all other
        // types are answered by a single tap.
        if("2".equals(item.TYPEID) || "5".equals(item.TYPEID)){
            binding.bQd.setVisibility(View.VISIBLE);
        }else{
            binding.bQd.setVisibility(View.GONE);
        }

        // Reset because a cached page view can still show the previous explanation.
        binding.tvJieshi.setTextColor(getResources().getColor(R.color.zdy_353535));
        binding.tvJieshi.setVisibility(View.GONE);

        // Without an answer key no options are built, so the question cannot be answered.
        if (TextUtils.isEmpty(item.ANSWER)) {
            makeSnackbar(mBinding.getRoot(), "该题答案没有维护!", BaseTransientBottomBar.LENGTH_LONG).show();
        } else {
            binding.llDa.removeAllViews();
            // OPTION1 to OPTION10 map to letters A to J by position; empty options are skipped but
            // letters are not shifted, so an empty OPTION3 gives A, B, D.
            for (int i = 1; i <= 10; i++) {
                String value = item.getString("OPTION" + i);
                if (!TextUtils.isEmpty(value)) {
                    String da = "";
                    switch (i){
                        case 1: da = "A";break;
                        case 2: da = "B";break;
                        case 3: da = "C";break;
                        case 4: da = "D";break;
                        case 5: da = "E";break;
                        case 6: da = "F";break;
                        case 7: da = "G";break;
                        case 8: da = "H";break;
                        case 9: da = "I";break;
                        case 10: da = "J";break;
                    }

                    RadioButton rb_item = new RadioButton(this);
                    rb_item.setPadding(0, HelperManager.getDensityUtil().parsePx(10), 0, HelperManager.getDensityUtil().parsePx(10));
                    rb_item.setTag(da);
                    rb_item.setText(da + "." + value);
                    rb_item.setTextSize(16);
                    rb_item.setTextColor(getResources().getColor(R.color.zdy_888888));
                    // Stored responses are matched by contains, so "AC" checks A and C and records
                    // both in mSelectXx.
                    if (!TextUtils.isEmpty(item.RESPONSE) && item.RESPONSE.contains(da)) {
                        rb_item.setChecked(true);
                        mSelectXx.put(item.QUES_ID + "_" + da, 1);
                    } else {
                        mSelectXx.remove(item.QUES_ID + "_" + da);
                        rb_item.setChecked(false);
                    }
                    rb_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The buttons toggle through mSelectXx by hand, so a second tap can
                            // uncheck a RadioButton.
                            String tag = (String) v.getTag();
                            if (mSelectXx.containsKey(item.QUES_ID + "_" + tag)) {
                                mSelectXx.remove(item.QUES_ID + "_" + tag);
                                ((RadioButton) v).setChecked(false);
                            } else {
                                mSelectXx.put(item.QUES_ID + "_" + tag, 1);
                                ((RadioButton) v).setChecked(true);
                            }

                            // Types "2" and "5" only toggle here; nothing is saved until the
                            // confirm button is pressed.
                            if("2".equals(item.TYPEID) || "5".equals(item.TYPEID)){

                            }else {
                                //判断是否需要下一步操作
                                if (mSelectXx.containsKey(item.QUES_ID + "_" + tag)) {
                                    // The tapped letter alone becomes the response, and it is
                                    // saved, graded and counted at once.
                                    item.RESPONSE = tag;
                                    Exam_Questions_Manager.getSington().update(item);
                                    setResponse(binding, tag, true);
                                    isShowResult();
                                } else {
                                    ((RadioButton) v).setTextColor(getResources().getColor(R.color.zdy_888888));
                                }
                            }
                        }
                    });

                    binding.llDa.addView(rb_item);
                }
            }

            binding.bQd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String values = "";
                    // Letters are gathered in child order, so tapping C and then A gives "AC";
                    // setResponse compares with equals, so only an ANSWER of exactly "AC" counts
                    // as correct.
                    for(int i=0;i<binding.llDa.getChildCount();i++){
                        RadioButton rb_item = (RadioButton)binding.llDa.getChildAt(i);
                        String tag = (String) rb_item.getTag();
                        if (mSelectXx.containsKey(item.QUES_ID + "_" + tag)) {
                            values += tag;
                        }
                    }

                    // Fewer than two letters is rejected, so a single-letter response is never
                    // saved for these types.
                    if(TextUtils.isEmpty(values) || values.length() <= 1){
                        makeSnackbar(mBinding.getRoot(), "请至少选择两个答案!", BaseTransientBottomBar.LENGTH_LONG, getResources().getColor(R.color.red)).show();
                    }else{
                        binding.bQd.setVisibility(View.GONE);//确定后隐藏确定按钮
                        item.RESPONSE = values;
                        Exam_Questions_Manager.getSington().update(item);
                        setResponse(binding, values, true);
                        isShowResult();
                    }
                }
            });

            binding.bNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNext();
                }
            });

            // Answered pages are replayed with isCount false, so rebuilding a page does not count
            // its answer again.
            if (!TextUtils.isEmpty(item.RESPONSE)) {
                setResponse(binding, item.RESPONSE, false);
            }


        }

    }

    public void setResponse(PageTopicBinding binding, String response, boolean isCount) {
        if (!TextUtils.isEmpty(response)) {
            Exam_Questions item = binding.getItem();
            for(int i=0;i<binding.llDa.getChildCount();i++){
                RadioButton rb_item = (RadioButton)binding.llDa.getChildAt(i);
                String tag = (String) rb_item.getTag();
                // Each chosen letter turns green if ANSWER contains it and red otherwise; for
                // example, ANSWER "ABD" and response "AB" colour A and B green, but the whole
                // answer is graded wrong.
                if(response.contains(tag)){
                    if (item.ANSWER.contains(tag)) {
                        rb_item.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        rb_item.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            //对比答案,如果正确则回显正确解释
            if (item.ANSWER.equals(response)) {
                if (isCount) {
                    // Counters change only when isCount is true, meaning a new answer was just
                    // given.
                    mBinding.setYes((++mYes) + "");
                }
                binding.tvJieshi.setText("回答正确");
                binding.tvJieshi.setTextColor(getResources().getColor(R.color.green));
                binding.tvJieshi.setVisibility(View.VISIBLE);
            } else {
                if (isCount) {
                    mBinding.setNo((++mNo) + "");
                }
                binding.tvJieshi.setText("回答错误,正确答案：" + item.ANSWER);
                binding.tvJieshi.setTextColor(getResources().getColor(R.color.red));
                binding.tvJieshi.setVisibility(View.VISIBLE);
            }

            // Disabling the options locks the answer; the options are enabled again only when fill
            // rebuilds them.
            setRbEnabled(binding, false);

            //隐藏确定按钮
            binding.bQd.setVisibility(View.GONE);
            //显示下一步按钮
            binding.bNext.setVisibility(View.VISIBLE);
        }
    }

    public void goLastResponse() {
        //获取第一道未回答的题目下标
        int index = 0;
        // Uses the responses loaded in initData; if every question is answered, index equals the
        // list size and ViewPager clamps it to the last page.
        for (Exam_Questions item : mQuestions) {
            if(TextUtils.isEmpty(item.RESPONSE)){
                break;
            }
            index++;
        }
        mBinding.vpContent.setCurrentItem(index);
    }

    public void goNext() {
        int index = mBinding.vpContent.getCurrentItem();
        // On the last page the user gets a toast instead of a page change.
        if (index == mQuestions.size() - 1) {
            Toast.makeText(this, "已经是最后一题了!", Toast.LENGTH_SHORT).show();
        } else {
            mBinding.vpContent.setCurrentItem(mBinding.vpContent.getCurrentItem() + 1);
        }
    }

    public void isShowResult() {
        // With an empty bank both sides are 0, so the summary still shows.
        if (mYes + mNo == mQuestions.size()) {
            mCustormDialog2.show();
            mCustormDialog2.setMessage("该题库总共" + mQuestions.size() + "道题目,正确" + mYes + "题,错误" + mNo + "题");
        }
    }
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mBinding.tvYm.setText((mBinding.vpContent.getCurrentItem() + 1) + "/" + mQuestions.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setRbEnabled(PageTopicBinding binding,boolean enabled){
        for(int i=0;i<binding.llDa.getChildCount();i++){
            binding.llDa.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SwitchQuebank:
                    Exam_Quebank exam_quebank = (Exam_Quebank) data.getSerializableExtra("exam_quebank");
                    // Saved to app config so the next launch restarts on this bank.
                    HelperManager.getAppConfigHelper().putData("bankid", exam_quebank.BANKID);
                    mBankID = exam_quebank.BANKID;

                    // Reset to page 0 first so the indicator built in initData reads "1/n".
                    mBinding.vpContent.setCurrentItem(0);
                    initData();
                    // initData has already cleared mViewList; removing the child views and
                    // notifying the adapter makes every page rebuild for the new bank.
                    mBinding.vpContent.removeAllViews();
                    mAdapter.notifyDataSetChanged();
                    goLastResponse();
                    isShowResult();
                    break;
                case SelectTm:
                    // -1 is the default when no index is returned, and then the current page is
                    // kept.
                    int index = data.getIntExtra("select",-1);
                    if(index!=-1){
                        mBinding.vpContent.setCurrentItem(index);
                    }
                    break;
            }
        }
    }


}

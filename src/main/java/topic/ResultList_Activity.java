/*
 * Shows one numbered circle per question in a bank, coloured by whether the stored response
 * matches the answer, and hands the tapped question's zero-based index back to the caller. init
 * reads the bank id, then passes runThread three pieces: a task that runs initData, a callback
 * that draws the grid, and a callback that shows a load-failure snackbar. initData fills
 * mQuestions, which the drawing callback then reads. getTr supplies the table row for each new
 * circle, so the circles wrap six to a row.
 */
package topic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityResultlistBinding;

import controls.DefaultMasterActivity;

import java.util.List;

import model.Exam_Questions;

import modelManager.Exam_Questions_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.ChildThread;

/**
 * 结果列表
 */
public class ResultList_Activity extends DefaultMasterActivity {
    /**
     * Taken from the "bankid" extra; when it is null or empty, initData applies no bank filter.
     */
    private String mBankID;
    private ActivityResultlistBinding mBinding;
    /**
     * Written by initData and read by the drawing callback; if it is null, the grid stays empty.
     */
    private List<Exam_Questions> mQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置是否绘制自定义状态
        isCustomStatus(false);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resultlist);
        setWidth(1f);
        setHeight(0.7f);
        setGravity(Gravity.BOTTOM);
        init();
    }

    public void init(){
        mBankID=getIntent().getStringExtra("bankid");
        runThread(new ChildThread() {
            @Override
            public boolean run() {
                initData();
                return true;
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Five density-independent units converted to pixels, used as the margin on all
                // four sides of each circle.
                int margin =  HelperManager.getDensityUtil().parsePx(5f);
                //绘制题号
                for(int i=0;mQuestions!=null&&i<mQuestions.size();i++) {
                    Exam_Questions data = mQuestions.get(i);
                    // Called once per question, so each call either reuses the last row or starts
                    // a new one once six circles are in it.
                    TableRow tbTR = getTr();
                    TextView tv_item = new TextView(ResultList_Activity.this);
                    //添加列到行中
                    tbTR.addView(tv_item);
                    // The params are read only after addView, because the row assigns its own
                    // TableRow.LayoutParams, a LinearLayout.LayoutParams subclass, which makes the
                    // cast valid.
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) tv_item.getLayoutParams());
                    params.width = HelperManager.getDensityUtil().parsePx(50);
                    params.height = HelperManager.getDensityUtil().parsePx(50);
                    params.setMargins(margin, margin, margin, margin);
                    tv_item.setLayoutParams(params);
                    tv_item.setGravity(Gravity.CENTER);
                    // The label is one-based while the tag keeps the zero-based index, e.g. the
                    // circle reading "3" carries tag 2.
                    tv_item.setText(i + 1 + "");
                    tv_item.setTag(i);
                    // The grey style is the unanswered default and is overwritten below when a
                    // response exists.
                    tv_item.setBackgroundResource(R.drawable.bg_oval_005);
                    tv_item.setTextColor(getResources().getColor(R.color.zdy_888888));
                    //根据回答的情况设置颜色，对为绿色错为红色，未答为灰色
                    if (!TextUtils.isEmpty(data.RESPONSE)) {
                        // Exact string equality decides correctness, so "AB" against "BA" is red,
                        // and any response to a question with an empty answer is red too.
                        if (!TextUtils.isEmpty(data.ANSWER) && data.ANSWER.equals(data.RESPONSE)) {
                            tv_item.setBackgroundResource(R.drawable.bg_oval_006);
                            tv_item.setTextColor(getResources().getColor(R.color.green));
                        } else {
                            tv_item.setBackgroundResource(R.drawable.bg_oval_007);
                            tv_item.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    //item的点击事件
                    tv_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag set above is read back here, so tapping circle "3" returns
                            // select=2.
                            int index = (Integer) v.getTag();
                            Intent intent = new Intent();
                            intent.putExtra("select", index);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                makeSnackbar(mBinding.getRoot(), "加载失败!", Snackbar.LENGTH_LONG, getResources().getColor(R.color.red)).show();
            }
        });
    }

    /***
     * 初始化数据
     */
    public void initData(){
        // Starts empty so the query becomes just " 1=1 " when there is no bank id.
        String where="";
        if(! TextUtils.isEmpty(mBankID)){
            //转义单引号，防止拼接SQL被注入
            where=where+" and bankid='"+mBankID.replace("'","''")+"' ";
        }
        // Only three columns are requested, which is all the colouring and numbering need; a bank
        // id a'b yields the condition " 1=1  and bankid='a''b' ".
        mQuestions= Exam_Questions_Manager.getSington().queryList(Exam_Questions.class,new String[]{"QUES_ID","ANSWER","RESPONSE"}," 1=1 "+where,new String[]{});
    }

    //获取一行
    public TableRow getTr(){
        TableRow tr;
        // An empty table has no last row to reuse, so the first row is created here.
        if (mBinding.tlData.getChildCount() == 0) {
            tr = new TableRow(this);
            tr.setOrientation(LinearLayout.HORIZONTAL);
            //把行添加到表格中
            mBinding.tlData.addView(tr);
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) tr.getLayoutParams();
            tr.setLayoutParams(ll_params);
        } else {
            tr = ((TableRow) mBinding.tlData.getChildAt(mBinding.tlData.getChildCount() - 1));
            //一行显示六个
            if (tr.getChildCount() % 6 == 0) {
                tr = new TableRow(this);
                tr.setOrientation(LinearLayout.HORIZONTAL);
                //把行添加到表格中
                mBinding.tlData.addView(tr);
                LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) tr.getLayoutParams();
                tr.setLayoutParams(ll_params);
            }
        }
        return tr;
    }




}

/*
 * Shows one numbered circle for each question in the "exam_detail" JSON extra and sends the index
 * of the tapped question back to the caller. onCreate sets width factor 1, height factor 0.7 and
 * bottom gravity, then init parses the list and builds the cells. getTr puts six cells in each
 * TableRow. Answered questions, those with a non-empty RES_ANSWER, are drawn with a green oval. A
 * tap sets RESULT_OK with "select" holding the zero-based index and closes the screen.
 */
package exam;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityResultexamlistBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import model.Exam_Detail;

import my.function_library.HelperClass.HelperManager;

public class ResultExamList_Activity extends DefaultMasterActivity {
    private ActivityResultexamlistBinding mBinding;
    private List<Exam_Detail> mExamDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is in place before the base class setup runs.
        isCustomStatus(false);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resultexamlist);

        setWidth(1f);
        setHeight(0.7f);
        setGravity(Gravity.BOTTOM);

        init();
    }

    public void init(){
        Intent intent = getIntent();
        Type listType = new TypeToken<LinkedList<Exam_Detail>>(){
        }.getType();
        // If the extra is missing or unparsable and the list comes back null, the loop guard
        // produces an empty grid.
        mExamDetail = HelperManager.getEntityHelper().toListEntity(intent.getStringExtra("exam_detail"),listType);

        // One 5-unit margin, converted through parsePx, is reused on all four sides of every cell.
        int margin = HelperManager.getDensityUtil().parsePx(5);
        for (int i=0;mExamDetail!=null && i<mExamDetail.size();i++){
            Exam_Detail item = mExamDetail.get(i);
            final TableRow tr = getTr();
            final TextView tv_item = new TextView(this);
            tr.addView(tv_item);

            // The cast holds because addView on a TableRow gives the child TableRow.LayoutParams,
            // a subclass of LinearLayout.LayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_item.getLayoutParams();
            params.width = HelperManager.getDensityUtil().parsePx(50);
            params.height = HelperManager.getDensityUtil().parsePx(50);
            params.setMargins(margin,margin,margin,margin);
            tv_item.setLayoutParams(params);
            tv_item.setGravity(Gravity.CENTER);
            // The label is one-based and the tag is zero-based, so the third question shows "3"
            // and carries tag 2.
            tv_item.setText(""+(i+1));
            tv_item.setTag(i);

            tv_item.setBackgroundResource(R.drawable.bg_oval_005);
            tv_item.setTextColor(getResources().getColor(R.color.zdy_888888));

            // 已作答的题目高亮显示
            if(!TextUtils.isEmpty(item.RES_ANSWER)){
                tv_item.setBackgroundResource(R.drawable.bg_oval_006);
                tv_item.setTextColor(getResources().getColor(R.color.green));
            }

            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is unboxed from the Integer set in init.
                    int index = (int) v.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("select",index);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    // 每行最多6个，满了则新建一行
    public TableRow getTr(){
        TableRow tr = null;
        // A new row starts when the table is empty or when the last row's cell count is a multiple
        // of 6. For example, after 6 cells the count is 6, 6%6 is 0, so the seventh cell goes into
        // a new row.
        if(mBinding.tlData.getChildCount()==0 ||
                ((TableRow) mBinding.tlData.getChildAt(mBinding.tlData.getChildCount()-1)).getChildCount()%6==0){
            tr = new TableRow(this);
            tr.setOrientation(LinearLayout.HORIZONTAL);
            mBinding.tlData.addView(tr);
            // The row's params are read after addView and set back unchanged.
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) tr.getLayoutParams();
            tr.setLayoutParams(ll_params);
        }else{
            tr = (TableRow) mBinding.tlData.getChildAt(mBinding.tlData.getChildCount()-1);
        }
        return tr;
    }
}

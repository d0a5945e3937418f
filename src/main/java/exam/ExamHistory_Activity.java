/*
 * Lists the saved exam results that have RECORD_FLAG=1, newest START_TIME first, and opens
 * ExamDetails_Activity in view mode for a tapped row. onCreate sets up the layout and the click
 * handlers, then calls init, which builds the adapter and calls refresh to run the local query and
 * redraw. createView inflates each row's data binding and stores it in the view tag, and the bind
 * listener reads it back from that tag, so the two listeners only work as a pair.
 */
package exam;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityExamhistoryBinding;
import com.example.lin.thothnursing.databinding.ListitemExamhistoryBinding;

import controls.DefaultMasterActivity;

import java.util.List;

import model.Exam_Result;

import modelManager.Exam_Result_Manager;

import my.function_library.Controls.EntityAdapter;

/**
 * 考试记录
 */
public class ExamHistory_Activity extends DefaultMasterActivity {
    /**
     * Set in onCreate before init runs, because init and the click handlers all reach the list
     * through it.
     */
    private ActivityExamhistoryBinding mBinding;
    /**
     * Created in init; the item-click handler reads rows back through getItem on it.
     */
    private EntityAdapter<Exam_Result> mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_examhistory);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips any position for which the adapter returns no item.
                Exam_Result result = (Exam_Result) mAdapter.getItem(position);
                if(result!=null){
                    Intent intent = new Intent();
                    // The details screen gets "type" set to "view" plus the stored result, whereas
                    // MainExam_Activity sends only "paper" to the same screen.
                    intent.putExtra("type","view");
                    intent.putExtra("result",result);
                    intent.setClass(ExamHistory_Activity.this,ExamDetails_Activity.class);
                    startActivity(intent);
                }
            }
        });
        init();
    }

    public void init(){
        mBinding.lvContent.setFooterResource(R.layout.listview_footer);
        // Starts with no data; refresh supplies the list.
        mAdapter = new EntityAdapter<Exam_Result>(this,null,R.layout.listitem_examhistory,onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);
        refresh();
    }

    public void refresh(){
        // Selects rows with RECORD_FLAG=1 (no bound arguments) and orders them by START_TIME
        // descending, so the latest attempt appears first.
        List<Exam_Result> list = Exam_Result_Manager.getSington().queryList(Exam_Result.class
                , "RECORD_FLAG=1", new String[]{}, null, null, " START_TIME desc ");

        // Replaces the whole data set, so calling refresh again does not duplicate rows;
        // notifyDataSetChanged then redraws the list.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object data, View v) {
            // The tag holds the binding stored by createView; the null check leaves views without
            // one untouched.
            ListitemExamhistoryBinding binding = (ListitemExamhistoryBinding) v.getTag();
            final Exam_Result result = (Exam_Result) data;
            if(result!=null && binding!=null){
                binding.setResult(result);
            }
        }
    };

    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {

        @Override
        public View createView(int position, ViewGroup viewGroup, int layout) {
            // attachToRoot is false so the ListView, not the inflater, adds the row to the parent.
            ListitemExamhistoryBinding binding = DataBindingUtil.inflate(
                    getLayoutInflater(), layout, viewGroup, false);
            View v = binding.getRoot();
            v.setTag(binding);
            return v;
        }
    };
}

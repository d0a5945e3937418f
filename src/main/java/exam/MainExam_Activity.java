/*
 * Shows a paged list of exam papers fetched from the server, asks for confirmation, and then opens
 * ExamDetails_Activity for the chosen paper; a header link opens ExamHistory_Activity. onCreate
 * wires the clicks and builds the confirm dialog, then init creates the adapter and a PagingHelper
 * with placeholder settings. refresh fills in the real URL and credentials and turns auto paging
 * on. Each server response goes through convertPageDataListener, which turns the "data_exam_paper"
 * array inside "data" into Exam_Paper objects. Row views keep their binding in the view tag, as in
 * the history screen.
 */
package exam;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMainexamBinding;
import com.example.lin.thothnursing.databinding.ListitemMainexamBinding;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;

import model.Exam_Paper;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultSuccessListener;
import my.function_library.HelperClass.PagingHelper;

public class MainExam_Activity extends DefaultMasterActivity {
    private ActivityMainexamBinding mBinding;

    private EntityAdapter<Exam_Paper> mAdapter;
    /**
     * Shared by all rows; its OK handler is replaced on each tap.
     */
    private CustormDialog mCustormDialog1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainexam);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Exam_Paper paper = (Exam_Paper) mAdapter.getItem(position);
                if(paper!=null){
                    // The OK listener is set again on every tap so it captures the paper just
                    // tapped; pressing OK therefore always opens the most recent choice.
                    mCustormDialog1.show();
                    mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is hidden before the details screen starts.
                            mCustormDialog1.hide();
                            Intent intent = new Intent();
                            // Only the paper is passed, with no "type" extra, unlike the history
                            // screen's "view" launch.
                            intent.putExtra("paper",paper);
                            intent.setClass(MainExam_Activity.this,ExamDetails_Activity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        mBinding.tvKsjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainExam_Activity.this,ExamHistory_Activity.class);
                startActivity(intent);
            }
        });

        // Built after the click listener is registered, which still works because the listener
        // reads the field only when a row is tapped.
        mCustormDialog1 = new CustormDialog(MainExam_Activity.this, "系统提示", "确定要开始考试吗?",
                true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        init();
    }

    public void init(){
        mBinding.lvContent.setFooterResource(R.layout.listview_footer);
        mAdapter = new EntityAdapter<Exam_Paper>(MainExam_Activity.this,null
                ,R.layout.listitem_mainexam,onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);
        // Auto paging is switched on here and again at the end of refresh, after the helper has
        // been reconfigured.
        mBinding.lvContent.setAutoPageFlag(true);
        // The helper starts with an empty URL, null params and page size 10; refresh overwrites
        // the URL and params and sets page index 0 and page size -1 before any load.
        PagingHelper mPagingHelper = PagingHelper.getPagingHelper("",null
                ,10,convertPageDataListener,null);
        mBinding.lvContent.setPagingHelper(mPagingHelper);
        refresh();
    }

    public void refresh(){
        // The base address is stored in app config under the key held in the server_url string
        // resource, with empty as the default; the GetExamPaperList path is then appended.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url),"");
        server_url += getResources().getString(R.string.GetExamPaperList);

        HashMap<String, String> parms = new HashMap<>();
        // User id and token come from app config and are sent as empty strings when missing.
        parms.put("userid", HelperManager.getAppConfigHelper().getDataString("user_id",""));
        parms.put("token",HelperManager.getAppConfigHelper().getDataString("token",""));

        // Old rows are cleared and redrawn first so they are not shown beside the newly loaded
        // pages.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        PagingHelper mPagingHelper = mBinding.lvContent.getPagingHelper();
        // reset comes first, and the URL, params, page index and size are applied afterwards.
        mPagingHelper.reset();
        mPagingHelper.setUrl(server_url);
        mPagingHelper.setParms(parms);
        mPagingHelper.setPageIndex(0);
        mPagingHelper.setPageSize(-1);
        mBinding.lvContent.setAutoPageFlag(true);
    }

    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object data, View v) {
            ListitemMainexamBinding binding = (ListitemMainexamBinding) v.getTag();
            final Exam_Paper paper = (Exam_Paper) data;
            if(paper!=null && binding!=null){
                binding.setPaper(paper);
            }
        }
    };

    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {

        @Override
        public View createView(int position, ViewGroup viewGroup, int layout) {
            ListitemMainexamBinding binding = DataBindingUtil.inflate(
                    getLayoutInflater(), layout, viewGroup, false);
            View v = binding.getRoot();
            v.setTag(binding);
            return v;
        }
    };


    PagingHelper.ConvertPageDataListener convertPageDataListener = new PagingHelper.ConvertPageDataListener() {

        @Override
        public LinkedList<?> ConvertPageData(String response) {
            // A null rule check returns null instead of a list; otherwise the nested "data" object
            // is read.
            JsonObject json = DefaultSuccessListener.getJsonObjectRules(response);
            LinkedList<Exam_Paper> list = null;
            if (json == null) {
                return null;
            } else {
                JsonObject jsondata = json.getAsJsonObject("data");
                Type listType = new TypeToken<LinkedList<Exam_Paper>>() {
                }.getType();
                // Dates in the papers are parsed with the yyyy-MM-dd HH:mm:ss pattern.
                list = (LinkedList<Exam_Paper>) HelperManager.getEntityHelper().toListEntity(
                        jsondata.get("data_exam_paper"), listType,DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss"));
            }
            return list;
        }
    };

}

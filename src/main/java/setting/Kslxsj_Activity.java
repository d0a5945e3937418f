/*
 * Lets the user pick exam question banks and download their questions into the local database.
 * init sets up the list and a PagingHelper, and refresh points that helper at the exam-data
 * endpoint without paging. convertPageDataListener replaces the stored bank and question-type
 * tables, then keeps only level-1 banks for display. Checkboxes set each bank's isChecked, and the
 * download button queues downData for every checked bank. downData replaces that bank's questions
 * on a worker thread, while mSelectItem records each bank's result so that downEnd reports success
 * once all of them are stored.
 */
package setting;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityKslxsjBinding;
import com.example.lin.thothnursing.databinding.ListitemKslxsjBinding;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;

import model.Exam_Quebank;
import model.Exam_Questions;
import model.Exam_Quetype;

import modelManager.Exam_Quebank_Manager;
import modelManager.Exam_Questions_Manager;
import modelManager.Exam_Quetype_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.ChildThread;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;
import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.PagingHelper;

public class Kslxsj_Activity extends DefaultMasterActivity {

    private ActivityKslxsjBinding mBinding;
    /**
     * Maps bank id to status: 0 while its download is pending or has failed, 1 once its questions
     * are stored.
     */
    private HashMap<String, Integer> mSelectItem = new HashMap<String, Integer>();
    /**
     * Created in init with no data; the paging helper fills it with the level-1 banks.
     */
    private EntityAdapter<Exam_Quebank> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_kslxsj);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing here stops statuses from an earlier press from counting toward this
                // round's downEnd.
                mSelectItem.clear();
                int select_count = 0;
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    final Exam_Quebank item = (Exam_Quebank) mAdapter.getItem(i);
                    if (item.isChecked == 1) {
                        // Every selected bank gets a status of 0 before any download runs. Even
                        // the zero-delay post runs only after this click handler returns, so
                        // downEnd always sees the full set.
                        mSelectItem.put(item.BANKID, 0);
                        LogUtils.d("debug", "开始下载了:" + item.BANKNAME);
                        //第一个立即下载,其余延迟500毫秒
                        getMyHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                downData(item.BANKID, item.BANKNAME);
                            }
                        }, select_count==0?0:500);
                        select_count++;
                    }
                }
                // If no bank is checked, the user only gets a reminder and nothing is downloaded.
                if (select_count == 0) {
                    makeSnackbar(mBinding.llMain, "请选择要下载的题库！", Snackbar.LENGTH_LONG).show();
                }
            }
        });

        init();
    }

    public void init() {
        mBinding.lvContent.setFooterResource(R.layout.listview_footer);
        mAdapter = new EntityAdapter<Exam_Quebank>(this, null, R.layout.listitem_kslxsj, onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);
        mBinding.lvContent.setAutoPageFlag(true);
        // The empty URL and page size of 10 are placeholders here; refresh replaces the URL,
        // parameters, page index and page size right after.
        PagingHelper mPagingHelper = PagingHelper.getPagingHelper("", null, 10, convertPageDataListener, null);
        mBinding.lvContent.setPagingHelper(mPagingHelper);
        // refresh reads both mAdapter and the list's paging helper, so it must come after they are
        // set above.
        refresh();
    }

    //刷新整个数据
    public void refresh() {
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.GetExamData);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));

        //刷新的时候要重新初始化列表
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        PagingHelper mPagingHelper = mBinding.lvContent.getPagingHelper();
        // reset runs before the new URL, parameters and index are set, so those values survive it.
        mPagingHelper.reset();
        mPagingHelper.setUrl(server_url);
        mPagingHelper.setParms(parms);
        mPagingHelper.setPageIndex(0);
        mPagingHelper.setPageSize(-1);//不分页

        mBinding.lvContent.setAutoPageFlag(true);
    }

    //下载问题数据
    public void downData(final String bankid, final String bankname) {
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.GetExamDataQues);
        HashMap<String, String> parms = new HashMap<>();
        // BANKID picks the bank whose questions are sent back.
        parms.put("BANKID", bankid);
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        // Each download shows its own loading dialog, so several checked banks can stack dialogs.
        // Every outcome below dismisses its own dialog, including request errors through
        // DefaultErrorListener.
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");

        HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
            @Override
            public void onResponse(String response) {
                final JsonObject mObject = DefaultSuccessListener.getJsonObjectRules(response);
                // A rejected reply only closes the dialog. The bank's status stays 0, so downEnd
                // will not report success for this round.
                if (mObject == null) {
                    dismissDialog(mDialog);
                } else
                {
                    //异步执行问题列表的更新
                    runThread(new ChildThread() {
                        @Override
                        public boolean run() {
                            boolean result = false;
                            try {
                                JsonObject mJson = mObject.getAsJsonObject("data");
                                Type listType = new TypeToken<LinkedList<Exam_Questions>>() {
                                }.getType();
                                // Questions arrive nested as data.data_question_item.
                                LinkedList<Exam_Questions> question_list = HelperManager.getEntityHelper().toListEntity(mJson.get("data_question_item"), listType);

                                //删除该题库及其子题库下的试题
                                String delete_with = "BANKID in (select y.BANKID from HR_EXAM_QUEBANK y where y.BANKID=? OR y.PARENT_ID=?)";
                                // The same id is bound to both placeholders. For bank A, this
                                // removes questions of A and of every bank whose PARENT_ID is A,
                                // one level down, so a new download replaces them instead of
                                // adding duplicates.
                                int delete_count = Exam_Questions_Manager.getSington().delete(delete_with, new String[]{bankid, bankid});
                                LogUtils.d("debug", bankname + "删除了:" + delete_count + "条数据");
                                long dowload_count = Exam_Questions_Manager.getSington().insert(question_list);
                                LogUtils.d("debug", bankname + "插入:" + dowload_count + "条数据");
                                // An exception before this line leaves result false, which routes
                                // to the failure runnable.
                                result = dowload_count != -1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // The status is set to 1 before downEnd, so this bank already counts
                            // as done there.
                            mSelectItem.put(bankid, 1);
                            downEnd();
                            dismissDialog(mDialog);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            makeSnackbar(mBinding.llMain, bankname + "数据下载失败！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.red)).show();
                            dismissDialog(mDialog);
                        }
                    });
                }
            }
        }, new DefaultErrorListener(mDialog));
    }

    //下载任务结束
    public void downEnd() {
        boolean result = true;
        for (String key : mSelectItem.keySet()) {
            // The Integer status is unboxed for the comparison; any bank still at 0 blocks the
            // success message.
            if (mSelectItem.get(key) == 0)//未下载成功
            {
                result = false;
                break;
            }
        }
        // Each finished bank calls downEnd, but every bank is at 1 only after the last one
        // succeeds. So the message shows at most once per press, and never if any bank failed.
        if (result) {
            makeSnackbar(mBinding.llMain, "下载成功！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
        }
    }

    /**
     * 事件注册
     */
    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object data, View v) {
            // The tag is the row binding stored by onCreateViewListener when the row view was
            // created.
            ListitemKslxsjBinding mSubBinding = (ListitemKslxsjBinding) v.getTag();
            //数据对象类型转换
            Exam_Quebank item = (Exam_Quebank) data;
            if (item != null && mSubBinding != null) {
                mSubBinding.setQuebank(item);//赋值
                // The bank is stored on the checkbox so itemChecked can tell which item changed.
                mSubBinding.cbSelect.setTag(item);
                mSubBinding.cbSelect.setOnCheckedChangeListener(itemChecked);
                // A tap anywhere on the row toggles its checkbox.
                v.setOnClickListener(itemClick);
            }
        }
    };
    /**
     * view单击事件
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ListitemKslxsjBinding mSubBinding = (ListitemKslxsjBinding) v.getTag();
            if (mSubBinding != null) {
                // toggle fires itemChecked, which writes the new state into the bank's isChecked.
                mSubBinding.cbSelect.toggle();
            }
        }
    };
    /**
     * 选择框改变事件监听
     */
    CompoundButton.OnCheckedChangeListener itemChecked = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Exam_Quebank item = (Exam_Quebank) buttonView.getTag();
            if (item != null) {
                item.isChecked = isChecked ? 1 : 0;
            }
        }
    };

    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int position, ViewGroup viewGroup, int layout) {
            // The binding is kept as the root view's tag, so bind and click handlers can reach the
            // row's views without looking them up.
            ListitemKslxsjBinding mSubBinding = DataBindingUtil.inflate(getLayoutInflater(), layout, viewGroup, false);
            View view = mSubBinding.getRoot();
            view.setTag(mSubBinding);
            return view;
        }
    };

    //开启分页获取数据时的转换方法,没有特殊情况下都是返回一个实体集合,也可以对分页数据进行本地序列化
    PagingHelper.ConvertPageDataListener convertPageDataListener = new PagingHelper.ConvertPageDataListener() {
        @Override
        public LinkedList<?> ConvertPageData(String response) {
            // A rejected reply returns null and leaves the stored tables unchanged.
            JsonObject mObject = DefaultSuccessListener.getJsonObjectRules(response);
            LinkedList quebank_type_list = null;
            if (mObject != null)
            {
                JsonObject mJson = mObject.getAsJsonObject("data");
                Type listType = new TypeToken<LinkedList<Exam_Quebank>>() {
                }.getType();
                // Banks arrive as data.data_quesbank_type, with every level included.
                quebank_type_list = HelperManager.getEntityHelper().toListEntity(mJson.get("data_quesbank_type"), listType);
                //先删除原有数据,再插入新的数据
                Exam_Quebank_Manager.getSington().deleteTable();
                // The full list, child banks included, is stored before filtering. downData's
                // delete subquery depends on those PARENT_ID rows existing.
                long result = Exam_Quebank_Manager.getSington().insert(quebank_type_list);
                LogUtils.d("debug", "考试_题库类型数据插入:" + result + "条数据");

                //试题类型插入
                listType = new TypeToken<LinkedList<Exam_Quetype>>() {
                }.getType();
                LinkedList<Exam_Quetype> question_type_list = HelperManager.getEntityHelper().toListEntity(mJson.get("data_question_type"), listType);
                Exam_Quetype_Manager.getSington().deleteTable();//先删除原表
                long result1 = Exam_Quetype_Manager.getSington().insert(question_type_list);
                LogUtils.d("debug", "考试_试题类型数据插入:" + result1 + "条数据");
                //过滤层级不为1的数据
                for (int i = 0; i < quebank_type_list.size(); i++) {
                    Exam_Quebank item = (Exam_Quebank) quebank_type_list.get(i);
                    if (item.LEVELS != 1) {
                        quebank_type_list.remove(i);
                        i--;
                    }
                }
            }
            return quebank_type_list;
        }
    };
}

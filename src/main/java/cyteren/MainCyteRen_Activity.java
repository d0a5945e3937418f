/*
 * Lists adverse-event records fetched from the server and lets the user filter and expand them.
 * `init` builds the adapter, defaults the start-date filter to one month back and calls `refresh`.
 * `refresh` posts every non-empty filter field as a request parameter, then fills `mRows` with
 * records and `mTypeList` with type items from the response. The row binder uses `mTypeList` to
 * turn each record's type code into its name. The filter button hands the current filters and type
 * list to `MainScreening_Activity`; its `RESULT_OK` reply overwrites all five filter fields and
 * triggers another `refresh`.
 */
package cyteren;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TableLayout;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMainadverseeventsBinding;
import com.example.lin.thothnursing.databinding.ListitemMainadverseeventsBinding;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import model.Drop_Down_Item;
import model.Ns_Qc_Badevent;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

import utils.DropDownSources;

/**
 * 不良事件概要Activity
 */
public class MainCyteRen_Activity extends DefaultMasterActivity {
    /**
     * Request code for the filter screen, matched in `onActivityResult`.
     */
    private final int Change_Screening = 1;//筛选

    private ActivityMainadverseeventsBinding mBinding;
    private LinkedList<Ns_Qc_Badevent> mRows;//事件
    /**
     * Reloaded on every successful response. It stays null until the first response arrives, and
     * is serialized and passed to the filter screen.
     */
    private LinkedList<Drop_Down_Item> mTypeList;//事件类型
    private EntityAdapter<Ns_Qc_Badevent> mAdapter;

    //筛选条件
    private String DEPT_NAME;//科室
    private String HOSP_NUM;//住院号
    private String START_TIME_START;//事件开始时间起始
    private String START_TIME_END;//事件开始时间结束
    private String ADVEVAENT_NAME;//不良事件名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainadverseevents);

        mBinding.ivBack.setOnClickListener(backClick);

        //条目点击事件，收缩和展开
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // The tag is the row binding that `onCreateViewListener` stores on each new row
                // view.
                ListitemMainadverseeventsBinding itemBinding = (ListitemMainadverseeventsBinding) view.getTag();
                if(itemBinding!=null){
                    // The arrow text doubles as the row's state: "▼" means collapsed, so tapping
                    // it expands the row and switches the arrow to "▲".
                    if("▼".equals(itemBinding.tvZs.getText())){
                        itemBinding.tvZs.setText("▲");
                        isScalingLayout(itemBinding.tlLayout,true);
                    }else{
                        itemBinding.tvZs.setText("▼");
                        isScalingLayout(itemBinding.tlLayout,false);
                    }
                }
            }
        });

        //筛选
        mBinding.tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("dept_name", DEPT_NAME);
                intent.putExtra("hosp_num", HOSP_NUM);
                intent.putExtra("start_time_start", START_TIME_START);
                intent.putExtra("start_time_end", START_TIME_END);
                intent.putExtra("advevaent_name", ADVEVAENT_NAME);
                // The type list travels as a string from the entity helper, and the filter screen
                // rebuilds it with a `TypeToken`.
                intent.putExtra("advevaent_name_list", HelperManager.getEntityHelper().toString(mTypeList));
                intent.setClass(MainCyteRen_Activity.this, MainScreening_Activity.class);
                startActivityForResult(intent, Change_Screening);
            }
        });

        init();
    }

    public void init() {
        Intent intent=getIntent();
        // Uses the "menuname" extra when present, otherwise the default title. A successful load
        // later replaces it with the default title plus a count.
        mBinding.tvTitle.setText(TextUtils.isEmpty(intent.getStringExtra("menuname"))?"不良事件概要":intent.getStringExtra("menuname"));

        // The adapter starts with no data. Row views come from `onCreateViewListener` and are
        // filled by `onBindDataToViewListener`.
        mAdapter = new EntityAdapter<>(this, null, R.layout.listitem_mainadverseevents, onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);

        //事件起始时间初始化为当前一个月前
        START_TIME_START = HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(), -1));

        refresh();
    }

    public void refresh() {
        // The list stays hidden behind the loading view until a response is parsed.
        mBinding.lvContent.setVisibility(View.GONE);
        mBinding.llLoading.setVisibility(View.VISIBLE);

        // The endpoint is the server base URL kept in app config, with the "GetInfaustEvents" path
        // resource appended.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.GetInfaustEvents);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        // Each filter is added only when non-empty, so a cleared filter means the key is absent
        // from the request.
        if(!TextUtils.isEmpty(DEPT_NAME))parms.put("ks", DEPT_NAME);
        if(!TextUtils.isEmpty(HOSP_NUM))parms.put("zyh", HOSP_NUM);
        if(!TextUtils.isEmpty(START_TIME_START))parms.put("fssj_begin", START_TIME_START);
        if(!TextUtils.isEmpty(START_TIME_END))parms.put("fssj_end", START_TIME_END);
        if(!TextUtils.isEmpty(ADVEVAENT_NAME))parms.put("sjlx", ADVEVAENT_NAME);

        HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JsonObject jsonObject = DefaultSuccessListener.getJsonObjectRules(response);
                        // Only a non-null parsed result updates the rows, the adapter and the
                        // visibility.
                        if (jsonObject != null) {
                            JsonObject jsonData = jsonObject.getAsJsonObject("data");

                            Type listType = new TypeToken<LinkedList<Ns_Qc_Badevent>>() {
                            }.getType();
                            // "iedata" becomes the event rows and "ietype" becomes the code/name
                            // list. The type list therefore always comes from the same response as
                            // the rows it labels.
                            mRows = HelperManager.getEntityHelper().toListEntity(jsonData.get("iedata"), listType);

                            listType = new TypeToken<LinkedList<Drop_Down_Item>>() {
                            }.getType();
                            mTypeList = HelperManager.getEntityHelper().toListEntity(jsonData.get("ietype"), listType);

                            // The new list replaces the adapter's data before it is notified, so
                            // the old rows are dropped, not merged.
                            mAdapter.setData(mRows);
                            mAdapter.notifyDataSetChanged();

                            mBinding.lvContent.setVisibility(View.VISIBLE);
                            mBinding.llLoading.setVisibility(View.GONE);
                            // The title shows the row count: for 12 records it reads "不良事件概要(12)".
                            // This replaces any "menuname" title.
                            mBinding.tvTitle.setText("不良事件概要("+mRows.size()+")");
                        }
                    }
                },
                new DefaultErrorListener());
    }

    /**
     * 当tl的子节点收缩或者是扩展时
     *
     * @param tl        需要处理的TableLayout
     * @param isScaling 是否扩展
     */
    public void isScalingLayout(TableLayout tl, boolean isScaling) {
        // Starting at index 1 keeps child 0, the summary row, always visible. For example, with 4
        // children, only children 1 to 3 are shown or hidden.
        for (int i = 1; i < tl.getChildCount(); i++) {
            tl.getChildAt(i).setVisibility(isScaling ? View.VISIBLE : View.GONE);
        }
    }


    //绑定view
    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object iObject, View view) {
            ListitemMainadverseeventsBinding itemBinding = (ListitemMainadverseeventsBinding) view.getTag();
            Ns_Qc_Badevent row = (Ns_Qc_Badevent) iObject;

            if (row == null || itemBinding == null) return;
            itemBinding.setBadevent(row);
            // A reused row view may still be expanded for another record, so it starts collapsed.
            itemBinding.tvZs.setText("▼");
            isScalingLayout(itemBinding.tlLayout, false);

            //传事件类型编码，这里显示事件类型名称
            int typeindex = DropDownSources.indexOf(row.ADVEVAENT_NAME,mTypeList);
            if(typeindex!=-1){
                itemBinding.tvSjlx.setText("事件类型:"+mTypeList.get(typeindex).TEXT);
            }else{
                itemBinding.tvSjlx.setText("");
            }
        }
    };

    //创建view
    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int position, ViewGroup iGroup, int id) {
            // The view is inflated without attaching it to the parent, and the adapter places it.
            // Storing the binding as the tag lets both the binder and the click handler retrieve
            // it.
            ListitemMainadverseeventsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), id, iGroup, false);
            View view = binding.getRoot();
            view.setTag(binding);
            return view;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen leaves every filter and the current list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Change_Screening://筛选
                    // All five fields are replaced. An empty string returned for a field therefore
                    // removes that filter on the next `refresh`.
                    DEPT_NAME = data.getStringExtra("dept_name");
                    HOSP_NUM = data.getStringExtra("hosp_num");
                    START_TIME_START = data.getStringExtra("start_time_start");
                    START_TIME_END = data.getStringExtra("start_time_end");
                    ADVEVAENT_NAME = data.getStringExtra("advevaent_name");
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }
}

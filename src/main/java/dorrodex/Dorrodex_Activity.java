/*
 * Shows a list of quality-problem summary rows fetched from a server and filtered by screening
 * criteria held in string fields. onCreate wires the back button, row taps (which open a detail
 * screen for the tapped row) and the screening button, then calls init. init sets defaults (a
 * start date one month back and the first locally stored check type) and calls refresh. refresh
 * posts the non-empty criteria to the summary endpoint and, when a response parses, swaps the
 * adapter data and shows the row count in the title. The screening screen returns the criteria
 * through onActivityResult, which overwrites them and refreshes again.
 */
package dorrodex;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityDorrodexBinding;
import com.example.lin.thothnursing.databinding.ListitemDorrodexBinding;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import model.Drop_Down_Item;
import model.Ns_Checktype;
import model.Ns_Dorrodex;

import modelManager.Ns_Checktype_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

public class Dorrodex_Activity extends DefaultMasterActivity {

    private ActivityDorrodexBinding mBinding;
    private EntityAdapter<Ns_Dorrodex> mAdapter;
    /**
     * Replaced as a whole on each successful refresh and handed to the adapter as its data.
     */
    private LinkedList<Ns_Dorrodex> mRows;

    private LinkedList<Drop_Down_Item> mTypeList;

    /**
     * Screening criteria, sent to the screening screen and read back from it. A null or empty
     * value means refresh leaves that filter out of the request.
     */
    private String mDeptID;
    private String mDeptName;
    private String mCheckTypeID;
    private String mCheckstandardID;
    private String mJcjbID;
    private String mFsrqStart;
    private String mFsrqEnd;
    private String mState;
    private String mCzwt;

    /**
     * Request code for the screening screen, matched in onActivityResult.
     */
    private final int Change_Screening = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dorrodex);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item means no detail screen is opened.
                Ns_Dorrodex dorrodex = (Ns_Dorrodex) mAdapter.getItem(position);
                if (dorrodex != null) {
                    Intent intent = new Intent();
                    intent.putExtra("dorrodex", dorrodex);
                    intent.setClass(Dorrodex_Activity.this, DorrodexDetails_Activity.class);
                    startActivity(intent);
                }
            }
        });

        mBinding.tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current criteria are passed so the screening screen starts from them. They
                // come back under the same keys in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("dept_id", mDeptID);
                intent.putExtra("dept_name", mDeptName);
                intent.putExtra("check_type_id", mCheckTypeID);
                intent.putExtra("checkstandard_id", mCheckstandardID);
                intent.putExtra("jcjb_id", mJcjbID);
                intent.putExtra("state", mState);
                intent.putExtra("fsrq_start", mFsrqStart);
                intent.putExtra("fsrq_end", mFsrqEnd);
                intent.putExtra("czwt", mCzwt);

                intent.setClass(Dorrodex_Activity.this, DorrodexScreening_Activity.class);
                startActivityForResult(intent, Change_Screening);
            }
        });

        // Runs after setContentView because init and refresh use mBinding.
        init();
    }

    public void init() {
        Intent intent = getIntent();
        //接收上个界面传过来的对应的菜单名称
        mBinding.tvTitle.setText(TextUtils.isEmpty(intent.getStringExtra("menuname")) ? "质量问题汇总" : intent.getStringExtra("menuname"));

        // The adapter starts with no data. The create-view listener stores each row's binding as
        // the view tag so the bind listener can reuse it.
        mAdapter = new EntityAdapter<>(this, null, R.layout.listitem_dorrodex, onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);

        // Only a start date is set by default. mFsrqEnd stays null, so the first request has no
        // end bound.
        Date dStart = HelperManager.getDateHelper().addMonth(new Date(), -1);
        mFsrqStart = HelperManager.getFormatHelper().dateToString(dStart);

        //获取数据源，赋值给检查类型
        List<Ns_Checktype> checktype_list = Ns_Checktype_Manager.getSington().queryList(Ns_Checktype.class);
        // With no stored check types, the empty string makes refresh omit LXID.
        mCheckTypeID = checktype_list.size() == 0 ? "" : checktype_list.get(0).TYPE_ID;

        //刷新数据
        refresh();

    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // The list is hidden while loading. Only the success path shows it again and hides the
        // loading view.
        mBinding.lvContent.setVisibility(View.GONE);
        mBinding.llLoading.setVisibility(View.VISIBLE);

        // The configured server base address is joined with the endpoint path from resources.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") +
                getResources().getString(R.string.GetQcProblemSummary);

        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        // Each criterion is added only when non-empty, so an unset field applies no filter.
        if (!TextUtils.isEmpty(mDeptID)) {
            parms.put("KSID", mDeptID);
        }
        if (!TextUtils.isEmpty(mCheckTypeID)) {
            parms.put("LXID", mCheckTypeID);
        }
        if (!TextUtils.isEmpty(mCheckstandardID)) {
            parms.put("BZID", mCheckstandardID);
        }
        if (!TextUtils.isEmpty(mJcjbID)) {
            parms.put("JBID", mJcjbID);
        }
        if (!TextUtils.isEmpty(mState)) {
            parms.put("ZT", mState);
        }
        if (!TextUtils.isEmpty(mFsrqStart)) {
            parms.put("JCSJ_START", mFsrqStart);
        }
        if (!TextUtils.isEmpty(mFsrqEnd)) {
            parms.put("JCSJ_END", mFsrqEnd);
        }
        if (!TextUtils.isEmpty(mCzwt)) {
            parms.put("CZWT", mCzwt);
        }
        parms.put("LYLX", "1");

        HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
            @Override
            public void onResponse(String s) {
                // When this yields null, the list, adapter and title are left as they were.
                JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                if (json != null) {
                    // TypeToken keeps the generic element type, which erasure would otherwise
                    // drop, so the data field is parsed into Ns_Dorrodex rows.
                    Type listType = new TypeToken<LinkedList<Ns_Dorrodex>>() {
                    }.getType();
                    mRows = HelperManager.getEntityHelper().toListEntity(json.get("data"), listType);
                    mAdapter.setData(mRows);

                    mAdapter.notifyDataSetChanged();

                    mBinding.lvContent.setVisibility(View.VISIBLE);
                    mBinding.llLoading.setVisibility(View.GONE);

                    // The title becomes fixed text plus the count, replacing any menu name. For
                    // example, 12 rows give 质量问题汇总(12).
                    mBinding.tvTitle.setText("质量问题汇总(" + mRows.size() + ")");
                }
            }
        }, new DefaultErrorListener());
    }

    /**
     * 绑定数据到View
     */
    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object data, View v) {

            // The tag was set in createView, and the null check guards views without a binding.
            ListitemDorrodexBinding binding = (ListitemDorrodexBinding) v.getTag();
            Ns_Dorrodex dorrodex = (Ns_Dorrodex) data;
            if (dorrodex != null && binding != null) {
                binding.setDorrodex(dorrodex);
            }
        }
    };

    /**
     * 创建View
     */
    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int position, ViewGroup viewGroup, int layout) {
            // Inflating with attach set to false lets the list attach the row itself.
            ListitemDorrodexBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layout, viewGroup, false);
            View v = binding.getRoot();
            v.setTag(binding);
            return v;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screening leaves the criteria unchanged and does not refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Change_Screening:
                    // Every criterion is overwritten. A missing extra becomes null, which removes
                    // that filter from the next request.
                    mDeptID = data.getStringExtra("dept_id");
                    mDeptName = data.getStringExtra("dept_name");
                    mCheckTypeID = data.getStringExtra("check_type_id");
                    mCheckstandardID = data.getStringExtra("checkstandard_id");
                    mJcjbID = data.getStringExtra("jcjb_id");
                    mState = data.getStringExtra("state");
                    mFsrqStart = data.getStringExtra("fsrq_start");
                    mFsrqEnd = data.getStringExtra("fsrq_end");
                    mCzwt = data.getStringExtra("czwt");

                    refresh();

                    break;
            }
        }
    }
}

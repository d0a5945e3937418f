/*
 * Lists the check codes for the TYPE_ID in the intent's "param" extra, grouped under the name of
 * their check standard. Tapping a row turns it into an Ns_Checkcode and opens
 * DetailsOperation_Activity. The record button opens HistoryOperation_Activity. Both reuse this
 * activity's intent, so the original extras carry over.
 */
package operation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMainoperationBinding;

import controls.DefaultMasterActivity;

import java.util.List;
import java.util.Map;

import model.Ns_Checkcode;

import modelManager.Ns_Checkcode_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.HelperClass.HelperManager;

public class MainOperation_Activity extends DefaultMasterActivity {

    private ActivityMainoperationBinding mBinding;
    private Map<String, String> mParams;
    private List<Map<String, String>> mRows;

    private GroupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainoperation);

        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row that cannot be converted to a code gives null, and the tap then does
                // nothing.
                Ns_Checkcode code = HelperManager.getEntityHelper().toEntity(mRows.get(position), Ns_Checkcode.class);
                if (null != code) {
                    // Forwarding the received intent keeps param and other extras for the details
                    // screen.
                    Intent intent = MainOperation_Activity.this.getIntent();
                    intent.putExtra("code", code);
                    intent.setClass(MainOperation_Activity.this, DetailsOperation_Activity.class);
                    MainOperation_Activity.this.startActivity(intent);
                }
            }
        });

        mBinding.tvJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MainOperation_Activity.this.getIntent();
                intent.setClass(MainOperation_Activity.this, HistoryOperation_Activity.class);
                MainOperation_Activity.this.startActivity(intent);
            }
        });

        init();
    }

    public void init() {
        Intent intent = this.getIntent();
        String param = "";
        param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);

        mAdapter = new GroupAdapter(this, null, R.layout.listitem_operation, new String[]{"CODE_NAME"},
                new int[]{R.id.tv_name}, "FIRST", R.id.group);
        mBinding.lvContent.setAdapter(mAdapter);

        refresh();
    }

    public void refresh() {
        // The left join keeps standards that have no level-1 codes, so their rows carry null code
        // columns. Rows are ordered by standard order, then code order, and FIRST, the standard
        // name, is the group header. A missing TYPE_ID is queried as an empty string.
        mRows = Ns_Checkcode_Manager.getSington().queryList("select a.[STANDARD_NAME] as FIRST,b.* from hr_ns_checkstandard a left join hr_ns_checkcode b " +
                "on b.[STANDARD_ID]=a.[STANDARD_ID] and b.[LEVELS]=1 " +
                "where a.[TYPE_ID]=? order by a.[ORDER_NUM],b.[ORDER_NUM]", new String[]{mParams.containsKey("TYPE_ID") ? mParams.get("TYPE_ID") : ""});
        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }
}

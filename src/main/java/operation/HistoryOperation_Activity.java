/*
 * Shows locally stored inspection records for one type and level, split into two tabs by upload
 * flag and grouped by check month. init reads the type, level and menu IDs from the intent and
 * clicks the first tab, and each tab click stores its tag in mType and calls refresh, which
 * re-queries the table. Tapping a row opens DetailsOperation_Activity and refreshes when that
 * activity returns RESULT_OK. Long-pressing a row offers deletion of the record and its details.
 * The upload button posts every not-yet-uploaded record of this type and level with its details,
 * then marks those records as uploaded.
 */
package operation;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityHistoryoperationBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;

import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

public class HistoryOperation_Activity extends DefaultMasterActivity {

    private ActivityHistoryoperationBinding mBinding;
    private Map<String, String> mParams;
    /**
     * Rows currently shown. The delete handler removes from this same list so the adapter updates
     * without a new query.
     */
    private List<Map<String, String>> mRows;

    private GroupAdapter mAdapter;

    /**
     * Tag of the selected tab. refresh treats "WSC" as upload flag 0 and any other value as 1.
     */
    private String mType = "";
    private String mMenuID = "";
    private String mTypeID = "";
    private String mLevelID = "";

    /**
     * Confirmation dialogs, built once in onCreate: the first for deletion, the second for upload.
     */
    private CustormDialog mCustormDialog1, mCustormDialog2;

    /**
     * Request code for DetailsOperation_Activity. onActivityResult refreshes only for this code.
     */
    public final int InspectNewChange = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_historyoperation);

        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.tvWsc.setOnClickListener(menuItemClick);
        mBinding.tvYsc.setOnClickListener(menuItemClick);

        mBinding.tvSc.setOnClickListener(scClick);


        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定删除?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mCustormDialog2 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定上传?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        init();
    }

    public void init(){
        Intent intent = this.getIntent();
        String param = "";
        // A missing or empty "param" extra becomes an empty string before it is parsed into a map.
        param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);
        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");

        mTypeID = mParams.containsKey("TYPE_ID") ? mParams.get("TYPE_ID") : "";
        // LEVEL_ID falls back to "2" when the parameters lack it, but TYPE_ID has no fallback and
        // is checked below.
        mLevelID = mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "2";
        // Without a menu ID or type ID, neither queries nor uploads can be scoped, so the screen
        // shows a toast and closes.
        if (TextUtils.isEmpty(mMenuID) || TextUtils.isEmpty(mTypeID)) {
            Toast.makeText(this, "未传入菜单ID或者类型ID", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Rows are grouped under headers by their "FIRST" value, and the five columns are bound to
        // the five text views in the same order.
        mAdapter = new GroupAdapter(this, null, R.layout.listitem_inspect_new3, new String[]{"CODE_NAME", "SCORE", "CHECKER_NAME", "NURSE_NAME", "CHECK_DATE"},
                new int[]{R.id.tv_code_name, R.id.tv_score, R.id.tv_checker_name, R.id.tv_nurse_name, R.id.tv_check_date}, "FIRST", R.id.group);
        mAdapter.setOnBindDataToViewListener(new GroupAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int groupPosition, Map<String, ?> data, View groupItemView) {
                // The row map is stored as the view's tag, which the context menu and the item
                // click listener read back.
                groupItemView.setTag(data);
                HistoryOperation_Activity.this.registerForContextMenu(groupItemView);
                groupItemView.setOnClickListener(itemClick);
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
        // Clicking the first tab programmatically sets mType from its tag and runs the first
        // refresh.
        mBinding.tvWsc.callOnClick();
    }

    public void refresh() {
        // FIRST is the check date's year and month joined by '-', so records are grouped by month,
        // newest first.
        int status = "WSC".equals(mType) ? 0 : 1;
        mRows = Ns_Inspect_New_Manager.getSington().queryList("select strftime('%Y',a.[CHECK_DATE])||'-'||strftime('%m',a.[CHECK_DATE]) as FIRST,a.* from hr_ns_inspect_new a " +
                "where UPLOAD_FLAG=" + status + " and TYPE_ID=? and LEVEL_ID=? order by a.[CHECK_DATE] desc", new String[]{mTypeID, mLevelID});
        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 给ListView Item注册长按菜单点击事件
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The item ID 1 is what onContextItemSelected matches to run the deletion.
        MenuItem item = menu.add(1, 1, 1, "删除");
        Intent intent = new Intent();
        // The pressed row's map travels on the menu item's intent, which putExtra requires to be
        // Serializable.
        intent.putExtra("data", (HashMap<String, String>) v.getTag());
        item.setIntent(intent);
    }

    /**
     * 给ListView Item注册长按菜单点击事件
     * 删除
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (item.getItemId() == 1) {
            mCustormDialog1.show();
            // The OK listener is set every time the dialog is shown, so it always captures the
            // menu item that was just pressed.
            mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> data = (Map<String, String>) item.getIntent().getSerializableExtra("data");
                    // The row is found in mRows by its ID. If it is not found, nothing is deleted,
                    // but the dialog is still hidden.
                    int index = HelperManager.getEntityHelper().indexOfMap(mRows, "ID", data.get("ID"));
                    if (index != -1) {
                        // Deletes the record and all its detail rows by their shared RESULT_ID.
                        Ns_Inspect_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                        Ns_Inspectdetail_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                        mRows.remove(index);
                        mAdapter.notifyDataSetChanged();
                        makeSnackbar(mBinding.getRoot(), "删除成功！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
                    }
                    mCustormDialog1.hide();
                }
            });
            // Handled here: otherwise the menu would start the item's data-only intent.
            return true;
        }
        return super.onContextItemSelected(item);
    }

    // listview的item点击响应
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Gson date pattern lets CHECK_DATE strings in the row map convert into the
            // entity.
            Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss");
            Ns_Inspect_New inspect_new = HelperManager.getEntityHelper().toEntity((Map<String, String>) v.getTag(), Ns_Inspect_New.class, gson);
            // The incoming intent is reused so its param and menuid extras also reach the details
            // screen.
            Intent intent = HistoryOperation_Activity.this.getIntent();
            intent.putExtra("inspect_new", inspect_new);
            intent.setClass(HistoryOperation_Activity.this, DetailsOperation_Activity.class);
            startActivityForResult(intent, InspectNewChange);
        }
    };


    //上传
    View.OnClickListener scClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This query ignores the selected tab: it always collects every record of this type
            // and level with UPLOAD_FLAG 0.
            final List<Ns_Inspect_New> inspect_news = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "UPLOAD_FLAG=0 " +
                    "and TYPE_ID=? and LEVEL_ID=? ", new String[]{mTypeID, mLevelID});
            if (null == inspect_news || inspect_news.size() == 0) {
                makeSnackbar(mBinding.getRoot(), "没有要上传的数据!", Snackbar.LENGTH_SHORT).show();
                return;
            }

            mCustormDialog2.show();
            mCustormDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Joins the RESULT_IDs with commas, then quotes them for the IN clause, for
                    // example A and B give "A,B", then ('A','B').
                    String ids = "";
                    for (Ns_Inspect_New item : inspect_news) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = item.RESULT_ID;
                        } else {
                            ids += "," + item.RESULT_ID;
                        }
                    }

                    final List<Ns_Inspectdetail_New> inspectdetail_news = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class,
                            " RESULT_ID in ('" + ids.replace(",", "','") + "') ", new String[]{});
                    // The base URL comes from app config, keyed by the server_url string resource,
                    // and the UploadQcData path is appended to it.
                    String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                            + getResources().getString(R.string.UploadQcData);
                    Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss", true);
                    HashMap<String, String> parms = new HashMap<String, String>();
                    parms.put("inspect_primary", HelperManager.getEntityHelper().toString(inspect_news, gson));
                    parms.put("inspect_detail", HelperManager.getEntityHelper().toString(inspectdetail_news, gson));
                    parms.put("menuid", mMenuID);
                    parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));

                    // The loading dialog goes to the error listener as well, so it can be closed
                    // on failure.
                    Dialog mDialog = showLoadingCustormDialog();
                    HelperManager.getSubmitNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                        @Override
                        public void onResponse(String s) {
                            // When the response does not parse to a JSON object, only the loading
                            // dialog closes. The records keep flag 0 and the confirm dialog stays
                            // open.
                            JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                            if (null == json) {
                                dismissCustormDialog();
                            } else {
                                // Setting the flag to 1 moves each uploaded record to the other
                                // tab and leaves it out of the next upload query.
                                for (Ns_Inspect_New item : inspect_news) {
                                    item.UPLOAD_FLAG = 1;
                                    Ns_Inspect_New_Manager.getSington().update(item);
                                }
                                makeSnackbar(mBinding.getRoot(), "上传成功！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
                                refresh();
                                mCustormDialog2.hide();
                                dismissCustormDialog();
                            }
                        }
                    }, new DefaultErrorListener(mDialog));
                }
            });
        }
    };

    View.OnClickListener menuItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab's tag decides both its highlight and which upload flag refresh queries.
            mType = (String) v.getTag();

            // Both tabs are reset first, so only the clicked one ends up highlighted.
            mBinding.tvWsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvWsc.setBackgroundResource(R.color.transparent);
            mBinding.tvYsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvYsc.setBackgroundResource(R.color.transparent);

            if ("WSC".equals(mType)) {
                ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                ((TextView) v).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_01);
            } else {
                ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                ((TextView) v).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_02);
            }
            refresh();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as backing out of the details screen, leaves the
        // list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case InspectNewChange:
                refresh();
                break;
        }
    }
}

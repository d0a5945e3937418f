/*
 * Lists locally stored inspection records in two tabs, not uploaded and uploaded, grouped under
 * year-month headers. Users can add or edit a record in AddValneZa_Activity, delete one from a
 * long-press menu, or upload every pending record with its details to the server. onCreate wires
 * the clicks and builds both confirmation dialogs, then init reads the launch intent and fires a
 * click on the first tab. That click sets mType and calls refresh, which is also rerun after an
 * edit screen returns RESULT_OK and after an upload succeeds. mRows holds the current query result
 * and is shared by refresh and the delete handler.
 */
package valneza;

import android.app.Activity;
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
import com.example.lin.thothnursing.databinding.ActivityMainnightcheckBinding;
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

public class MainValneZa_Activity extends DefaultMasterActivity {

    private GroupAdapter mAdapter;
    private ActivityMainnightcheckBinding mBinding;
    private List<Map<String, String>> mRows;
    private Map<String, String> mParams;
    private CustormDialog mCustormDialog1;
    private CustormDialog mCustormDialog2;
    private String mType = "";
    private String mMenuID = "";
    private String mTypeID = "";
    private String mLevelID = "";
    private String mStandardID = "";
    /**
     * Request codes passed to startActivityForResult; onActivityResult refreshes the list for
     * either one.
     */
    private final int AddValneZa = 1;
    private final int InspectNewChange = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mainnightcheck);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvWsc.setOnClickListener(menuItemClick);
        mBinding.tvYsc.setOnClickListener(menuItemClick);
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's own launch intent is reused so its extras, such as param and
                // menuid, reach the add screen. Putting null under inspect_new clears any record
                // left there by an earlier item click on the same intent object.
                Intent intent = getIntent();

                intent.putExtra("inspect_new", (Ns_Inspect_New) null);
                intent.setClass(MainValneZa_Activity.this, AddValneZa_Activity.class);
                MainValneZa_Activity.this.startActivityForResult(intent, AddValneZa);
            }
        });
        mBinding.tvSc.setOnClickListener(scClick);

        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定删除?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mCustormDialog2 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定上传?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        init();
    }

    public void init() {
        Intent intent = getIntent();
        // A missing or empty extra becomes "", so the parse below never sees null.
        String param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");

        // TYPE_ID, LEVEL_ID and STANDARD_ID are read from the resulting map, and any missing key
        // becomes "".
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);
        mTypeID = mParams.containsKey("TYPE_ID") ? mParams.get("TYPE_ID") : "";
        mLevelID = mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "";
        mStandardID = mParams.containsKey("STANDARD_ID") ? mParams.get("STANDARD_ID") : "";

        // Only the menu ID and type ID are required. An empty level or standard ID still lets the
        // screen open.
        if (TextUtils.isEmpty(mMenuID) || TextUtils.isEmpty(mTypeID)) {
            Toast.makeText(this, "未传入菜单ID或者类型ID", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        // Each key in the string array fills the view with the matching id. FIRST is the grouping
        // column that refresh builds in SQL, shown in the R.id.group header.
        mAdapter = new GroupAdapter(this, null, R.layout.listitem_inspect_new2,
                new String[]{"DEPT_NAME", "CHECKER_NAME", "NURSE_NAME", "ROUND_HOURS_NAME", "CHECK_DATE"},
                new int[]{R.id.tv_dept_name, R.id.tv_checker_name, R.id.tv_nurse_name, R.id.tv_round_hours_name, R.id.tv_check_date},
                "FIRST", R.id.group);
        mAdapter.setOnBindDataToViewListener(new GroupAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int viewtype, Map<String, ?> data, View view) {
                // Each row view carries its row map as its tag, which itemClick and
                // onCreateContextMenu read back.
                view.setTag(data);
                MainValneZa_Activity.this.registerForContextMenu(view);
                view.setOnClickListener(itemClick);
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);

        // Simulating a tab click runs menuItemClick, which takes mType from that tab's view tag
        // and loads the first list.
        mBinding.tvWsc.callOnClick();
    }


    public void refresh() {

        // The tab tag "WSC" selects records with UPLOAD_FLAG 0, and any other tag selects flag 1.
        int upload_flag = "WSC".equals(mType) ? 0 : 1;
        // The argument array must match the placeholders. It holds two values, or three when a
        // standard ID is set and the STANDARD_ID clause is appended.
        String[] args = TextUtils.isEmpty(mStandardID) ? new String[]{mTypeID, mLevelID} : new String[]{mTypeID, mLevelID, mStandardID};
        // FIRST joins the year and month of CHECK_DATE with a hyphen, so every check in the same
        // month falls under one group header. Newest records come first.
        mRows = Ns_Inspect_New_Manager.getSington().queryList("select strftime('%Y',a.[CHECK_DATE])||'-'||strftime('%m',a.[CHECK_DATE]) as FIRST,a.* from hr_ns_inspect_new a where UPLOAD_FLAG=" + upload_flag + " and TYPE_ID=? and LEVEL_ID=?" + (TextUtils.isEmpty(mStandardID) ? "" : " and STANDARD_ID=?") + " order by a.[CHECK_DATE] desc", args);

        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss");
            // The row's string map is turned back into a record, and the yyyy-MM-dd HH:mm:ss rule
            // is used to parse its date fields.
            Ns_Inspect_New inspect_new = HelperManager.getEntityHelper().toEntity((Map<String, String>) view.getTag(), Ns_Inspect_New.class, gson);

            Intent intent = MainValneZa_Activity.this.getIntent();
            intent.putExtra("inspect_new", inspect_new);
            intent.setClass(MainValneZa_Activity.this, AddValneZa_Activity.class);
            MainValneZa_Activity.this.startActivityForResult(intent, InspectNewChange);
        }
    };

    View.OnClickListener menuItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The clicked tab's tag decides which upload state refresh shows.
            mType = (String) view.getTag();
            // Both tabs are reset to black on transparent first, so only the clicked one ends up
            // highlighted. Each tab gets its own background drawable.
            mBinding.tvWsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvWsc.setBackgroundResource(R.color.transparent);
            mBinding.tvYsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvYsc.setBackgroundResource(R.color.transparent);
            if ("WSC".equals(mType)) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                ((TextView) view).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_01);
            } else {
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                ((TextView) view).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_02);
            }
            MainValneZa_Activity.this.refresh();
        }
    };

    View.OnClickListener scClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Pending records are selected by type and level only, without STANDARD_ID, so records
            // of every standard under that type and level are uploaded together.
            final List<Ns_Inspect_New> inspect_news = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "UPLOAD_FLAG=0 and TYPE_ID=? and LEVEL_ID=? ", new String[]{mTypeID, mLevelID});
            if (inspect_news == null || inspect_news.size() == 0) {
                makeSnackbar(mBinding.getRoot(), "没有要上传的数据!", Snackbar.LENGTH_SHORT).show();
                return;
            }

            mCustormDialog2.show();
            // The OK listener is set again on every click, so it always acts on the list captured
            // by this click.
            mCustormDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds a comma-joined list of RESULT_IDs. For example, A, B and C give
                    // "A,B,C", which the replace below turns into 'A','B','C' inside the IN
                    // clause.
                    String ids = "";
                    for (Ns_Inspect_New item : inspect_news) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = item.RESULT_ID;
                        } else {
                            ids += "," + item.RESULT_ID;
                        }
                    }

                    List<Ns_Inspectdetail_New> inspectdetail_news = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, " RESULT_ID in ('" + ids.replace(",", "','") + "') ", new String[0]);
                    // The server base address comes from app config under the key held in the
                    // server_url resource, and the UploadQcData path is appended to it.
                    String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.UploadQcData);
                    Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss", true);
                    HashMap<String, String> parms = new HashMap<String, String>();
                    // The server receives the header records and their detail rows as two JSON
                    // strings, plus the menu ID and the stored token.
                    parms.put("inspect_primary", HelperManager.getEntityHelper().toString(inspect_news, gson));
                    parms.put("inspect_detail", HelperManager.getEntityHelper().toString(inspectdetail_news, gson));
                    parms.put("menuid", mMenuID);
                    parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
                    Dialog mDialog = showLoadingCustormDialog();
                    HelperManager.getSubmitNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                        @Override
                        public void onResponse(String s) {

                            JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                            // When the rules helper yields no object, only the loading dialog is
                            // closed. The records keep flag 0 and stay pending for another upload.
                            if (json == null) {
                                MainValneZa_Activity.this.dismissCustormDialog();
                                return;
                            }

                            // Each uploaded record is marked 1 locally, so the following refresh
                            // drops it from the pending tab.
                            for (Ns_Inspect_New item : inspect_news) {
                                item.UPLOAD_FLAG = 1;
                                Ns_Inspect_New_Manager.getSington().update(item);
                            }

                            makeSnackbar(mBinding.getRoot(), "上传成功！", Snackbar.LENGTH_LONG, MainValneZa_Activity.this.getResources().getColor(R.color.green)).show();
                            refresh();

                            mCustormDialog2.hide();
                            dismissCustormDialog();
                        }
                    }, new DefaultErrorListener(mDialog));
                }
            });
        }
    };


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A single item with id 1 is the only case onContextItemSelected handles.
        MenuItem item = menu.add(1, 1, 1, "删除");

        Intent intent = new Intent();
        // The row map travels in the item's intent because onContextItemSelected gets only the
        // MenuItem. The cast requires the row tag to be a HashMap.
        intent.putExtra("data", (HashMap) v.getTag());
        item.setIntent(intent);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (item.getItemId() == 1) {
            mCustormDialog1.show();
            mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Map<String, String> data = (Map<String, String>) item.getIntent().getSerializableExtra("data");
                    // The row is found in mRows by its ID. If it is no longer in the current list,
                    // nothing is deleted and the dialog just closes.
                    int index = HelperManager.getEntityHelper().indexOfMap(mRows, "ID", data.get("ID"));
                    if (index != -1) {
                        // The header record and all its detail rows are removed by RESULT_ID. The
                        // row is then dropped from mRows in place instead of querying again.
                        Ns_Inspect_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                        Ns_Inspectdetail_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});

                        mRows.remove(index);
                        mAdapter.notifyDataSetChanged();

                        makeSnackbar(mBinding.getRoot(), "删除成功！", Snackbar.LENGTH_LONG, MainValneZa_Activity.this.getResources().getColor(R.color.green)).show();
                    }

                    mCustormDialog1.hide();
                }
            });
            // Handled here: otherwise the menu would start the item's data-only intent.
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AddValneZa:
                    refresh();
                    break;
                case InspectNewChange:
                    refresh();
                    break;
            }
        }
    }


}

/*
 * Lists saved inspection records for one type and level from the local hr_ns_inspect_new table,
 * either the not-yet-uploaded or the uploaded ones, and lets the user open, delete or upload them.
 * init reads the launch extras and builds the grouped list, then the two tab listeners set mType
 * and call refresh, which reloads mRows for that tab. Each row view carries its row map as a tag;
 * itemClick, the context menu and delete all read it back from there. Upload gathers every
 * UPLOAD_FLAG=0 record with its detail and point rows, posts them as JSON, and on a non-null
 * response marks them uploaded and reloads the list.
 */
package check;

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
import com.example.lin.thothnursing.databinding.ActivityHistorycheckBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Ns_Checkcode;
import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;
import model.Ns_Inspectnew_Pointdet;

import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;
import modelManager.Ns_Inspectnew_Pointdet_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

public class HistoryCheck_Activity extends DefaultMasterActivity {

    /**
     * Built in init and fed mRows by refresh; deletes edit mRows in place and then notify this
     * adapter.
     */
    private GroupAdapter mAdapter;
    /**
     * Rows returned by the last refresh, one map per record keyed by column name; delete looks up
     * a row by its ID column here.
     */
    private List<Map<String,String>> mRows;
    private ActivityHistorycheckBinding mBinding;
    /**
     * Confirmation dialog for deleting one record from the context menu.
     */
    private CustormDialog mCustormDialog1;
    /**
     * Confirmation dialog for uploading every pending record of this type and level.
     */
    private CustormDialog mCustormDialog2;
    /**
     * Set from the tag of the tab view last clicked; refresh loads UPLOAD_FLAG=0 only when it
     * equals "WSC" and UPLOAD_FLAG=1 for any other value.
     */
    private String mType = "";
    private String mMenuID = "";
    private String mTypeID = "";// 查询类型ID
    private String mLevelID = "";//查询层次
    private String mCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_historycheck);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvWsc.setOnClickListener(menuItemClick);
        mBinding.tvYsc.setOnClickListener(menuItemClick);
        mBinding.tvSc.setOnClickListener(scClick);

        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定删除?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mCustormDialog2 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定上传?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        init();
    }

    public void init(){
        Intent intent = getIntent();
        // Missing extras become "" so the empty checks and query arguments below never see null.
        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");
        mTypeID = TextUtils.isEmpty(intent.getStringExtra("typeid")) ? "" : intent.getStringExtra("typeid");
        mLevelID = TextUtils.isEmpty(intent.getStringExtra("levelid")) ? "" : intent.getStringExtra("levelid");
        mCode = TextUtils.isEmpty(intent.getStringExtra("code")) ? "" : intent.getStringExtra("code");

        // Stops before the adapter exists, so nothing else in this activity runs when the menu or
        // type ID is missing; an empty level ID is allowed and is bound as "" in the queries.
        if(TextUtils.isEmpty(mMenuID) || TextUtils.isEmpty(mTypeID)){
            Toast.makeText(this,"未传入菜单ID或者类型ID",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // The SQL in refresh builds the FIRST column as year-month text from CHECK_DATE, and it is
        // passed here as the adapter's group key.
        mAdapter = new GroupAdapter(this, null, R.layout.listitem_inspect_new,
                new String[]{"CODE_NAME","SCORE","CHECKER_NAME","DEPT_NAME","CHECK_DATE"},
                new int[]{R.id.tv_code_name, R.id.tv_score, R.id.tv_checker_name,R.id.tv_dept_name,R.id.tv_check_date}, "FIRST", R.id.group);



        // Every bound row view gets its row map as a tag, which itemClick, onCreateContextMenu and
        // the delete handler rely on.
        mAdapter.setOnBindDataToViewListener(new GroupAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int i, Map<String, ?> map, View view) {
                view.setTag(map);
                HistoryCheck_Activity.this.registerForContextMenu(view);
                view.setOnClickListener(itemClick);
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);

        // Runs menuItemClick for tvWsc, which sets mType from that view's tag and loads the first
        // list.
        mBinding.tvWsc.callOnClick();
    }

    public void refresh(){
        // Only the upload flag is put straight into the text, and it is always 0 or 1; type and
        // level are bound as arguments, and the newest check dates come first.
        String sql = "select strftime('%Y',a.[CHECK_DATE])||'-'||strftime('%m',a.[CHECK_DATE]) as FIRST,a.* from hr_ns_inspect_new a " +
                "where UPLOAD_FLAG=" + ("WSC".equals(mType) ? 0 : 1) +
                " and TYPE_ID=? " +
                "and LEVEL_ID = ? " +
                "order by a.[CHECK_DATE] desc";
        mRows = Ns_Inspect_New_Manager.getSington().queryList(sql,new String[]{mTypeID,mLevelID});
        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }

    View.OnClickListener menuItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mType = (String) view.getTag();

            // Both tabs are reset first so that only the clicked one ends up highlighted.
            mBinding.tvWsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvWsc.setBackgroundResource(R.color.transparent);

            mBinding.tvYsc.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvYsc.setBackgroundResource(R.color.transparent);

            if("WSC".equals(mType)){
                ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                ((TextView)view).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_01);
            }else{
                ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                ((TextView)view).setBackgroundResource(R.drawable.zdy_bg_rectangle_corners_028_02);
            }

            refresh();
        }
    };

    View.OnClickListener scClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the same set the "WSC" tab shows: pending records of this type and level, as
            // entities rather than maps.
            final List<Ns_Inspect_New> inspect_news = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class,"UPLOAD_FLAG=0 and TYPE_ID=? and LEVEL_ID = ? ",new String[]{mTypeID,mLevelID});

            if(inspect_news == null || inspect_news.size() == 0){
                HistoryCheck_Activity.this.makeSnackbar(HistoryCheck_Activity.this.mBinding.getRoot(),"没有要上传的数据!",Snackbar.LENGTH_SHORT).show();
            }else {
                mCustormDialog2.show();
                mCustormDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Joins all RESULT_ID values with commas; two records r1 and r2 give
                        // "r1,r2".
                        String ids = "";
                        for(int i = 0; i<inspect_news.size(); i++){
                            Ns_Inspect_New item = inspect_news.get(i);
                            if(TextUtils.isEmpty(ids)){
                                ids = item.RESULT_ID;
                            }else {
                                ids = ids + "," + item.RESULT_ID;
                            }
                            // CODE_NAME is blanked in memory before serialization. These same
                            // objects are later marked uploaded, with the stored name put back.
                            item.CODE_NAME = "";
                            inspect_news.set(i,item);
                        }

                        // The comma join becomes a quoted IN list, so "r1,r2" gives RESULT_ID in
                        // ('r1','r2'), pulling the detail and point rows of every selected record.
                        List<Ns_Inspectdetail_New> inspectdetail_news = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class," RESULT_ID in ('" + ids.replace(",","','") + "') ",new String[]{});
                        List<Ns_Inspectnew_Pointdet> inspect_pointdet = Ns_Inspectnew_Pointdet_Manager.getSington().queryList(Ns_Inspectnew_Pointdet.class," RESULT_ID in ('" + ids.replace(",","','") + "') ",new String[]{});


                        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url),"") + getResources().getString(R.string.UploadQcData);
                        Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss",true);
                        HashMap<String,String> parms = new HashMap<>();
                        // Rewrites each "QUANTITY":-1 in the serialized point rows so that the
                        // field is sent as an empty string.
                        String inspect_pointdet_news_str = HelperManager.getEntityHelper().toString(inspect_pointdet,gson).replaceAll("QUANTITY\":-1","QUANTITY\":\"\" ");
                        parms.put("inspect_primary", HelperManager.getEntityHelper().toString(inspect_news,gson));
                        parms.put("inspect_detail", HelperManager.getEntityHelper().toString(inspectdetail_news,gson));
                        parms.put("inspect_pointdet", inspect_pointdet_news_str);
                        parms.put("menuid", mMenuID);
                        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
                        // Passed to DefaultErrorListener, so a failed request gets this loading
                        // dialog as well.
                        final Dialog mDialog = HistoryCheck_Activity.this.showLoadingCustormDialog();
                        HelperManager.getSubmitNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                            @Override
                            public void onResponse(String s) {
                                final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                                // A null parse result changes nothing locally: the records keep
                                // UPLOAD_FLAG 0 and are offered again on the next upload.
                                if(json == null){
                                    dismissCustormDialog();
                                }else{
                                    for(Ns_Inspect_New item : inspect_news){
                                        item.UPLOAD_FLAG = 1;
                                        // The name was blanked for serialization, so it is
                                        // reloaded by ID from the stored record before update
                                        // writes the row back.
                                        item.CODE_NAME = Ns_Inspect_New_Manager.getSington().load(String.valueOf(item.ID), Ns_Inspect_New.class).CODE_NAME;
                                        Ns_Inspect_New_Manager.getSington().update(item);
                                    }
                                    HistoryCheck_Activity.this.makeSnackbar(HistoryCheck_Activity.this.mBinding.getRoot(),"上传成功！",Snackbar.LENGTH_LONG,getResources().getColor(R.color.green)).show();
                                    // Reloads the current tab so that records just marked uploaded
                                    // leave the pending list.
                                    refresh();
                                    mCustormDialog2.hide();
                                    dismissCustormDialog();
                                }
                            }
                        },new DefaultErrorListener(mDialog));
                    }
                });
            }
        }
    };

    /**
     * Opens the clicked record for editing. The screen depends on whether its check code has
     * children with END_FLAG=1.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss");
            // The row map stored as the view's tag is turned back into an entity using the same
            // date format as the upload.
            Ns_Inspect_New inspect_new = HelperManager.getEntityHelper().toEntity((Map)view.getTag(),Ns_Inspect_New.class,gson);
            if(inspect_new!=null){
                Ns_Checkcode checkcode = Ns_Checkcode_Manager.getSington().load(inspect_new.CODE_ID,Ns_Checkcode.class);
                if(checkcode==null){
                    HistoryCheck_Activity.this.makeSnackbar(mBinding.getRoot(),"没有查到该项指标!",Snackbar.LENGTH_SHORT).show();
                }else{
                    // Children of the record's code with END_FLAG=1; if there is at least one,
                    // ThreeLevel_Activity is opened, otherwise TwoLevel_Activity.
                    List<Ns_Checkcode> childRows = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class,"PAR_ID=? and END_FLAG=1",new String[]{inspect_new.CODE_ID});

                    Intent intent;
                    if(childRows.size()>0){
                        // Reuses this activity's launch intent, so the menuid, typeid, levelid and
                        // code extras go along with the record and its check code.
                        intent = HistoryCheck_Activity.this.getIntent();
                        intent.putExtra("inspect_new", inspect_new);
                        intent.putExtra("checkcode",checkcode);
                        intent.setClass(HistoryCheck_Activity.this, ThreeLevel_Activity.class);
                        // Request code 1 equals InspectNewChange, so a RESULT_OK return reloads
                        // the list.
                        startActivityForResult(intent, 1);
                    }else{
                        intent = HistoryCheck_Activity.this.getIntent();
                        intent.putExtra("inspect_new", inspect_new);
                        intent.putExtra("checkcode",checkcode);
                        intent.setClass(HistoryCheck_Activity.this, TwoLevel_Activity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        }
    };


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item ID 1 is the case that onContextItemSelected handles.
        MenuItem item = menu.add(1, 1, 1, "删除");
        Intent intent = new Intent();
        // The pressed row's map goes with the menu item, so the handler knows which record to
        // delete.
        intent.putExtra("data", (HashMap<String,String>)v.getTag());
        item.setIntent(intent);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case 1: {
                mCustormDialog1.show();
                mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> data = (Map<String, String>) item.getIntent().getSerializableExtra("data");
                        // The row is found by its ID in the current list; when it is absent (-1),
                        // nothing is deleted and the dialog only closes.
                        int index = HelperManager.getEntityHelper().indexOfMap(mRows, "ID", data.get("ID"));
                        if (index != -1) {
                            // The record and all its detail and point rows share one RESULT_ID and
                            // are deleted together.
                            Ns_Inspect_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                            Ns_Inspectdetail_New_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                            Ns_Inspectnew_Pointdet_Manager.getSington().delete("RESULT_ID=?", new String[]{data.get("RESULT_ID")});
                            // The row is removed from the shown list directly, with no new query.
                            mRows.remove(index);
                            mAdapter.notifyDataSetChanged();
                            HistoryCheck_Activity.this.makeSnackbar(mBinding.getRoot(), "删除成功！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
                        }
                        mCustormDialog1.hide();
                    }
                });
                // Handled here: otherwise the menu would start the item's data-only intent.
                return true;
            }
            default:
                break;
        }

        return super.onContextItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case InspectNewChange:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A final int with a constant value, so it can be a case label; it matches the request code 1
     * used in itemClick.
     */
    public final int InspectNewChange = 1;
}

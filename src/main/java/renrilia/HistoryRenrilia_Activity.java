/*
 * Shows stored satisfaction-survey records as month-grouped rows, split by UPLOAD_FLAG into two
 * tabs, and lets the user delete a saved record or upload pending ones. The tab views share
 * menuItemClick, which stores the tapped view's tag in mType and calls refresh(). refresh()
 * re-queries HR_SATISFACTION_DETAIL and hands the result, kept in mRows, to the adapter. Upload
 * and delete each go through a confirmation dialog created once in onCreate, and each finishes by
 * changing the database and then the list. init() must run after the click listeners are set,
 * because it triggers the first tab click.
 */
package renrilia;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityHistorysatcodeBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Satisfaction_Detail;

import modelManager.Satisfaction_Detail_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

public class HistoryRenrilia_Activity extends DefaultMasterActivity {

    private ActivityHistorysatcodeBinding mBinding;

    private GroupAdapter mAdapter;

    /**
     * Tag of the selected tab view; "WSC" selects rows with UPLOAD_FLAG 0, and any other value
     * selects 1.
     */
    private String mType = "";

    /**
     * Rows currently shown, one map per saved record; the delete handler searches it by
     * MODIFY_DATE to find the row to remove.
     */
    private List<Map<String, String>> mRows;

    /**
     * Reused for every delete confirmation; its ok listener is replaced each time a context-menu
     * item is picked.
     */
    private CustormDialog mCustormDialog1;

    /**
     * Reused for every upload confirmation; its ok listener is replaced on each upload tap.
     */
    private CustormDialog mCustormDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_historysatcode);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvWsc.setOnClickListener(menuItemClick);
        mBinding.tvYsc.setOnClickListener(menuItemClick);
        mBinding.tvSc.setOnClickListener(scClick);
        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定删除?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        mCustormDialog2 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "是否确定上传?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        // Runs last because init() fires the first tab click, which depends on the listeners set
        // above.
        init();
    }


    public void init() {
        Intent intent = getIntent();
        // Rows are grouped by their FIRST value (year-month), with the header drawn in R.id.group;
        // the five keys fill the item's text views in the same order.
        mAdapter = new GroupAdapter(this, null, R.layout.listitem_renrilia,
                new String[]{"TYPE_NAME", "SCORE", "MODIFIER", "DEPT_NAME", "SURVEY_DATE"},
                new int[]{R.id.tv_type_name, R.id.tv_score, R.id.tv_modifier, R.id.tv_dept_name, R.id.tv_survey_date},
                "FIRST", R.id.group);
        mAdapter.setOnBindDataToViewListener(new GroupAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int i, Map<String, ?> map, View view) {
                // The row map is kept on the view so onCreateContextMenu can tell which record was
                // long-pressed.
                view.setTag(map);
                registerForContextMenu(view);
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
        // Selects the first tab in code, so the list opens showing that tab's rows.
        mBinding.tvWsc.callOnClick();
    }

    /**
     * 刷新数据源
     */
    public void refresh() {
        // Example: tag "WSC" gives UPLOAD_FLAG=0, the pending rows; the other tab gives 1.
        int i = "WSC".equals(mType) ? 0 : 1;
        // Returns one row per MODIFY_DATE, newest SURVEY_DATE first. FIRST is "YYYY-MM" for the
        // group header, and SCORE sums ITEM_SCORE with negatives counted as 0, so item scores 5,
        // -1 and 3 total 8.
        mRows = Satisfaction_Detail_Manager.getSington().queryList("select strftime('%Y',a.[SURVEY_DATE])||'-'||strftime('%m',a.[SURVEY_DATE]) as FIRST,a.[SAT_TYPE] as TYPE_ID,a.[SAT_TYPE_NAME] as TYPE_NAME,a.[DEPT_CODE] as DEPT_ID,a.[DEPT_NAME],a.SURVEY_DATE,a.[MODIFY_DATE],a.[MODIFIER],a.[MODIFY_ID],sum((case (a.ITEM_SCORE <0) when 1 then 0 else a.ITEM_SCORE end)) as SCORE from HR_SATISFACTION_DETAIL a where UPLOAD_FLAG=" + i + " group by a.[MODIFY_DATE] order by a.[SURVEY_DATE] desc", new String[0]);
        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }

    View.OnClickListener scClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Fetches all rows with UPLOAD_FLAG=0; an empty result shows a snackbar and stops
            // before the dialog opens.
            final List<Satisfaction_Detail> detail_list = Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class, "UPLOAD_FLAG=0", new String[0]);
            if (detail_list == null || detail_list.size() == 0) {
                makeSnackbar(mBinding.getRoot(), "没有要上传的数据!", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Only rows with END_FLAG 1 go into the upload payload.
            final List<Satisfaction_Detail> sc_data = new ArrayList<>();
            for (Satisfaction_Detail item : detail_list) {
                if (item.END_FLAG == 1) {
                    sc_data.add(item);
                }
            }
            mCustormDialog2.show();
            mCustormDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request address is the configured server base plus the upload path
                    // resource. The payload is the rows serialized with the date format below,
                    // sent together with the stored token.
                    String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.UploadSaData);
                    Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss",true);
                    HashMap<String, String> parms = new HashMap<>();
                    parms.put("satisfaction_detail", HelperManager.getEntityHelper().toString(sc_data, gson));
                    parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
                    final Dialog mDialog = showLoadingCustormDialog();
                    HelperManager.getSubmitNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                        @Override
                        public void onResponse(String s) {
                            // A null result only dismisses the loading dialog; the confirmation
                            // stays open and no row changes its flag.
                            JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                            if (json == null) {
                                dismissCustormDialog();
                                return;
                            }
                            // Each row from detail_list is saved with UPLOAD_FLAG 1, so the
                            // refresh below moves those rows out of the pending tab.
                            for (Satisfaction_Detail item : detail_list) {
                                item.UPLOAD_FLAG = 1;
                                Satisfaction_Detail_Manager.getSington().update(item);
                            }
                            makeSnackbar(mBinding.getRoot(), "上传成功！", Snackbar.LENGTH_LONG, getResources().getColor(R.color.green)).show();
                            refresh();
                            mCustormDialog2.hide();
                            dismissCustormDialog();
                        }
                    }, new DefaultErrorListener(mDialog));
                }
            });
        }
    };

    View.OnClickListener menuItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mType = (String) v.getTag();
            // Both tabs are reset to the unselected look before the tapped one is highlighted, so
            // only one appears selected.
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
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Group 1, id 1; onContextItemSelected matches on this id.
        MenuItem item = menu.add(1, 1, 1, "删除");
        Intent intent = new Intent();
        // The long-pressed row's map travels in the menu item's intent and is read back once the
        // delete is confirmed.
        intent.putExtra("data", (HashMap<String, String>) v.getTag());
        item.setIntent(intent);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (item.getItemId() == 1) {
            mCustormDialog1.show();
            mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> data = (Map<String, String>) item.getIntent().getSerializableExtra("data");
                    // Deletion proceeds only if the row is still in mRows. It removes every detail
                    // record that shares that MODIFY_DATE, matching how refresh() groups rows into
                    // one line per MODIFY_DATE.
                    int index = HelperManager.getEntityHelper().indexOfMap(mRows, "MODIFY_DATE", data.get("MODIFY_DATE"));
                    if (index != -1) {
                        Satisfaction_Detail_Manager.getSington().delete("MODIFY_DATE=datetime(?)", new String[]{data.get("MODIFY_DATE")});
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
        // Items other than the delete entry get the default handling.
        return super.onContextItemSelected(item);
    }
}

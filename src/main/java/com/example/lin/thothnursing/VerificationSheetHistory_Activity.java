/*
 * Lists saved check-sheet results from the local Ns_Qc_Qcresult table under two tabs, not-uploaded
 * and uploaded, and lets the user open, delete or upload them. onCreate wires the views and two
 * confirm dialogs, then init reads LXID/BZID, builds the list adapter and clicks the not-uploaded
 * tab, whose handler sets mType and calls refresh. refresh and the upload query both append
 * InStandards with the same four arguments, so each sees only sheets of the chosen type and
 * standard. Deleting removes a result and its Ns_Qc_Qcresults detail rows; uploading posts all
 * not-uploaded sheets with their details and flags them as uploaded on success.
 */
package com.example.lin.thothnursing;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lin.thothnursing.databinding.ActivityVerificationsheethistoryBinding;
import com.example.lin.thothnursing.databinding.ListitemVerificationsheethistoryBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.HashMap;
import java.util.List;

import model.Ns_Qc_Qcresult;
import model.Ns_Qc_Qcresults;
import model.Ns_Qc_Qcstandard;

import modelManager.Ns_Qc_Qcresult_Manager;
import modelManager.Ns_Qc_Qcresults_Manager;
import modelManager.Ns_Qc_Qcstandard_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

/**
 * 检查单历史记录
 */
public class VerificationSheetHistory_Activity extends DefaultMasterActivity {

    /**
     * Activity layout binding; its root view also anchors every Snackbar shown here.
     */
    private ActivityVerificationsheethistoryBinding mBinding;

    private EntityAdapter<Ns_Qc_Qcresult> mAdapter;
    /**
     * Rows last loaded by refresh; the delete handler looks up a position here and removes it
     * before notifying the adapter.
     */
    private List<Ns_Qc_Qcresult> mRows;
    /**
     * Dialog 1 confirms a delete and dialog 2 confirms an upload; both are built once and get
     * their OK listener each time they are shown.
     */
    private CustormDialog mCustormDialog1, mCustormDialog2;

    /**
     * 类型-LXID
     */
    private String mLxid;
    /**
     * 标准ID-BZID
     */
    private String mBzid;
    /**
     * 检查单类型【WSC-未上传，其他-已上传】
     */
    private String mType;
    /**
     * Keeps only sheets whose standard belongs to LXID/BZID (an empty one matches any); takes mLxid, mLxid, mBzid, mBzid.
     */
    private static final String InStandards = " and STANDARD_ID in (select STANDARD_ID from NS_QC_QCSTANDARD where (?='' or TYPE_ID=?) and (?='' or STANDARD_ID=?))";

    /**
     * The tab listeners are attached before init runs, because init clicks tvWsc and that click
     * must reach menuItemClick to load the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verificationsheethistory);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvWsc.setOnClickListener(menuItemClick);
        mBinding.tvYsc.setOnClickListener(menuItemClick);
        mBinding.tvSc.setOnClickListener(scClick);

        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(
                this,
                "系统提示",
                "是否确定删除?",
                true,
                R.layout.confimdialog_prompt,
                R.style.CustormDialog_Mask);

        mCustormDialog2 = HelperManager.getDialogHelper().getCustormDialog(
                this,
                "系统提示",
                "是否确定上传?",
                true,
                R.layout.confimdialog_prompt,
                R.style.CustormDialog_Mask);

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 初始化
     */
    public void init() {
        Intent intent = getIntent();
        // Missing or empty extras become "", so InStandards takes its match-any branch for that
        // value.
        mLxid = TextUtils.isEmpty(intent.getStringExtra("LXID")) ? "" : intent.getStringExtra("LXID");
        mBzid = TextUtils.isEmpty(intent.getStringExtra("BZID")) ? "" : intent.getStringExtra("BZID");

        // The adapter starts without data; refresh supplies the rows once a tab is chosen.
        mAdapter = new EntityAdapter<>(
                this,
                null,
                R.layout.listitem_verificationsheethistory,
                new EntityAdapter.OnBindDataToViewListener() {
                    @Override
                    public void OnBindDataToView(int position, Object entity, View convertView) {
                        Ns_Qc_Qcresult qcresult = (Ns_Qc_Qcresult) mAdapter.getItem(position);

                        // The row binding is stored as the view's tag in createView; a view
                        // without one is left unbound.
                        ListitemVerificationsheethistoryBinding binding = (ListitemVerificationsheethistoryBinding) convertView.getTag();

                        if (qcresult != null && binding != null) {
                            binding.setQcresult(qcresult);
                            // A long press on a bound row opens the delete menu and a tap opens
                            // the sheet.
                            registerForContextMenu(convertView);
                            convertView.setOnClickListener(itemClick);
                        }
                    }

                });

        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int position, ViewGroup parent, int item) {
                // Inflated through data binding and tagged with its binding so the bind,
                // context-menu and click handlers can read the row's entity back.
                ListitemVerificationsheethistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(VerificationSheetHistory_Activity.this), item, parent, false);
                View view = binding.getRoot();
                view.setTag(binding);
                return view;
            }
        });

        mBinding.lvContent.setAdapter(mAdapter);

        // Simulates a tap on the not-uploaded tab so the first list is loaded and that tab is
        // highlighted.
        mBinding.tvWsc.callOnClick();
    }

    /**
     * 更新数据
     */
    public void refresh() {
        // Example: mType "WSC" gives "1=1 and UPLOAD_FLAG=0 and STANDARD_ID in (...)"; any other
        // tag, including null, gives UPLOAD_FLAG=1. Rows are ordered newest QC_DATE first.
        String where = "1=1 and UPLOAD_FLAG=" + ("WSC".equals(mType) ? "0" : "1") + InStandards;
        mRows = Ns_Qc_Qcresult_Manager.getSington().queryList(Ns_Qc_Qcresult.class, where, new String[]{mLxid, mLxid, mBzid, mBzid}, null, null, " QC_DATE DESC ");
        mAdapter.setData(mRows);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Group, id and order are all 1; onContextItemSelected recognises the delete item by id 1.
        MenuItem item = menu.add(1, 1, 1, "删除");
        Intent intent = new Intent();
        // The pressed row's entity rides in the item's intent so the delete handler knows which
        // sheet was chosen; it is read back with getSerializableExtra.
        intent.putExtra("data", ((ListitemVerificationsheethistoryBinding) v.getTag()).getQcresult());
        item.setIntent(intent);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            mCustormDialog1.show();

            mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Ns_Qc_Qcresult data = (Ns_Qc_Qcresult) item.getIntent().getSerializableExtra("data");

                    // The row is found in mRows by matching ID, not by object identity.
                    int position = HelperManager.getEntityHelper().indexOf(mRows, "ID", "" + data.ID);

                    // When no row matches, nothing is deleted and the dialog is only hidden.
                    if (position != -1) {
                        // The result is deleted by ID, then every detail row sharing its
                        // RESULT_ID.
                        Ns_Qc_Qcresult_Manager.getSington().delete("ID=?", new String[]{"" + data.ID});
                        Ns_Qc_Qcresults_Manager.getSington().delete("RESULT_ID=?", new String[]{data.RESULT_ID});
                        mRows.remove(position);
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

    /**
     * Loads the sheet's standard by STANDARD_ID and passes both objects to the details screen.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reopens the saved sheet with its standard.
            Ns_Qc_Qcresult qcresult = ((ListitemVerificationsheethistoryBinding) v.getTag()).getQcresult();
            Intent intent = new Intent();
            intent.putExtra("qcstandard", Ns_Qc_Qcstandard_Manager.getSington().load(qcresult.STANDARD_ID, Ns_Qc_Qcstandard.class));
            intent.putExtra("qcresult", qcresult);
            intent.setClass(VerificationSheetHistory_Activity.this, VerificationSheetDetails_Activity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener scClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selects every not-uploaded sheet in the type/standard filter, whichever tab is
            // showing.
            final List<Ns_Qc_Qcresult> qcresult_list = Ns_Qc_Qcresult_Manager.getSington().queryList(Ns_Qc_Qcresult.class, "UPLOAD_FLAG=0 " + InStandards, new String[]{mLxid, mLxid, mBzid, mBzid});

            // With nothing to upload only a message appears and the confirm dialog is not opened.
            if (qcresult_list == null || qcresult_list.size() == 0) {
                makeSnackbar(mBinding.getRoot(), "没有要上传的数据!", Snackbar.LENGTH_SHORT).show();
            } else {
                mCustormDialog2.show();

                mCustormDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Example: RESULT_IDs A, B, C give "A,B,C"; the query below turns it into
                        // 'A','B','C' for the IN list.
                        String ids = "";
                        for (Ns_Qc_Qcresult item : qcresult_list) {
                            if (TextUtils.isEmpty(ids)) {
                                ids = item.RESULT_ID;
                            } else {
                                ids = ids + "," + item.RESULT_ID;
                            }
                        }

                        List<Ns_Qc_Qcresults> qcresults_list = Ns_Qc_Qcresults_Manager.getSington().queryList(Ns_Qc_Qcresults.class, " RESULT_ID in ('" + ids.replace(",", "','") + "') ", new String[]{});
                        String qcresults_data = "[";
                        for (Ns_Qc_Qcresults item : qcresults_list) {
                            // Length above 1 means an object already follows "[", so a comma goes
                            // before every object but the first.
                            if (qcresults_data.length() > 1) {
                                qcresults_data += ",";
                            }
                            // CONTENT is spliced in raw, so it must hold JSON member text without
                            // braces; "\"K\":\"V\"" yields
                            // {"RESULT_ID":"…","STANDARD_ID":"…","K":"V"}.
                            qcresults_data += "{\"RESULT_ID\":\"" + item.RESULT_ID + "\",\"STANDARD_ID\":\"" + item.STANDARD_ID + "\"," + item.CONTENT + "}";
                        }
                        qcresults_data += "]";

                        // The base address comes from app config under the key held in
                        // R.string.server_url, followed by the UploadCheckList path.
                        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.UploadCheckList);
                        // Dates in the serialised result list use the yyyy-MM-dd HH:mm:ss format.
                        Gson gson = DefaultSuccessListener.getGsonRules("yyyy-MM-dd HH:mm:ss", true);

                        HashMap<String, String> parms = new HashMap<>();
                        parms.put("NS_QC_QCRESULT", HelperManager.getEntityHelper().toString(qcresult_list, gson));
                        parms.put("NS_QC_QCDETAIL", qcresults_data);
                        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));

                        // The loading dialog is handed to DefaultErrorListener for the failure
                        // path.
                        Dialog mDialog = showLoadingCustormDialog();

                        HelperManager.getSubmitNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {
                            @Override
                            public void onResponse(String response) {
                                JsonObject object = DefaultSuccessListener.getJsonObjectRules(response);
                                // On an unaccepted response only the loading dialog closes; sheets
                                // stay flagged 0 and the confirm dialog stays open.
                                if (object == null) {
                                    dismissCustormDialog();
                                } else {
                                    // Each sent sheet is set to UPLOAD_FLAG 1 and saved, so the
                                    // following refresh drops it from the not-uploaded tab.
                                    for (Ns_Qc_Qcresult item : qcresult_list) {
                                        item.UPLOAD_FLAG = 1;
                                        Ns_Qc_Qcresult_Manager.getSington().update(item);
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
        }
    };

    View.OnClickListener menuItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab's tag decides which list refresh loads.
            mType = (String) v.getTag();

            // Both tabs are reset first so only the tapped one ends up highlighted, with a
            // background that differs per tab.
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

}

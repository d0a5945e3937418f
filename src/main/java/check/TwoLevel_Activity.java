/*
 * Shows the child check codes of the parent code passed in the "checkcode" extra and drives a
 * drill-down through deeper levels. Each drill-down is started for result with request code
 * ChangeItem. A row opens ThreeLevel_Activity when it has END_FLAG=1 children; otherwise it opens
 * another TwoLevel_Activity, so levels nest recursively. An Ns_Inspect_New record carries the
 * collection ("归集") state. The record is created for the first code whose PROBLEM_COLLECTION_FLAG
 * is 1, passed down as "inspect_new", and handed back up through onActivityResult. At a collection
 * level, the save button totals the weighted deductions from detail rows that share the record's
 * RESULT_ID, then writes the score and reason text. Rows whose CODE_ID appears as a PAR_ID among
 * those detail rows are shown in red.
 */
package check;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityTwolevelBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import model.Ns_Checkcode;
import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;

import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;

public class TwoLevel_Activity extends DefaultMasterActivity {

    private ActivityTwolevelBinding mBinding;
    private EntityAdapter<Ns_Checkcode> mAdapter;
    /**
     * The code whose children are listed; init finishes the activity when it is missing, and later
     * methods dereference it without a check.
     */
    private Ns_Checkcode mParent;
    /**
     * The collection record for this level, or null when no collection level has been reached on
     * this path.
     */
    private Ns_Inspect_New mInspect_New;
    /**
     * Parsed from the "param" extra; createInspectNew reads LEVEL_ID from it.
     */
    private Map<String, String> mParams;
    private final int ChangeItem = 1;
    /**
     * Distinct PAR_ID rows from saved details of the current record; it stays null until refresh
     * runs with a record.
     */
    private List<Map<String, String>> mChangeChildIDs;
    private String mMenuID = "";
    private CustormDialog mCustormDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_twolevel);
        mBinding.ivBack.setOnClickListener(ivBackClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ns_Checkcode item = mAdapter.getItem(position);
                if (item != null) {
                    // A local copy, so a record created for a tapped row goes only to the child
                    // screen and is not stored in this level's field.
                    Ns_Inspect_New inspect_new = mInspect_New;
                    // A record that already exists means a collection level is above, so a second
                    // collection flag on a row is rejected as a setup error.
                    if (inspect_new != null && item.PROBLEM_COLLECTION_FLAG == 1) {
                        makeSnackbar(mBinding.getRoot(), "之前已经归集过了,该行不能再归集,归集配置错误!", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (inspect_new == null && item.PROBLEM_COLLECTION_FLAG == 1) {
                            inspect_new = createInspectNew(item);
                        }
                        // Only children with END_FLAG=1 decide the target; refresh lists all
                        // children, whatever their END_FLAG.
                        List<Ns_Checkcode> checkcodes = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class, "PAR_ID=? and END_FLAG=1", new String[]{item.CODE_ID});
                        if (checkcodes.size() > 0) {
                            // A third-level screen needs a record, so an end-level branch with no
                            // collection above it is refused.
                            if (inspect_new == null) {//没有归集的不能跳入下一层--》归集配置错误
                                makeSnackbar(mBinding.getRoot(), "该行没有归集,不能跳入下一层填写,归集配置错误!", Snackbar.LENGTH_LONG).show();
                            } else {
                                // Reuses this screen's intent, so "param" and other extras carry
                                // down while checkcode, inspect_new and menuid are overwritten.
                                Intent intent = getIntent();
                                intent.putExtra("checkcode", item);
                                intent.putExtra("inspect_new", inspect_new);
                                intent.putExtra("menuid", mMenuID);
                                intent.setClass(TwoLevel_Activity.this, ThreeLevel_Activity.class);
                                startActivityForResult(intent, ChangeItem);
                            }
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("checkcode", item);
                            intent.putExtra("inspect_new", inspect_new);
                            intent.putExtra("menuid", mMenuID);
                            intent.setClass(TwoLevel_Activity.this, TwoLevel_Activity.class);
                            startActivityForResult(intent, ChangeItem);
                        }
                    }
                }
            }
        });
        mBinding.tvSave.setOnClickListener(tvSaveClick);
        mCustormDialog1 = new CustormDialog(this, "系统提示", "未保存的数据将会还原,确定要退出么?", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        // Both objects come in as Serializable extras; inspect_new is null when no collection
        // level is above this screen.
        mParent = (Ns_Checkcode) intent.getSerializableExtra("checkcode");
        mInspect_New = (Ns_Inspect_New) intent.getSerializableExtra("inspect_new");
        String param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);
        if (mParent == null) {
            Toast.makeText(this, "没有传入主表信息或对应的父级!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mBinding.setTitle(mParent.CODE_NAME);
        // Starts with no data; refresh supplies the child rows.
        mAdapter = new EntityAdapter<Ns_Checkcode>(this, null, R.layout.listitem_drop_down_options, new EntityAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int position, Object obj, View view) {
                Ns_Checkcode item = mAdapter.getItem(position);
                ListitemDropDownOptionsBinding binding = (ListitemDropDownOptionsBinding) view.getTag();
                if (item != null && binding != null) {
                    binding.setName(item.CODE_NAME);
                    //检查是否改变了内容(标红提示)
                    if (HelperManager.getEntityHelper().indexOfMap(mChangeChildIDs, "PAR_ID", item.CODE_ID) != -1
                            ) {
                        binding.tvName.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        binding.tvName.setTextColor(Color.parseColor("#282828"));
                    }
                }
            }
        });
        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int position, ViewGroup parentView, int resId) {
                ListitemDropDownOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(TwoLevel_Activity.this), resId, parentView, false);
                View view = binding.getRoot();
                view.setTag(binding);
                return view;
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
        //归集项,显示保存提示
        if (mParent.PROBLEM_COLLECTION_FLAG == 1) {
            mBinding.tvSave.setVisibility(View.VISIBLE);
            if (mInspect_New == null) {
                mInspect_New = createInspectNew(mParent);
            } else if (mInspect_New.UPLOAD_FLAG == 1) {//已经提交,则不能再编辑了
                mBinding.tvSave.setVisibility(View.GONE);
            }
        }
        refresh();
    }

    public Ns_Inspect_New createInspectNew(Ns_Checkcode item) {
        Ns_Inspect_New inspect_new = new Ns_Inspect_New();
        // RESULT_ID is a 14-digit timestamp to the second; detail rows are linked to the record
        // through it.
        inspect_new.RESULT_ID = HelperManager.getFormatHelper().dateToString(new Date(), "yyyyMMddHHmmss");
        inspect_new.LEVEL_ID = mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "";
        inspect_new.CODE_ID = item.CODE_ID;
        inspect_new.TYPE_ID = item.TYPE_ID;
        inspect_new.STANDARD_ID = item.STANDARD_ID;
        inspect_new.CODE_NAME = item.CODE_NAME;
        inspect_new.CHECK_DATE = new Date();
        // The checker and the input user are both the logged-in user from app config, or "" when
        // that value is not stored.
        inspect_new.CHECKER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
        inspect_new.CHECKER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
        inspect_new.INPUT_USER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
        inspect_new.INPUT_USER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
        inspect_new.INPUT_DATE = new Date();
        return inspect_new;
    }

    public void refresh() {
        if (mInspect_New != null) {
            // Changed-row ids are only reloaded when a record exists; otherwise the previous value
            // is kept.
            String sql = "select distinct a.PAR_ID from HR_NS_INSPECTDETAIL_NEW a where a.RESULT_ID=?";
            mChangeChildIDs = Ns_Inspectdetail_New_Manager.getSington().queryList(sql, new String[]{mInspect_New.RESULT_ID});
        }
        List<Ns_Checkcode> childRows = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class, "PAR_ID=?", new String[]{mParent.CODE_ID});
        mAdapter.setData(childRows);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same handler as the back icon, so the
        // unsaved-data prompt also applies there.
        mBinding.ivBack.callOnClick();
    }

    View.OnClickListener ivBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The prompt appears only at a collection level whose save button is visible; only the
            // dialog's ok view is given a listener here, and it finishes the activity.
            if (mParent.PROBLEM_COLLECTION_FLAG == 1 && mBinding.tvSave.getVisibility() == View.VISIBLE) {
                mCustormDialog1.show();
                mCustormDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    };
    View.OnClickListener tvSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saving is refused until the record has a non-empty DEPT_ID.
            if (TextUtils.isEmpty(mInspect_New.DEPT_ID)) {
                makeSnackbar(mBinding.getRoot(), "请选择检查科室!", Snackbar.LENGTH_LONG).show();
            } else {
                // Loads only the detail rows that lost points (MAX_SCORE above SCORE).
                List<Ns_Inspectdetail_New> inspectdetail_new_list = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=? AND MAX_SCORE-SCORE>0", new String[]{mInspect_New.RESULT_ID});
                String resuls = "";
                double scores = 0;
                for (Ns_Inspectdetail_New item : inspectdetail_new_list) {
                    //扣分合计(按权重)
                    scores += HelperManager.getFormatHelper().roundDecimal((item.MAX_SCORE - item.SCORE) * item.WEIGHTS, 4);
                    // Non-empty reasons are joined with commas, and each reason gets a bracketed
                    // suffix built from patient name, hospital number and duty nurse.
                    if (!TextUtils.isEmpty(item.RESION)) {
                        if (TextUtils.isEmpty(resuls)) {
                            resuls = item.RESION;
                        } else {
                            resuls = resuls + "," + item.RESION;
                        }
                        // Rows returned by this query already meet this, so every listed reason
                        // gets the suffix. Name N, number H and nurse D give "R(N ,H/D)".
                        if (item.MAX_SCORE > item.SCORE) {
                            resuls += "(";
                            if (!TextUtils.isEmpty(item.PATIENT_NAME)) {
                                resuls += item.PATIENT_NAME + " ";
                            }
                            if (!TextUtils.isEmpty(item.PATIENT_HOSPNUM)) {
                                resuls += "," + item.PATIENT_HOSPNUM;
                            }
                            if (!TextUtils.isEmpty(item.DUTY_NURSE)) {
                                resuls += "/" + item.DUTY_NURSE;
                            }
                            resuls += ")";
                        }
                    }
                }
                mInspect_New.NOT_EDIT_FLAG = 0;
                // The score is the parent's SCORE minus the total loss, rounded to 2 places; a
                // SCORE of 100 with a 1.5 loss gives 98.5.
                mInspect_New.SCORE = HelperManager.getFormatHelper().roundDecimal(mParent.SCORE - scores, 2);
                mInspect_New.RESUL = resuls;
                // Looks up a stored row with the same RESULT_ID and takes its ID, so saving again
                // updates that row instead of adding another.
                if (mInspect_New.RESULT_ID != null) {
                    List<Ns_Inspect_New> inspect_new_list = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, " RESULT_ID=?  ", new String[]{mInspect_New.RESULT_ID});
                    if (inspect_new_list.size() >= 1) {
                        mInspect_New.ID = inspect_new_list.get(0).ID;
                    }
                }
                if (mInspect_New.ID == null) {
                    Ns_Inspect_New_Manager.getSington().insert(mInspect_New);
                } else {
                    Ns_Inspect_New_Manager.getSington().update(mInspect_New);
                }
                Toast.makeText(TwoLevel_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                // Disabled before finish so a second tap cannot save twice.
                mBinding.tvSave.setEnabled(false);
                Intent intent = new Intent();
                intent.putExtra("inspect_new", mInspect_New);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ChangeItem: {
                    // The child's record is adopted only when this level already has one;
                    // otherwise mInspect_New stays null and null is passed upward.
                    if (mInspect_New != null) {
                        mInspect_New = (Ns_Inspect_New) data.getSerializableExtra("inspect_new");
                    }
                    // Reloads the children and the changed-row ids so that new edits show in red.
                    refresh();
                    // Sends the record one level up but keeps this screen open; the result reaches
                    // the caller when this screen finishes.
                    Intent intent = new Intent();
                    intent.putExtra("inspect_new", mInspect_New);
                    setResult(RESULT_OK, intent);
                }
                break;
            }
        }
    }
}

/*
 * Builds a scoring sheet for one inspection and saves it. In init, the sheet comes from one of two
 * sources: a new inspection is seeded from the parent check code passed in "code", with one detail
 * per child code queried from hr_ns_checkcode; an existing inspection passed in "inspect_new" has
 * its details loaded by RESULT_ID. initRows draws numbered group headers and one clickable row per
 * detail into llContent, tagging each row with its index in mInspectdetail_New. A tapped row opens
 * DetailsItem_Activity; onActivityResult copies the edited detail back and recomputes the totals.
 * Saving requires a nurse picked through People_Activity, then writes every detail and the master
 * record in one transaction and returns the inspection to the caller.
 */
package operation;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lin.thothnursing.People_Activity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityDetailsoperationBinding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import model.Employee;
import model.Ns_Checkcode;
import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;

import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;

public class DetailsOperation_Activity extends DefaultMasterActivity {
    /**
     * Request codes that onActivityResult uses to tell a nurse selection from an edited detail.
     */
    private final int SelectNurseName = 1;
    private final int DetailsChange = 2;

    private Ns_Checkcode mParent;
    private Ns_Inspect_New mInspect_New;
    private List<Ns_Inspectdetail_New> mInspectdetail_New;
    /**
     * Key/value pairs parsed from the optional "param" extra; only LEVEL_ID is read from it.
     */
    private Map<String, String> mParams;

    private ActivityDetailsoperationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detailsoperation);

        mInspectdetail_New = new ArrayList<>();

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvNurseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("title", "选择");
                intent.putExtra("type", "NS_CHECKER_NAME");
                intent.setClass(DetailsOperation_Activity.this, People_Activity.class);
                DetailsOperation_Activity.this.startActivityForResult(intent, SelectNurseName);
            }
        });
        mBinding.tvSave.setOnClickListener(tvSaveClick);

        init();
    }

    public void init() {
        Intent intent = getIntent();
        String param;
        // A missing or empty "param" extra becomes an empty string, so the parser always receives
        // a non-null value.
        if (TextUtils.isEmpty(intent.getStringExtra("param"))) {
            param = "";
        } else {
            param = intent.getStringExtra("param");
        }
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);
        mParent = (Ns_Checkcode) intent.getSerializableExtra("code");
        mInspect_New = (Ns_Inspect_New) intent.getSerializableExtra("inspect_new");
        // No "inspect_new" extra means a new inspection, which can only be built from the parent
        // code; without either one the screen closes.
        if (mInspect_New == null) {
            if (mParent == null) {
                Toast.makeText(this, "找不到对应的父级!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            mInspect_New = new Ns_Inspect_New();
            // The timestamp to the second becomes the inspection key, and each detail is given the
            // same RESULT_ID so it can be loaded again later.
            mInspect_New.RESULT_ID = HelperManager.getFormatHelper().dateToString(new Date(), "yyyyMMddHHmmss");
            // LEVEL_ID falls back to "2" when the param string does not supply it.
            mInspect_New.LEVEL_ID = mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "2";
            mInspect_New.CODE_ID = mParent.CODE_ID;
            mInspect_New.TYPE_ID = mParent.TYPE_ID;
            mInspect_New.STANDARD_ID = mParent.STANDARD_ID;
            mInspect_New.CODE_NAME = mParent.CODE_NAME;
            mInspect_New.CHECK_DATE = new Date();
            mInspect_New.CHECKER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
            mInspect_New.CHECKER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            mInspect_New.INPUT_USER_ID = HelperManager.getAppConfigHelper().getDataString("user_id", "");
            mInspect_New.INPUT_USER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
            mInspect_New.INPUT_DATE = new Date();

            // Self-join listing each direct child a of the parent code with a's own children b,
            // where a's name becomes FIRST. The ordering keeps the rows of one group next to each
            // other, which initRows relies on. Because of the left join, a child with no children
            // still yields one row, whose b columns (CODE_ID, CODE_NAME, SCORE) are null.
            List<Map<String, String>> data = Ns_Checkcode_Manager.getSington().queryList("select a.[CODE_NAME] as FIRST," +
                            "a.[ORDER_NUM],b.* from hr_ns_checkcode a left join hr_ns_checkcode b on b.[PAR_ID]=a.[CODE_ID] where " +
                            "a.[PAR_ID]=? order by a.[ORDER_NUM],b.[ORDER_NUM]",
                    new String[]{mParent.CODE_ID});
            for (Map<String, String> row : data) {
                Ns_Inspectdetail_New detail = new Ns_Inspectdetail_New();
                detail.RESULT_ID = mInspect_New.RESULT_ID;
                detail.CODE_ID = row.get("CODE_ID");
                detail.CODE_NAME = row.get("CODE_NAME");
                // Each item starts at its full mark: SCORE is parsed from the code row (empty or
                // null gives 0) and MAX_SCORE is copied from it, so the deduction starts at zero.
                // For example, SCORE "5" gives SCORE 5.0 and MAX_SCORE 5.0.
                detail.SCORE = TextUtils.isEmpty(row.get("SCORE")) ? 0 : Double.parseDouble(row.get("SCORE"));
                detail.MAX_SCORE = detail.SCORE;
                detail.INSPECTION_METHOD = row.get("INSPECTION_METHOD");
                detail.WEIGHTS = TextUtils.isEmpty(row.get("WEIGHTS")) ? 0 : Double.parseDouble(row.get("WEIGHTS"));
                detail.PRIZE = 0.0;
                detail.PENALTY = 1.0;
                detail.FIRST = row.get("FIRST");
                mInspectdetail_New.add(detail);
            }
        } else {
            mInspectdetail_New = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=?", new String[]{mInspect_New.RESULT_ID});
        }

        // Either branch can yield no details, such as a parent without children or an inspection
        // whose details are not found; there is nothing to score, so the screen closes.
        if (mInspectdetail_New == null || mInspectdetail_New.size() == 0) {
            Toast.makeText(this, "没有需要填写的明细数据!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initRows();
    }

    public void initRows() {
        int groupIndex = 0;
        int i_index = 0;
        Double score = 0.0;
        Double max_score = 0.0;
        for (int i = 0; i < mInspectdetail_New.size(); i++) {
            Ns_Inspectdetail_New detail = mInspectdetail_New.get(i);

            // A header starts on the first row and whenever a non-empty FIRST differs from the
            // previous row's, and item numbering restarts within it. For example, FIRST values A,
            // A, B give header 1.A with items 1 and 2, then header 2.B with item 1. An empty FIRST
            // keeps the row in the current group.
            if (i == 0 || (!TextUtils.isEmpty(detail.FIRST) && !detail.FIRST.equals(mInspectdetail_New.get(i - 1).FIRST))) {
                i_index = 0;
                groupIndex++;
                addGroup(groupIndex, detail.FIRST);
            }

            // Rows without a CODE_NAME, such as a group without children from the left join, get
            // only their header and add nothing to the totals here.
            if (!TextUtils.isEmpty(detail.CODE_NAME)) {
                LinearLayout layout = new LinearLayout(this);
                layout.setPadding(HelperManager.getDensityUtil().parsePx(10), HelperManager.getDensityUtil().parsePx(10),
                        HelperManager.getDensityUtil().parsePx(10), HelperManager.getDensityUtil().parsePx(10));
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView tv_name = new TextView(this);
                i_index++;
                tv_name.setText(i_index + "." + detail.CODE_NAME + "(" + detail.MAX_SCORE + "分)");
                layout.addView(tv_name);

                TextView tv_deduct_marks = new TextView(this);
                // The fixed id lets onActivityResult find this label inside the row with
                // findViewById.
                tv_deduct_marks.setId(R.id.deduct_marks);
                tv_deduct_marks.setTextColor(getResources().getColor(R.color.red));
                // The label shows MAX_SCORE minus SCORE to two decimals, e.g. 5 and 3.5 show a
                // deduction of 1.5, and it is hidden when nothing is deducted.
                Double deduct_marks = HelperManager.getFormatHelper().retainDecimal(detail.MAX_SCORE - detail.SCORE, 2);
                tv_deduct_marks.setText("▶扣" + deduct_marks + "分");
                if (deduct_marks == null || deduct_marks == 0.0) {
                    tv_deduct_marks.setVisibility(View.GONE);
                } else {
                    tv_deduct_marks.setVisibility(View.VISIBLE);
                }
                layout.addView(tv_deduct_marks);

                // The tag is the detail's index in mInspectdetail_New; header TextViews carry no
                // tag, which is how itemClick and onActivityResult tell rows from headers.
                layout.setTag(i);
                layout.setOnClickListener(itemClick);
                mBinding.llContent.addView(layout);

                max_score += detail.MAX_SCORE;
                score += detail.SCORE;
            }
        }
        // SCORE holds the summed scores and RESUL holds the summed full marks as text, both kept
        // to two decimals.
        mInspect_New.SCORE = HelperManager.getFormatHelper().retainDecimal(score, 2);
        mInspect_New.RESUL = Double.toString(HelperManager.getFormatHelper().retainDecimal(max_score, 2));
        mBinding.setInspectNew(mInspect_New);
    }

    /**
     * Recomputes the totals over every detail after an edit without rebuilding the rows.
     */
    public void refresh() {
        Double score = 0.0;
        Double max_score = 0.0;
        for (int i = 0; i < mInspectdetail_New.size(); i++) {
            Ns_Inspectdetail_New detail = mInspectdetail_New.get(i);

            max_score += detail.MAX_SCORE;
            score += detail.SCORE;
        }
        mInspect_New.SCORE = HelperManager.getFormatHelper().retainDecimal(score, 2);
        mInspect_New.RESUL = Double.toString(HelperManager.getFormatHelper().retainDecimal(max_score, 2));
        mBinding.setInspectNew(mInspect_New);
    }

    public void addGroup(int index, String FIRST) {
        TextView tv = new TextView(this);
        tv.setTextSize(16.0F);
        // The header label is the group number passed through toArabicInteger, then a period and
        // the group name.
        tv.setText(HelperManager.getFormatHelper().toArabicInteger(index) + "." + FIRST);
        tv.setPadding(HelperManager.getDensityUtil().parsePx(10), HelperManager.getDensityUtil().parsePx(10),
                HelperManager.getDensityUtil().parsePx(10), HelperManager.getDensityUtil().parsePx(10));
        tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mBinding.llContent.addView(tv);
    }

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only item rows carry an index tag.
            Integer index = (Integer) view.getTag();
            if (index != null) {
                Intent intent = new Intent();
                intent.putExtra("Inspectdetail_new", mInspectdetail_New.get(index));
                intent.setClass(DetailsOperation_Activity.this, DetailsItem_Activity.class);
                startActivityForResult(intent, DetailsChange);
            }
        }
    };

    View.OnClickListener tvSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // The assessed nurse is mandatory before anything is written.
            if (TextUtils.isEmpty(mInspect_New.NURSE_NAME)) {
                makeSnackbar(mBinding.getRoot(), "请选择考核人!", Snackbar.LENGTH_SHORT).show();
            } else {
                // Each early return below skips setTransactionSuccessful, so a failed row or
                // master write leaves the transaction unmarked when endTransaction runs in
                // finally.
                SQLiteDatabase trans = Ns_Inspect_New_Manager.getSington().beginTransaction();
                try {
                    long result = 0;
                    for (int i = 0; i < mInspectdetail_New.size(); i++) {
                        Ns_Inspectdetail_New detail = mInspectdetail_New.get(i);
                        // A detail without an ID has not been stored yet and is inserted;
                        // otherwise it is updated. A result of -1 counts as a failure, reported
                        // with its 1-based row number.
                        if (detail.ID == null) {
                            result = Ns_Inspectdetail_New_Manager.getSington().insert(trans, detail);
                        } else {
                            result = Ns_Inspectdetail_New_Manager.getSington().update(trans, detail);
                        }
                        if (result == -1) {
                            makeSnackbar(mBinding.getRoot(), "第" + (i + 1) + "行操作失败!", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The master record is written after all its details, inside the same
                    // transaction.
                    if (mInspect_New.ID == null) {
                        result = Ns_Inspect_New_Manager.getSington().insert(trans, mInspect_New);
                    } else {
                        result = Ns_Inspect_New_Manager.getSington().update(trans, mInspect_New);
                    }
                    if (result == -1) {
                        makeSnackbar(mBinding.getRoot(), "主表信息插入有误!", Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    trans.setTransactionSuccessful();
                    Toast.makeText(DetailsOperation_Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                    // Disabling the button keeps a second tap from saving again before finish
                    // takes effect.
                    mBinding.tvSave.setEnabled(false);

                    Intent intent = new Intent();
                    intent.putExtra("inspect_new", mInspect_New);
                    DetailsOperation_Activity.this.setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    new DefaultErrorListener(ex);
                } finally {
                    Ns_Inspect_New_Manager.getSington().endTransaction(trans);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from either child activity are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelectNurseName:
                    Employee employee = (Employee) data.getSerializableExtra("employee");

                    // The chosen employee becomes the assessed nurse, and rebinding shows the
                    // name.
                    mInspect_New.NURSE_ID = employee.EMP_ID;
                    mInspect_New.NURSE_NAME = employee.EMP_NAME;
                    mBinding.setInspectNew(mInspect_New);

                    break;
                case DetailsChange:
                    Ns_Inspectdetail_New detail = (Ns_Inspectdetail_New) data.getSerializableExtra("Inspectdetail_new");
                    // Every tagged row whose detail has the returned CODE_ID gets its deduction
                    // label updated and its list entry overwritten via updateEntity. The returned
                    // object is a deserialized copy, so the list entry must be updated explicitly
                    // before refresh sums the totals.
                    for (int i = 0; i < mBinding.llContent.getChildCount(); i++) {
                        View v = mBinding.llContent.getChildAt(i);
                        Ns_Inspectdetail_New item = v.getTag() == null ? null : mInspectdetail_New.get((Integer) v.getTag());
                        if (item != null && detail.CODE_ID.equals(item.CODE_ID)) {
                            TextView tv_deduct_marks = (TextView) v.findViewById(R.id.deduct_marks);
                            Double deduct_marks = HelperManager.getFormatHelper().retainDecimal(detail.MAX_SCORE - detail.SCORE, 2);
                            tv_deduct_marks.setText("▶扣" + deduct_marks + "分");
                            if (deduct_marks == 0.0) {
                                tv_deduct_marks.setVisibility(View.GONE);
                            } else {
                                tv_deduct_marks.setVisibility(View.VISIBLE);
                            }

                            item.updateEntity(detail);
                        }
                    }
                    refresh();

                    break;
            }
        }
    }
}

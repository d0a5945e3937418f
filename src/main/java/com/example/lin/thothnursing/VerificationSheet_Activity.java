/*
 * Lists check-sheet standards from the local Ns_Qc_Qcstandard table, optionally narrowed by LXID
 * and BZID taken from a URL-style "param" extra, and opens the details screen for a tapped
 * standard. init parses the extra into mParams, builds the WHERE clause from it and loads the list
 * once into the adapter. The history button forwards the same LXID and BZID, so the history screen
 * filters its sheets the same way.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.databinding.ActivityVerificationsheetBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Ns_Qc_Qcstandard;

import modelManager.Ns_Qc_Qcstandard_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

/**
 * 检查单
 */
public class VerificationSheet_Activity extends DefaultMasterActivity {

    private ActivityVerificationsheetBinding mBinding;

    private EntityAdapter<Ns_Qc_Qcstandard> mAdapter;
    /**
     * Parsed "param" values; filled in init and read again when the history button is tapped.
     */
    private Map<String, String> mParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verificationsheet);

        mBinding.ivBack.setOnClickListener(backClick);
        // Opens the details screen with only the standard, with no qcresult extra, unlike rows
        // opened from the history screen.
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ns_Qc_Qcstandard qcstandard = (Ns_Qc_Qcstandard) mAdapter.getItem(position);

                // A null item (for example an empty slot) is ignored.
                if (qcstandard != null) {
                    Intent intent = new Intent();
                    intent.putExtra("qcstandard", qcstandard);
                    intent.setClass(VerificationSheet_Activity.this, VerificationSheetDetails_Activity.class);
                    startActivity(intent);
                }
            }
        });

        mBinding.tvHistory.setOnClickListener(tvHistoryClick);

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        Intent intent = getIntent();
        // A missing "param" becomes "" before parsing.
        String param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);

        // "1=1" lets each filter be appended as " and …"; arguments are added in placeholder
        // order. Example: LXID "5" with BZID empty gives "1=1 and TYPE_ID=?" with arguments ["5"];
        // with neither set, every standard is listed.
        String where = "1=1";
        List<String> whereArgs = new ArrayList<>();
        if (mParams.containsKey("LXID") && !TextUtils.isEmpty(mParams.get("LXID"))) {
            where = where + " and TYPE_ID=?";
            whereArgs.add(mParams.get("LXID"));
        }
        if (mParams.containsKey("BZID") && !TextUtils.isEmpty(mParams.get("BZID"))) {
            where = where + " and STANDARD_ID=?";
            whereArgs.add(mParams.get("BZID"));
        }
        List<Ns_Qc_Qcstandard> talent_list = Ns_Qc_Qcstandard_Manager.getSington().queryList(Ns_Qc_Qcstandard.class, where, whereArgs.toArray(new String[0]));

        mBinding.lvContent.setFooterResource(R.layout.listview_footer);

        mAdapter = new EntityAdapter<>(
                this,
                talent_list,
                R.layout.listitem_drop_down_options,
                new EntityAdapter.OnBindDataToViewListener() {
                    @Override
                    public void OnBindDataToView(int position, Object entity, View convertView) {
                        Ns_Qc_Qcstandard qcstandard = (Ns_Qc_Qcstandard) mAdapter.getItem(position);

                        // The binding is stored as the row view's tag in createView.
                        ListitemDropDownOptionsBinding binding = (ListitemDropDownOptionsBinding) convertView.getTag();

                        if (qcstandard != null && binding != null) {
                            binding.setName(qcstandard.STANDARD_NAME);
                        }
                    }

                });

        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int position, ViewGroup parent, int item) {
                ListitemDropDownOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(VerificationSheet_Activity.this), item, parent, false);
                View view = binding.getRoot();
                view.setTag(binding);
                return view;
            }
        });

        mBinding.lvContent.setAdapter(mAdapter);
    }

    public void refresh() {
    }

    View.OnClickListener tvHistoryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // A missing key is sent as ""; an empty value passes through and the history screen
            // treats both the same.
            intent.putExtra("LXID", mParams.containsKey("LXID") ? mParams.get("LXID") : "");
            intent.putExtra("BZID", mParams.containsKey("BZID") ? mParams.get("BZID") : "");
            intent.setClass(VerificationSheet_Activity.this, VerificationSheetHistory_Activity.class);
            startActivity(intent);
        }
    };

}

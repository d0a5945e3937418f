/*
 * Lets the user pick one department from a list whose source table depends on the type extra,
 * using the same side bar and keyword search pattern as the address book. onCreate wires the
 * listeners and calls init, which loads mRows once, builds the adapter and calls refresh. refresh
 * filters mRows by DEPT_NAME into the adapter and rebuilds the side bar letters. Selecting a row
 * converts it to the entity class for that type, returns it as the department extra with RESULT_OK
 * and finishes, so the screen is meant to be started for a result.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.example.lin.thothnursing.databinding.ActivityDepartmentBinding;

import controls.DefaultMasterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Department_Nurse;
import model.Ns_Department;
import model.Satdept;

import modelManager.Department_Nurse_Manager;
import modelManager.Ns_Department_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.Controls.SideBar;
import my.function_library.HelperClass.HelperManager;

//"NS_DEPARTMENT":病区,"SAT_DEPARTMENT":科室评估项所属科室,"DEPARTMENT_NURSE":进修科室名称
public class Department_Activity extends DefaultMasterActivity {
    private ActivityDepartmentBinding mBinding;

    private GroupAdapter mAdapter;
    private List<Map<String, String>> mRows;
    /**
     * Holds NS_DEPARTMENT, SAT_DEPARTMENT or DEPARTMENT_NURSE for a usable screen; it picks both
     * the table queried in init and the entity class returned in itemClick.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_department);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.sbPy.setOnSideBarChangedListener(onSideBarChangedListener);
        mBinding.llSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llSearch1.setVisibility(View.GONE);
                mBinding.llSearch2.setVisibility(View.VISIBLE);

                HelperManager.getInputMethodHelper().showInputMethod(mBinding.etKeyword, Department_Activity.this);
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etKeyword.setText("");

                mBinding.llSearch1.setVisibility(View.VISIBLE);
                mBinding.llSearch2.setVisibility(View.GONE);

                HelperManager.getInputMethodHelper().hideInputMethod(Department_Activity.this);
                // Closing search restores the full list, the same result the cleared field already
                // triggers through textWatcher.
                refresh(mBinding.etKeyword.getText().toString());
            }
        });
        mBinding.etKeyword.addTextChangedListener(textWatcher);
        mBinding.lvDept.setOnItemClickListener(itemClick);

        init();
    }

    public void init() {
        final Intent intent = getIntent();
        mBinding.setTitle(intent.getStringExtra("title"));

        mType = intent.getStringExtra("type");
        if ("NS_DEPARTMENT".equals(mType)) {
            String type_id = intent.getStringExtra("type_id");
            String stanard_id = intent.getStringExtra("stanard_id");

            // Wards are filtered by both type_id and stanard_id; in every branch FIRST is the
            // upper-cased first character of DEPT_NAME, and sorting by DEPT_NAME keeps equal
            // initials together.
            mRows = Ns_Department_Manager.getSington().queryList("select upper(substr(a.[DEPT_NAME],1,1)) as FIRST,a.* from hr_ns_department a where a.[TYPE_ID]=? and a.[STANDARD_ID]=? order by a.[DEPT_NAME] asc", new String[]{type_id, stanard_id});
        } else if ("SAT_DEPARTMENT".equals(mType)) {
            String type_id = intent.getStringExtra("type_id");

            // Reads hr_satdept filtered only by type_id, through the same manager that serves the
            // ward list.
            mRows = Ns_Department_Manager.getSington().queryList("select upper(substr(a.[DEPT_NAME],1,1)) as FIRST,a.* from hr_satdept a where a.[TYPE_ID]=? order by a.[DEPT_NAME] asc", new String[]{type_id});
        }else if ("DEPARTMENT_NURSE".equals(mType)){
            // Loads the whole table, so no further extras are read for this type.
            mRows = Department_Nurse_Manager.getSington().queryList("select upper(substr(a.[DEPT_NAME],1,1)) as FIRST,a.* from PUB_DEPARTMENT_NURSE a order by a.[DEPT_NAME] asc", new String[]{});
        } else {
            // For an unknown or missing type, refresh sees null and shows an empty list, so
            // itemClick can never fire without a recognised type.
            mRows = null;
        }

        mBinding.sbPy.setTextView(mBinding.tvPy);
        mBinding.sbPy.setTextColor(Color.parseColor("#5E5E5E"));

        mAdapter = new GroupAdapter(this, null, R.layout.listitem_addressbook,
                new String[]{"DEPT_NAME"}, new int[]{R.id.tv_name}, "FIRST", R.id.group);
        mBinding.lvDept.setAdapter(mAdapter);

        // All rows are shown before any keyword is typed.
        refresh("");
    }

    public void refresh(String value) {
        List<Map<String, String>> temp = new LinkedList<>();
        List<String> py = new ArrayList<>();
        // The keyword and DEPT_NAME are upper-cased before the contains test, so icu matches a
        // name containing ICU; a null or absent DEPT_NAME never matches a non-empty keyword.
        value = value.toUpperCase();

        for (int i = 0; (mRows != null) && i < mRows.size(); i++) {
            Map<String, String> map = mRows.get(i);
            if (TextUtils.isEmpty(value) ||
                    (map.containsKey("DEPT_NAME") && (map.get("DEPT_NAME") != null && map.get("DEPT_NAME").toUpperCase().contains(value)))) {
                temp.add(map);

                // Each initial is kept once in first-seen order, which is ascending because mRows
                // is sorted by DEPT_NAME.
                if (py.indexOf(map.get("FIRST")) == -1)
                    py.add(map.get("FIRST"));
            }
        }

        mAdapter.setData(temp);
        mAdapter.notifyDataSetChanged();

        mBinding.sbPy.setItems(py.toArray(new String[py.size()]));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters again whenever the keyword text changes.
            refresh(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    SideBar.OnSideBarChangedListener onSideBarChangedListener = new SideBar.OnSideBarChangedListener() {
        @Override
        public void onSideBarChanged(String value) {
            // Scrolls to the first row of the touched letter's group; the side bar lists only
            // initials present in the filtered data.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                HashMap<String, String> map = (HashMap<String, String>) mAdapter.getItem(i);
                if (map.get("FIRST") != null && map.get("FIRST").toUpperCase().equals(value)) {
                    mBinding.lvDept.setSelection(i);
                    break;
                }
            }
        }
    };

    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();

            // 设置病区被动传值
            if ("NS_DEPARTMENT".equals(mType)) {
                // The row map is turned into the entity that matches mType and cast to
                // Serializable for the extra; callers read it under the department key.
                intent.putExtra("department", (Serializable)HelperManager.getEntityHelper().toEntity((Map<String, String>) mAdapter.getItem(position), Ns_Department.class));
            }
            // 设置科室被动传值
            else if ("SAT_DEPARTMENT".equals(mType)) {
                intent.putExtra("department", (Serializable)HelperManager.getEntityHelper().toEntity((Map<String, String>) mAdapter.getItem(position), Satdept.class));
            }
            // 设置进修科室被动传值
            else if ("DEPARTMENT_NURSE".equals(mType)) {
                intent.putExtra("department", (Serializable)HelperManager.getEntityHelper().toEntity((Map<String, String>) mAdapter.getItem(position), Department_Nurse.class));
            }

            // The result is sent without inspecting it, relying on init having loaded rows only
            // for the three recognised types.
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}

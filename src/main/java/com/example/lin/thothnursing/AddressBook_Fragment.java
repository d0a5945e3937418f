/*
 * Shows every employee row from the local database as a list grouped by initial, with a letter
 * side bar and a keyword search box. onCreateView wires the listeners and calls init. init reads
 * the launch mode from the host activity's intent, loads all rows into mRows through initData,
 * builds the adapter and calls refresh. refresh filters mRows into the adapter and rebuilds the
 * side bar letters, and every keyword change, cancel tap and refresh tap goes through it, so mRows
 * stays the full list. Tapping a row either returns the employee to the caller or opens its detail
 * screen, depending on mType.
 */
package com.example.lin.thothnursing;

import addressbook.EmployeeInformation_Activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.databinding.FragmentAddressbookBinding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Employee;

import modelManager.Employee_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.Controls.SideBar;
import my.function_library.HelperClass.HelperManager;

//NS_CHECKER_NAME:选人
//others:直接跳转到EmployeeInformation_Activity
public class AddressBook_Fragment extends Fragment {
    private FragmentAddressbookBinding mBinding;

    private GroupAdapter mAdapter;
    /**
     * Full, unfiltered query result, where each map is one employee row plus the computed FIRST
     * column; it is null until initData runs.
     */
    private List<Map<String, String>> mRows;
    /**
     * Launch mode taken from the intent's type extra; only NS_CHECKER_NAME changes behaviour,
     * turning the screen into a picker.
     */
    private String mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_addressbook, container, false);
        mBinding.sbPy.setOnSideBarChangedListener(onSideBarChangedListener);
        mBinding.llSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the collapsed search bar for the editable one and raises the soft keyboard
                // on the keyword field.
                mBinding.llSearch1.setVisibility(View.GONE);
                mBinding.llSearch2.setVisibility(View.VISIBLE);

                HelperManager.getInputMethodHelper().showInputMethod(mBinding.etKeyword, getActivity());
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etKeyword.setText("");

                mBinding.llSearch1.setVisibility(View.VISIBLE);
                mBinding.llSearch2.setVisibility(View.GONE);

                HelperManager.getInputMethodHelper().hideInputMethod(getActivity());
                // Clearing the field also fires textWatcher; this call leaves the list showing all
                // rows once the search bar is closed.
                refresh(mBinding.etKeyword.getText().toString());
            }
        });

        mBinding.etKeyword.addTextChangedListener(textWatcher);
        mBinding.lvTxl.setOnItemClickListener(itemClick);
        mBinding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads all employees from the database before re-applying the current keyword,
                // so the filter survives a reload.
                initData();
                refresh(mBinding.etKeyword.getText().toString());
            }
        });

        // Requires the host to be a DefaultMasterActivity, because the back arrow reuses its back
        // handler; the arrow stays hidden unless init shows it.
        mBinding.ivBack.setOnClickListener(((DefaultMasterActivity) getActivity()).backClick);

        init();
        return mBinding.getRoot();
    }

    public void init() {
        final Intent intent = getActivity().getIntent();
        // A missing or empty type extra becomes the empty string, which selects the detail-screen
        // branch in itemClick.
        mType = TextUtils.isEmpty(intent.getStringExtra("type")) ? "" : intent.getStringExtra("type");
        if ("NS_CHECKER_NAME".equals(mType)) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
            mBinding.TitleTextView.setText(intent.getStringExtra("title"));
        }

        // Rows must be loaded before the refresh call below, or the list and side bar start empty
        // until onResume retries.
        initData();

        mBinding.sbPy.setTextView(mBinding.tvPy);
        mBinding.sbPy.setTextColor(Color.parseColor("#5E5E5E"));

        // The adapter starts with no data; it binds EMP_NAME to tv_name and is given FIRST and the
        // group view id, the same column that refresh collects for the side bar letters.
        mAdapter = new GroupAdapter(getActivity(), null, R.layout.listitem_addressbook,
                new String[]{"EMP_NAME"}, new int[]{R.id.tv_name}, "FIRST", R.id.group);
        mBinding.lvTxl.setAdapter(mAdapter);

        refresh("");
    }

    public void initData() {
        // FIRST is the upper-cased first character of INPUT_CODE1; ordering by INPUT_CODE1 then
        // EMP_NAME keeps rows with the same initial together, so FIRST values arrive in ascending
        // order.
        mRows = Employee_Manager.getSington().queryList("select upper(substr(a.[INPUT_CODE1],1,1)) as FIRST,a.* from pub_employee a order by a.[INPUT_CODE1] asc,a.[EMP_NAME] asc", null);
    }

    public void refresh(String value) {
        List<Map<String, String>> temp = new LinkedList<>();
        List<String> py = new ArrayList<>();
        // Matching ignores case because the keyword and both compared columns are upper-cased; for
        // example, typing ab matches an INPUT_CODE1 of ABC.
        value = value.toUpperCase();

        for (int i = 0; (mRows != null) && i < mRows.size(); i++) {
            Map<String, String> map = mRows.get(i);
            // An empty keyword keeps every row; otherwise a row stays when EMP_NAME or INPUT_CODE1
            // contains the keyword, and null or absent columns never match.
            if (TextUtils.isEmpty(value) ||
                    map.containsKey("EMP_NAME") && (map.get("EMP_NAME") != null && map.get("EMP_NAME").toUpperCase().contains(value)) ||
                    map.containsKey("INPUT_CODE1") && (map.get("INPUT_CODE1") != null && map.get("INPUT_CODE1").toUpperCase().contains(value))) {
                temp.add(map);

                // Each FIRST value is kept once, in first-seen order; because mRows is sorted,
                // rows with initials A, A, B, D give the side bar A, B, D.
                if (py.indexOf(map.get("FIRST")) == -1)
                    py.add(map.get("FIRST"));
            }
        }

        mAdapter.setData(temp);
        mAdapter.notifyDataSetChanged();

        // The side bar shows only initials that still have matching rows.
        mBinding.sbPy.setItems(py.toArray(new String[py.size()]));
    }

    @Override
    public void onResume() {
        // Reloads through the refresh button's handler only when the earlier query returned
        // nothing, so coming back to a populated list does not query the database again.
        if((mRows == null || mRows.size() == 0))
            mBinding.ivRefresh.callOnClick();

        super.onResume();
    }


    /**
     * Filters again on every keystroke, using the field's full current text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refresh(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    SideBar.OnSideBarChangedListener onSideBarChangedListener = new SideBar.OnSideBarChangedListener() {
        @Override
        public void onSideBarChanged(String value) {
            // Jumps to the first visible row whose FIRST equals the touched letter; because rows
            // are grouped, that row is the top of the letter's section.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                HashMap<String, String> map = (HashMap<String, String>) mAdapter.getItem(i);
                if (map.get("FIRST") != null && map.get("FIRST").toUpperCase().equals(value)) {
                    mBinding.lvTxl.setSelection(i);
                    break;
                }
            }
        }
    };

    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rebuilds an Employee from the clicked row's column map; position indexes the
            // filtered adapter data, not mRows.
            Employee employee = HelperManager.getEntityHelper().toEntity((Map<String, String>) mAdapter.getItem(position), Employee.class);
            if ("NS_CHECKER_NAME".equals(mType)) {
                // In picker mode, the employee goes back to the activity that started this one,
                // and that activity is then closed.
                Intent intent = new Intent();
                intent.putExtra("employee", employee);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // Otherwise the detail screen opens with the employee in the employee extra.
                Intent intent = new Intent();
                intent.putExtra("employee", employee);
                intent.setClass(getActivity(),EmployeeInformation_Activity.class);
                getActivity().startActivity(intent);
            }
        }
    };
}

/*
 * Lets the user pick one item of a dictionary. The dictionary ID arrives as the "dict_id" intent
 * extra, initData loads that dictionary's rows once, and refresh filters them into a grouped list
 * whose side bar letters are the distinct FIRST values of the visible rows. Tapping a row converts
 * its map to a Dictionary_Item and returns it as the "dictionary_item" extra with RESULT_OK.
 * Touching a side bar letter scrolls the list to the first row with that letter. init must run
 * after the binding exists, because it configures the side bar and adapter that refresh and the
 * listeners use.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.lin.thothnursing.databinding.ActivitySelectdictionaryitemBinding;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Dictionary_Item;

import modelManager.Dictionary_Item_Manager;

import my.function_library.Controls.GroupAdapter;
import my.function_library.Controls.SideBar;
import my.function_library.HelperClass.HelperManager;

/**
 * 选择字典项界面
 */
public class SelectDictionaryItem_Activity extends DefaultMasterActivity {
    private String mDict_ID = "";//字典ID
    private ActivitySelectdictionaryitemBinding mBinding;
    /**
     * Rows loaded by initData, each a column-name to value map that includes the computed FIRST
     * column; refresh only reads it, so filtering can be redone from the full set at any time.
     */
    private List<Map<String, String>> mRows;//查询出来的数据

    private GroupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_selectdictionaryitem);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.sbPy.setOnSideBarChangedListener(onSideBarChangedListener);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //单击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> row = mRows.get(position);
                // The row map, keyed by column names, is turned into a Dictionary_Item; when the
                // conversion yields null nothing is returned and the screen stays open.
                Dictionary_Item dictionary_item = HelperManager.getEntityHelper().toEntity(row, Dictionary_Item.class);
                if (dictionary_item != null) {
                    //存储到Intent里
                    Intent intent = new Intent();
                    intent.putExtra("dictionary_item", dictionary_item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        Intent intent = getIntent();

        mDict_ID = intent.getStringExtra("dict_id");

        // Without a dictionary ID there is nothing to query, so the screen closes at once and the
        // list setup below is skipped.
        if (TextUtils.isEmpty(mDict_ID)) {
            Toast.makeText(this, "没有传入字典ID!", Toast.LENGTH_SHORT).show();
            finish();
        } else {

            //初始化数据
            initData();

            mBinding.sbPy.setTextView(mBinding.tvPy);
            mBinding.sbPy.setTextSize(20);
            mBinding.sbPy.setTextColor(Color.parseColor("#5E5E5E"));

            // The adapter starts with no data; it shows ITEM_NAME in tv_name and is given FIRST as
            // the grouping column with R.id.group as the header view.
            mAdapter = new GroupAdapter(this, null, R.layout.listitem_addressbook,
                    new String[]{"ITEM_NAME"}, new int[]{R.id.tv_name}, "FIRST", R.id.group);

            mBinding.lvContent.setAdapter(mAdapter);

            //刷新数据
            refresh("");
        }
    }


    /**
     * 初始化数据
     */
    public void initData() {

        // FIRST is the upper-cased first character of INPUT_CODE1, e.g. an input code of "abc"
        // gives "A"; the ? is bound to mDict_ID and rows come back sorted ascending by input code.
        mRows = Dictionary_Item_Manager.getSington().queryList("select upper(substr(a.[INPUT_CODE1],1,1)) as FIRST,a.* from " +
                "pub_dictionary_item a where a.dict_id=? order by a.[INPUT_CODE1] asc", new String[]{mDict_ID});
    }

    /**
     * 刷新数据
     *
     * @param key 过滤关键字，匹配名称或输入码
     */
    public void refresh(String key) {
        LinkedList<Map<String, String>> temp = new LinkedList<>();
        List<String> py = new ArrayList<>();
        // Matching ignores case because both the key and the compared fields are upper-cased, so
        // key "ab" matches an input code of "xABy".
        final String value = key.toUpperCase();
        for (int i = 0; i < mRows.size(); i++) {
            Map<String, String> item = mRows.get(i);

            // With an empty key every row passes; otherwise a row passes when ITEM_NAME or
            // INPUT_CODE1 contains the key, and a missing or null field simply does not match.
            if (TextUtils.isEmpty(value)) {
                temp.add(item);
                // py keeps each FIRST value once, in the order rows are met, so the side bar lists
                // only letters that have visible rows.
                if (py.indexOf(item.get("FIRST")) == -1) {
                    py.add(item.get("FIRST"));
                }
            } else if ((item.containsKey("ITEM_NAME") && item.get("ITEM_NAME") != null && item.get("ITEM_NAME").toUpperCase().contains(value)) ||
                    (item.containsKey("INPUT_CODE1") && item.get("INPUT_CODE1") != null && item.get("INPUT_CODE1").toUpperCase().contains(value))) {
                temp.add(item);
                if (py.indexOf(item.get("FIRST")) == -1) {
                    py.add(item.get("FIRST"));
                }
            }
        }
        // The adapter gets a fresh list on every call, and the side bar is rebuilt from py to
        // match it.
        mAdapter.setData(temp);
        mAdapter.notifyDataSetChanged();
        mBinding.sbPy.setItems(py.toArray(new String[py.size()]));
    }


    /**
     * 侧边栏移动时改变
     */
    SideBar.OnSideBarChangedListener onSideBarChangedListener = new SideBar.OnSideBarChangedListener() {
        @Override
        public void onSideBarChanged(String chooseItem) {
            // Scans the adapter's current filtered rows and jumps to the first one whose FIRST
            // equals the touched letter; if none matches, the list does not move.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                HashMap<String, String> item = (HashMap<String, String>) mAdapter.getItem(i);
                if (item.get("FIRST") != null && item.get("FIRST").toUpperCase().equals(chooseItem)) {
                    mBinding.lvContent.setSelection(i);
                    break;
                }
            }
        }
    };

}

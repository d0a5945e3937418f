/*
 * Shows a list of drop-down options and returns the one the user taps. The caller passes the
 * options as a JSON string under the "data" extra and, optionally, the current choice under
 * "select_item"; init parses the list, and the bind listener marks the row whose VALUE equals the
 * current choice. A tap puts the chosen item back into the launching intent under "select_item"
 * and finishes with RESULT_OK. The window is given full width and bottom gravity through the base
 * activity.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;

import model.Drop_Down_Item;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

/**
 * 选择下拉选项界面
 */
public class SetInformationByList_Activity extends DefaultMasterActivity {

    /**
     * Extra keys shared with callers: Data carries the JSON option list in, SelectItem carries the
     * current choice in and the chosen item out.
     */
    public static final String Data = "data";
    public static final String SelectItem = "select_item";
    private ListView Data_ListView;
    private EntityAdapter<Drop_Down_Item> adapter;
    private LinkedList<Drop_Down_Item> mData;
    private Drop_Down_Item mSelectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置不需要自定义头部按钮点击事件
        this.isCustomStatus(false);

        super.onCreate(savedInstanceState);

        //初始化控件
        setContentView(R.layout.activity_setinformationbylist);
        setWidth(1.0f);
        setGravity(Gravity.BOTTOM);


        Data_ListView = (ListView) this.findViewById(R.id.Data_ListView);
        Data_ListView.setOnItemClickListener(Data_ListView_ItemClick);

        //初始化
        init();

    }

    /**
     * 初始化
     */
    public void init() {
        Intent intent = getIntent();
        mSelectItem = (Drop_Down_Item) intent.getSerializableExtra(SelectItem);
        // A blank Drop_Down_Item stands in when no choice was passed, so the bind listener can
        // always read mSelectItem.VALUE without checking the item for null.
        if (mSelectItem == null) {
            mSelectItem = new Drop_Down_Item();
        }
        // The anonymous TypeToken subclass keeps the generic type LinkedList<Drop_Down_Item> at
        // runtime, so the JSON is parsed into typed items rather than raw maps.
        Type listType = new TypeToken<LinkedList<Drop_Down_Item>>() {
        }.getType();
        mData = HelperManager.getEntityHelper().toListEntity(intent.getStringExtra(Data), listType);
        adapter = new EntityAdapter<>(this, mData, R.layout.listitem_drop_down_options, onBindDataToViewListener);
        Data_ListView.setAdapter(adapter);
    }

    /**
     * 接口实现  数据绑定到view  adapter数据绑定到view时
     */
    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int position, Object data, View v) {
            ImageView CORRECT_ImageView = (ImageView) v.findViewById(R.id.iv_correct);
            TextView NAME_TextView = (TextView) v.findViewById(R.id.tv_name);
            TextView VALUE_TextView = (TextView) v.findViewById(R.id.tv_value);

            Drop_Down_Item item = (Drop_Down_Item) data;
            NAME_TextView.setText(item.TEXT);
            VALUE_TextView.setText(item.VALUE);
            // The check mark shows only on the row whose VALUE equals the passed-in choice;
            // item.VALUE must not be null here, while a null mSelectItem.VALUE just matches
            // nothing.
            if (item.VALUE.equals(mSelectItem.VALUE)) {
                CORRECT_ImageView.setVisibility(View.VISIBLE);
            } else {
                CORRECT_ImageView.setVisibility(View.GONE);
            }

        }
    };

    /**
     * ListView的Item点击
     */
    AdapterView.OnItemClickListener Data_ListView_ItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Drop_Down_Item selectItem = (Drop_Down_Item) adapter.getItem(position);
            if (selectItem != null) {
                // The launching intent is reused as the result, so the caller gets back every
                // extra it sent, with SelectItem now overwritten by the tapped item.
                Intent intent = SetInformationByList_Activity.this.getIntent();
                intent.putExtra(SelectItem, selectItem);
                SetInformationByList_Activity.this.setResult(RESULT_OK, intent);
                SetInformationByList_Activity.this.finish();
            }
        }
    };
}

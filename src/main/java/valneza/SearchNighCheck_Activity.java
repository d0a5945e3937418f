/*
 * Shows a numbered, searchable list of detail items and returns the one the user taps. init parses
 * the JSON list from the "data_list" extra and prefixes each CODE_NAME with its 1-based position.
 * It then builds an adapter whose create listener inflates a data-bound row and whose bind
 * listener fills it. Typing filters the list to names containing the text and highlights the
 * match. Clearing the text restores the full list, and a tap sends the item back with RESULT_OK.
 */
package valneza;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivitySearchnighcheckBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;

import model.Ns_Inspectdetail_New;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

public class SearchNighCheck_Activity extends DefaultMasterActivity {

    private ActivitySearchnighcheckBinding mBinding;
    private LinkedList<Ns_Inspectdetail_New> mInspectdetail_New;
    private EntityAdapter<Ns_Inspectdetail_New> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_searchnighcheck);

        mBinding.tvBack.setOnClickListener(backClick);
        mBinding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the full parsed list again rather than a filtered copy.
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setData(mInspectdetail_New);
                    mAdapter.notifyDataSetChanged();
                } else {
                    LinkedList<Ns_Inspectdetail_New> tem_list = new LinkedList<Ns_Inspectdetail_New>();
                    for (Ns_Inspectdetail_New item : mInspectdetail_New) {
                        // The match runs on the numbered name, so typing "2." matches item 2 and
                        // also item 12.
                        if (item.CODE_NAME.contains(s)) {
                            tem_list.add(item);
                        }
                    }
                    mAdapter.setData(tem_list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in the adapter's current, possibly filtered, data, so
                // it maps to the row the user actually sees.
                Ns_Inspectdetail_New item = (Ns_Inspectdetail_New) mAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("selectitem", item);
                    // The caller receives the chosen item under "selectitem".
                    SearchNighCheck_Activity.this.setResult(RESULT_OK, intent);
                    SearchNighCheck_Activity.this.finish();
                }
            }
        });

        init();
    }

    public void init() {
        Intent intent = getIntent();
        Type listType = new TypeToken<LinkedList<Ns_Inspectdetail_New>>() {
        }.getType();
        intent.getStringExtra("data_list");

        mInspectdetail_New = HelperManager.getEntityHelper().toListEntity(intent.getStringExtra("data_list"), listType);
        for (int i = 0; i < mInspectdetail_New.size(); i++) {
            Ns_Inspectdetail_New item = mInspectdetail_New.get(i);
            // Numbers are assigned once, in load order, so an item keeps its number when filtering
            // hides the others.
            item.CODE_NAME = (i + 1) + "." + item.CODE_NAME;
        }

        mAdapter = new EntityAdapter<Ns_Inspectdetail_New>(this, mInspectdetail_New, R.layout.listitem_drop_down_options, onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvContent.setAdapter(mAdapter);
    }

    public void search(String keyword) {


    }

    EntityAdapter.OnCreateViewListener onCreateViewListener = new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int viewtype, ViewGroup parent, int layoutid) {

            ListitemDropDownOptionsBinding child_binding = DataBindingUtil.inflate(LayoutInflater.from(SearchNighCheck_Activity.this), layoutid, parent, false);
            // The first binding pass runs now, so that its unset name can't later overwrite the text bound below.
            child_binding.executePendingBindings();
            View view = child_binding.getRoot();
            // The row's binding is kept as the view tag so the bind listener can reach tvName
            // without looking up views.
            view.setTag(child_binding);

            return view;
        }
    };

    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener = new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(int i, Object o, View view) {

            // The item comes from the adapter by index, which reflects the current filter.
            Ns_Inspectdetail_New item = (Ns_Inspectdetail_New) mAdapter.getItem(i);
            ListitemDropDownOptionsBinding binding = (ListitemDropDownOptionsBinding) view.getTag();
            if (item != null && binding != null) {
                String keyword = mBinding.etKeyword.getText().toString();
                String text = item.CODE_NAME;
                // Only the first occurrence is highlighted. For keyword "ab" in "3.abab", index is
                // 2 and the span covers characters 2 to 4.
                if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                    int index = text.indexOf(keyword);
                    SpannableStringBuilder builder = HelperManager.getFormatHelper().getChangeBackgroundColorText(text, index, index + keyword.length(), getResources().getColor(R.color.zdy_54ABEC));
                    binding.tvName.setText(builder);
                } else {
                    binding.tvName.setText(text);
                }
            }
        }
    };

}

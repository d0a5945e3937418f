/*
 * Shows a multi-select list of penalty reasons that arrives as a serialized string in the "list"
 * extra, and returns the checked ones to the caller. init parses that string into entities and
 * hands them to an EntityAdapter whose rows are inflated with data binding. The selection state is
 * kept in each entity's isChecked field: row taps flip it and redraw, and the confirm button reads
 * the same adapter items back. On confirm, the checked rows, their comma-joined ids and their
 * comma-joined names are put on the launching intent and sent back with RESULT_OK.
 */
package check;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityReasonBinding;
import com.example.lin.thothnursing.databinding.ListitemReasonBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import model.Ns_Code_Penaltyreason;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

public class Reason_Activity extends DefaultMasterActivity {

    private ActivityReasonBinding mBinding;
    /**
     * Built in init, which onCreate calls last, after both click listeners are set; the listeners
     * only read it when a click happens.
     */
    private EntityAdapter<Ns_Code_Penaltyreason> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reason);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ns_Code_Penaltyreason item = mAdapter.getItem(position);
                if (item != null) {
                    // Flips 0 to 1 and any other value to 0; notifyDataSetChanged makes the binder
                    // redraw the check mark.
                    item.isChecked = item.isChecked == 0 ? 1 : 0;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.tvWc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedList<Ns_Code_Penaltyreason> select_list = new LinkedList<>();
                // Both strings grow together; the first checked item is added without a comma. For
                // example, checked ids 3 then 7 give "3,7".
                String select_reason_id = "", select_reason_name = "";
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    Ns_Code_Penaltyreason item = mAdapter.getItem(i);
                    // Only rows whose flag is exactly 1 count as selected.
                    if (item.isChecked == 1) {
                        select_reason_id += (TextUtils.isEmpty(select_reason_id) ? item.REASON_ID : "," + item.REASON_ID);
                        select_reason_name += (TextUtils.isEmpty(select_reason_name) ? item.REASON_NAME : "," + item.REASON_NAME);
                        select_list.add(item);
                    }
                }
                // With nothing checked, a snackbar is shown, the activity stays open, and no
                // result is set.
                if (select_list.size() == 0) {
                    makeSnackbar(mBinding.getRoot(), "请至少选择一项扣分原因!", Snackbar.LENGTH_LONG).show();
                } else {
                    // Reuses the launching intent, so its original extras, including "list", go
                    // back along with the selection.
                    Intent intent = getIntent();
                    // The selected entities are serialized to a string by the entity helper, in
                    // the same form that init parses from "list".
                    intent.putExtra("select_list", HelperManager.getEntityHelper().toString(select_list));
                    intent.putExtra("select_reason_id", select_reason_id);
                    intent.putExtra("select_reason_name", select_reason_name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        init();
    }

    public void init() {
        Intent intent = getIntent();
        // The anonymous TypeToken subclass keeps the generic type
        // LinkedList<Ns_Code_Penaltyreason>, which the parser needs to build typed elements.
        Type type = new TypeToken<LinkedList<Ns_Code_Penaltyreason>>() {
        }.getType();
        List<Ns_Code_Penaltyreason> list = HelperManager.getEntityHelper().toListEntity(intent.getStringExtra("list"), type);
        mAdapter = new EntityAdapter<Ns_Code_Penaltyreason>(this, list, R.layout.listitem_reason, new EntityAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int position, Object obj, View view) {
                // The item is fetched by position from the adapter instead of using the obj
                // argument.
                Ns_Code_Penaltyreason item = mAdapter.getItem(position);
                // The binding was stored as the view's tag in createView, so a recycled row reuses
                // it without inflating again.
                ListitemReasonBinding binding = (ListitemReasonBinding) view.getTag();
                if (item != null && binding != null) {
                    binding.setName(item.REASON_NAME);
                    // Checked rows get the tick icon; every other value gets the empty oval
                    // background.
                    if (item.isChecked == 1) {
                        binding.tvChecked.setBackgroundResource(R.mipmap.icon_correct4);
                    } else {
                        binding.tvChecked.setBackgroundResource(R.drawable.bg_oval_005);
                    }
                }
            }
        });
        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int position, ViewGroup parentView, int resId) {
                // Inflated with attachToRoot false, so the list view adds the row itself; the
                // binding is kept as the tag for the binder above.
                ListitemReasonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(Reason_Activity.this), resId, parentView, false);
                View view = binding.getRoot();
                view.setTag(binding);
                return view;
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
        refresh();
    }

    public void refresh() {

    }
}

/*
 * Lists the locally stored check standards for one check type and returns the tapped one to the
 * caller. init reads the "param" extra, turns it into a key/value map with the network helper, and
 * queries Ns_Checkstandard rows whose TYPE_ID equals that map's TYPE_ID entry. The rows go into an
 * EntityAdapter that shows STANDARD_NAME through data-bound list items. onCreate sets the item
 * listener before calling init, and a tap ends the activity with the chosen entity in the "type"
 * extra.
 */
package check;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivitySelectchecktypeBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.List;
import java.util.Map;

import model.Ns_Checkstandard;

import modelManager.Ns_Checkstandard_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

public class SelectCheckType_Activity extends DefaultMasterActivity {

    private ActivitySelectchecktypeBinding mBinding;
    private EntityAdapter<Ns_Checkstandard> mAdapter;
    /**
     * The raw "param" string, kept after init; it is "" when the extra is absent or empty.
     */
    private String mMenuParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_selectchecktype);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ns_Checkstandard item = mAdapter.getItem(position);
                if (item != null) {
                    // A fresh intent is used, so the caller gets back only the "type" extra.
                    Intent intent = new Intent();
                    // The entity goes through the intent, so Ns_Checkstandard has to be a type
                    // that putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("type", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        init();
    }

    public void init() {
        Intent intent = getIntent();
        mMenuParam = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        // Parsed into a map so that TYPE_ID can be looked up by key.
        Map<String, String> params = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(mMenuParam);
        // Without a TYPE_ID key the query binds "", so only rows whose TYPE_ID equals the empty
        // string are listed.
        List<Ns_Checkstandard> checkstandards = Ns_Checkstandard_Manager.getSington().queryList(Ns_Checkstandard.class, "TYPE_ID=?", new String[]{params.containsKey("TYPE_ID") ? params.get("TYPE_ID") : ""});
        mAdapter = new EntityAdapter<Ns_Checkstandard>(this, checkstandards, R.layout.listitem_drop_down_options, new EntityAdapter.OnBindDataToViewListener() {
            @Override
            public void OnBindDataToView(int position, Object obj, View view) {
                Ns_Checkstandard item = mAdapter.getItem(position);
                // The tag holds the binding set in createView; rows without one are left unbound.
                ListitemDropDownOptionsBinding binding = (ListitemDropDownOptionsBinding) view.getTag();
                if (item != null && binding != null) {
                    binding.setName(item.STANDARD_NAME);
                }
            }
        });
        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int position, ViewGroup parentView, int resId) {
                // Inflated without attaching to the parent; the list view attaches the row and the
                // binding is stored as the tag.
                ListitemDropDownOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SelectCheckType_Activity.this), resId, parentView, false);
                View view = binding.getRoot();
                view.setTag(binding);
                return view;
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
    }

}

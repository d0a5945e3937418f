/*
 * Lists the locally stored survey types and opens a detail screen for the tapped type; tvJilu
 * opens the history screen instead. init() loads all Sattype rows into an EntityAdapter. The
 * adapter's create listener inflates a data-binding row and stores the binding in the view's tag.
 * Its bind listener reads that tag back to show the type name.
 */
package renrilia;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMaintypeBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.List;

import model.Sattype;

import modelManager.Sattype_Manager;

import my.function_library.Controls.EntityAdapter;

/**
 * Lists the survey types stored locally. Picking one opens DetailsRenriLia_Activity for that type,
 * and tvJilu opens the history screen.
 */
public class MainType_Activity extends DefaultMasterActivity {

    private ActivityMaintypeBinding mBinding;

    private EntityAdapter<Sattype> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maintype);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item, such as a position the adapter can't resolve, starts nothing.
                Sattype sattype = (Sattype) mAdapter.getItem(position);
                if (sattype != null) {
                    // Reuses this screen's own launching intent, so any extras it arrived with
                    // reach the detail screen along with the chosen "sattype".
                    Intent intent = MainType_Activity.this.getIntent();
                    intent.putExtra("sattype", sattype);
                    intent.setClass(MainType_Activity.this, DetailsRenriLia_Activity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.tvJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(MainType_Activity.this,HistoryRenrilia_Activity.class);
                startActivity(intent);
            }
        });
        init();
    }


    public void init() {
        // All types are read once, when onCreate calls init().
        List<Sattype> rows = Sattype_Manager.getSington().queryList(Sattype.class);
        mAdapter = new EntityAdapter<>(this, rows,
                R.layout.listitem_drop_down_options,
                new EntityAdapter.OnBindDataToViewListener() {
                    @Override
                    public void OnBindDataToView(int i, Object o, View view) {
                        // The item is looked up from the adapter by position; if it or the tag
                        // binding is null, the row is left unchanged.
                        Sattype sattype = (Sattype) mAdapter.getItem(i);
                        ListitemDropDownOptionsBinding binding = (ListitemDropDownOptionsBinding) view.getTag();
                        if (sattype == null || binding == null)
                            return;
                        binding.setName(sattype.TYPE_NAME);
                    }
                });
        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int i, ViewGroup viewGroup, int res) {
                // Inflated with attach set to false so the adapter, not this call, adds the row to
                // the list; the binding is kept in the tag for the bind step.
                ListitemDropDownOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MainType_Activity.this), res, viewGroup, false);
                View v = binding.getRoot();
                v.setTag(binding);
                return v;
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);
    }

}

/*
 * Shows one Ns_Dorrodex record. onCreate inflates a data-bound layout and wires the back button.
 * init then takes the record from the launching Intent's "dorrodex" extra and hands it to the
 * binding, which fills the views.
 */
package dorrodex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityProblemnewdetailsBinding;

import controls.DefaultMasterActivity;

import model.Ns_Dorrodex;

public class DorrodexDetails_Activity extends DefaultMasterActivity {

    private ActivityProblemnewdetailsBinding mBinding;
    private Ns_Dorrodex mDorrodex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_problemnewdetails);
        mBinding.ivBack.setOnClickListener(backClick);
        init();
    }

    public void init() {
        // The whole record arrives as a Serializable extra under "dorrodex". The layout reads
        // its fields through the binding.
        mDorrodex = (Ns_Dorrodex) getIntent().getSerializableExtra("dorrodex");
        // This call needs mBinding, which is assigned only by setContentView in onCreate, so init
        // must run after that.
        mBinding.setDorrodex(mDorrodex);

        refresh();
    }

    public void refresh() {

    }
}

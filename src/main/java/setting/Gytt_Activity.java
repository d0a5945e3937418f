/*
 * Shows a static screen: its layout is inflated through data binding and the back icon gets the
 * shared back handler. init is empty, so everything displayed comes from the layout itself.
 */
package setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityGyttBinding;

import controls.DefaultMasterActivity;

public class Gytt_Activity extends DefaultMasterActivity {

    private ActivityGyttBinding mBinding;
    private ImageView Back_ImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gytt);
        mBinding.ivBack.setOnClickListener(backClick);
        init();
    }

    public void init() {

    }
}

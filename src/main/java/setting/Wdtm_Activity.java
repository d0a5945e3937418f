/*
 * Shows the user's own code as a one-dimensional barcode and as a QR code, both generated from
 * user_code in app config. Beneath them is the text "name(code)". init runs once from onCreate,
 * after the binding exists and the back icon is wired.
 */
package setting;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityWdtmBinding;

import controls.DefaultMasterActivity;

import my.function_library.HelperClass.HelperManager;

public class Wdtm_Activity extends DefaultMasterActivity {

    private ActivityWdtmBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wdtm);
        mBinding.ivBack.setOnClickListener(backClick);
        init();
    }

    public void init() {
        String user_name = HelperManager.getAppConfigHelper().getDataString("user_name", "");
        String user_code = HelperManager.getAppConfigHelper().getDataString("user_code", "");

        //生成一维码图片
        Bitmap mBitmap = HelperManager.getBarcodeHelper().createOneDCode(user_code, HelperManager.getDensityUtil().parsePx(300), HelperManager.getDensityUtil().parsePx(150));
        mBinding.ivOnebarcode.setImageBitmap(mBitmap);

        //生成二维码填充此内容
        Bitmap mBitmap2 = HelperManager.getBarcodeHelper().createTwoDCode(user_code, HelperManager.getDensityUtil().parsePx(300), HelperManager.getDensityUtil().parsePx(300));
        mBinding.ivTwobarcode.setImageBitmap(mBitmap2);
        // If user_code is "N001", the text reads "name(N001)"; when either value is unset, that
        // part is empty.
        mBinding.setText(user_name+"("+user_code+")");
    }
}

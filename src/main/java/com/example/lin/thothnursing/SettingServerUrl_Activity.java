/*
 * Lets the user view and change the server address kept in the app config under the key named by
 * the server_url string resource. init fills the text box with the saved address, or a built-in
 * default when none is saved, and the save button writes whatever is typed back under the same
 * key.
 */
package com.example.lin.thothnursing;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.lin.thothnursing.databinding.ActivitySettingserverurlBinding;

import controls.DefaultMasterActivity;

import my.function_library.HelperClass.HelperManager;

/**
 * 设置服务器地址界面
 */
public class SettingServerUrl_Activity extends DefaultMasterActivity {
    private ActivitySettingserverurlBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settingserverurl);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvSz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored as typed with no check, so saving an empty box stores an
                // empty value and the next init falls back to the default address.
                String server_url = mBinding.etServerurl.getText().toString();

                HelperManager.getAppConfigHelper().putData(getResources().getString(R.string.server_url),
                        server_url);
                Toast.makeText(SettingServerUrl_Activity.this, "设置成功!", Toast.LENGTH_SHORT).show();
            }
        });


        init();
    }

    /**
     * 初始化
     */
    public void init() {
        String cur_server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "");

        // An empty saved value, including the "" returned when nothing is stored, shows the
        // built-in address instead.
        if (TextUtils.isEmpty(cur_server_url)) {
            cur_server_url = "http://203.0.113.66/Service/hr/appservice";
        }

        mBinding.etServerurl.setText(cur_server_url);
    }

}

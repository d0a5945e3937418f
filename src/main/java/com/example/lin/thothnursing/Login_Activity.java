/*
 * Shows the login form and, when the login view is tapped, either opens the server-address
 * settings screen (when the user-code field holds exactly "#####") or posts the credentials plus
 * device identifiers to the configured server. A successful reply is parsed into a User. Its
 * fields, the token, a login timestamp and the optional menu JSON are written to the app config
 * store, where Navigation_Fragment later reads the "menu" entry. The activity then opens
 * MainActivity and finishes itself, so the back button does not return to login.
 */
package com.example.lin.thothnursing;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.lin.thothnursing.databinding.ActivityLoginBinding;
import com.google.gson.JsonObject;

import controls.DefaultMasterActivity;

import java.util.Date;
import java.util.HashMap;

import model.User;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

/**
 * 登录界面
 */
public class Login_Activity extends DefaultMasterActivity {

    private ActivityLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates activity_login and gives typed access to etGh (sent as USER_CODE),
        // etMm (sent as USER_PASSWORD) and tvDenglu. The click listener can only be attached after
        // this assignment.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mBinding.tvDenglu.setOnClickListener(tvDenglu_Click);

        init();
    }

    public void init() {

    }

    /**
     * 登录按钮事件
     */
    View.OnClickListener tvDenglu_Click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // An exact match of the user-code text routes to SettingServerUrl_Activity, and no
            // request is made in that case.
            if ("#####".equals(mBinding.etGh.getText().toString())) {
                Intent intent = new Intent();
                intent.setClass(Login_Activity.this, SettingServerUrl_Activity.class);
                Login_Activity.this.startActivity(intent);
            } else {
                // Builds the POST form. The URL is the stored server base (empty if never set)
                // plus the login path resource. The password goes as its MD5 hash, or empty when
                // blank. MACHINE_CODE falls back from the device ID to this MAC value.
                // TextUtils.isEmpty treats null and "" alike, so absent values are sent as empty
                // strings.
                String mac_code = TextUtils.isEmpty(HelperManager.getAppConfigHelper().getMacAddress()) ? "" : HelperManager.getAppConfigHelper().getMacAddress();
                //登录地址
                String server_url = HelperManager.getAppConfigHelper().getDataString(Login_Activity.this.getResources().getString(R.string.server_url), "") + Login_Activity.this.getResources().getString(R.string.login);
                //参数
                HashMap<String, String> parms = new HashMap<>();
                //用户名
                parms.put("USER_CODE", mBinding.etGh.getText().toString());
                //密码
                parms.put("USER_PASSWORD", TextUtils.isEmpty(mBinding.etMm.getText().toString()) ? "" : HelperManager.getMD5Helper().getMD5(mBinding.etMm.getText().toString()));
                //手机机器码(唯一码)
                parms.put("MACHINE_CODE", TextUtils.isEmpty(HelperManager.getAppConfigHelper().getDeviceId()) ? mac_code : HelperManager.getAppConfigHelper().getDeviceId());
                //手机型号
                parms.put("MODEL", TextUtils.isEmpty(HelperManager.getAppConfigHelper().getModel()) ? "" : HelperManager.getAppConfigHelper().getModel());
                //mac地址
                parms.put("MAC_CODE", mac_code);

                System.out.println("1111" + server_url);

                // The loading dialog is shown before the request and handed to
                // DefaultErrorListener for the failure path. The success path closes it through
                // dismissCustormDialog.
                final Dialog mDialog = Login_Activity.this.showLoadingCustormDialog();

                HelperManager.getDownNetWorkHelper().postString(server_url, parms, new DownNetWorkHelper.SuccessListener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // A null result ends the handler after closing the dialog. The user stays
                        // on the login form and nothing is stored.
                        JsonObject json = DefaultSuccessListener.getJsonObjectRules(response);

                        if (json == null) {
                            Login_Activity.this.dismissCustormDialog();
                            return;
                        }
                        // The "data" object is mapped onto User, and its fields are then cached
                        // one by one under fixed config keys.
                        User user = HelperManager.getEntityHelper().toEntity(json.getAsJsonObject("data"), User.class);

                        HelperManager.getAppConfigHelper().putData("user_id", user.USER_ID);
                        HelperManager.getAppConfigHelper().putData("emp_id", user.EMP_ID);
                        HelperManager.getAppConfigHelper().putData("user_code", user.USER_CODE);
                        HelperManager.getAppConfigHelper().putData("user_name", user.USER_NAME);
                        HelperManager.getAppConfigHelper().putData("pass_hash", user.PASS_HASH);
                        HelperManager.getAppConfigHelper().putData("hospital_name", user.HOSPITAL_NAME);

                        // A missing token is stored as an empty string. token_date records the
                        // local login time in the yyyy-MM-dd HH:mm:ss pattern.
                        HelperManager.getAppConfigHelper().putData("token", json.has("token") ? json.get("token").getAsString() : "");
                        HelperManager.getAppConfigHelper().putData("token_date", HelperManager.getFormatHelper().dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));

                        // Removing the key when the reply has no menu keeps an earlier login's
                        // menu from being rebuilt by Navigation_Fragment, which builds its grid
                        // from this key.
                        if (json.has("menu") && json.getAsJsonArray("menu") != null) {
                            HelperManager.getAppConfigHelper().putData("menu", json.getAsJsonArray("menu").toString());
                        } else {
                            HelperManager.getAppConfigHelper().removeData("menu");
                        }

                        // A duration of 0 equals Toast.LENGTH_SHORT.
                        Toast.makeText(Login_Activity.this, "登录成功!", 0).show();

                        Intent intent = new Intent();
                        intent.setClass(Login_Activity.this, MainActivity.class);
                        Login_Activity.this.startActivity(intent);
                        // finish() removes the login screen from the back stack, so going back
                        // from MainActivity does not return here.
                        Login_Activity.this.finish();
                        Login_Activity.this.dismissCustormDialog();
                    }
                }, new DefaultErrorListener(mDialog));

            }
        }
    };
}

/*
 * Settings page: shows the logged-in user's code, name, hospital and app version from the app
 * config, and sends each settings row to its screen according to the tag string on the clicked
 * view. The logout row clears the stored user fields and returns to the login screen, the version
 * row opens an update page chosen from the version name, and the avatar is picked through the host
 * activity's image intent and reloaded from a fixed file. The host must be a
 * DefaultMasterActivity, since the avatar and switch handlers cast getActivity() to it. init sets
 * mDirPath and mFileName, which the avatar click and showTouXiang both need.
 */
package com.example.lin.thothnursing;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.example.lin.thothnursing.databinding.FragmentSettingBinding;

import controls.DefaultMasterActivity;

import java.io.File;

import model.User;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;

import setting.DownData_Activity;
import setting.Gytt_Activity;
import setting.UploadData_Activity;
import setting.Wdtm_Activity;
import setting.Xtgj_Activity;

/**
 * 设置界面Fragment
 */
public class Setting_Fragment extends Fragment {

    private FragmentSettingBinding mBinding;
    private CustormDialog mConfimDialog1;//自定义对话框
    private CustormDialog mConfimDialog2;//自定义对话框
    //定义头像请求码
    private final int ImageChang = 1;
    /**
     * Directory and file name of the avatar image; both stay empty until init sets them, and the
     * file name embeds the user code so each user has a separate picture.
     */
    private String mDirPath = "";
    private String mFileName = "";


    /**
     * 点击
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's tag, e.g. "GYTT" or "VERSION", picks the branch; a view with any other
            // tag, or none, does nothing.
            String type = (String) v.getTag();

            if ("GYTT".equals(type)) { // 关于页面
                Intent intent = new Intent();
                intent.setClass(getActivity(), Gytt_Activity.class);
                getActivity().startActivity(intent);
            } else if ("XZSJ".equals(type)) { // 下载数据
                Intent intent = new Intent();
                intent.setClass(getActivity(), DownData_Activity.class);
                getActivity().startActivity(intent);
            } else if ("TZWY".equals(type)) { // 跳转外页
                Intent intent = new Intent();
                intent.setClass(getActivity(), JumpWebPage_Activity.class);
                getActivity().startActivity(intent);
            } else if ("XTGJ".equals(type)) { // 系统工具
                Intent intent = new Intent();
                intent.setClass(getActivity(), Xtgj_Activity.class);
                getActivity().startActivity(intent);
            } else if ("WDTM".equals(type)) { // 我的条码
                Intent intent = new Intent();
                intent.setClass(getActivity(), Wdtm_Activity.class);
                getActivity().startActivity(intent);
            } else if ("SCSJ".equals(type)) { // 上传数据
                Intent intent = new Intent();
                intent.setClass(getActivity(), UploadData_Activity.class);
                getActivity().startActivity(intent);
            } else if ("VERSION".equals(type)) { //检测新版本
                // The OK listener is set again on each tap of the version row, and the dialog is
                // hidden before the update page is opened.
                mConfimDialog2.show();
                mConfimDialog2.setViewClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfimDialog2.hide();
                        String version_name = HelperManager.getAppConfigHelper().getVersionName();
                        // The text after the last dot of the version name is appended to the
                        // update address, e.g. version "1.2.5" gives "5"; a name with no dot is
                        // used whole, since lastIndexOf returns -1 and substring then starts at 0.
                        String hospital_tag = version_name.substring(version_name.lastIndexOf(".") + 1);
                        HelperManager.getStartContentHelper().startUrl("https://www.pgyer.com/YOUR_APP_ID" + hospital_tag, getActivity());
                    }
                });
            }
        }
    };

    View.OnClickListener llExit_Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //如果点击了退出
            mConfimDialog1.show();

            //业务内容
            mConfimDialog1.setViewClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the three user fields are removed, so other stored settings such as the
                    // server address and zljcmrym survive logout; finishing the host activity
                    // keeps back navigation from returning here.
                    mConfimDialog1.hide();
                    HelperManager.getAppConfigHelper().removeData("user_id");
                    HelperManager.getAppConfigHelper().removeData("user_code");
                    HelperManager.getAppConfigHelper().removeData("user_name");

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), Login_Activity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        //创建自定义确认对话框
        mConfimDialog1 = HelperManager.getDialogHelper().getCustormDialog(getActivity(),
                "系统提示", "您确认要退出吗？",
                true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        // Both dialogs are created once per view; their OK actions are attached only when the
        // matching row is tapped.
        mConfimDialog2 = HelperManager.getDialogHelper().getCustormDialog(getActivity(),
                "系统提示", "确定要进行版本更新么？",
                true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        //点击事件
        mBinding.llExit.setOnClickListener(llExit_Click);
        mBinding.llGytt.setOnClickListener(itemClick);
        mBinding.llXzsj.setOnClickListener(itemClick);
        mBinding.llXtgj.setOnClickListener(itemClick);
        mBinding.llWdtm.setOnClickListener(itemClick);
        mBinding.llScsj.setOnClickListener(itemClick);
        mBinding.llVersion.setOnClickListener(itemClick);
        mBinding.llTzwy.setOnClickListener(itemClick);
        mBinding.ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar file in mDirPath is handed, with a 200 by 200 size, to the host
                // activity to build the image intent; onActivityResult does not check request code
                // 1, so any successful result here reloads the avatar.
                File file = HelperManager.getFileHelper().getFile(mDirPath, mFileName, true);

                Intent intent = null;//跳转
                intent = ((DefaultMasterActivity) getActivity()).getIntentImage(true, file, 200, 200);
                startActivityForResult(intent, 1);
            }
        });

        // init runs before the switch listener is attached, so setting the switch from the saved
        // value does not fire the listener's message and save.
        init();

        //自动使用默认模板进行拍摄
        mBinding.sZljcmrym.setOnCheckedChangeListener(onCheckedChangeListener);

        return mBinding.getRoot();
    }

    /**
     * 初始化
     */
    public void init() {
        //获取用户登录信息
        User user = new User();
        // Missing values read as empty strings, so with no stored user the fields show blank and
        // the avatar file name becomes touxiang_.png.
        user.USER_CODE = HelperManager.getAppConfigHelper().getDataString("user_code", "");
        user.USER_NAME = HelperManager.getAppConfigHelper().getDataString("user_name", "");
        user.HOSPITAL_NAME = HelperManager.getAppConfigHelper().getDataString("hospital_name", "");
        mBinding.setUser(user);

        mBinding.setVersionName("版本号" + HelperManager.getAppConfigHelper().getVersionName());

        //初始化文件路径
        mDirPath = HelperManager.getFileHelper().getSDPath("/" + HelperManager.getAppConfigHelper().getAppPackageName() + "/IMAGE");
        mFileName = "touxiang_" + user.USER_CODE + ".png";

        // zljcmrym is stored as "1" or "0"; any other value, or none, leaves the switch off.
        String zljcmrym = HelperManager.getAppConfigHelper().getDataString("zljcmrym", "0");
        if ("1".equals(zljcmrym)) {
            mBinding.sZljcmrym.setChecked(true);
        } else {
            mBinding.sZljcmrym.setChecked(false);
        }

        //更新头像
        showTouXiang();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理返回事件
        if (resultCode == Activity.RESULT_OK) {
            showTouXiang();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示头像图标
     */
    public void showTouXiang() {
        //初始化当前头像
        Bitmap bitmap = HelperManager.getImageHelper().getBitmap(mDirPath, mFileName);
        // When getBitmap returns null, for example before any avatar was saved, the image view
        // keeps what it already shows.
        if (bitmap != null) {
            mBinding.ivTouxiang.setImageBitmap(bitmap);
        }

    }

    /**
     * 改变默认模板的时候
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((DefaultMasterActivity) getActivity()).makeSnackbar("设置成功!", Snackbar.LENGTH_LONG).show();
            // The switch state is saved at once as "1" or "0", the same form init reads back.
            HelperManager.getAppConfigHelper().putData("zljcmrym", isChecked ? "1" : "0");
        }
    };
}

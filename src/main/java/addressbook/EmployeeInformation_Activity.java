/*
 * Shows one employee, received in the launching intent under "employee", through data binding, and
 * lets the user phone or text that employee's mobile number. `init` runs at the end of `onCreate`
 * and stores the employee in the binding. Both click handlers read the number back from the
 * binding at tap time, so they depend on `init` having set it. A missing number shows a snackbar
 * and starts nothing.
 */
package addressbook;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityEmployeeinformationBinding;

import controls.DefaultMasterActivity;

import model.Employee;

/**
 * 通讯录-员工信息
 */
public class EmployeeInformation_Activity extends DefaultMasterActivity {
    /**
     * Holds the inflated layout and the bound `Employee`, which is the only place the click
     * handlers find the phone number.
     */
    private ActivityEmployeeinformationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_employeeinformation);

        mBinding.ivBack.setOnClickListener(backClick);

        //拨打电话
        mBinding.ivDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `TextUtils.isEmpty` treats null and "" alike, so an employee with either value
                // stops here with a message.
                if(TextUtils.isEmpty(mBinding.getEmployee().MOBILE_PHONE)){
                    makeSnackbar(mBinding.getRoot(),"该职工还未维护电话，无法拨打电话!", Snackbar.LENGTH_LONG) .show();
                    return;
                }
                // ACTION_CALL places the call directly instead of opening the dialer, so it needs
                // the call-phone permission; while it is not granted, the tap asks for it instead.
                if (ContextCompat.checkSelfPermission(EmployeeInformation_Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is used only for this permission request. The method returns
                    // without dialing, so the call starts only on a later tap once the permission
                    // is granted.
                    ActivityCompat.requestPermissions(EmployeeInformation_Activity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBinding.getEmployee().MOBILE_PHONE));
                startActivity(intent);
            }
        });

        //发送短信
        mBinding.ivXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mBinding.getEmployee().MOBILE_PHONE)){
                    makeSnackbar(mBinding.getRoot(),"该职工还未维护电话，无法发送短信!", Snackbar.LENGTH_LONG) .show();
                    return;
                }
                // `ACTION_SENDTO` with an "smsto:" URI opens a messaging app addressed to the
                // number. The empty "sms_body" extra leaves the draft text blank.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+mBinding.getEmployee().MOBILE_PHONE));
                intent.putExtra("sms_body", "");
                startActivity(intent);
            }
        });

        init();
    }

    public void init() {
        // The extra is read as a `Serializable` and cast, so the caller must put an `Employee`
        // under the key "employee".
        Employee iEmployee=(Employee)getIntent().getSerializableExtra("employee");
        mBinding.setEmployee(iEmployee);
    }
}

/*
 * Shows the top-level (LEVELS=1) check codes of one check standard, chosen per menu. init parses
 * the launch "param" string into mParams and restores the standard saved for this menu name. It
 * then either lists the codes or opens SelectCheckType_Activity, whose result saves the new
 * standard and calls refresh. Tapping a code opens TwoLevel_Activity, and tvCkjl opens
 * HistoryCheck_Activity filtered by the TYPE_ID, LEVEL_ID and CODE values from mParams.
 */
package check;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMaincheckBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.List;
import java.util.Map;

import model.Ns_Checkcode;
import model.Ns_Checkstandard;

import modelManager.Ns_Checkcode_Manager;

import my.function_library.Controls.EntityAdapter;
import my.function_library.HelperClass.HelperManager;

public class MainCheck_Activity extends DefaultMasterActivity {


    private EntityAdapter<Ns_Checkcode> mAdapter;
    private ActivityMaincheckBinding mBinding;
    /**
     * Key/value pairs parsed from the "param" extra; the keys TYPE_ID, LEVEL_ID and CODE are read
     * from it.
     */
    private Map<String,String> mParams;
    private String mMenuID = "";
    private String mMenuName = "";
    /**
     * Saved under a key that includes the menu name, so each menu keeps its own standard.
     */
    private String mNs_Checkstandard_Id;
    private String mNs_Checkstandard_Name;
    /**
     * Request code for the standard picker, matched in onActivityResult.
     */
    private final int SelectCheckType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maincheck);
        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.tvCkjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("menuid",mMenuID);
                // Missing keys are sent as ""; HistoryCheck_Activity closes itself when typeid is
                // empty.
                intent.putExtra("typeid",mParams.containsKey("TYPE_ID") ? mParams.get("TYPE_ID") : "");
                intent.putExtra("levelid",mParams.containsKey("LEVEL_ID") ? mParams.get("LEVEL_ID") : "");
                intent.putExtra("code",mParams.containsKey("CODE") ? mParams.get("CODE") : "");
                intent.setClass(MainCheck_Activity.this,HistoryCheck_Activity.class);
                startActivity(intent);
            }
        });

        mBinding.llQhbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses this activity's launch intent, so the picker receives the original extras
                // plus menuid.
                Intent intent = MainCheck_Activity.this.getIntent();
                intent.putExtra("menuid",mMenuID);
                intent.setClass(MainCheck_Activity.this, SelectCheckType_Activity.class);
                startActivityForResult(intent,SelectCheckType);
            }
        });

        mBinding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Ns_Checkcode checkcode = mAdapter.getItem(i);
                if(checkcode!=null){
                    // Reuses this activity's launch intent, so param and menuname travel with the
                    // chosen check code.
                    Intent intent = MainCheck_Activity.this.getIntent();
                    intent.putExtra("checkcode",checkcode);
                    intent.putExtra("menuid",mMenuID);
                    intent.setClass(MainCheck_Activity.this,TwoLevel_Activity.class);
                    startActivity(intent);
                }
            }
        });

        init();
    }

    public void init(){
        Intent intent = getIntent();
        String param = TextUtils.isEmpty(intent.getStringExtra("param")) ? "" : intent.getStringExtra("param");
        mMenuID = TextUtils.isEmpty(intent.getStringExtra("menuid")) ? "" : intent.getStringExtra("menuid");
        mMenuName = TextUtils.isEmpty(intent.getStringExtra("menuname")) ? "" : intent.getStringExtra("menuname");
        // When the "param" extra is missing, the empty string is what gets parsed.
        mParams = HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(param);

        // For a menu named "A" the key is "ns_checkstandard_id_A"; if no standard is saved, the
        // value is "".
        mNs_Checkstandard_Id = HelperManager.getAppConfigHelper().getDataString("ns_checkstandard_id_" + mMenuName,"");
        mNs_Checkstandard_Name = HelperManager.getAppConfigHelper().getDataString("ns_checkstandard_name_" + mMenuName,"");


        mAdapter = new EntityAdapter<>(this, null, R.layout.listitem_drop_down_options,
                new EntityAdapter.OnBindDataToViewListener() {
                    @Override
                    public void OnBindDataToView(int i, Object o, View view) {
                        // The item comes from the adapter by position; the binding was stored as
                        // the view's tag in createView.
                        Ns_Checkcode entity = mAdapter.getItem(i);
                        ListitemDropDownOptionsBinding itemDataBinding = (ListitemDropDownOptionsBinding) view.getTag();
                        if (entity == null || itemDataBinding == null) {
                            return;
                        }
                        itemDataBinding.setName(entity.CODE_NAME);
                    }
                });

        mAdapter.setOnCreateViewListener(new EntityAdapter.OnCreateViewListener() {
            @Override
            public View createView(int i, ViewGroup viewGroup, int layoutId) {
                ListitemDropDownOptionsBinding itemDataBinding = DataBindingUtil.inflate(LayoutInflater.from(MainCheck_Activity.this), layoutId, viewGroup, false);
                View view = itemDataBinding.getRoot();
                // The binding is stored in the tag so OnBindDataToView can reuse it without
                // inflating again.
                view.setTag(itemDataBinding);
                return view;
            }
        });
        mBinding.lvContent.setAdapter(mAdapter);

        // If this setting is "1", the picker always opens, and any saved standard is listed behind
        // it first. Otherwise the picker opens only when no standard is saved; the default is "0".
        String zljcmrym = HelperManager.getAppConfigHelper().getDataString("zljcmrym","0");
        if("1".equals(zljcmrym)){
            //自动显示标准选择界面
            if(!TextUtils.isEmpty(mNs_Checkstandard_Id)){
                refresh();
            }
            mBinding.llQhbz.callOnClick();
        } else if(!TextUtils.isEmpty(mNs_Checkstandard_Id)){
            refresh();
        }else{
            mBinding.llQhbz.callOnClick();
        }
    }

    public void refresh(){
        // Falls back to the "切换标准" label when no standard name is saved.
        mBinding.tvQhbz.setText(TextUtils.isEmpty(mNs_Checkstandard_Name) ? "切换标准" : mNs_Checkstandard_Name);
        String whereString = "STANDARD_ID=? AND LEVELS=1";
        String[] whereArgs = new String[]{mNs_Checkstandard_Id};

        if(mParams.containsKey("CODE")){
            whereString += " AND CODE_ID=?";
            // The argument array is rebuilt so that its two values match the two placeholders once
            // CODE_ID is added.
            whereArgs = new String[]{mNs_Checkstandard_Id, String.valueOf(mParams.get("CODE"))};
        }
        List<Ns_Checkcode> rows = Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class,whereString,whereArgs);
        mAdapter.setData(rows);
        mAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case SelectCheckType:
                    // The picker returns the chosen standard under "type"; its ID and name are
                    // saved under this menu's keys, so the next init restores them.
                    Ns_Checkstandard checkstandard = (Ns_Checkstandard) data.getSerializableExtra("type");
                    mNs_Checkstandard_Id = checkstandard.STANDARD_ID;
                    mNs_Checkstandard_Name = checkstandard.STANDARD_NAME;
                    HelperManager.getAppConfigHelper().putData("ns_checkstandard_id_" + mMenuName,mNs_Checkstandard_Id);
                    HelperManager.getAppConfigHelper().putData("ns_checkstandard_name_" + mMenuName,mNs_Checkstandard_Name);
                    refresh();
                    break;
                default:
                    break;
            }
        }
        // Called for every result, whether or not the code above handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Menu screen that opens one of four history or upload screens. All four rows share itemClick,
 * which tells them apart by the view's tag string. Three of the entries look up a menu record by
 * display name in the list that init parses from the "menu" entry in app config. They pass that
 * record's id and uppercased PARAM to the target activity. The satisfaction entry opens its screen
 * with no lookup.
 */
package setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import check.HistoryCheck_Activity;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityUploaddataBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.Map;

import model.Menu;

import my.function_library.HelperClass.HelperManager;

import valneza.MainValneZa_Activity;

import operation.HistoryOperation_Activity;

import renrilia.HistoryRenrilia_Activity;

public class UploadData_Activity extends DefaultMasterActivity {
    private ActivityUploaddataBinding mBinding;
    /**
     * Filled by init during onCreate, before any row can be clicked; each lookup in itemClick
     * searches it.
     */
    private LinkedList<Menu> mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_uploaddata);
        mBinding.ivBack.setOnClickListener(backClick);
        // All rows share one handler; itemClick reads each row's tag as a String to choose the
        // target.
        mBinding.llZljc.setOnClickListener(itemClick);
        mBinding.llMyddc.setOnClickListener(itemClick);
        mBinding.llYcf.setOnClickListener(itemClick);
        mBinding.llCzgckh.setOnClickListener(itemClick);
        init();
    }

    //公共点击处理
    View.OnClickListener itemClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recognised tags are ZLJC, MYDDC, YCF and CZGCKH; any other tag does nothing.
            String type= (String) v.getTag();
            if("ZLJC".equals(type))
            {
                // Finds the menu entry whose NAME equals this display name. If none matches (-1),
                // the user sees a mismatch notice and nothing opens.
                int index= HelperManager.getEntityHelper().indexOf(mMenu,"NAME","质量检查");
                if(index==-1)
                {
                    makeSnackbar(mBinding.getRoot(),"菜单名称对应不上!",Snackbar.LENGTH_SHORT).show();
                }
                else
                {
                    Menu menu=mMenu.get(index);
                    // PARAM is uppercased as a whole before parsing, so the keys can be matched as
                    // TYPE_ID and LEVEL_ID whatever case was stored. Their values are uppercased
                    // too. An empty PARAM is parsed as an empty string.
                    Map<String,String> mParams= HelperManager.getDownNetWorkHelper().ConvertToUrlParmsMap(TextUtils.isEmpty(menu.PARAM)?"":menu.PARAM.toUpperCase());
                    Intent intent=new Intent();
                    intent.putExtra("menuid", menu.ID);
                    // Missing keys are passed as empty strings rather than left out of the intent.
                    intent.putExtra("typeid", mParams.containsKey("TYPE_ID")?mParams.get("TYPE_ID"):"");
                    intent.putExtra("levelid", mParams.containsKey("LEVEL_ID")?mParams.get("LEVEL_ID"):"");
                    intent.setClass(UploadData_Activity.this, HistoryCheck_Activity.class);
                    startActivity(intent);
                }
            }
            else if("MYDDC".equals(type))
            {
                // The satisfaction history opens directly, with no menu id or parameters.
                Intent intent=new Intent();
                intent.setClass(UploadData_Activity.this, HistoryRenrilia_Activity.class);
                startActivity(intent);
            }
            else if("YCF".equals(type))
            {
                int index= HelperManager.getEntityHelper().indexOf(mMenu,"NAME","夜查房");
                if(index==-1)
                {
                    makeSnackbar(mBinding.getRoot(),"菜单名称对应不上!",Snackbar.LENGTH_SHORT).show();
                }
                else
                {
                    Menu menu=mMenu.get(index);
                    Intent intent=new Intent();
                    intent.putExtra("menuid", menu.ID);
                    // Unlike ZLJC, this entry passes the whole uppercased PARAM string unparsed.
                    intent.putExtra("param", TextUtils.isEmpty(menu.PARAM)?"":menu.PARAM.toUpperCase());
                    intent.setClass(UploadData_Activity.this, MainValneZa_Activity.class);
                    startActivity(intent);
                }
            }
            if("CZGCKH".equals(type))
            {
                int index= HelperManager.getEntityHelper().indexOf(mMenu,"NAME","操作过程考核");
                if(index==-1)
                {
                    makeSnackbar(mBinding.getRoot(),"菜单名称对应不上!",Snackbar.LENGTH_SHORT).show();
                }
                else
                {
                    Menu menu=mMenu.get(index);
                    Intent intent=new Intent();
                    intent.putExtra("menuid", menu.ID);
                    // Same hand-off as YCF, but the target is the operation-assessment history
                    // screen.
                    intent.putExtra("param", TextUtils.isEmpty(menu.PARAM)?"":menu.PARAM.toUpperCase());
                    intent.setClass(UploadData_Activity.this, HistoryOperation_Activity.class);
                    startActivity(intent);
                }
            }
        }
    };

    //初始化方法
    public void init()
    {
        Type listType = new TypeToken<LinkedList<Menu>>() {
        }.getType();
        // The menu list is read as JSON text stored under the "menu" key in app config.
        mMenu = HelperManager.getEntityHelper().toListEntity(HelperManager.getAppConfigHelper().getDataString("menu", ""), listType);
    }
}

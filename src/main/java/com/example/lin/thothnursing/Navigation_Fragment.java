/*
 * Builds the function menu from the JSON list stored under the "menu" config key and launches the
 * module activity that matches each entry's ID. init() parses that list into Menu objects and lays
 * them out three per TableRow; getTr() supplies the row to append to. Each cell is a
 * RelativeLayout with an icon, chosen by ID, above the entry's name. Every cell carries its Menu
 * as its view tag, which itemClick reads to pick the target activity and, for several modules, the
 * menuid, menuname and param extras. An empty ID, or one outside 10001 to 10011, only shows a
 * Snackbar.
 */
package com.example.lin.thothnursing;

import cyteren.MainCyteRen_Activity;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import check.MainCheck_Activity;

import com.example.lin.thothnursing.databinding.FragmentNavigationBinding;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import exam.MainExam_Activity;

import java.lang.reflect.Type;
import java.util.LinkedList;

import model.Menu;

import my.function_library.HelperClass.HelperManager;

import valneza.MainValneZa_Activity;

import operation.MainOperation_Activity;

import velvonor.MainScheduling_Activity;

import dorrodex.Dorrodex_Activity;

import renrilia.MainType_Activity;

import topic.MainTopic_Activity;

/**
 * 功能导航
 */
public class Navigation_Fragment extends Fragment {

    public Navigation_Fragment() {

    }

    private FragmentNavigationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the returned root to container to the
        // Fragment framework.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, container, false);

        // init() needs mBinding set because it fills tlMenu. Since onCreateView inflates a new
        // layout each time, every new view starts from an empty table.
        init();
        return mBinding.getRoot();
    }

    public void init() {
        // The anonymous TypeToken subclass keeps the full generic type LinkedList<Menu>, so the
        // entity helper is told the element type.
        Type listType = new TypeToken<LinkedList<Menu>>() {
        }.getType();
        LinkedList<Menu> menu = HelperManager.getEntityHelper().toListEntity(HelperManager.getAppConfigHelper().getDataString("menu", ""), listType);
        // The null check in the loop condition covers a null result from toListEntity and leaves
        // the table empty.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            Menu item = menu.get(i);

            // getTr() must run before the cell is added, because it decides from the current last
            // row whether a new row is needed.
            TableRow tr = getTr();

            RelativeLayout layout = new RelativeLayout(getActivity());
            layout.setPadding(0, HelperManager.getDensityUtil().parsePx(10), 0, HelperManager.getDensityUtil().parsePx(10));
            layout.setTag(item);
            tr.addView(layout);
            // After addView the TableRow has given the cell TableRow.LayoutParams, a subclass of
            // LinearLayout.LayoutParams, so the cast holds. Width 0 with weight 1 splits the row
            // into equal columns.
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            ll_params.width = 0;
            ll_params.weight = 1;
            layout.setLayoutParams(ll_params);

            ImageView image = new ImageView(getActivity());
            // The fixed ID lets the name's BELOW rule point at this image. Every cell reuses the
            // same ID, and each RelativeLayout resolves its rules among its own children.
            image.setId(R.id.id_image);
            RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which switches the rule on.
            rl_params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            // Icons are chosen by menu ID, and 10005, 10006 and 10010 share icon_ycf. An ID with
            // no match leaves the ImageView without a drawable, so only the name is visible.
            if ("10001".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_grpb);
            } else if ("10002".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_kspb);
            } else if ("10003".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_zljc);
            } else if ("10004".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_myddc);
            } else if ("10005".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_ycf);
            } else if ("10006".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_ycf);
            } else if ("10007".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_ktlx);
            } else if ("10008".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_zxks);
            } else if ("10009".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_blsj);
            } else if ("10010".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_ycf);
            }else if ("10011".equals(item.ID)) {
                image.setImageResource(R.mipmap.icon_zlwthz);
            }


            layout.addView(image, rl_params);

            //名称
            TextView text = new TextView(getActivity());
            text.setText(item.NAME);
            text.setTextSize(14);
            text.setTextColor(getResources().getColor(R.color.black));
            RelativeLayout.LayoutParams rl_params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_params1.addRule(RelativeLayout.BELOW, image.getId());
            rl_params1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            rl_params1.setMargins(0, HelperManager.getDensityUtil().parsePx(10), 0, 0);
            layout.addView(text, rl_params1);
            // The click listener reads the Menu that was set as this cell's tag.
            layout.setOnClickListener(itemClick);
        }

        // Pads the last row with empty, equally weighted TextViews so a partial row keeps three
        // equal columns instead of its cells stretching across it. Example: 7 items give rows of
        // 3, 3 and 1; the last row has count 1, 1 % 3 = 1, so 3 - 1 = 2 fillers are added.
        if (mBinding.tlMenu.getChildCount() > 0) {
            TableRow tr = (TableRow) mBinding.tlMenu.getChildAt(mBinding.tlMenu.getChildCount() - 1);
            int count = tr.getChildCount();
            if (count % 3 != 0) {
                for (int i = 0; i < (3 - (count % 3)); i++) {
                    TextView tv = new TextView(getActivity());
                    tr.addView(tv);
                    LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    ll_params.width = 0;
                    ll_params.weight = 1;
                    tv.setLayoutParams(ll_params);
                }
            }
        }
    }

    //添加行
    public TableRow getTr() {
        TableRow tr;
        // A new row starts when the table is empty or its last row already holds a multiple of
        // three cells; otherwise the last row is reused. With 4 items, the fourth item sees 3
        // cells, 3 % 3 == 0, and gets a fresh row.
        if (mBinding.tlMenu.getChildCount() == 0 || ((TableRow) mBinding.tlMenu.getChildAt(mBinding.tlMenu.getChildCount() - 1)).getChildCount() % 3 == 0) {
            tr = new TableRow(getActivity());
            // 0 is LinearLayout.HORIZONTAL.
            tr.setOrientation(0);
            mBinding.tlMenu.addView(tr);
            // TableLayout gives the row TableLayout.LayoutParams, a LinearLayout.LayoutParams
            // subclass, on addView, so this cast works. The top margin of parsePx(10) separates
            // the rows.
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) tr.getLayoutParams();
            ll_params.setMargins(0, HelperManager.getDensityUtil().parsePx(10), 0, 0);
            tr.setLayoutParams(ll_params);
        } else {
            tr = (TableRow) mBinding.tlMenu.getChildAt(mBinding.tlMenu.getChildCount() - 1);
        }
        return tr;
    }

    /**
     * item事件
     */
    View.OnClickListener itemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag set in init() drives routing. A blank ID is reported with its own message
            // rather than falling through to the "still in development" branch.
            Menu item = (Menu) v.getTag();
            if (TextUtils.isEmpty(item.ID)) {
                ((DefaultMasterActivity) getActivity()).makeSnackbar(mBinding.getRoot(), "菜单ID不可为空!", Snackbar.LENGTH_LONG).show();
            } else if ("10001".equals(item.ID)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainScheduling_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10002".equals(item.ID)) {
                Intent intent = new Intent();
                // The package-qualified name separates this scheduling activity from the imported
                // velvonor one used for 10001.
                intent.setClass(getActivity(), pridenix.MainScheduling_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10003".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                // param is uppercased before it is passed, and a null or empty PARAM becomes "",
                // so this extra is never null.
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), MainCheck_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10004".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), MainType_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10005".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), MainValneZa_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10006".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), MainOperation_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10007".equals(item.ID)) {
                // 10007 and 10008, like 10001 and 10002, start their activity without extras.
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainTopic_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10008".equals(item.ID)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainExam_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            } else if ("10009".equals(item.ID)) {
                // 10009 passes menuid and menuname but no param.
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.setClass(getActivity(), MainCyteRen_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            }else if ("10010".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), VerificationSheet_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            }else if ("10011".equals(item.ID)) {
                Intent intent = new Intent();
                intent.putExtra("menuid", item.ID);
                intent.putExtra("menuname", item.NAME);
                intent.putExtra("param", TextUtils.isEmpty(item.PARAM) ? "" : item.PARAM.toUpperCase());
                intent.setClass(getActivity(), Dorrodex_Activity.class);
                Navigation_Fragment.this.startActivity(intent);
            }
            else {
                ((DefaultMasterActivity) getActivity()).makeSnackbar(mBinding.getRoot(), "该模块还在研发中,请期待新版本!", Snackbar.LENGTH_LONG).show();
            }
        }
    };
}

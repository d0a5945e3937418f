/*
 * Hosts a bar of three ImageButtons whose view tags ("gndh", "txl", "sz") choose which fragment
 * appears in f_Content: Navigation_Fragment, AddressBook_Fragment or Setting_Fragment. Each
 * fragment is created on its first selection and kept in the FragmentManager under its tag. After
 * that it is only hidden or shown, so its views survive tab switches. On start the activity calls
 * ServiceManager.StartService and simulates a tap on the first button.
 */
package com.example.lin.thothnursing;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.lin.thothnursing.databinding.ActivityMainBinding;

import controls.DefaultMasterActivity;

import my.function_library.Controls.ImageButton;

import service.ServiceManager;

/**
 * 首页
 */
public class MainActivity extends DefaultMasterActivity {

    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        mBinding.ibGndh.setOnClickListener(itemClick);
        mBinding.ibTxl.setOnClickListener(itemClick);
        mBinding.ibSz.setOnClickListener(itemClick);

        init();
    }

    /**
     * Does not call super, so no instance state, fragments included, is saved. A recreated
     * activity builds its tabs again from init().
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public void init() {
        ServiceManager.StartService();

        // callOnClick runs itemClick for the first button, which creates and shows the navigation
        // fragment and highlights its tab without user input.
        mBinding.ibGndh.callOnClick();
    }

    View.OnClickListener itemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String type = (String) v.getTag();

            // Resets all three buttons to grey, then hides every existing fragment in its own
            // committed transaction. Once this transaction commits, only the chosen fragment is
            // visible.
            clearStyle();
            hideFragment();
            FragmentManager fm = MainActivity.this.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (type.equals("gndh")) {
                // Looking up by tag reuses the fragment added on an earlier tap. add runs only
                // once per tag, so repeated taps never stack duplicates.
                Fragment fragment = fm.findFragmentByTag("gndh");
                if (fragment == null) {
                    fragment = new Navigation_Fragment();
                    transaction.add(R.id.f_Content, fragment, "gndh");
                }
                transaction.show(fragment);

                ((ImageButton) v).getImageView().setImageResource(R.mipmap.icon_gndh2);
                ((ImageButton) v).getTextView().setTextColor(getResources().getColor(R.color.zdy_3997EE));
            } else if (type.equals("txl")) {
                Fragment fragment = fm.findFragmentByTag("txl");
                if (fragment == null) {
                    fragment = new AddressBook_Fragment();
                    transaction.add(R.id.f_Content, fragment, "txl");
                }
                transaction.show(fragment);

                ((ImageButton) v).getImageView().setImageResource(R.mipmap.icon_txl2);
                ((ImageButton) v).getTextView().setTextColor(getResources().getColor(R.color.zdy_3997EE));
            } else if (type.equals("sz")) {
                Fragment fragment = fm.findFragmentByTag("sz");
                if (fragment == null) {
                    fragment = new Setting_Fragment();
                    transaction.add(R.id.f_Content, fragment, "sz");
                }
                transaction.show(fragment);

                ((ImageButton) v).getImageView().setImageResource(R.mipmap.icon_sz2);
                ((ImageButton) v).getTextView().setTextColor(getResources().getColor(R.color.zdy_3997EE));
            }

            transaction.commit();
        }
    };

    public void hideFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Only tags that were already added get hidden, because findFragmentByTag returns null for
        // tabs never opened.
        String[] tags = {"gndh", "txl", "sz"};

        for (String tag : tags) {
            if (fm.findFragmentByTag(tag) != null) {
                transaction.hide(fm.findFragmentByTag(tag));
            }
        }

        transaction.commit();
    }

    /**
     * Puts every button back to its unselected icon and zdy_999999 text. itemClick then recolours
     * only the tapped button with its selected icon and zdy_3997EE.
     */
    public void clearStyle() {
        mBinding.ibGndh.getImageView().setImageResource(R.mipmap.icon_gndh);
        mBinding.ibGndh.getTextView().setTextColor(getResources().getColor(R.color.zdy_999999));
        mBinding.ibTxl.getImageView().setImageResource(R.mipmap.icon_txl);
        mBinding.ibTxl.getTextView().setTextColor(getResources().getColor(R.color.zdy_999999));
        mBinding.ibSz.getImageView().setImageResource(R.mipmap.icon_sz);
        mBinding.ibSz.getTextView().setTextColor(getResources().getColor(R.color.zdy_999999));
    }
}

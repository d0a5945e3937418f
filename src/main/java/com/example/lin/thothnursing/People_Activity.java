/*
 * Shows the address book on its own: init() places a new AddressBook_Fragment in f_Content under
 * the same "txl" tag that MainActivity uses for its address-book tab.
 */
package com.example.lin.thothnursing;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.lin.thothnursing.databinding.ActivityPeopleBinding;

import controls.DefaultMasterActivity;

/**
 * 通讯录
 */
public class People_Activity extends DefaultMasterActivity {

    private ActivityPeopleBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_people);

        init();
    }

    /**
     * Without the super call no fragment state is saved, so after recreation init() adds the only
     * AddressBook_Fragment rather than one on top of a restored copy.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public void init() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment fragment = new AddressBook_Fragment();
        transaction.add(R.id.f_Content, fragment, "txl");
        transaction.show(fragment);
        transaction.commit();
    }
}

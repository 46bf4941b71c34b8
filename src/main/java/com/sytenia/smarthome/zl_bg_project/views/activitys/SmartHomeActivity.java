/*
 * Hosts a screen whose only work is to give the base activity its presenter and the
 * activity_smarthome layout. View setup and event handling are left empty.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.ISmartHomeContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SmartHomePresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class SmartHomeActivity extends BaseFragmentActivity<SmartHomePresenter> implements ISmartHomeContract.IView {

    @Override
    protected SmartHomePresenter createPresenter() {
        return new SmartHomePresenter();
    }

    /**
     * Nothing is filled in, so the screen shows the layout as it stands.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_smarthome;
    }
}

/*
 * Water-usage screen that only supplies its layout and presenter to the base activity. Its view
 * setup and event handling have no behaviour, so it displays the layout and reacts to no events.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IWaterContract;
import com.sytenia.smarthome.zl_bg_project.presenters.WaterPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * description :用水量 管理 界面
 */
public class WaterActivity extends BaseFragmentActivity<WaterPresenter> implements IWaterContract.IView {


    @Override
    protected int returnLayoutId() {
        return R.layout.activity_water;
    }

    @Override
    protected WaterPresenter createPresenter() {
        return new WaterPresenter();
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected void initView() {

    }

}

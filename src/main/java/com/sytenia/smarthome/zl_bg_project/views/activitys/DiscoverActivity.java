/*
 * Activity shell that only supplies the discover layout and a DiscoverPresenter to the base class;
 * message handling and view setup are empty.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IDiscoverContract;
import com.sytenia.smarthome.zl_bg_project.presenters.DiscoverPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class DiscoverActivity extends BaseFragmentActivity<DiscoverPresenter> implements IDiscoverContract.IView {

    @Override
    protected void onHandleMessage(BaseEvent messageEvent) {

    }


    @Override
    protected int returnLayoutId() {
        return R.layout.activity_discover;
    }


    @Override
    protected void initView() {

    }


    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }
}

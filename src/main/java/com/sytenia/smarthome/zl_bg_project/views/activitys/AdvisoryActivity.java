/*
 * Screen linked to AdvisoryPresenter through the base activity's createPresenter. It returns 0 as
 * its layout id, and its view setup, retry and event hooks have empty bodies.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.zl_bg_project.contract.IAdvisoryContract;
import com.sytenia.smarthome.zl_bg_project.presenters.AdvisoryPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class AdvisoryActivity extends BaseFragmentActivity<AdvisoryPresenter> implements IAdvisoryContract.IView {
    @Override
    protected AdvisoryPresenter createPresenter() {
        return new AdvisoryPresenter();
    }
    @Override
    protected int returnLayoutId() {
        return 0;
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void onRetryClick() {
    }
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}

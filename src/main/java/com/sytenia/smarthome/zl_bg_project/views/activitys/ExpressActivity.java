/*
 * Screen in the express contract's view role, built on BaseFragmentActivity and paired with an
 * ExpressPresenter that it creates itself.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.zl_bg_project.contract.IExpressContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ExpressPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class ExpressActivity extends BaseFragmentActivity<ExpressPresenter> implements IExpressContract.IView {

    @Override
    protected ExpressPresenter createPresenter() {
        // Each call builds a new presenter with no arguments.
        return new ExpressPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}

/*
 * Declares an activity tied to GoToInputPresenter that sets up no views and ignores every event.
 * returnLayoutId gives 0, so what it shows rests on how the base class treats that value.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.zl_bg_project.contract.IGoToInputContract;
import com.sytenia.smarthome.zl_bg_project.presenters.GoToInputPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class GoToInputActivity extends BaseFragmentActivity<GoToInputPresenter> implements IGoToInputContract.IView {

    @Override
    protected int returnLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected GoToInputPresenter createPresenter() {
        return new GoToInputPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}

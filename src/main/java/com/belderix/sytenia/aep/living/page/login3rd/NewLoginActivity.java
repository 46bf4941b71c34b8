/*
 * Login screen built on the shared MVP base activity: it supplies the activity_login layout and a
 * new NewLoginPresenter, and leaves view setup and event handling empty.
 */
package com.belderix.sytenia.aep.living.page.login3rd;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.INewLoginContract;
import com.sytenia.smarthome.zl_bg_project.presenters.NewLoginPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class NewLoginActivity extends BaseFragmentActivity<NewLoginPresenter> implements INewLoginContract.IView {


    @Override
    protected int returnLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        // Only the base class listener setup runs; this screen adds no listeners of its own.
        super.setListener();
    }

    @Override
    protected NewLoginPresenter createPresenter() {
        return new NewLoginPresenter();
    }
}

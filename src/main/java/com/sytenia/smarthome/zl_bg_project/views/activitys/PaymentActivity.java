/*
 * Payment screen with no UI yet: layout id 0, empty initView and no event handling; it only
 * creates its PaymentPresenter.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import com.sytenia.smarthome.zl_bg_project.contract.IPaymentContract;
import com.sytenia.smarthome.zl_bg_project.presenters.PaymentPresenter;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class PaymentActivity extends BaseFragmentActivity<PaymentPresenter> implements IPaymentContract.IView {
    @Override
    protected int returnLayoutId() {
        // Zero is returned in place of a real layout resource id.
        return 0;
    }

    @Override
    protected void initView() {}

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }
}

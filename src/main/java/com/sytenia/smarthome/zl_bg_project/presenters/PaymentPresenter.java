/*
 * Binds IPaymentContract.IPresenter to BasePresenter without adding any members of its own.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IPaymentContract;

import library.base.mvp.presenter.BasePresenter;

public class PaymentPresenter extends BasePresenter implements IPaymentContract.IPresenter {
}

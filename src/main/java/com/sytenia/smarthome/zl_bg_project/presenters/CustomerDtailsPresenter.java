package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ICustomerDtailsContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述：
 * 客户详情页面  --- presenter
 */
public class CustomerDtailsPresenter extends BasePresenter implements ICustomerDtailsContract.IPresenter {
}

package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ICustomerManagementContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 客户管理  --- Presenter
 */
public class CustomerManagementPresenter extends BasePresenter implements ICustomerManagementContract.IPresenter {
}

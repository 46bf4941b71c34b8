package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ICustomerServiceH5Contract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 客服系统  --- 网页封装
 */
public class CustomerServiceH5Presenter extends BasePresenter implements ICustomerServiceH5Contract.IPresenter {
}

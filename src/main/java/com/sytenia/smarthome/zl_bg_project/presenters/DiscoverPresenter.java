package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IDiscoverContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 条码查询---Presenter
 */
public class DiscoverPresenter extends BasePresenter implements IDiscoverContract.IPresenter {
}

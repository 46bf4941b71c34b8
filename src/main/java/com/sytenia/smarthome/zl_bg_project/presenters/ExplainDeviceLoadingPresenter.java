package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceLoadingContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 发现设备界面---Presenter
 */
public class ExplainDeviceLoadingPresenter extends BasePresenter implements IExplainDeviceLoadingContract.IPresenter {}

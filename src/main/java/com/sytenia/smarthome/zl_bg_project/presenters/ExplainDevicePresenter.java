package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 扫描二维码的界面---Presenter
 */
public class ExplainDevicePresenter extends BasePresenter implements IExplainDeviceContract.IPresenter {
}

package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceHelpContract;

import library.base.mvp.presenter.BasePresenter;

public class ExplainDeviceHelpPresenter extends BasePresenter implements IExplainDeviceHelpContract.IPresenter {
}

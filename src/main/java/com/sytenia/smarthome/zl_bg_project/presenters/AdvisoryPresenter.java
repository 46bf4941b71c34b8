package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IAdvisoryContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 咨询---Presenter
 */
public class AdvisoryPresenter extends BasePresenter implements IAdvisoryContract.IPresenter {
}

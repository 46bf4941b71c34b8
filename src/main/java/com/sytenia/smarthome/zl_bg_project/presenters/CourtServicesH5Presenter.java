package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ICourtServicesH5Contract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 公共服务 --- 网页封装
 */
public class CourtServicesH5Presenter extends BasePresenter implements ICourtServicesH5Contract.IPresenter {
}

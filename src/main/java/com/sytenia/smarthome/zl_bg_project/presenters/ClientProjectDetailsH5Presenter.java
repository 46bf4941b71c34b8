package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IClientProjectDetailsH5Contract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 *     网页封装的项目详情
 */
public class ClientProjectDetailsH5Presenter extends BasePresenter implements IClientProjectDetailsH5Contract.IPresenter {
}

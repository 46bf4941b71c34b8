package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IExpressContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 快递状态查询---presenter
 */
public class ExpressPresenter extends BasePresenter implements IExpressContract.IPresenter {
}

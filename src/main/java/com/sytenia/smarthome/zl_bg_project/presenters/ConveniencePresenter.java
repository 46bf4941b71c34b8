package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IConvenienceContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 便民电话---presenter
 */
public class ConveniencePresenter extends BasePresenter implements IConvenienceContract.IPresenter {
}

package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IAddLocationContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 添加对应区域---presenter
 */
public class AddLocationPresenter extends BasePresenter implements IAddLocationContract.IPresenter {
}

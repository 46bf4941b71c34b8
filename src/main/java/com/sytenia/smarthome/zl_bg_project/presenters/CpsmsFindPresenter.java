package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ICpsmsFindContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 查找对应说明书  --- Presenter
 */
public class CpsmsFindPresenter extends BasePresenter implements ICpsmsFindContract.IPresenter {
}

package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IChooseAdressContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 选择地址 ---presenter
 */
public class ChooseAdressPresenter extends BasePresenter implements IChooseAdressContract.IPresenter {
}

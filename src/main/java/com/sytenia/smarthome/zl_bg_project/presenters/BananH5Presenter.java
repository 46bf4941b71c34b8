/*
 * Empty presenter that only joins BasePresenter to the IBananH5Contract presenter interface.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IBananH5Contract;

import library.base.mvp.presenter.BasePresenter;

public class BananH5Presenter extends BasePresenter implements IBananH5Contract.IPresenter {
}

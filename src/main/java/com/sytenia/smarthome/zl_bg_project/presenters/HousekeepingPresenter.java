/*
 * Declares no requests or events of its own while implementing IHousekeepingContract.IPresenter on
 * top of BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IHousekeepingContract;

import library.base.mvp.presenter.BasePresenter;

public class HousekeepingPresenter extends BasePresenter implements IHousekeepingContract.IPresenter {


}

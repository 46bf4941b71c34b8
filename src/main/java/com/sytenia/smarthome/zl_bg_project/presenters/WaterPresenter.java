/*
 * Declares a presenter with no members of its own, relying on BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IWaterContract;

import library.base.mvp.presenter.BasePresenter;

public  class WaterPresenter extends BasePresenter implements IWaterContract.IPresenter {
}

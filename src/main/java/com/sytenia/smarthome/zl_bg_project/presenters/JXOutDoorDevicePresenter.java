/*
 * Declares no members and relies on BasePresenter alone to stand as
 * IJXOutDoorDeviceContract.IPresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IJXOutDoorDeviceContract;

import library.base.mvp.presenter.BasePresenter;

public class JXOutDoorDevicePresenter extends BasePresenter implements IJXOutDoorDeviceContract.IPresenter {


}

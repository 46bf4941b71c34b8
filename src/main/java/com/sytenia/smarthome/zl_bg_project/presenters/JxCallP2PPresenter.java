/*
 * Declares no members; IJxCallP2PContract.IPresenter is implemented with only what BasePresenter
 * supplies.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IJxCallP2PContract;

import library.base.mvp.presenter.BasePresenter;

public class JxCallP2PPresenter extends BasePresenter implements IJxCallP2PContract.IPresenter {


}

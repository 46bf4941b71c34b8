/*
 * Implements IServicesPayContract.IPresenter and declares no members; any behaviour comes from
 * BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IServicesPayContract;

import library.base.mvp.presenter.BasePresenter;

public class ServicesPayPresenter extends BasePresenter
        implements IServicesPayContract.IPresenter{

}

/*
 * Implements IServicesStatusContract.IPresenter and declares no members, so any behaviour comes
 * from BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IServicesStatusContract;

import library.base.mvp.presenter.BasePresenter;

public class ServicesStatusPresenter extends BasePresenter
        implements IServicesStatusContract.IPresenter{

}

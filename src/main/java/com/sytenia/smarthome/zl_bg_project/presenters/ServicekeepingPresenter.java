/*
 * Implements IHousekeepingContract.IPresenter, the same contract as SpacekeepingPresenter, and
 * adds nothing beyond BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IHousekeepingContract;

import library.base.mvp.presenter.BasePresenter;

public class ServicekeepingPresenter extends BasePresenter
        implements IHousekeepingContract.IPresenter{

}

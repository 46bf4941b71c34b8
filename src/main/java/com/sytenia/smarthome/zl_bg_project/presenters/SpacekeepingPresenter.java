/*
 * Implements IHousekeepingContract.IPresenter, like ServicekeepingPresenter, and adds nothing
 * beyond BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IHousekeepingContract;

import library.base.mvp.presenter.BasePresenter;

public class SpacekeepingPresenter extends BasePresenter
        implements IHousekeepingContract.IPresenter {
}

/*
 * Implements IReserveHouseKeepingH5Contract.IPresenter with no members of its own; any behaviour
 * comes from BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IReserveHouseKeepingH5Contract;

import library.base.mvp.presenter.BasePresenter;

public class ReserveHouseKeepingH5Presenter extends BasePresenter
        implements IReserveHouseKeepingH5Contract.IPresenter{
}

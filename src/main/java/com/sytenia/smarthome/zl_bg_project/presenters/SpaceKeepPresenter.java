/*
 * Implements ISpaceKeepContract.IPresenter and declares no members; any behaviour comes from
 * BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.ISpaceKeepContract;

import library.base.mvp.presenter.BasePresenter;

public class SpaceKeepPresenter extends BasePresenter
        implements ISpaceKeepContract.IPresenter {
}

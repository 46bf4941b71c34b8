/*
 * Adds no members of its own; it only ties IGoToInputContract.IPresenter to BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IGoToInputContract;

import library.base.mvp.presenter.BasePresenter;

public class GoToInputPresenter extends BasePresenter implements IGoToInputContract.IPresenter {


}

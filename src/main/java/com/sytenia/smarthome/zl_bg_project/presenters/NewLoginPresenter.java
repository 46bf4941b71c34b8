/*
 * Binds INewLoginContract.IPresenter to BasePresenter without adding any members of its own.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.INewLoginContract;

import library.base.mvp.presenter.BasePresenter;

public class NewLoginPresenter extends BasePresenter implements INewLoginContract.IPresenter {
}

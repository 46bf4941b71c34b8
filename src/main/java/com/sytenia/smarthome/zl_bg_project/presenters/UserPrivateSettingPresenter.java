/*
 * Declares a presenter with no members of its own; all behaviour comes from BasePresenter.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IUserPrivateSettingContract;

import library.base.mvp.presenter.BasePresenter;

public class UserPrivateSettingPresenter   extends BasePresenter implements IUserPrivateSettingContract.IPresenter{
}

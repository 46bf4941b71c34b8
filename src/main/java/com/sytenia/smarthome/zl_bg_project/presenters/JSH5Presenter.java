/*
 * Implements IAddTagsContract.IPresenter, not a contract matching its own name, and adds no
 * members.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IAddTagsContract;

import library.base.mvp.presenter.BasePresenter;

public class JSH5Presenter extends BasePresenter implements IAddTagsContract.IPresenter {


}

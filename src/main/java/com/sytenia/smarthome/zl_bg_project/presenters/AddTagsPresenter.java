package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IAddTagsContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 添加标签---presenter
 */
public class AddTagsPresenter extends BasePresenter implements IAddTagsContract.IPresenter {
}

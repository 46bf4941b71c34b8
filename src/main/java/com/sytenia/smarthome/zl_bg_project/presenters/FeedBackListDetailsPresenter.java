package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackListDetailsContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * 描述 ：
 * 意见反馈 --- 反馈详情界面--- presenter
 */
public class FeedBackListDetailsPresenter extends BasePresenter implements IFeedBackListDetailsContract.IPresenter {

}

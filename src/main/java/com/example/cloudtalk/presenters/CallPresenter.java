/*
 * Presenter that adds nothing to BasePresenter and only declares ICallContract.IPresenter.
 */
package com.example.cloudtalk.presenters;

import com.example.cloudtalk.constant.ICallContract;

import library.base.mvp.presenter.BasePresenter;

public class CallPresenter extends BasePresenter implements ICallContract.IPresenter
{
}

/*
 * Presenter that adds nothing to BasePresenter and only declares IRingContract.IPresenter.
 */
package com.example.cloudtalk.presenters;

import com.example.cloudtalk.constant.IRingContract;

import library.base.mvp.presenter.BasePresenter;

public class CloudPresenter extends BasePresenter implements IRingContract.IPresenter
{
}

package com.example.cloudtalk.presenters;

import com.example.cloudtalk.constant.ICloudContract;

import library.base.mvp.presenter.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds it to ICloudContract.IPresenter.
 */
public class RingPresenter extends BasePresenter implements ICloudContract.IPresenter
{
}

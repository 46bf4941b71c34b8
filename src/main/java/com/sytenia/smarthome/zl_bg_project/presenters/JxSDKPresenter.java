/*
 * Declares one success and one failure action key but no methods, so nothing in this class itself
 * posts events under them.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.contract.IJxSDKContract;

import library.base.mvp.presenter.BasePresenter;

public class JxSDKPresenter extends BasePresenter implements IJxSDKContract.IPresenter {

    public static final String ACTION_STATUS_SUCCESS = "action_status_success";
    public static final String ACTION_STATUS_FAILD = "action_status_faild";


}

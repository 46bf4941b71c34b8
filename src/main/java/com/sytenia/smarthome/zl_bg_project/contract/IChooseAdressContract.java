/*
 * The view gets one callback, onResult, without data; the presenter declares nothing.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface IChooseAdressContract {

    interface IView extends IContract.IView {
        void onResult();
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

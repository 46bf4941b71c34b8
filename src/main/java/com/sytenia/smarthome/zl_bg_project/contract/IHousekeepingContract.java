/*
 * The view must provide chooseTimeLong, chooseServiceType and chooseTime; the presenter interface
 * adds no methods to its base.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface IHousekeepingContract {

    interface IView extends IContract.IView {
        void chooseTimeLong();
        void chooseServiceType();
        void chooseTime();
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

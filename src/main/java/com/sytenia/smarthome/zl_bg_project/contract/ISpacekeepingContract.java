/*
 * The view must provide chooseServiceType, chooseTime and chooseTimeLong. The presenter interface
 * adds nothing beyond its base.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface ISpacekeepingContract {

    interface IView extends IContract.IView {
        void chooseServiceType();
        void chooseTime();
        void chooseTimeLong();
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

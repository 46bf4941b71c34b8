/*
 * The view must provide chooseServiceType and chooseTime. The presenter interface declares nothing
 * beyond its base presenter.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface IServicekeepingContract {

    interface IView extends IContract.IView {
        void chooseServiceType();
        void chooseTime();
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

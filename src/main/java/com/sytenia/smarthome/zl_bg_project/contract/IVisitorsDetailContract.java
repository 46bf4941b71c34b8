/*
 * The view must provide startCheckPermission, showToQQ and showToWechat. The presenter interface
 * declares nothing beyond its base.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface IVisitorsDetailContract {

    interface IView extends IContract.IView {
        void startCheckPermission();
        void showToQQ();
        void showToWechat();
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

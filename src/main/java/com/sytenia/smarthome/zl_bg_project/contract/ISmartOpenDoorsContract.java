/*
 * The presenter declares getQRCodeLiving. The view has separate callbacks that add the QR view,
 * add the Bluetooth view and end a refresh.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface ISmartOpenDoorsContract {

    interface IView extends IContract.IView {
        void addQRView();
        void addBlueToothView();
        void endRefresh();
    }

    interface IPresenter extends IContract.IPresenter {
        void getQRCodeLiving();
    }

}

/*
 * The view and the presenter both declare getPaymentList. The view also has two notifyPaymet
 * overloads, one taking a position and an item, along with callbacks for the address, the end of a
 * refresh and a successful payment.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseAdressData;
import library.base.mvp.IContract;

public interface ILifePaymentContract {

    interface IView extends IContract.IView {
        void notifyPaymet();
        void notifyPaymet(int position, Object checkBoxItem);
        void setAddresss(ChooseAdressData chooseAdressData);
        void endRefresh();
        void paySuccess();
        void getPaymentList();
    }

    interface IPresenter extends IContract.IPresenter {
        void getPaymentList();
    }

}

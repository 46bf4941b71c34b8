/*
 * The view receives one CustomerManagementAdapterData through setCustomerDtailsData; the presenter
 * declares nothing beyond the base contract.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.data.CustomerManagementAdapterData;
import library.base.mvp.IContract;

public interface ICustomerDtailsContract {

    interface IView extends IContract.IView {
        void setCustomerDtailsData(CustomerManagementAdapterData data);
    }

    interface IPresenter extends IContract.IPresenter {
    }

}

/*
 * The presenter fetches a gateway list by RefreshType, page number, page size, device type and
 * product key. The view interface declares no methods.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IZigBeeDeviceUnbindContract {

    interface IView extends IContract.IView {
    }

    interface IPresenter extends IContract.IPresenter {
        void getGatewayList(RefreshType refreshType, int pageNum, int pageSize, String deviceType, String productKey);
    }

}

/*
 * Loads a page of sub-devices for the stored user from the BG server and reports it as events.
 * getGatewayList reads the user id from shared preferences, builds the request body with device
 * type, product key and paging values, then calls getListSubDevices with retries and a 20-second
 * timeout. Results arrive on the main thread and are posted with the caller's refresh type, while
 * errors go out under the failure action without it.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.GetListSubDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ListSubDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IZigBeeDeviceUnbindContract;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.concurrent.TimeUnit;

import library.base.mvp.presenter.BasePresenter;
import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class ZigBeeDeviceUnbindPresenter extends BasePresenter implements IZigBeeDeviceUnbindContract.IPresenter{
    /**
     * Despite the gateway wording, these actions label the result of the getListSubDevices request
     * below.
     */
    public static final String ACTION_ADDZIGBEE_GATEWAY_LIST_SUCCESS ="action_addzigbee_gateway_list_success";
    public static final String ACTION_ADDZIGBEE_GATEWAY_LIST_FAILD ="action_addzigbee_gateway_list_faild";
    @Override
    public void getGatewayList(RefreshType refreshType, int pageNum, int pageSize, String deviceType, String productKey) {
       // Falls back to an empty string when no user id is stored, and the request is still sent
       // with that value.
       String mbaseUserId=  SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId","");
        // pageNum and pageSize are passed through unchecked; no bounds are applied before the
        // request.
        GetListSubDevicesBody messageBody = new GetListSubDevicesBody(mbaseUserId,deviceType,productKey, pageNum, pageSize);
        // timeout is placed after retryWhen, so the 20 seconds bound the whole retried sequence up
        // to its first item rather than each single attempt.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getListSubDevices(messageBody)
                .retryWhen(new RetryWithTime())
                .timeout(20L, TimeUnit.SECONDS)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ListSubDevicesInfo>() {
                    @Override
                    public void onNext(ListSubDevicesInfo info) {
                        // refreshType comes from the method argument, tying each page to the call
                        // that requested it.
                        postEvent(info, refreshType, ACTION_ADDZIGBEE_GATEWAY_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("gateWayList doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_ADDZIGBEE_GATEWAY_LIST_FAILD);
                    }
                });
    }
}

/*
 * Requests the gateway list with an empty GatewayListBody and reports the GetGatewayInfo or the
 * handled error through postEvent, under the two actions below. The call goes through the shared
 * base URL, RetryWithTime resubscription and the response_data and io_main transformers.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.GatewayListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetGatewayInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISelectGatewayContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class SelectGatewayPresenter extends BasePresenter
        implements ISelectGatewayContract.IPresenter {


    /**
     * Success and failure action keys for the gateway-list request.
     */
    public static final String ACTION_GATEWAY_LIST_SUCCESS = "action_gateway_list_success";
    public static final String ACTION_GATEWAY_LIST_FAILD = "action_gateway_list_faild";

    @Override
    public void getGatewayList() {
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .gateWayList(new GatewayListBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetGatewayInfo>() {
                    @Override
                    public void onNext(GetGatewayInfo keysFileInfo) {
                        // Unlike the failure path, success is posted without logging the result.
                        postEvent(keysFileInfo, ACTION_GATEWAY_LIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable error) {
                        LogPlus.i("gateWayList doError : " + error.getMessage());
                        // The failure event carries RxExceptionHandler.handleException's result
                        // rather than the raw Throwable.
                        postEvent(RxExceptionHandler.handleException(error), ACTION_GATEWAY_LIST_FAILD);
                    }
                });
    }
}

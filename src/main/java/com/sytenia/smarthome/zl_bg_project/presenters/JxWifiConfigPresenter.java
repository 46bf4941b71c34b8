/*
 * Sends three device requests: bind, add to a group, and set a nickname. Each builds an ApiUtls
 * client on the BG base URL, applies retryWhen with RetryWithTime and the response_data and
 * io_main transformers, and reports through postEvent under its own success or failure key. The
 * methods never call one another. A caller that needs bind, then group, then nickname must start
 * each step after the previous success event arrives.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.BindIotDeviceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.AaddGroupIotInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetDeviceNickNameInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IJxWifiConfigContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class JxWifiConfigPresenter extends BasePresenter implements IJxWifiConfigContract.IPresenter {

    /**
     * Listeners match these exact strings; bind, add-group and nickname each post one key of their
     * pair, success or failure.
     */
    public static final String ACTION_BINDDEVICE_SUCCESS = "action_binddevice_success";
    public static final String ACTION_BINDDEVICE_FAILD = "action_binddevice_faild";
    public static final String ACTION_ADDGROUPIOT_SUCCESS = "action_addgroupiot_success";
    public static final String ACTION_ADDGROUPIOT_FAILD = "action_addgroupiot_faild";
    public static final String ACTION_GETLISTGROUP_SUCCESS = "action_getListGroup_success";
    public static final String ACTION_GETLISTGROUP_FAILD = "action_getListGroup_faild";

    public static final String ACTION_SETDEVICENICKNAME_SUCCESS = "action_setdevicenickname_success";
    public static final String ACTION_SETDEVICENICKNAME_FAILD = "action_setdevicenickname_faild";

    /**
     * The caller's body is not sent as-is. Six of its fields (iotId, hyProductKey, productKey,
     * platform, owned, deviceName) are copied into a new DeviceBindBody in that constructor order,
     * and only those reach the server.
     */
    public void bindDevice(final BindIotDeviceBody iotDeviceBody) {
        LogPlus.e(" bindDevice : "+iotDeviceBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).sysDeviceBind(new DeviceBindBody(iotDeviceBody.iotId,iotDeviceBody.hyProductKey,
                iotDeviceBody.productKey,iotDeviceBody.platform,iotDeviceBody.owned, iotDeviceBody.deviceName))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<DeviceBindInfo>(){
                    @Override
                    public void onNext(DeviceBindInfo info) {
                        LogPlus.i("bindDevice success: ");
                        // The iotId is taken from the request, not the response, and is set before
                        // posting, so listeners get the requested id whatever the response held in
                        // that field.
                        info.setIotId(iotDeviceBody.iotId);
                        postEvent(info, ACTION_BINDDEVICE_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                        // The failure event carries only the converted exception and no iotId, so
                        // the event alone does not identify which device failed to bind.
                        postEvent(RxExceptionHandler.handleException(e), ACTION_BINDDEVICE_FAILD);
                    }
                });
    }


    public void addGroupIot(final AaddGroupIotBody iotDeviceBody) {
        // Adds the device to a group with the body sent unchanged. iotDeviceBody is final because
        // the success callback posts it.
        LogPlus.e("添加分组信息 addGroupIot : "+iotDeviceBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).addGroupIot(iotDeviceBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<AaddGroupIotInfo>(){
                    @Override
                    public void onNext(AaddGroupIotInfo info) {
                        LogPlus.i("AaddGroupIotInfo : " + info.toString());
                        // The event payload is the request body, not the AaddGroupIotInfo.
                        // Listeners therefore read back the group details they asked for, and the
                        // server info only reaches the log.
                        postEvent(iotDeviceBody, ACTION_ADDGROUPIOT_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_ADDGROUPIOT_FAILD);
                    }
                });
    }

    /**
     * Sets the nickname with the body sent unchanged; it is final so the success callback can post
     * it.
     */
    public void setDeviceNickName(final SetDeviceNickNameIotBody iotDeviceBody) {
        LogPlus.e("设置设备名称 setDeviceNickName : "+iotDeviceBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).setDeviceNickName(iotDeviceBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SetDeviceNickNameInfo>(){
                    @Override
                    public void onNext(SetDeviceNickNameInfo info) {
                        LogPlus.i("SetDeviceNickNameInfo : " + info.toString());
                        // As with addGroupIot, the posted payload is the request body, and
                        // SetDeviceNickNameInfo appears only in the log line above.
                        postEvent(iotDeviceBody, ACTION_SETDEVICENICKNAME_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("setPraiseStatus doError : " + e.getMessage());
                        postEvent(RxExceptionHandler.handleException(e), ACTION_SETDEVICENICKNAME_FAILD);
                    }
                });
    }
}

/*
 * Sends gateway permit-join commands, which put gateways into or take them out of device pairing
 * mode. A lazily created singleton keeps a copy-on-write list of platform/iotId pairs. startPermit
 * records each gateway before sending the command through the backend service call. stopPermit
 * sends a stop command to every recorded gateway and removes it, so it reaches only gateways that
 * startPermit recorded earlier. aliInvoke sends a similar command through the IoT API client
 * instead. Both paths report the outcome through OnStartPermitListener.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sytenia.smarthome.zl_bg_project.bean.body.InvokeDeviceServiceBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.GatewayDean;
import com.sytenia.smarthome.zl_bg_project.bean.info.InvokeDeviceServiceInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.InvokePermitTime;
import com.sytenia.smarthome.zl_bg_project.interfaces.PermitTime;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ExplainDeviceActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;

public class ExPlaintGatewayTime {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ExPlaintGatewayTime mConfigManager;
    /**
     * Public, yet also read and written through the accessors below; stopPermit resets it to
     * false.
     */
    public boolean isJoinedDevice = false;
    /**
     * Gateways put into pairing mode and not yet stopped. Copy-on-write lets stopPermit remove
     * entries while it iterates over a snapshot.
     */
    private CopyOnWriteArrayList<GatewayDean> onWriteArrayList = new CopyOnWriteArrayList<>();

    private ExPlaintGatewayTime() {
        onWriteArrayList.clear();
    }

    public static ExPlaintGatewayTime getInstance() {
        if (mConfigManager == null) {
            synchronized (ExPlaintGatewayTime.class) {
                if (mConfigManager == null) {
                    mConfigManager = new ExPlaintGatewayTime();
                }
            }
        }
        return mConfigManager;
    }

    public boolean isJoinedDevice() {
        return isJoinedDevice;
    }

    public void setJoinedDevice(boolean joinedDevice) {
        isJoinedDevice = joinedDevice;
    }

    /**
     * 发生入网命令
     */
    public void startPermit(String platform, String iotId, InvokePermitTime invokePermitTime, OnStartPermitListener onStartPermitListener) {
        // Whether duplicates are skipped depends on how GatewayDean defines equals, because a
        // freshly built object is compared with the stored ones.
        if (onWriteArrayList != null && !onWriteArrayList.contains(new GatewayDean(platform, iotId))) {
            onWriteArrayList.add(new GatewayDean(platform, iotId));
        }
        // The command is sent even when the pair was already recorded. On success the listener
        // gets a fixed message, not the response content.
        InvokService(platform, iotId, invokePermitTime, new ImplRxObserver<InvokeDeviceServiceInfo>() {
            @Override
            public void onNext(InvokeDeviceServiceInfo invokeDeviceServiceInfo) {
                if (onStartPermitListener != null) {
                    onStartPermitListener.onSuccess("设置网关进入配网成功");
                }

            }

            @Override
            protected void doError(Throwable e) {
                // On failure the pair stays recorded, so a later stopPermit still sends a stop to
                // it.
                LogPlus.i("handler = invokeDeviceService  = " + e.getMessage());
                if (onStartPermitListener != null) {
                    onStartPermitListener.onFaild(e.getMessage());
                }
            }
        });

    }

    /**
     * 结束入网命令
     */
    public void stopPermit() {
        //停止配网状态之后，重置配网的设备的标签 默认是false
        setJoinedDevice(false);
        //当不需要网关加入的设备之后也将保存的当前网关类型重置
        UserService.getInstance().setDeviceProducky("");
        // Each recorded gateway with a non-empty platform and iotId gets a StopNetIn request, and
        // the results are only logged. Entries that fail that check stay in the list.
        if (onWriteArrayList != null) {
            // The copy-on-write iterator walks a snapshot, so removing s below does not disturb
            // the loop.
            Iterator<GatewayDean> iterator = onWriteArrayList.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    GatewayDean s = iterator.next();
                    if (s != null && !TextUtil.isEmptys(s.platform, s.iotId)) {
                        InvokService(s.platform, s.iotId, InvokePermitTime.StopNetIn, new ImplRxObserver<InvokeDeviceServiceInfo>() {
                            @Override
                            public void onNext(InvokeDeviceServiceInfo invokeDeviceServiceInfo) {
                                LogPlus.i("停止入网 " + "成功" + "invokeDeviceService  InvokePermitTime.StopNetIn = 0 ");
                            }

                            @Override
                            protected void doError(Throwable e) {
                                LogPlus.i("停止入网 " + "失败" + " invokeDeviceService  = " + e.getMessage());
                            }
                        });
                        // The entry is removed as soon as the request is started, not when it
                        // completes, so a failed stop is not sent again by the next stopPermit.
                        onWriteArrayList.remove(s);
                        LogPlus.i(ExplainDeviceActivity.ExplainDevice, "所有设备 onWriteArrayList 停止入网 ：" + s.toString());
                    }

                }
            }
        }
    }

    /**
     * Builds a PermitJoin service call whose argument is the time from invokePermitTime and posts
     * it to the backend base URL. It passes the result through the shared response_data and
     * io_main transformers before subscribing the given observer.
     */
    private void InvokService(String platform, String iotId, InvokePermitTime invokePermitTime, ImplRxObserver<InvokeDeviceServiceInfo> rxObserver) {
        InvokeDeviceServiceBody.RequestBean requestBean = new InvokeDeviceServiceBody.RequestBean(platform);
        InvokeDeviceServiceBody.ParamsBean<InvokeDeviceServiceBody.ParamsBean.ArgsBean> paramsBean = new InvokeDeviceServiceBody.ParamsBean<>(iotId, "PermitJoin", new InvokeDeviceServiceBody.ParamsBean.ArgsBean(invokePermitTime.getTime()));
        InvokeDeviceServiceBody registerBody = new InvokeDeviceServiceBody(requestBean, paramsBean);
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .invokeDeviceService(registerBody)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    /**
     * Sends permit-join through the IoT API client's /thing/gateway/permit path instead of the
     * backend. The InvokePermitTime value is mapped to the PermitTime constant of the same name,
     * and that constant's time is sent with the iotId and productKey.
     */
    public void aliInvoke(String platform, String iotId, String productKey, InvokePermitTime StopNetInTime, final OnStartPermitListener onStartPermitListener) {
        Map<String, Object> productParams = new HashMap<>();
        productParams.put("iotId", iotId);
        productParams.put("productKey", productKey);
        // Stays the default if no case below matches.
        PermitTime permitTime = PermitTime.NomalNetInTime;
        switch (StopNetInTime) {
            case StopNetIn://停止配网时间
                permitTime = PermitTime.StopNetIn;
                break;
            case OpenNetInOnHour://开启配网1个小时
                permitTime = PermitTime.OpenNetInOnHour;
                break;
            case NomalNetInTime://正常的配网时间
                permitTime = PermitTime.NomalNetInTime;
                break;
            case DoubleNomalNetInTime://双倍配网的时间
                permitTime = PermitTime.DoubleNomalNetInTime;
                break;
        }
        productParams.put("time", permitTime.getTime());
        IoTRequest requestProduct = new IoTRequestBuilder()
                .setPath("/thing/gateway/permit")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(productParams)
                .build();
        new IoTAPIClientFactory().getClient().send(requestProduct, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest request, final Exception e) {
                LogPlus.i(ExplainDeviceActivity.ExplainDevice, "onFailure  msg : " + e.getLocalizedMessage());
                if (onStartPermitListener != null) {
                    onStartPermitListener.onFaild(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
                LogPlus.i(ExplainDeviceActivity.ExplainDevice, "onResponse 发生入网命令成功");
                if (response != null) {
                    int code = response.getCode();
                    String msg = response.getMessage();
                    LogPlus.i(ExplainDeviceActivity.ExplainDevice, "onResponse 发生入网命令成功 code : " + code + " msg : " + msg);
                    // Success needs both code 200 and non-null data, and the data's toString is
                    // passed to onSuccess. Any other outcome reports the response message, which
                    // may be null.
                    if (code == 200 && response.getData() != null) {
                        String ioTResponseString = response.getData().toString();
                        LogPlus.i(ExplainDeviceActivity.ExplainDevice, " 发生入网命令成功  ioTResponseString : " + ioTResponseString);
                        if (onStartPermitListener != null) {
                            onStartPermitListener.onSuccess(ioTResponseString);
                        }
                    } else {
                        if (onStartPermitListener != null) {
                            onStartPermitListener.onFaild(msg);
                        }
                    }
                } else {
                    // A null response gets a fixed failure text, so onFaild is never left uncalled
                    // here.
                    if (onStartPermitListener != null) {
                        onStartPermitListener.onFaild("发生入网命令失败!");
                    }
                }
            }
        });

    }

    /**
     * onSuccess receives a message or the response data; onFaild receives error text, which may be
     * null.
     */
    public interface OnStartPermitListener {
        void onSuccess(String result);

        void onFaild(String error);
    }
}

/*
 * Queued task that unbinds one sub-device in three steps in a fixed order: it sends a DeleteInfo
 * command through the backend to the parent gateway, then unbinds the device on the Alibaba IoT
 * platform, then calls the backend unbind endpoint. Each step starts only after the previous one
 * emits, so a failure stops the chain and the later steps never run. SubWork runs the whole chain
 * with blockingSubscribe, holding its thread until success, failure or the 30-second timeout, and
 * reports the outcome to the task emitter through onSuccessDo or onFaildDo. Instances are created
 * only through Builder.
 */
package com.sytenia.smarthome.zl_bg_project.task;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteInfoBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeleteInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ListSubDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.common.queueutils.Interfaces.ITask;
import library.common.queueutils.Interfaces.OnExcTodoCallBack;
import library.common.queueutils.abstracts.BasicTask;
import library.common.queueutils.contant.DevicePriority;
import library.common.util.GsonUtils;
import library.common.util.TextUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.response.RxBaseResponse;

public class DeviceUnBindTask extends BasicTask {

    /**
     * Device to unbind; it supplies the ids for all three requests and the name used in log and
     * callback messages.
     */
    private ListSubDevicesInfo.ArrayBean mDevicesBean;
    /**
     * Parent gateway id, used only as the target of the DeleteInfo command.
     */
    private String mPrentIotId;

    private DeviceUnBindTask(Builder builder) {
        super(builder.onTodoCallBack);
        this.mDevicesBean = builder.devicesBean;
        this.mPrentIotId = builder.mPrentIotId;
    }

    @Override
    public void SubWork(ObservableEmitter<ITask> emitter) {
        // Requires a bean and a false result from TextUtil.isEmptys for userId, productKey and
        // deviceName. Otherwise no request is sent and the task fails at once through the else
        // branch, with no network call made.
        if (null != mDevicesBean && !TextUtil.isEmptys(mDevicesBean.userId, mDevicesBean.productKey, mDevicesBean.deviceName)) {
            // bg body
            DeviceUnBindBody sendUnBindBody = new DeviceUnBindBody(
                    mDevicesBean.userId,
                    mDevicesBean.iotId,
                    mDevicesBean.owned,
                    mDevicesBean.platform);

            // gateway body
            DeleteInfoBody.RequestBean requestBean = new DeleteInfoBody.RequestBean(mDevicesBean.platform);
            // DeleteInfo command addressed to the parent gateway and carrying the device name; the
            // request part takes its platform from the bean.
            DeleteInfoBody.ParamsBean paramsBean = new DeleteInfoBody.ParamsBean(
                    mPrentIotId,
                    "DeleteInfo",
                    new DeleteInfoBody.ParamsBean.ArgsBean(
                            1,
                            mDevicesBean.deviceName
                    )
            );
            LogPlus.i(" ---------------- 开始发送网关服务解绑 : " + GsonUtils.gsonToString(paramsBean) + " ---------------- ");
            // Request and params together form the gateway command. The backend unbind body built
            // above is held until the last step and is sent only after both earlier calls succeed.
            final DeleteInfoBody deleteInfoBody = new DeleteInfoBody(requestBean, paramsBean);
            // Step 1 sends the gateway delete to the backend base URL. Any DeleteInfo that arrives
            // starts step 2, and its fields are not read. The 30-second timeout below covers all
            // three steps together, because it waits for the first item and only step 3 emits one;
            // when it expires, onError receives a TimeoutException.
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                    // 发送网关删除命令
                    .invokeDeleteInfo(deleteInfoBody).compose(RxSchedulers.response_data())
                    // 接收网关删除结果
                    .flatMap(new Function<DeleteInfo, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(DeleteInfo deleteInfo) throws Exception {
                            LogPlus.i("****************** 开始发送网关服务解绑 : ");
                            // Step 2 wraps the callback-based IoT client in an Observable so that
                            // its result can feed the next flatMap. The emitter is completed or
                            // failed from inside the SDK callback.
                            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(final ObservableEmitter<Boolean> Memitter) throws Exception {
                                    LogPlus.i("****************** 开始阿里平台解绑");
                                    // 阿里解绑
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("productKey", mDevicesBean.productKey);
                                    params.put("deviceName", mDevicesBean.deviceName);
                                    IoTRequest request = new IoTRequestBuilder()
                                            .setPath("/awss/subdevice/unbind")
                                            .setApiVersion("1.0.2")
                                            .setAuthType("iotAuth")
                                            .setParams(params)
                                            .build();
                                    new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                                        @Override
                                        public void onFailure(IoTRequest request, Exception e) {
                                            LogPlus.i("阿里平台解绑失败 : " + e.getLocalizedMessage());
                                            // A transport failure ends the chain with the SDK's
                                            // exception, which reaches onError below.
                                            Memitter.onError(e);
                                        }

                                        @Override
                                        public void onResponse(IoTRequest request, IoTResponse response) {
                                            int code = response.getCode();
                                            String msg = response.getMessage();
                                            LogPlus.i("onResponse code :" + code + " msg : " + msg);
                                            // A 403 reply is accepted alongside 200, so the
                                            // backend unbind still runs. Any other code, such as
                                            // 500, becomes an error that carries the code and
                                            // message.
                                            if (200 == code || 403 == code) {
                                                Memitter.onNext(true);
                                                Memitter.onComplete();
                                                LogPlus.i("onResponse code 阿里平台解绑成功: " + response.getMessage());

                                            } else {
                                                LogPlus.i("onResponse code 阿里平台解绑失败 : code :" + code + " msg : " + msg);

                                                Memitter.onError(new Throwable("code :" + code + " msg : " + msg));
                                            }
                                        }
                                    });
                                }
                            });

                        }
                    }).flatMap(new Function<Boolean, ObservableSource<DeviceUnBindInfo>>() {
                @Override
                public ObservableSource<DeviceUnBindInfo> apply(Boolean aBoolean) throws Exception {
                    // Step 2 only ever emits true, so this branch is always the one taken.
                    if (aBoolean) {
                        LogPlus.i("****************** 开始后台解绑设备 ！");
                        // Step 3 calls the backend unbind with the body built before the chain
                        // started; its DeviceUnBindInfo is the single item delivered to onNext.
                        return RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                                .create(ApiUtls.class)
                                //后台解绑
                                .sysDeviceUnBind(sendUnBindBody).compose(RxSchedulers.response_data());
                    } else {
                        LogPlus.i("******************  这里不应该进来 ！");
                        return Observable.error(new Throwable("设备 : " + mDevicesBean.deviceName + " 解除绑定失败!"));
                    }
                }
            })
                    //一次设备解绑的超时时间
                    .timeout(30, TimeUnit.SECONDS)
                    //订阅
                    .blockingSubscribe(new Observer<DeviceUnBindInfo>() {
                        // Runs on subscription, before any request is sent, and calls onStartBind
                        // only when a callback was given. The name falls back from deviceName to
                        // productKey to appProductName: with an empty deviceName and productKey
                        // "pk1", the message shows "pk1".
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (onTodoCallBack != null) {
                                if (mDevicesBean != null) {
                                    String name = mDevicesBean.deviceName;
                                    if (TextUtils.isEmpty(name)) {
                                        name = mDevicesBean.productKey;
                                    }
                                    if (TextUtils.isEmpty(name)) {
                                        name = mDevicesBean.appProductName;
                                    }
                                    onTodoCallBack.onStartBind("开始解绑设备 : " + name);
                                }
                            }
                        }

                        @Override
                        public void onNext(DeviceUnBindInfo devicesInfo) {
                            if (null != mDevicesBean) {
                                String name = mDevicesBean.deviceName;
                                if (TextUtils.isEmpty(name)) {
                                    name = mDevicesBean.productKey;
                                }
                                if (TextUtils.isEmpty(name)) {
                                    name = mDevicesBean.appProductName;
                                }
                                LogPlus.i("onSubscribe 设备 1 : " + name + " 解除绑定成功!");
                                // blockingSubscribe calls these methods on the thread running
                                // SubWork, so this one-second sleep delays that thread before
                                // success is reported.
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                LogPlus.i("onSubscribe 设备 2 : " + name + " 解除绑定成功!");
                                // This is the only place success is reported, after step 3 emits;
                                // the result of postEvent is passed along to onSuccessDo.
                                onSuccessDo(emitter, "设备 : " + name + " 解除绑定成功!", postEvent("解除绑定成功!"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure from any of the three steps, or the timeout, ends here,
                            // and the error message is appended to the device name.
                            if (mDevicesBean != null) {
                                String name = mDevicesBean.deviceName;
                                if (TextUtils.isEmpty(name)) {
                                    name = mDevicesBean.productKey;
                                }
                                if (TextUtils.isEmpty(name)) {
                                    name = mDevicesBean.appProductName;
                                }
                                LogPlus.i("设备 : " + name + " 解除绑定失败! " + e.getMessage());
                                onFaildDo(emitter, "设备 : " + name + " 解除绑定失败! " + e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // This callback only logs; reporting to the emitter happens in onNext
                            // or onError.
                            if (mDevicesBean != null) {
                                String name = mDevicesBean.deviceName;
                                if (TextUtils.isEmpty(name)) {
                                    name = mDevicesBean.productKey;
                                }
                                LogPlus.i(" ---------------- onComplete 流程完毕 : " + (TextUtils.isEmpty(name) ? mDevicesBean.appProductName : name) + " ---------------- ");
                            }
                        }


                    });

        } else {
            onFaildDo(emitter, "设备绑定失败! " + "当前设备没有id pk 或者 dn!");
        }

    }

    @Override
    public DevicePriority getDevicePriority() {
        // Every unbind task returns the same fixed priority value.
        return DevicePriority.DeviceUnBind;
    }

    @Override
    public boolean interruptStop() {
        return false;
    }

    /**
     * Collects the callback, device bean and parent id. build() does not check them: a null bean
     * leads to the failure path in SubWork, and a null callback only skips onStartBind.
     */
    public static class Builder {
        private OnExcTodoCallBack onTodoCallBack;
        private ListSubDevicesInfo.ArrayBean devicesBean;
        private String mPrentIotId;

        public Builder() {
        }

        public Builder setOnTodoCallBack(OnExcTodoCallBack onTodoCallBack) {
            this.onTodoCallBack = onTodoCallBack;
            return this;
        }

        public Builder setDevicesBean(ListSubDevicesInfo.ArrayBean devicesBean) {
            this.devicesBean = devicesBean;
            return this;
        }

        /**
         * Stores the parent gateway id, which the task constructor assigns to mPrentIotId.
         */
        public Builder setParentIotId(String PrentIotId) {
            this.mPrentIotId = PrentIotId;
            return this;
        }

        public DeviceUnBindTask build() {
            return new DeviceUnBindTask(this);
        }
    }
}

/*
 * Coordinates push setup. initCloudChannel starts the Alibaba Cloud push service plus the Xiaomi
 * and Huawei auxiliary channels, the cloud callback later stores the device id, and
 * registerPushChannel posts that id to the app server once a user token exists. The registered
 * flag and device id live in static atomics shared by the single lazily built instance and the
 * package's callbacks. unregisterPushChannel clears the flag before posting, so registration can
 * run again afterwards.
 */
package com.qualerix.mobile.lib.xbase.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 消息推送服务
 */

public class RKPushManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private static volatile RKPushManager mInstance;
    /**
     * Set true only by PushRegisterCallback on server success and false by unregisterPushChannel;
     * it gates both register and unregister.
     */
    private static final AtomicBoolean isRegisteredAtom = new AtomicBoolean(false);
    /**
     * Starts as an empty string, so registerPushChannel refuses to post until setMobileDeviceId
     * stores a non-empty id.
     */
    private static final AtomicReference<String> mobileDeviceIdAtom = new AtomicReference<>("");
    private static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    private static final int REGISTER_PUSH_SERVICE_TIMEOUT = 7;

    public static RKPushManager getInstance() {
        if (mInstance == null) {
            synchronized (RKPushManager.class) {
                if (mInstance == null) {
                    mInstance = new RKPushManager();
                }
            }
        }
        return mInstance;
    }

    private RKPushManager() {
    }

    /**
     * 获取手机本地的DeviceID
     *
     * @return
     */
    private String getMobileDeviceId() {
        Logger.i("Get the mobile DeviceID: " + mobileDeviceIdAtom.get());
        // Normalises a null or empty stored id to an empty string.
        return !TextUtils.isEmpty(mobileDeviceIdAtom.get()) ? mobileDeviceIdAtom.get() : "";
    }

    /**
     * 初始化阿里云推送通道
     *
     * @param applicationContext
     */
    public static void initCloudChannel(Context applicationContext) {
        Logger.i("Start to init AliCloudChannel.");
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        Logger.i("Start to register the AliCloudChannel.");
        // Registration completes asynchronously; only its success callback goes on to fetch the
        // device id and register with the app server.
        pushService.register(applicationContext, new AliCloudRegisterCallback(pushService));
        // 注册小米和华为推送
        Logger.i("Start to register the XiaoMi Push.");
        MiPushRegister.register(applicationContext, XIAOMI_APP_ID, XIAOMI_APP_KEY); // 初始化小米辅助推送
        Logger.i("Start to register the HuaWei Push.");
        HuaWeiRegister.register(applicationContext); // 接入华为辅助推送

    }

    /**
     * 查询已经注册过CloundChanel
     *
     * @return
     */
    private boolean isRegistered() {
        Logger.i("current PushChannel state: " + (isRegisteredAtom.get() ? "Registered" : "Unregister"));
        return isRegisteredAtom.get();
    }

    /**
     * 设置阿里云的DeviceId
     *
     * @param deviceId
     */
    /* package */final void setMobileDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Overwrites any earlier id; the previous value returned by getAndSet is discarded.
        mobileDeviceIdAtom.getAndSet(deviceId);
        Logger.i("Set the mobile DeviceID: " + mobileDeviceIdAtom.get());
    }

    /**
     * 修改当前注册状态
     *
     * @param state
     */
    /* package */final void setRegistered(boolean state) {
        isRegisteredAtom.getAndSet(state);
        Logger.i("current PushChannel state updated: " + (isRegisteredAtom.get() ? "Registered" : "Unregister"));
    }

    /**
     * 注册PushChannel
     */
    public void registerPushChannel() {
        Logger.d("Start to register the PushChannel to RAPI");
        // The three checks run in this order and each returns silently: already registered, no
        // user token, or no device id. For example, a call made before login sends nothing, and
        // this method has to be called again later.
        if (isRegistered()) {
            Logger.w("The PushChannel is Registered, so do nothing.");
            return;
        }
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserToken())) {
            Logger.w("Currently not logged in. so do nothing.");
            return;
        }
        if (TextUtils.isEmpty(getMobileDeviceId())) {
            Logger.w("The Mobile DeviceId is empty. so do nothing.");
            return;
        }

        Logger.i("Start call to register the Push Channel.");
        // Builds the JSON body from the stored device id and the fixed device type ANDROID, then
        // posts it to the register path under the app service URL. The flag is set only when
        // PushRegisterCallback reports success, not here.
        String request = KVMapParamsUtils.buildKvMap()
                .addStringParams("deviceId", getMobileDeviceId())
                .addStringParams("deviceType", "ANDROID")
                .build();

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/pushmessage/register"))
                .jsonStr(request)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new PushRegisterCallback(this));

    }

    /**
     * 解除PushChannel
     */
    public synchronized void unregisterPushChannel() {
        // The method is synchronized on the instance, so two concurrent unregister calls cannot
        // both pass this check.
        if (!isRegistered()) {
            Logger.w("The PushChannel is UnRegistered, so do nothing.");
            return;
        }
        // Cleared before the request, so even if the unregister call fails the manager counts as
        // unregistered and a later registerPushChannel posts again; the request carries no body.
        setRegistered(false);
        Logger.i("Start call to unRegister the Push Channel.");
        ((PostRequest) ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/pushmessage/unregister"))
                .callbackOnUiThread())
                .build()
                .enqueue(String.class, new PushUnregisterCallback(this));
    }
}

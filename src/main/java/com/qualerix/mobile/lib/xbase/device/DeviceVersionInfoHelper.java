/*
 * Fetches version content for a device from the app service's OTA check endpoint. The String
 * response goes to DeviceVersionContentCallback, which also receives this helper, the caller's
 * callback and the device id.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceVersionContentCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * 获取设备版本信息 强制更新内容的 类
 *
 */

public class DeviceVersionInfoHelper {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed helper;
     * the class keeps no other state.
     */
    private static volatile DeviceVersionInfoHelper mInstance;

    static DeviceVersionInfoHelper getInstance() {
        if (mInstance == null) {
            synchronized (DeviceVersionInfoHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceVersionInfoHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 'v2/ota/checkMobile' 接口获取设备版本信息 在获取有新版更新的时候
     *
     * @param deviceId String
     * @param callback IGetDeviceVersionContentCallback
     */
    public void getDeviceVersionContent(String deviceId, final IGetDeviceVersionContentCallback callback) {
        // An empty id fails synchronously with miss_argument and no request is sent; callback is
        // dereferenced without a null check, so it must be non-null.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onGetDeviceVersionContentFailed("miss_argument",
                    String.format("miss argument： %1$1s", "qualerixId"));
            return;
        }
        // The device id goes out as the qualerixId query parameter, and the result arrives on the UI
        // thread.
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2/ota/checkMobile")
                .param("qualerixId", deviceId)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new DeviceVersionContentCallback(this, callback, deviceId));

    }

}

/*
 * Turns the HTTP response for a device's version info into its changelog for the caller. An empty
 * body and a null parse result both count as success with a null changelog, not as failure. Only
 * an HTTP failure reaches onGetDeviceVersionContentFailed, logged with the device id kept from
 * construction.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceVersionContentCallback;

class DeviceVersionContentCallback implements HttpCallback<String> {

    final IGetDeviceVersionContentCallback callback;
    final DeviceVersionInfoHelper helper;
    final String deviceId;

    DeviceVersionContentCallback(DeviceVersionInfoHelper helper,
                                 IGetDeviceVersionContentCallback callback,
                                 String deviceId) {
        this.helper = helper;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("getDeviceVersionContent success, data = " + data);
        // An empty or null body reports success with null, so callers must handle a null
        // changelog.
        if (TextUtils.isEmpty(data)) {
            Logger.i("get Device versionInfo success with empty result");
            callback.onGetDeviceVersionContentSucceed(null);
            return;
        }

        // Only the changelog of the parsed VersionInfo is passed on; its other fields are dropped.
        VersionInfo versionInfo = JSONHelper.fromJson(data, VersionInfo.class);
        if (versionInfo == null) {
            callback.onGetDeviceVersionContentSucceed(null);
        } else {
            callback.onGetDeviceVersionContentSucceed(versionInfo.getChangelog());
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // deviceId is used only to make this log line identifiable.
        Logger.e("get versionInfo failed for device: " + deviceId + " with errorCode: " + errorCode  + ", errorMsg: " + errorMsg);
        callback.onGetDeviceVersionContentFailed(errorCode, errorMsg);
    }
}

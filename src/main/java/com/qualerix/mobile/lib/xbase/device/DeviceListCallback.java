/*
 * Handles the result of the remote device-list request for RKDeviceCenter. On success it updates
 * or clears the center's cache and hands the cached list, not the raw response, to the caller. On
 * failure it reports the error, resets the shared last-update timestamp to 0 and uploads a log
 * entry.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.List;

class DeviceListCallback implements HttpCallback<List<RKDevice>> {
    final RKDeviceCenter deviceCenter;
    final IGetDeviceListCallback callback;

    DeviceListCallback(RKDeviceCenter deviceCenter,
                       IGetDeviceListCallback callback) {
        this.deviceCenter = deviceCenter;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<RKDevice> data) {
        Logger.i("getDeviceList success, deviceList = " + data);
        // A null or empty response clears the cache; in both branches the caller receives what the
        // center now holds.
        if (CollectionUtils.isEmpty(data)) {
            deviceCenter.clearCachedDeviceList();
            callback.onGetDeviceListSucceed(deviceCenter.getCachedDeviceList());
        } else {
            deviceCenter.updateCachedDeviceList(data);
            callback.onGetDeviceListSucceed(deviceCenter.getCachedDeviceList());
        }
    }

    @Override
    public void onFailed(String code, String message) {
        Logger.e("get remote device list failed with errorCode: " + code + ", errorMsg: " + message);
        callback.onGetDeviceListFailed(code, message);
        // Reset before the log upload.
        RKDeviceCenter.lastUpdateTimeAtom.getAndSet(0L);

        // Builds the log payload by string concatenation, e.g. code "500" and message "timeout"
        // give {"errorCode":"500","errorMsg":"timeout"}.
        LogCenter.Companion.getInstance()
                .upload(LogTopic.DEVICE, "getList", "{\"errorCode\":\"" + code + "\",\"errorMsg\":\"" + message + "\"}");
    }
}

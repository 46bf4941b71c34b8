/*
 * Completes a location update for one device. On success it tells the caller first and then queues
 * an UpdateLocationRunnable on the shared thread pool, which writes the location into the cached
 * device. On failure it only forwards the code and message, and the cache is left unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;

class UpdateLocationHttpCallback implements HttpCallback<String> {
    private final DeviceInfoHelper infoHelper;
    private final IUpdateLocationCallback callback;
    /**
     * These two fields are package-visible so that UpdateLocationRunnable can read them.
     */
    final RKDeviceLocation location;
    final String deviceId;
    UpdateLocationHttpCallback(DeviceInfoHelper infoHelper, IUpdateLocationCallback callback, RKDeviceLocation location, String deviceId) {
        this.infoHelper = infoHelper;
        this.callback = callback;
        this.location = location;
        this.deviceId = deviceId;
    }

    @Override
    public void onSucceed(String body) {
        Logger.i("changeTTSValue successful " + body);
        callback.onUpdateLocationSucceed(location);
        // The cache write runs later on another thread, so the listener may run before the cached
        // device holds the new location.
        ThreadPoolHelper.getInstance().threadExecute(new UpdateLocationRunnable(this));
    }

    @Override
    public void onFailed(String code, String msg) {
        Logger.i("updateQualerixLocation failed errorMsg=" + msg);
        callback.onUpdateLocationFailed(code, msg);
    }
}

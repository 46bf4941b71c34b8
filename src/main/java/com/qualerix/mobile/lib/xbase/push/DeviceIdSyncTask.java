/*
 * Runs on the thread pool after cloud push registration succeeds, copying the service's device id
 * into RKPushManager and then trying to register the push channel with the app server.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.util.Logger;

/**
 * DeviceID 同步任务
 */
class DeviceIdSyncTask implements Runnable {

    final AliCloudRegisterCallback callback;

    DeviceIdSyncTask(AliCloudRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.d("Ali cloudChannel DeviceId: " + callback.cloudPushService.getDeviceId());
        // A null or empty id leaves any previously stored id unchanged.
        RKPushManager.getInstance().setMobileDeviceId(callback.cloudPushService.getDeviceId());
        RKPushManager.getInstance().registerPushChannel();
    }
}

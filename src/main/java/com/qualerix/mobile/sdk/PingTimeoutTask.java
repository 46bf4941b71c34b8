/*
 * Runnable run per device to fail a pending ping after a timeout. It works through the
 * pingCallbackMap and futureMap that it shares with SDKDeviceManager, both keyed by device id.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;

class PingTimeoutTask implements Runnable {
    final SDKDeviceManager deviceManager;
    final String deviceId;
    PingTimeoutTask(SDKDeviceManager deviceManager, String deviceId) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        IPingDeviceCallback pingCallback = deviceManager.pingCallbackMap.get(deviceId);
        // With no callback stored under the id there is nothing to fail, so futureMap is left
        // alone.
        if (pingCallback == null) {
            return;
        }
        // The future entry is removed before the failure fires, but the callback entry stays in
        // pingCallbackMap.
        deviceManager.futureMap.remove(deviceId);
        pingCallback.onFailed(deviceId, "ERROR_TIMEOUT", "The ping device is timeout.");
    }
}

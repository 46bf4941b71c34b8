/*
 * Background task that writes the location held by an UpdateLocationHttpCallback into the cached
 * device with that callback's device id.
 */
package com.qualerix.mobile.lib.xbase.device;

class UpdateLocationRunnable implements Runnable {

    private final UpdateLocationHttpCallback callback;

    UpdateLocationRunnable(UpdateLocationHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DeviceInfoHelper.updateLocationForCacheDevice(callback.deviceId, callback.location);
    }
}

package com.qualerix.mobile.lib.xbase.device;

/**
 * Writes the location from a successful update into the device cache. It runs through
 * ThreadPoolHelper rather than inside the HTTP callback.
 */
class UpdateLocationRunnable implements Runnable {

    private final UpdateLocationHttpCallback request;

    UpdateLocationRunnable(UpdateLocationHttpCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        DeviceInfoHelper.updateLocationForCacheDevice(request.deviceId, request.location);
    }
}

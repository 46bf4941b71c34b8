/*
 * Runnable that asks RKDeviceCenter for the device list and discards the result through a no-op
 * callback.
 */
package com.qualerix.mobile.lib.xbase.device;

class DeviceListRefreshTask implements Runnable {
    final RKDeviceCenter deviceCenter;

    DeviceListRefreshTask(RKDeviceCenter deviceCenter) {
        this.deviceCenter = deviceCenter;
    }

    @Override
    public void run() {
        deviceCenter.getDeviceList(new NoOpDeviceListCallback(this));
    }
}

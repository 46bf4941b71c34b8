/*
 * Device-list callback whose two methods do nothing, letting DeviceListRefreshTask run a refresh
 * without reporting the outcome anywhere.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;

import java.util.List;

class NoOpDeviceListCallback implements IGetDeviceListCallback {

    /**
     * The task that created this callback.
     */
    final DeviceListRefreshTask task;

    NoOpDeviceListCallback(DeviceListRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onGetDeviceListFailed(String errorCode, String errorMsg) {

    }

    @Override
    public void onGetDeviceListSucceed(List<RKDevice> deviceList) {

    }
}

/*
 * Converts the library's device list of RKDevice into SDKDevice objects for the SDK's list
 * callback. Failures forward the code and message. On success, each device is converted by
 * SDKDevice.rkDeviceMappingToSDKDevice and the results are delivered in input order.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;

import java.util.ArrayList;
import java.util.List;

class DeviceListCallbackAdapter implements IGetDeviceListCallback {
    final SDKDeviceManager deviceManager;
    final SDKGetDeviceListCallback callback;
    DeviceListCallbackAdapter(SDKDeviceManager deviceManager, SDKGetDeviceListCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public void onGetDeviceListFailed(String errCode, String errMsg) {
        callback.onGetDeviceListFailed(errCode, errMsg);
    }

    @Override
    public void onGetDeviceListSucceed(List<RKDevice> kDeviceList) {
        // A null or empty list is reported as success with null, not as an empty list, so callers
        // must null-check.
        if (CollectionUtils.isEmpty(kDeviceList)) {
            callback.onGetDeviceListSucceed(null);
        } else {
            // Example: two RKDevice entries in give a two-element SDKDevice list out, with one
            // conversion per entry.
            List<SDKDevice> sdkDevices = new ArrayList<>();
            for (RKDevice rkDevice : kDeviceList) {
                sdkDevices.add(SDKDevice.rkDeviceMappingToSDKDevice(rkDevice));
            }
            callback.onGetDeviceListSucceed(sdkDevices);
        }
    }
}

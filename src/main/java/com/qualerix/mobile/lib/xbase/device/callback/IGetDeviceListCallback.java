/*
 * Receives the device list outcome: a list of RKDevice entries on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import java.util.List;

public interface IGetDeviceListCallback {

    void onGetDeviceListFailed(String errorCode, String errorMsg);

    void onGetDeviceListSucceed(List<RKDevice> deviceList);
}

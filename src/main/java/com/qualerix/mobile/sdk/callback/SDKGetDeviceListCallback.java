/*
 * Callback for the device list: it receives a list of SDKDevice entries on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKDevice;
import java.util.List;

public interface SDKGetDeviceListCallback {

    void onGetDeviceListSucceed(List<SDKDevice> deviceList);

    void onGetDeviceListFailed(String errorCode, String errorMsg);
}

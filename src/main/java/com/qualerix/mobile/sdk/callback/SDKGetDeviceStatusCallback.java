/*
 * Callback for device status: it receives a list of ClientInfo entries on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.lib.xbase.device.ClientInfo;
import java.util.List;

public interface SDKGetDeviceStatusCallback {

    void onGetDeviceStatusSucceed(List<ClientInfo> list);

    void onGetDeviceStatusFailed(String errorCode, String errorMsg);
}

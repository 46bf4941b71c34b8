/*
 * Receives the device status outcome: a list of ClientInfo entries on success, or an error code
 * and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.xbase.device.ClientInfo;

import java.util.List;

public interface IGetDeviceStatusCallback {

    void onGetDeviceStatusFailed(String errorCode, String errorMsg);

    void onGetDeviceStatusSucceed(List<ClientInfo> clients);
}

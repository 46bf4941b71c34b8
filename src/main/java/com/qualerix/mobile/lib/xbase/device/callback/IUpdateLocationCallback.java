/*
 * Receives a location update outcome: the RKDeviceLocation on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;

public interface IUpdateLocationCallback {

    void onUpdateLocationSucceed(RKDeviceLocation rkDeviceLocation);

    void onUpdateLocationFailed(String errorCode, String errorMsg);
}

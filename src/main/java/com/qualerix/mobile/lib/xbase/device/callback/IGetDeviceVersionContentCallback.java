/*
 * Receives a device version content string on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IGetDeviceVersionContentCallback {

    void onGetDeviceVersionContentSucceed(String content);

    void onGetDeviceVersionContentFailed(String errorCode, String errorMsg);
}

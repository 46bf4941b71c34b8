/*
 * Receives a TTS value change outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IChangeTTSValueCallback {

    void onChangeTTSValueSucceed();

    void onChangeTTSValueFailed(String errorCode, String errorMsg);
}

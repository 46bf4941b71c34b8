/*
 * Receives a wake-up save outcome: the new wake-up id, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface ISaveWakeUpInfoCallBack {

    void onFailed(String errorCode, String errorMsg);

    void onSuccess(String wakeupId);
}

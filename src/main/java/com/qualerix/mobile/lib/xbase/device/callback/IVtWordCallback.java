/*
 * Receives a word string on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IVtWordCallback {

    void onSucceed(String word);

    void onFailed(String errorCode, String errorMsg);
}

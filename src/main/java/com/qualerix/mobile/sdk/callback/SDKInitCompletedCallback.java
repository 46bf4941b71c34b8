/*
 * Callback for SDK initialization: it reports success, or a failure with an error code and a
 * message.
 */
package com.qualerix.mobile.sdk.callback;

public interface SDKInitCompletedCallback {

    void onInitSuccess();

    void onInitFailed(String errorCode, String errorMsg);
}

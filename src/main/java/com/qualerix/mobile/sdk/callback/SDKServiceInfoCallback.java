/*
 * Callback for a service info request: it receives a string of data on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

public interface SDKServiceInfoCallback {

    void onSuccess(String data);

    void onFailed(String errorCode, String errorMsg);
}

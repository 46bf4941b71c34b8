/*
 * Result of an HTTP call: parsed data of type T, or an error code and message.
 */
package com.qualerix.mobile.lib.base.http.callback;

public interface HttpCallback<T> {

    void onSucceed(T data);

    void onFailed(String errorCode, String errorMsg);
}

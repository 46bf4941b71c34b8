/*
 * Receives a data string on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth;

public interface IGetThirdAuthInfoCallback {

    void onSucceed(String data);

    void onFailed(String errorCode, String errorMsg);
}

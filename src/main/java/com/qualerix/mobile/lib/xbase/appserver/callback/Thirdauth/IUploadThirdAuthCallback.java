/*
 * Receives an upload outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth;

public interface IUploadThirdAuthCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}

/*
 * Receives a third-party auth outcome: success, failure with code and message, cancel, or
 * uninstall.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth;

public interface IThirdAuthCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);

    void onCancel();

    void onUninstall();
}

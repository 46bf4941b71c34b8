/*
 * Token refresh result: failure with error code and message, or success.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IRefreshTokenCallback {

    void onRefreshTokenFailed(String errorCode, String errorMsg);

    void onRefreshTokenSucceed();
}

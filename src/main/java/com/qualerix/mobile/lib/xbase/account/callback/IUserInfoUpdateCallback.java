/*
 * Receives a user info update outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IUserInfoUpdateCallback {

    void onUserInfoFailed(String errorCode, String errorMsg);

    void onUserInfoSucceed();
}

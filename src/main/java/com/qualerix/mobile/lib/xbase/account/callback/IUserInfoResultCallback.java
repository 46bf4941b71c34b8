/*
 * Receives a user info request outcome: a UserInfoBean on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;

public interface IUserInfoResultCallback {

    void onUserInfoFailed(String errorCode, String errorMsg);

    void onUserInfoSucceed(UserInfoBean bean);
}

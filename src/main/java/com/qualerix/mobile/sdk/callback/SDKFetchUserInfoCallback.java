/*
 * Callback for fetching the user profile: it receives an SDKUserInfo on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKUserInfo;

public interface SDKFetchUserInfoCallback {

    void onSucceed(SDKUserInfo userInfo);

    void onFailed(String errorCode, String errorMsg);
}

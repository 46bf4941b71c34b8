/*
 * Receives the third-party OAuth token outcome: a ThirdOauthToken, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthToken;

public interface IGetThirdOauthTokenCallback {

    void onGetThirdOauthTokenSucceed(ThirdOauthToken token);

    void onGetThirdOauthTokenFailed(String errorCode, String errorMsg);
}

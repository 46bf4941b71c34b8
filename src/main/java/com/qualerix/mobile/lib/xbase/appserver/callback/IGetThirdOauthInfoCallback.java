/*
 * Receives the third-party OAuth info outcome: a ThirdOauthInfoBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;

public interface IGetThirdOauthInfoCallback {

    void onGetThirdOauthInfoSucceed(ThirdOauthInfoBean bean);

    void onGetThirdOauthInfoFailed(String errorCode, String errorMsg);
}

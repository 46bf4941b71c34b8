/*
 * Adapts a ThirdOauthToken result to the string callback a web page expects. On success it passes
 * on only the token string, and failures are forwarded with their code and message unchanged.
 */
package com.qualerix.mobile.sdk.webkit;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthToken;

class ThirdOauthTokenCallback implements Callback<ThirdOauthToken> {
    final SDKWebview webview;
    final Callback callback;

    ThirdOauthTokenCallback(SDKWebview webview, final Callback callback) {
        this.webview = webview;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ThirdOauthToken tokenInfo) {
        callback.onSucceed(tokenInfo.getToken());
    }

    @Override
    public void onFailed(String code, String msg) {
        callback.onFailed(code, msg);
    }
}

/*
 * Second stage of the KuGou bind. It turns the outcome of the token upload into the result of the
 * original kugouBind request, reporting through the caller's callback held by the login stage.
 */
package com.qualerix.mobile.sdk.webkit;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.util.Logger;

class KuGouUploadCallback implements VoidCallback {
    final KuGouLoginCallback loginCallback;

    KuGouUploadCallback(final KuGouLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onFailed(String code, String msg) {
        Logger.i("kuGouBind uploadThirdAuthBind failed: " + code + " " + msg);
        // Keeps the server's code but replaces its message with a fixed text.
        loginCallback.callback.onFailed(code, "upload kugou tokenInfo fail");
    }

    @Override
    public void onSucceed() {
        Logger.i("kuGouBind uploadThirdAuthBind succeed");
        loginCallback.callback.onSucceed();
    }
}

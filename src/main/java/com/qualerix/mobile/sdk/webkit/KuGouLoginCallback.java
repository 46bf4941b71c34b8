/*
 * First stage of binding a KuGou account. When the verify-code login returns token info, the token
 * is uploaded to the app server as a "KUGOU" third-party bind, and a KuGouUploadCallback built
 * from this object finishes the chain. A login failure goes straight to the caller's callback with
 * its code and message unchanged.
 */
package com.qualerix.mobile.sdk.webkit;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.ThirdAuthHelper;

class KuGouLoginCallback implements Callback<String> {
    final SDKWebview webview;
    /**
     * The caller's callback. KuGouUploadCallback reads this field directly to report the final
     * upload outcome.
     */
    final VoidCallback callback;

    KuGouLoginCallback(SDKWebview webview, final VoidCallback callback) {
        this.webview = webview;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String tokenInfo) {
        Logger.i("kuGouBind kuGouLogin succeed");
        ThirdAuthHelper.getInstance().uploadThirdAuthBind("KUGOU", tokenInfo, new KuGouUploadCallback(this));
    }

    @Override
    public void onFailed(String code, String msg) {
        Logger.i("kuGouBind kuGouLogin failed: " + code + " " + msg);
        callback.onFailed(code, msg);
    }
}

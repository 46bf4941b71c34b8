/*
 * Adapts an HTTP callback with a String body to a VoidCallback: success drops the body, and
 * failure passes the error code and message through unchanged.
 */
package com.qualerix.mobile.sdk.internal;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;

/**
 * 回调
 * 用于 SDK 校验使用
 */
final class SDKVerifyCallback implements HttpCallback<String> {
    final VoidCallback callback;

    SDKVerifyCallback(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String response) {
        callback.onSucceed();
    }

    @Override
    public void onFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }
}

/*
 * Forwards VoidCallback results to an ILogoutResultCallback: onSucceed becomes onLogoutSucceed,
 * and onFailed passes the code and message to onLogoutFailed. It keeps an RKAccountCenter
 * reference alongside the callback.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;

/**
 * logout callback
 */
class LogoutResultCallbackAdapter implements VoidCallback {

    final RKAccountCenter center;
    final ILogoutResultCallback callback;

    LogoutResultCallbackAdapter(RKAccountCenter center, ILogoutResultCallback callback) {
        this.center = center;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onLogoutFailed(errorCode, errorMsg);
    }

    @Override
    public void onSucceed() {
        callback.onLogoutSucceed();
    }
}

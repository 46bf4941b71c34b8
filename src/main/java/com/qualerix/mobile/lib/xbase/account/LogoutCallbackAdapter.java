/*
 * Adapts an ILogoutResultCallback to the VoidCallback that AccountApi.logout works with, mapping
 * onSucceed to onLogoutSucceed and onFailed to onLogoutFailed with the same code and message.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;

final class LogoutCallbackAdapter implements VoidCallback {

    final ILogoutResultCallback callback;

    LogoutCallbackAdapter(ILogoutResultCallback callback) {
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

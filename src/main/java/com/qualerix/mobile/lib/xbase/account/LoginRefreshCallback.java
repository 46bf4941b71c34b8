/*
 * Maps the outcome of a fallback re-login back to refresh-token terms. It reaches through
 * RetryLoginRunnable to its RefreshTokenRetryCallback's downstream callback, so callers see a
 * refresh success or failure.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;

class LoginRefreshCallback implements ILoginResultCallback {

    final RetryLoginRunnable owner;

    LoginRefreshCallback(RetryLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        owner.owner.callback.onRefreshTokenFailed(errorCode, errorMsg);
    }

    @Override
    public void onLoginSucceed() {
        owner.owner.callback.onRefreshTokenSucceed();
    }
}

/*
 * Runnable that delivers a token-refresh failure whenever it is run, by calling
 * onRefreshTokenFailed with the stored code and message on the listener held by the given
 * RefreshTokenHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class RefreshFailedRunnable implements Runnable {

    final RefreshTokenHttpCallback refreshHandler;
    final String errorCode;
    final String errorMsg;

    RefreshFailedRunnable(RefreshTokenHttpCallback refreshHandler, String errorCode, String errorMsg) {
        this.refreshHandler = refreshHandler;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        refreshHandler.callback.onRefreshTokenFailed(errorCode, errorMsg);
    }
}

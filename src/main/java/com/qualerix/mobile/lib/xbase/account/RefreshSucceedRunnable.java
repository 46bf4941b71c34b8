/*
 * Runnable that, when run, reports a successful token refresh to the listener stored in the given
 * RefreshTokenHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class RefreshSucceedRunnable implements Runnable {

    final RefreshTokenHttpCallback refreshHandler;

    RefreshSucceedRunnable(RefreshTokenHttpCallback refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void run() {
        refreshHandler.callback.onRefreshTokenSucceed();
    }
}

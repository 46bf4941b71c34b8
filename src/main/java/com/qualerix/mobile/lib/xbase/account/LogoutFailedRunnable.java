/*
 * Delivers a revoke-request failure on the UI thread by passing its stored error code and message
 * to the VoidCallback held by the LogoutHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class LogoutFailedRunnable implements Runnable {

    final LogoutHttpCallback handler;
    final String errorCode;
    final String errorMsg;

    LogoutFailedRunnable(LogoutHttpCallback handler,
                         String errorCode, String errorMsg) {
        this.handler = handler;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        handler.callback.onFailed(errorCode, errorMsg);
    }
}

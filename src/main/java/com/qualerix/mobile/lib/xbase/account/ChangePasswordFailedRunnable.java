/*
 * Carries a change-password failure onto the UI thread, where it forwards the stored error code
 * and message to the callback held by its owning ChangePasswordHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class ChangePasswordFailedRunnable implements Runnable {

    final ChangePasswordHttpCallback owner;
    final String errorCode;
    final String errorMsg;

    ChangePasswordFailedRunnable(ChangePasswordHttpCallback owner, String errorCode, String errorMsg) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        owner.callback.onChangePasswordFailed(errorCode, errorMsg);
    }
}

/*
 * Runs on the UI thread to report a successful password change to the callback held by its owning
 * ChangePasswordHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class ChangePasswordSucceedRunnable implements Runnable {

    final ChangePasswordHttpCallback owner;

    ChangePasswordSucceedRunnable(ChangePasswordHttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onChangePasswordSucceed();
    }
}

/*
 * Runs on a pool thread to log in again with the user name and password of the account center's
 * current user, reporting through LoginRefreshCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

class RetryLoginRunnable implements Runnable {

    final RefreshTokenRetryCallback owner;

    RetryLoginRunnable(RefreshTokenRetryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AccountApi.login(owner.center.mUser.getUserName(),
                owner.center.mUser.getPassWord(),
                new LoginRefreshCallback(this));
    }
}

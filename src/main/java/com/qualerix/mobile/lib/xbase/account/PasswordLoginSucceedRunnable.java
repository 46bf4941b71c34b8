/*
 * Runnable that reports a successful password login by calling onLoginSucceed on the handler's
 * login callback.
 */
package com.qualerix.mobile.lib.xbase.account;

class PasswordLoginSucceedRunnable implements Runnable {

    final LoginHttpCallback loginHandler;

    PasswordLoginSucceedRunnable(LoginHttpCallback loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void run() {
        loginHandler.loginCallback.onLoginSucceed();
    }
}

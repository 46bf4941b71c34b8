/*
 * Runnable that reports login success to the owning ThirdLoginHttpCallback's callback, used to
 * move that call onto the UI thread.
 */
package com.qualerix.mobile.lib.xbase.account;

class LoginSucceedRunnable implements Runnable{

    final ThirdLoginHttpCallback owner;

    LoginSucceedRunnable(ThirdLoginHttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onLoginSucceed();
    }
}

package com.qualerix.mobile.lib.xbase.account;

class LoginSucceedRunnable2 implements Runnable {

    final LoginHttpCallback loginHandler;

    LoginSucceedRunnable2(LoginHttpCallback loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void run() {
        loginHandler.loginCallback.onLoginSucceed();
    }
}

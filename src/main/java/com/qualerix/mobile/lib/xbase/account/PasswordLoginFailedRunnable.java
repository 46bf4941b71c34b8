/*
 * Runnable that reports a failed password login to the handler's login callback, passing the error
 * field read from the body as the code and the whole body as the message.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.json.JSONHelper;

class PasswordLoginFailedRunnable implements Runnable {

    final LoginHttpCallback loginHandler;
    final String errorBody;

    PasswordLoginFailedRunnable(LoginHttpCallback loginHandler, String errorBody) {
        this.loginHandler = loginHandler;
        this.errorBody = errorBody;
    }

    @Override
    public void run() {
        loginHandler.loginCallback.onLoginFailed(JSONHelper.getString(errorBody, "error"), errorBody);
    }
}

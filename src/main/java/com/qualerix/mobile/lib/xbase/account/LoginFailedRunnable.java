/*
 * Delivers a login failure to the owner's callback on whichever thread runs it. The code is the
 * value JSONHelper.getString reads from the message under "error", and the full message is passed
 * as the text.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.json.JSONHelper;

class LoginFailedRunnable implements Runnable {

    final ThirdLoginHttpCallback owner;
    final String message;

    LoginFailedRunnable(ThirdLoginHttpCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.callback.onLoginFailed(JSONHelper.getString(message, "error"), message);
    }
}

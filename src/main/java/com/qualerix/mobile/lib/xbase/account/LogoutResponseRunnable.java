/*
 * Decides on the UI thread whether a revoke response counts as a successful logout.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;

class LogoutResponseRunnable implements Runnable {

    final LogoutHttpCallback handler;
    final String response;

    LogoutResponseRunnable(LogoutHttpCallback handler, String response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        // A null or empty body becomes failure code -1; any non-empty body counts as success
        // without its content being read.
        if (TextUtils.isEmpty(response)) {
            Logger.w("The response is empty.");
            handler.callback.onFailed("-1", "Logout failed.");
        } else {
            Logger.d("The logout is succeed.");
            handler.callback.onSucceed();
        }
    }
}

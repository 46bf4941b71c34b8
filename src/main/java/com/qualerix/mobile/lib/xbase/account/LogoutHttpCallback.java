/*
 * Receives the revoke-request result and moves both outcomes to the UI thread. A response goes to
 * LogoutResponseRunnable, which decides success from it, and a transport failure goes to
 * LogoutFailedRunnable.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

final class LogoutHttpCallback implements HttpCallback<String> {

    final VoidCallback callback;

    LogoutHttpCallback(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String response) {
        // Success here only means a response arrived; an empty body still becomes a failure later.
        ThreadPoolHelper.getInstance().runOnUiThread(new LogoutResponseRunnable(this, response));
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The logout is failed.");
        ThreadPoolHelper.getInstance().runOnUiThread(new LogoutFailedRunnable(this, errorCode, errorMsg));
    }
}

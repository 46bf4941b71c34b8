/*
 * Handles the change-password HTTP result. On success it writes the new password into the stored
 * user, when one exists, and then posts a success runnable to the UI thread. On failure it logs
 * the error and posts a failure runnable. Both runnables read callback from this object, which is
 * why the field is package-visible.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

final class ChangePasswordHttpCallback implements HttpCallback<String> {

    final String password;
    final IChangePasswordResultCallback callback;

    ChangePasswordHttpCallback(String password, IChangePasswordResultCallback callback) {
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String response) {
        Logger.d("Change password succeed.");
        User user = RKStorageCenter.getInstance().getUser();
        // With no stored user there is nothing to update locally; the success is still reported.
        if (user != null) {
            user.setPassWord(password);
            RKStorageCenter.getInstance().save(user);
        }
        ThreadPoolHelper.getInstance().runOnUiThread(new ChangePasswordSucceedRunnable(this));
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e(String.format("change password failed. errorCode:%1$s ; errorMsg:%2$s", errorCode, errorMsg));
        ThreadPoolHelper.getInstance().runOnUiThread(new ChangePasswordFailedRunnable(this, errorCode, errorMsg));
    }
}

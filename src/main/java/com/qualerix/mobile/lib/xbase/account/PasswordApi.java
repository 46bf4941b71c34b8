/*
 * Static requests for changing and resetting a password. changePassword checks the user name,
 * sends the old and new passwords as JSON to the app service, and hands the new password to
 * ChangePasswordHttpCallback so it can be saved locally on success. resetPassword checks the
 * phone, code and new password, then sends a PUT to the account service with the password repeated
 * as confirmPassword; ResetPasswordHttpCallback reports the result. Both requests ask for their
 * callbacks on the UI thread.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

class PasswordApi {

    private PasswordApi() {
    }

    static void changePassword(String userName, String passWord, String newPassword, IChangePasswordResultCallback callback) {
        // Only the user name is checked, and it is not part of the request body; an empty one
        // fails synchronously with code -1 and no request is sent.
        if (TextUtils.isEmpty(userName)) {
            Logger.e("User info can't be Null.");
            callback.onChangePasswordFailed("-1", "User info can't be Null");
        } else {
            String jsonParams = KVMapParamsUtils.buildKvMap()
                    .addStringParams("newPassword", newPassword)
                    .addStringParams("oldPassword", passWord)
                    .build();

            ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/account/updatePwd"))
                    .jsonStr(jsonParams).callbackOnUiThread().build()
                    .enqueue(String.class, new ChangePasswordHttpCallback(newPassword, callback));
        }
    }


    static void resetPassword(String phone, String pw, String scode, IResetPasswordResultCallback callback) {
        Logger.i( "do reset password");
        // Without a callback nothing could receive the result, so the call only logs and returns.
        if (callback == null) {
            Logger.e("given callback is null");
            return;
        }
        // Each failed check reports code -1 with the same message string, so the message does not
        // tell which field was empty.
        if (TextUtils.isEmpty(phone)) {
            Logger.e("given phone number is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (TextUtils.isEmpty(scode)) {
            Logger.e("given scode is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (TextUtils.isEmpty(pw)) {
            Logger.e("given new password is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }

        String jsonParams = KVMapParamsUtils.buildKvMap()
                .addStringParams("mobile", phone)
                .addStringParams("password", pw)
                .addStringParams("token", scode)
                .addStringParams("confirmPassword", pw)
                .build();

        HttpRequest.put().url(RKEnvManager.app().getAccountServiceUrl() + "/v2/pwd_reset.do")
                .jsonStr(jsonParams).callbackOnUiThread().build()
                .enqueue(new ResetPasswordHttpCallback(callback));

    }
}

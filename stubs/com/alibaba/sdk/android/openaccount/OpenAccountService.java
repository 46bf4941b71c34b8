// Stand-in for the Alibaba OpenAccount sign-in service (plain): the session is the auth code the app's back end issued.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

public class OpenAccountService {
    private volatile OpenAccountSession session;

    public void authCodeLogin(Context context, String authCode, LoginCallback callback) {
        if (authCode == null || authCode.trim().isEmpty()) {
            callback.onFailure(10003, "authCode is empty");
            return;
        }
        // the stand-in keeps no account server: the auth code the app's back end issued is the session
        session = new OpenAccountSession(authCode, authCode);
        callback.onSuccess(session);
    }

    public void logout(Context context, LogoutCallback callback) {
        session = null;
        callback.onSuccess();
    }

    public OpenAccountSession getSession() {
        return session;
    }

    public void clearSession() {
        session = null;
    }
}

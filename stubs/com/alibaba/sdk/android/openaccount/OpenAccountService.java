// Stand-in for the Alibaba OpenAccount sign-in service: a plain in-memory session made from the auth code the app's back end issued.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

import java.util.UUID;

public class OpenAccountService {
    private volatile OpenAccountSession session;

    public void authCodeLogin(Context context, String authCode, LoginCallback callback) {
        if (authCode == null || authCode.trim().isEmpty()) {
            callback.onFailure(10003, "authCode is empty");
            return;
        }
        session = new OpenAccountSession(UUID.randomUUID().toString(), authCode);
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

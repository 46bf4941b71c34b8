// Stand-in for the Tuya SDK's logout callback (SDK not served).
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}

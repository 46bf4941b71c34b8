// Stand-in for the Alibaba OpenAccount logout callback (SDK not served).
package com.alibaba.sdk.android.openaccount.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String message);
}

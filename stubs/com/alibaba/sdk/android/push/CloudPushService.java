// Stand-in for the Aliyun push service (a plain stand-in: registers this device, keeps the bound account and icons).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.UUID;

public class CloudPushService {
    private volatile String deviceId;
    private volatile String account;
    public int logLevel;
    public int smallIcon;
    public Bitmap largeIcon;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void register(Context context, CommonCallback callback) {
        // Unlike the real SDK, which registers with the push server, this stub invents a random
        // local id and succeeds at once.
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("NOT_REGISTERED", "push channel not registered");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("success");
    }

    public String getAccount() {
        return account;
    }

    public void setNotificationSmallIcon(int resId) {
        smallIcon = resId;
    }

    public void setNotificationLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }
}

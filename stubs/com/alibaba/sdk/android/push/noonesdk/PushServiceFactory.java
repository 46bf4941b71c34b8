// Stand-in for the Aliyun push SDK entry (SDK not served); the app key and secret are kept as given.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();
    public static String appKey;
    public static String appSecret;

    public static void init(Context context) {
    }

    public static void init(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}

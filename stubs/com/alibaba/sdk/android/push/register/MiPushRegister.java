// Stand-in for the Aliyun push SDK's Xiaomi auxiliary channel (a plain stand-in; the app id and key are kept as given).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static String appId;
    public static String appKey;

    public static void register(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}

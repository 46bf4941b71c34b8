// Stand-in for the Tuya SDK's SDK entry; the app key and secret are kept as given (SDK not served).
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.api.MicroContext;

public class TuyaSdk {
    public static String appKey;
    public static String appSecret;

    public static void init(Application application, String key, String secret) {
        MicroContext.init(application);
        appKey = key;
        appSecret = secret;
    }
}

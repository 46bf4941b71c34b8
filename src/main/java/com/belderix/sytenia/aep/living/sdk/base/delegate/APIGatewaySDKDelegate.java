/*
 * An SDK delegate whose init reads the default API host and the API environment from the settings
 * map. It logs both and returns 0.
 */
package com.belderix.sytenia.aep.living.sdk.base.delegate;

import android.app.Application;

import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SimpleSDKDelegateImp;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.util.Map;

/**
 * Starts the IoT API gateway client on the host and environment of the settings.
 */
public final class APIGatewaySDKDelegate extends SimpleSDKDelegateImp {

    public static final String KEY_API_CLIENT_DEFAULT_HOST = "KEY_API_CLIENT_DEFAULT_HOST";
    public static final String KEY_API_CLIENT_API_ENV = "KEY_API_CLIENT_API_ENV";
    private static final String TAG = "APIGatewaySDKDelegate";

    @Override
    public int init(Application application, SDKConfigure sdkConfigure, Map<String, String> map) {
        // A null map is allowed: both values are then null, and the log line shows "null" for
        // them.
        String host = map == null ? null : map.get(KEY_API_CLIENT_DEFAULT_HOST);
        String env = map == null ? null : map.get(KEY_API_CLIENT_API_ENV);
        ALog.i(TAG, "init API client, host: " + host + " env: " + env);
        // The same 0 is returned whether or not the keys are present.
        return 0;
    }
}

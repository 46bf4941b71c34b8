/*
 * An SDK delegate whose init looks up the plugin environment under KEY_RN_CONTAINER_PLUGIN_ENV. It
 * logs the value and returns 0.
 */
package com.belderix.sytenia.aep.living.sdk.delegate;

import android.app.Application;

import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SimpleSDKDelegateImp;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.util.Map;

/**
 * Starts the plugin (React Native) container component on the plugin environment of the settings.
 */
public final class RNContainerComponentDelegate extends SimpleSDKDelegateImp {

    private static final String TAG = "RNContainerComponent";

    @Override
    public int init(Application application, SDKConfigure sdkConfigure, Map<String, String> map) {
        // With a null map or no such key, env is null and the log prints "null"; the result is
        // still 0.
        String env = map == null ? null : map.get("KEY_RN_CONTAINER_PLUGIN_ENV");
        ALog.i(TAG, "init container, plugin env: " + env);
        return 0;
    }
}

/*
 * An SDK delegate whose init reads the MQTT host from the settings map under ENV_KEY_MQTT_HOST. It
 * logs the host and returns 0.
 */
package com.belderix.sytenia.aep.living.sdk.delegate;

import android.app.Application;

import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SimpleSDKDelegateImp;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.util.Map;

/**
 * Starts the downstream (cloud to app) message channel on the MQTT settings.
 */
public final class DownstreamConnectorSDKDelegate extends SimpleSDKDelegateImp {

    private static final String TAG = "DownstreamConnector";

    @Override
    public int init(Application application, SDKConfigure sdkConfigure, Map<String, String> map) {
        // A null map or a missing key gives a null host, which is logged as "null"; init still
        // returns 0.
        String host = map == null ? null : map.get("ENV_KEY_MQTT_HOST");
        ALog.i(TAG, "init downstream channel, mqtt host: " + host);
        return 0;
    }
}

// Stand-in for the Aliyun IoT SDK's init manager (SDK not served): records init results; SDKs without a delegate have nothing left to start.
package com.aliyun.iot.aep.sdk.framework.sdk;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKManager {
    private static volatile boolean prepared;

    public static class Result {
        public String sdkName;
        public String sdkVer;
        public boolean bInitialized;
        public int resultCode;
    }

    public static class InitResultHolder {
        private static final Map<String, Result> RESULTS = new ConcurrentHashMap<>();

        public static void updateResult(String key, Result result) {
            RESULTS.put(key, result);
        }

        public static Result getResult(String key) {
            return RESULTS.get(key);
        }
    }

    public static void prepareForInitSdk(Application application) {
        prepared = true;
    }

    public static void init_outOfUiThread(Application application) {
    }

    public static void init_underUiThread(Application application) {
    }

    public static boolean isPrepared() {
        return prepared;
    }
}

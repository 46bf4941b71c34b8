package com.belderix.sytenia.aep.living.sdk;

import android.app.Application;

import com.belderix.sytenia.aep.utils.GetAppKeyImg;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The settings the SDK delegates start with (API host and environment, MQTT, language, app key),
 * put in before init.
 */
public class EnvConfigure {

    public static final String KEY_APPKEY = "KEY_APPKEY";

    public static final Map<String, String> envArgs = new HashMap<>();

    private static Set<String> ipcProcesses;

    public static void putEnvArg(String key, String value) {
        envArgs.put(key, value);
    }

    public static String getEnvArg(String key) {
        return envArgs.get(key);
    }

    /** Adds the app key of this brand (unless one was put in) and notes the processes that may talk to the SDKs. */
    public static void init(Application application, Set<String> ipcList) {
        ipcProcesses = ipcList;
        if (envArgs.get(KEY_APPKEY) == null) {
            envArgs.put(KEY_APPKEY, GetAppKeyImg.getKey(application));
        }
    }
}

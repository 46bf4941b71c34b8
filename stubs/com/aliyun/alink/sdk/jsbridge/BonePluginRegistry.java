// Stand-in for the Aliyun JS-bridge plug-in registry (SDK not served): keeps the registered plug-in classes by name.
package com.aliyun.alink.sdk.jsbridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BonePluginRegistry {
    private static final Map<String, Class<?>> PLUGINS = new ConcurrentHashMap<>();

    public static void register(String name, Class<?> plugin) {
        PLUGINS.put(name, plugin);
    }

    public static Class<?> get(String name) {
        return PLUGINS.get(name);
    }
}

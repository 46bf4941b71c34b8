/*
 * Maps each device config name to its BaseConfig class and builds configs from that map, either
 * empty by reflection or from the device's JSON value through Gson. A name missing from the map
 * gives null from both methods, so a new config class must be added to the static block before it
 * can be made or parsed. OPTimeQuery and SystemFunction are built by hand, and every other type is
 * filled by Gson field by field.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The config classes by device config name, and reading one from the device's JSON.
 */
public class ConfigTypes {

    private static final Gson GSON = new Gson();
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, Class<? extends BaseConfig>> TYPES = new HashMap<>();

    static {
        TYPES.put(SystemInfo.CONFIG_NAME, SystemInfo.class);
        TYPES.put(SystemFunction.CONFIG_NAME, SystemFunction.class);
        TYPES.put(StatusNetInfo.CONFIG_NAME, StatusNetInfo.class);
        TYPES.put(CameraParam.CONFIG_NAME, CameraParam.class);
        TYPES.put(RecordParam.CONFIG_NAME, RecordParam.class);
        TYPES.put(DetectMotion.CONFIG_NAME, DetectMotion.class);
        TYPES.put(DetectBlind.CONFIG_NAME, DetectBlind.class);
        TYPES.put(SimplifyEncode.CONFIG_NAME, SimplifyEncode.class);
        TYPES.put(AVEncVideoWidget.CONFIG_NAME, AVEncVideoWidget.class);
        TYPES.put(OPTimeQuery.CONFIG_NAME, OPTimeQuery.class);
        TYPES.put(OPTimeSetting.CONFIG_NAME, OPTimeSetting.class);
        TYPES.put(ModifyPassword.CONFIG_NAME, ModifyPassword.class);
        TYPES.put(StorageInfo.CONFIG_NAME, StorageInfo.class);
    }

    public static BaseConfig newConfig(String name) {
        Class<? extends BaseConfig> type = TYPES.get(name);
        if (type == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; a class without one, or one whose
            // constructor throws, gives null instead of an exception.
            return type.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /** The config of that name from its JSON value; null for a name without a config class. */
    public static BaseConfig parse(String name, JsonElement value) {
        Class<? extends BaseConfig> type = TYPES.get(name);
        if (type == null || value == null || value.isJsonNull()) {
            return null;
        }
        if (type == OPTimeQuery.class) {
            return new OPTimeQuery(value.getAsString());
        }
        if (type == SystemFunction.class) {
            // LinkedHashMap keeps the JSON order of groups and functions, so SystemFunction's
            // lists follow the order the device sent.
            Map<String, Map<String, Boolean>> functions = GSON.fromJson(value,
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Boolean>>>() {
                    }.getType());
            return new SystemFunction(functions);
        }
        return GSON.fromJson(value, type);
    }
}

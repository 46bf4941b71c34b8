package com.belderix.sytenia.aep.living.xmunit.lib.sdk.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The JSON a device takes for a config or command: its name, the session and the data under the
 * name.
 */
public class HandleConfigData {

    private static final Gson GSON = new Gson();

    public static String getSendData(String name, String sessionId, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", name);
        json.addProperty("SessionID", sessionId);
        json.add(name, GSON.toJsonTree(data));
        return GSON.toJson(json);
    }
}

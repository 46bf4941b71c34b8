// Stand-in for the back end's Lechange camera calls (rest/appDevice/*AlarmPlan: a camera channel's motion-detection plans), kept per signed-in user.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class LechangeApi {
    private static final Map<StubState, Map<String, JSONArray>> PLANS = Collections.synchronizedMap(new WeakHashMap<>());

    private LechangeApi() {
    }

    /** Answers p when it is one of the Lechange paths, else null. */
    static JSONObject handle(StubState state, String p, String phone, JSONObject body) {
        if (!p.equals("rest/appDevice/deviceAlarmPlan") && !p.equals("rest/appDevice/modifyDeviceAlarmPlan")) return null;
        if (phone == null) return answer(401, "not signed in", null);
        JSONObject params = body.getJSONObject("params");
        if (params == null || params.getString("iotId") == null || params.getString("channelId") == null) {
            return answer(400, "iotId and channelId are required", null);
        }
        // plans of one user's camera channel
        String key = phone + "/" + params.getString("iotId") + "/" + params.getString("channelId");
        Map<String, JSONArray> plans = PLANS.computeIfAbsent(state, s -> new ConcurrentHashMap<>());
        if (p.equals("rest/appDevice/modifyDeviceAlarmPlan")) {
            JSONArray given = params.getJSONArray("plans");
            plans.put(key, given == null ? new JSONArray() : given);
            return answer(200, "ok", null);
        }
        JSONObject data = new JSONObject();
        data.put("channelId", params.getString("channelId"));
        data.put("rules", plans.getOrDefault(key, new JSONArray()));
        return answer(200, "ok", data);
    }

    private static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }
}

// Stand-in for the back end's vendor calls: Lechange motion-detection plans of a camera channel (rest/appDevice/*AlarmPlan), the Tuya pairing token (device/tuya/getToken) and the devices that joined with it (device/tuya/checkToken), the account's Tuya user and homes (device/tuya/getmapping), kept per signed-in user.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class VendorApi {
    private static final Map<StubState, Map<String, JSONArray>> PLANS = Collections.synchronizedMap(new WeakHashMap<>());

    private static final Map<StubState, Map<String, TuyaPairing>> TUYA_TOKENS = Collections.synchronizedMap(new WeakHashMap<>());

    /** What a pairing token was issued for, and the devices that have joined the Tuya cloud with it so far. */
    private static final class TuyaPairing {
        final String phone;
        final String homeId;
        final JSONArray success = new JSONArray();
        final JSONArray failed = new JSONArray();

        TuyaPairing(String phone, String homeId) {
            this.phone = phone;
            this.homeId = homeId;
        }
    }

    /** The Tuya home of each of the app's homes, by the app's home id. */
    private static final Map<StubState, Map<String, String>> TUYA_HOMES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final AtomicLong TUYA_HOME_IDS = new AtomicLong(100000);

    private VendorApi() {
    }

    /** Answers p when it is one of the vendor paths, else null. */
    static JSONObject handle(StubState state, String p, String phone, JSONObject body) {
        if (p.equals("device/tuya/getToken")) return tuyaToken(state, phone, body);
        if (p.equals("device/tuya/getmapping")) return tuyaMapping(state, phone, body);
        if (p.equals("device/tuya/checkToken")) return tuyaPairingResult(state, phone, body);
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

    /** A pairing token for the user's home: the Tuya cloud's region, token and secret. */
    private static JSONObject tuyaToken(StubState state, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        if (body.getString("homeId") == null || body.getString("homeId").isEmpty()) return answer(400, "homeId is required", null);
        String token = StubState.random().substring(0, 8);
        TUYA_TOKENS.computeIfAbsent(state, s -> new ConcurrentHashMap<>()).put(token, new TuyaPairing(phone, body.getString("homeId")));
        JSONObject data = new JSONObject();
        data.put("region", "AY");
        data.put("token", token);
        data.put("secret", StubState.random().substring(0, 4));
        return answer(200, "ok", data);
    }

    /** The Tuya home of the app's home (made when first asked). */
    static String tuyaHome(StubState state, String homeId) {
        return TUYA_HOMES.computeIfAbsent(state, s -> new ConcurrentHashMap<>()).computeIfAbsent(homeId, h -> String.valueOf(TUYA_HOME_IDS.incrementAndGet()));
    }

    /** The devices that have joined with the user's pairing token: those that joined and those refused. */
    private static JSONObject tuyaPairingResult(StubState state, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        TuyaPairing pairing = TUYA_TOKENS.getOrDefault(state, Collections.emptyMap()).get(body.getString("token"));
        if (pairing == null || !pairing.phone.equals(phone)) return answer(404, "no such pairing token", null);
        JSONObject data = new JSONObject();
        data.put("success", pairing.success);
        data.put("failed", pairing.failed);
        return answer(200, "ok", data);
    }

    /** The account's Tuya user and the Tuya home of the home asked for (made when first asked). */
    private static JSONObject tuyaMapping(StubState state, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        String homeId = body.getString("homeId");
        if (homeId == null || homeId.isEmpty()) return answer(400, "homeId is required", null);
        StubState.User u = state.users.get(phone);
        JSONObject user = new JSONObject();
        user.put("userId", u.userId);
        user.put("userName", "tuya_" + u.userId);
        user.put("uid", u.userId);
        JSONObject home = new JSONObject();
        home.put("homeId", homeId);
        home.put("tuyaHomeId", tuyaHome(state, homeId));
        JSONArray homes = new JSONArray();
        homes.add(home);
        JSONObject data = new JSONObject();
        data.put("userMapping", user);
        data.put("homeMapping", homes);
        return answer(200, "ok", data);
    }
}

// Stand-in for the app back end's session calls: renewal (rest/oauth/refreshToken), a signed-in user's token exchanged for a new one, and the user's token for another platform (rest/oauth/getExternalToken), answered from StubState.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class SessionApi {
    /** per server state: phone + "/" + platform -> the token handed out (token, expireTime) */
    private static final Map<StubState, Map<String, JSONObject>> EXTERNAL = new WeakHashMap<>();

    private SessionApi() {
    }

    /** The answer to path, or null when it is not one of these endpoints; phone is the account of the token sent. */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
        if ("rest/oauth/getExternalToken".equals(path)) return externalToken(state, phone, body);
        if (!"rest/oauth/refreshToken".equals(path)) return null;
        String token = body.getString("token");
        StubState.User u = phone == null ? null : state.users.get(phone);
        if (u == null || token == null || !phone.equals(state.tokens.get(token)) || !u.userId.equals(body.getString("userId"))) {
            return answer(401, "session expired", null);
        }
        state.tokens.remove(token);
        String fresh = StubState.random();
        state.tokens.put(fresh, phone);
        JSONObject data = new JSONObject();
        data.put("token", fresh);
        data.put("randomKey", StubState.random());
        return answer(200, "ok", data);
    }

    /** The signed-in user's token for another platform (3: Lechange), the same one until it expires. */
    private static JSONObject externalToken(StubState state, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        String platform = body.getString("platform");
        if (platform == null || platform.isEmpty()) return answer(400, "platform is required", null);
        Map<String, JSONObject> tokens;
        synchronized (EXTERNAL) {
            tokens = EXTERNAL.computeIfAbsent(state, s -> new ConcurrentHashMap<>());
        }
        JSONObject token = tokens.compute(phone + "/" + platform, (k, old) -> {
            if (old != null && old.getLongValue("expireTime") > System.currentTimeMillis()) return old;
            JSONObject t = new JSONObject();
            t.put("token", StubState.random());
            t.put("expireTime", String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
            return t;
        });
        return answer(200, "ok", token);
    }
}

// Stand-in for the app back end's session renewal (rest/oauth/refreshToken): a signed-in user's token is exchanged for a new one, answered from StubState.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONObject;

final class SessionApi {
    private SessionApi() {
    }

    private static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** The answer to path, or null when it is not one of these endpoints; phone is the account of the token sent. */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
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
}

// Stand-in for the app back end's device pages' endpoints (debug features, device members, Wi-Fi module activation), answered from StubState.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class DeviceApi {
    private DeviceApi() {
    }

    private static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** The account's profile as the app shows it (userId, userName, phone, nickName, gender, avatarUrl). */
    private static JSONObject profile(StubState state, String phone) {
        return state.profiles.computeIfAbsent(phone, k -> {
            JSONObject o = new JSONObject();
            o.put("userId", state.users.get(k).userId);
            o.put("userName", k);
            o.put("phone", k);
            o.put("nickName", "");
            o.put("gender", "0");
            o.put("avatarUrl", "");
            return o;
        });
    }

    /** The answer to path, or null when it is not one of these endpoints. */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
        switch (path) {
            case "rest/appPlugin/queryFeature": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject data = new JSONObject();
                data.put("list", state.features);
                return answer(200, "ok", data);
            }
            case "rest/appUser/getAppUser": {
                if (phone == null) return answer(401, "not signed in", null);
                return answer(200, "ok", profile(state, phone));
            }
            case "rest/appUser/modifyAppUser": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject profile = profile(state, phone);
                for (String k : new String[]{"nickName", "gender", "avatarUrl"}) {
                    if (body.containsKey(k)) profile.put(k, body.getString(k));
                }
                return answer(200, "ok", null);
            }
            case "rest/appScene/upgrade": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray scenes = body.getJSONArray("scenes");
                if (scenes == null) return answer(400, "scenes are required", null);
                state.appScenes.computeIfAbsent(phone, k -> new JSONArray()).addAll(scenes);
                return answer(200, "ok", scenes.size());
            }
            default:
                return null;
        }
    }
}

// Stand-in for the home services of the app's own back end: a home handed to the scanning account by its one-time QR key.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONObject;

final class HomeApi {
    private final StubState state;

    HomeApi(StubState state) {
        this.state = state;
    }

    private static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** The answer for a home path, or null when the path is not one of these services. */
    JSONObject handle(String p, String phone, JSONObject body) {
        switch (p) {
            case "rest/appHome/scanHomeQrCode": {
                if (phone == null) return answer(401, "not signed in", null);
                String qrKey = body.getString("qrKey");
                String homeId = qrKey == null ? null : state.homeQrKeys.remove(qrKey);
                if (homeId == null) return answer(4004, "二维码已失效", null);
                state.homeOwners.put(homeId, phone);
                return answer(200, "ok", homeId);
            }
            default:
                return null;
        }
    }
}

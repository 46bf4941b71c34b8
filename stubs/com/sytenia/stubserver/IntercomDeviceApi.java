// Stand-in for the app back end's device properties asked for by product key and device name: an intercom's indoor unit's before it is bound, a bound device's for its details page.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class IntercomDeviceApi {
    private IntercomDeviceApi() {
    }

    /** The answer to path, or null when it is not one of these calls (a device property call by iotId is the device APIs'). */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
        JSONObject params = body.getJSONObject("params");
        if (!"rest/appDevice/getDeviceProperties".equals(path) || params == null || params.getString("iotId") != null
                || params.getString("productKey") == null || params.getString("deviceName") == null) {
            return null;
        }
        if (phone == null) return answer(401, "not signed in", null);
        for (StubState.Device d : state.devices.values()) {
            if (!d.productKey.equals(params.getString("productKey")) || !d.deviceName.equals(params.getString("deviceName"))) continue;
            if (d.users.contains(phone)) {
                // a bound device: its properties as {attribute, value}, its firmware among them
                JSONArray array = new JSONArray();
                JSONObject reported = new JSONObject(new java.util.LinkedHashMap<>(d.properties));
                if (d.extra.getString("firmwareVersion") != null) reported.put("FirmwareVersion", d.extra.getString("firmwareVersion"));
                for (Map.Entry<String, Object> e : reported.entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("attribute", e.getKey());
                    item.put("value", String.valueOf(e.getValue()));
                    array.add(item);
                }
                return answer(200, "ok", array);
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Object> e : d.properties.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("identifier", e.getKey());
                item.put("value", String.valueOf(e.getValue()));
                list.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("iotId", d.iotId);
            data.put("list", list);
            return answer(200, "ok", data);
        }
        return answer(404, "no such device", null);
    }
}

// Stand-in for the Aliyun IoT API gateway paths the app sends: IoT session, device binding, nick names, properties and sharing.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class IotGateway {
    private final StubState state;

    IotGateway(StubState state) {
        this.state = state;
    }

    private static JSONObject answer(String id, int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("code", code);
        o.put("message", message);
        o.put("localizedMsg", message);
        o.put("data", data);
        return o;
    }

    private static JSONObject describe(StubState.Device d) {
        JSONObject o = new JSONObject();
        o.put("iotId", d.iotId);
        o.put("productKey", d.productKey);
        o.put("deviceName", d.deviceName);
        o.put("nickName", d.nickName);
        o.put("status", d.status);
        o.put("owned", 1);
        return o;
    }

    private static JSONObject page(List<?> items, JSONObject params) {
        JSONObject o = new JSONObject();
        int pageNo = params.getIntValue("pageNo") == 0 ? 1 : params.getIntValue("pageNo");
        int pageSize = params.getIntValue("pageSize") == 0 ? Math.max(items.size(), 1) : params.getIntValue("pageSize");
        o.put("total", items.size());
        o.put("pageNo", pageNo);
        o.put("pageSize", pageSize);
        o.put("data", items.subList(Math.min((pageNo - 1) * pageSize, items.size()), Math.min(pageNo * pageSize, items.size())));
        return o;
    }

    JSONObject handle(String path, JSONObject payload) {
        String id = payload.getString("id");
        JSONObject request = payload.getJSONObject("request");
        JSONObject params = payload.getJSONObject("params");
        if (request == null) request = new JSONObject();
        if (params == null) params = new JSONObject();
        if ("/account/createSessionByAuthCode".equals(path)) {
            JSONObject r = params.getJSONObject("request");
            String phone = r == null ? null : state.authCodes.get(r.getString("authCode"));
            if (phone == null) return answer(id, 401, "auth code not valid", null);
            String token = StubState.random();
            state.iotTokens.put(token, phone);
            JSONObject data = new JSONObject();
            data.put("iotToken", token);
            data.put("iotTokenExpire", 72000);
            data.put("refreshToken", StubState.random());
            data.put("identityId", phone);
            return answer(id, 200, "success", data);
        }
        if ("/awss/enrollee/guide/get".equals(path)) return answer(id, 200, "success", GuideApi.guide(state, params)); // asked without an IoT session
        String iotToken = request.getString("iotToken");
        String identity = iotToken == null ? null : state.iotTokens.get(iotToken);
        if (identity == null) return answer(id, 401, "identityId is blank", null);
        // a device named by iotId, or by productKey and deviceName (as /awss/subdevice/unbind names it)
        String byKey = params.getString("productKey"), byName = params.getString("deviceName");
        StubState.Device device = params.getString("iotId") != null ? state.devices.get(params.getString("iotId"))
                : state.devices.values().stream().filter(d -> d.productKey.equals(byKey) && d.deviceName.equals(byName)).findFirst().orElse(null);
        switch (path) {
            case "/uc/listBindingByAccount": {
                List<JSONObject> mine = new ArrayList<>();
                for (StubState.Device d : state.devices.values()) if (d.users.contains(identity)) mine.add(describe(d));
                return answer(id, 200, "success", page(mine, params));
            }
            case "/awss/enrollee/user/bind":
            case "/awss/subdevice/bind": {
                String pk = params.getString("productKey");
                String dn = params.getString("deviceName");
                if (pk == null || dn == null) return answer(id, 400, "productKey and deviceName are required", null);
                StubState.Device d = state.deviceFor(pk, dn);
                if (d.owner != null && !d.owner.equals(identity)) return answer(id, 6221, "device bound by another account", null);
                d.owner = identity;
                if (!d.users.contains(identity)) d.users.add(identity);
                return answer(id, 200, "success", d.iotId);
            }
            case "/awss/subdevice/unbind":
                if (device == null || !device.users.contains(identity)) return answer(id, 404, "device not bound", null);
                device.users.remove(identity);
                if (identity.equals(device.owner)) device.owner = null;
                return answer(id, 200, "success", null);
            case "/uc/unbindByManager": {
                JSONArray list = params.getJSONArray("iotIdList");
                String target = params.getString("targetIdentityId");
                for (int i = 0; list != null && i < list.size(); i++) {
                    StubState.Device d = state.devices.get(list.getString(i));
                    if (d == null || !identity.equals(d.owner)) return answer(id, 403, "not the device manager", null);
                    d.users.remove(target);
                }
                // the app reads the data of every answer: the devices the member left
                return answer(id, 200, "success", list == null ? new JSONArray() : list);
            }
            case "/uc/setDeviceNickName":
                if (device == null || !device.users.contains(identity)) return answer(id, 404, "device not bound", null);
                device.nickName = params.getString("nickName");
                return answer(id, 200, "success", null);
            case "/thing/info/get":
                if (device == null) return answer(id, 404, "no such device", null);
                return answer(id, 200, "success", describe(device));
            case "/thing/status/get": {
                if (device == null) return answer(id, 404, "no such device", null);
                JSONObject s = new JSONObject();
                s.put("status", device.status);
                return answer(id, 200, "success", s);
            }
            case "/thing/properties/get":
                if (device == null) return answer(id, 404, "no such device", null);
                return answer(id, 200, "success", device.properties);
            case "/thing/properties/set": {
                if (device == null || !device.users.contains(identity)) return answer(id, 404, "device not bound", null);
                JSONObject items = params.getJSONObject("items");
                if (items != null) device.properties.putAll(items);
                JSONObject push = new JSONObject();
                push.put("iotId", device.iotId);
                push.put("items", items);
                StubPushBus.publish("/app/down/thing/properties", push.toJSONString().getBytes(StandardCharsets.UTF_8));
                return answer(id, 200, "success", null);
            }
            case "/uc/listBindingByDev": {
                if (device == null) return answer(id, 404, "no such device", null);
                List<JSONObject> bound = new ArrayList<>();
                for (String u : device.users) {
                    JSONObject o = new JSONObject();
                    o.put("identityId", u);
                    o.put("owned", u.equals(device.owner) ? 1 : 0);
                    bound.add(o);
                }
                return answer(id, 200, "success", page(bound, params));
            }
            case "/uc/generateShareQrCode": {
                JSONArray list = params.getJSONArray("iotIdList");
                List<String> ids = new ArrayList<>();
                for (int i = 0; list != null && i < list.size(); i++) {
                    StubState.Device d = state.devices.get(list.getString(i));
                    if (d == null || !identity.equals(d.owner)) return answer(id, 403, "not the device manager", null);
                    ids.add(d.iotId);
                }
                String key = StubState.random();
                state.shares.put(key, ids);
                JSONObject o = new JSONObject();
                o.put("qrKey", key);
                return answer(id, 200, "success", o);
            }
            case "/uc/scanBindByShareQrCode": {
                List<String> ids = state.shares.remove(String.valueOf(params.getString("qrKey")));
                if (ids == null) return answer(id, 404, "share code not valid", null);
                for (String i : ids) {
                    StubState.Device d = state.devices.get(i);
                    if (d != null && !d.users.contains(identity)) d.users.add(identity);
                }
                JSONObject shared = new JSONObject();
                shared.put("iotIdList", ids);
                return answer(id, 200, "success", shared);
            }
            case "/scene/create": {
                JSONObject scene = new JSONObject();
                scene.putAll(params);
                String sceneId = state.nextId("scene");
                scene.put("sceneId", sceneId);
                scene.put("id", sceneId);
                scene.put("owner", identity);
                state.scenes.put(sceneId, scene);
                return answer(id, 200, "success", sceneId);
            }
            case "/scene/list/get": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject sc : state.scenes.values()) if (identity.equals(sc.getString("owner"))) mine.add(sc);
                JSONObject scenes = page(mine, params);
                scenes.put("scenes", scenes.remove("data"));
                return answer(id, 200, "success", scenes);
            }
            case "/scene/info/get": {
                JSONObject sc = state.scenes.get(String.valueOf(params.getString("sceneId")));
                if (sc == null || !identity.equals(sc.getString("owner"))) return answer(id, 404, "no such scene", null);
                return answer(id, 200, "success", sc);
            }
            case "/scene/delete": {
                JSONObject sc = state.scenes.get(String.valueOf(params.getString("sceneId")));
                if (sc == null || !identity.equals(sc.getString("owner"))) return answer(id, 404, "no such scene", null);
                state.scenes.remove(sc.getString("sceneId"));
                return answer(id, 200, "success", null);
            }
            // Any path not handled above or by OtaApi gets code 404 in this stub, while the real
            // IoT API gateway serves many more paths than this stub answers.
            default:
                JSONObject served = OtaApi.handle(state, path, identity, device, params);
                return served != null ? answer(id, served.getIntValue("code"), served.getString("message"), served.get("data"))
                        : answer(id, 404, "not served by the stand-in: " + path, null);
        }
    }
}

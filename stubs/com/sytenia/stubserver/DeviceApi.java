// Stand-in for the app back end's device pages' endpoints (debug features, device members and shares, device status, Wi-Fi module activation, the products' thing models) and the account's profile and avatar, answered from StubState.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class DeviceApi {
    private DeviceApi() {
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
            case "rest/appUser/modifyHeadImge": {
                // the picture kept under /files/ and made the account's avatar
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray files = body.getJSONArray("files");
                if (files == null || files.isEmpty()) return answer(400, "a picture is required", null);
                String name = state.nextId("avatar-") + files.getJSONObject(0).getString("filename").replaceAll("^[^.]*", "");
                state.files.put(name, (byte[]) files.getJSONObject(0).get("content"));
                profile(state, phone).put("avatarUrl", StubSettings.url("files", name));
                JSONObject data = new JSONObject();
                data.put("fileRealPath", profile(state, phone).getString("avatarUrl"));
                return answer(200, "ok", data);
            }
            case "rest/appDevice/getProductTsl": {
                // the thing model of the device's product (by iotId, or by product key): its category's properties
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject params = body.getJSONObject("params") == null ? new JSONObject() : body.getJSONObject("params");
                StubState.Device d = params.getString("iotId") == null ? null : state.devices.get(params.getString("iotId"));
                JSONObject product = state.product(d != null ? d.productKey : params.getString("productKey"));
                JSONArray properties = product == null ? null : state.thingModels.getJSONArray(product.getString("categoryKey"));
                if (properties == null) return answer(404, "no thing model for this device", null);
                JSONObject tsl = new JSONObject();
                tsl.put("profile", new JSONObject(java.util.Map.of("productKey", product.getString("productKey"))));
                tsl.put("properties", properties);
                tsl.put("events", new JSONArray());
                tsl.put("services", new JSONArray());
                return answer(200, "ok", tsl);
            }
            case "rest/appScene/upgrade": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray scenes = body.getJSONArray("scenes");
                if (scenes == null) return answer(400, "scenes are required", null);
                state.appScenes.computeIfAbsent(phone, k -> new JSONArray()).addAll(scenes);
                return answer(200, "ok", scenes.size());
            }
            case "rest/appMsgCenter/query": {
                if (phone == null) return answer(401, "not signed in", null);
                java.util.List<JSONObject> found = new java.util.ArrayList<>();
                for (JSONObject m : state.messages) {
                    StubState.Device d = state.devices.get(String.valueOf(m.getString("iotId")));
                    if (d == null || !d.users.contains(phone)) continue;
                    boolean match = true;
                    for (String k : new String[]{"iotId", "eventType", "messageType"}) {
                        if (body.getString(k) != null && !body.getString(k).equals(m.getString(k))) match = false;
                    }
                    if (match) found.add(m);
                }
                int pageNo = Math.max(body.getIntValue("pageNo"), 1);
                int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : Math.max(found.size(), 1);
                JSONObject data = new JSONObject();
                data.put("count", found.size());
                data.put("data", found.subList(Math.min((pageNo - 1) * pageSize, found.size()), Math.min(pageNo * pageSize, found.size())));
                return answer(200, "ok", data);
            }
            case "rest/appMsgCenter/queryDND": {
                if (phone == null) return answer(401, "not signed in", null);
                return answer(200, "ok", state.doNotDisturb.computeIfAbsent(phone, k -> {
                    JSONObject o = new JSONObject();
                    o.put("enable", false);
                    o.put("startTime", "22:00:00");
                    o.put("endTime", "07:00:00");
                    return o;
                }));
            }
            case "rest/appMsgCenter/setDND": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject params = body.getJSONObject("params");
                if (params == null) return answer(400, "params are required", null);
                state.doNotDisturb.put(phone, params);
                return answer(200, "ok", null);
            }
            case "rest/appDevice/getDeviceStatus": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject params = body.getJSONObject("params");
                StubState.Device d = params == null ? null : state.devices.get(String.valueOf(params.getString("iotId")));
                if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
                // a camera's one channel, online while the device is ("1")
                JSONObject channel = new JSONObject();
                channel.put("channelId", "0");
                channel.put("status", d.status == 1 ? "1" : "0");
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                data.put("channels", new JSONArray(java.util.List.of(channel)));
                return answer(200, "ok", data);
            }
            case "rest/appUser/listBindingByDev": {
                if (phone == null) return answer(401, "not signed in", null);
                StubState.Device d = state.devices.get(String.valueOf(body.getString("iotId")));
                if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
                java.util.List<JSONObject> records = new java.util.ArrayList<>();
                for (String member : d.users) {
                    JSONObject profile = profile(state, member);
                    JSONObject r = new JSONObject();
                    r.put("userId", profile.getString("userId"));
                    r.put("identityId", member);
                    r.put("identityAlias", profile.getString("nickName").isEmpty() ? member : profile.getString("nickName"));
                    r.put("avatarUrl", profile.getString("avatarUrl"));
                    r.put("owned", member.equals(d.owner) ? 1 : 0);
                    records.add(r);
                }
                return answer(200, "ok", page(records, body));
            }
            case "rest/appUser/unbindByManager": {
                if (phone == null) return answer(401, "not signed in", null);
                String target = null;
                for (StubState.User u : state.users.values()) {
                    if (u.userId.equals(body.getString("targetUserId"))) target = u.phone;
                }
                JSONArray ids = body.getJSONArray("iotIdList");
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    StubState.Device d = state.devices.get(ids.getString(i));
                    if (d == null || !phone.equals(d.owner)) return answer(403, "not the device manager", null);
                    if (target == null || target.equals(d.owner)) return answer(400, "no such member", null);
                    d.users.remove(target);
                }
                return answer(200, "ok", null);
            }
            case "rest/appUser/generateShareQrCode": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray ids = body.getJSONArray("iotIdList");
                java.util.List<String> shared = new java.util.ArrayList<>();
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    StubState.Device d = state.devices.get(ids.getString(i));
                    if (d == null || !phone.equals(d.owner)) return answer(403, "not the device manager", null);
                    shared.add(d.iotId);
                }
                // the scan sends a key with this head to this back end (others to the IoT platform)
                String key = "HY_Thing_Share_" + StubState.random();
                state.shares.put(key, shared);
                JSONObject data = new JSONObject();
                data.put("qrKey", key);
                return answer(200, "ok", data);
            }
            case "rest/appUser/scanBindByShareQrCode": {
                if (phone == null) return answer(401, "not signed in", null);
                java.util.List<String> ids = state.shares.remove(String.valueOf(body.getString("qrKey")));
                if (ids == null) return answer(404, "share code not valid", null);
                for (String id : ids) {
                    StubState.Device d = state.devices.get(id);
                    if (d != null && !d.users.contains(phone)) d.users.add(phone);
                }
                JSONObject data = new JSONObject();
                data.put("iotIdList", ids);
                return answer(200, "ok", data);
            }
            case "ibs/sysDevice/bind": {
                if (phone == null) return answer(401, "not signed in", null);
                String iotId = body.getString("iotId");
                StubState.Device d = iotId == null || iotId.isEmpty() ? null : state.devices.get(iotId);
                if (d == null) {
                    if (body.getString("productKey") == null || body.getString("deviceName") == null) return answer(400, "iotId or productKey and deviceName are required", null);
                    d = state.deviceFor(body.getString("productKey"), body.getString("deviceName"));
                    if (iotId != null && !iotId.isEmpty() && d.owner == null) {
                        // the app names the device it binds (an intercom by its house, a camera by its serial)
                        state.devices.remove(d.iotId);
                        StubState.Device named = new StubState.Device(iotId, d.productKey, d.deviceName);
                        named.properties.putAll(d.properties);
                        named.extra.putAll(d.extra);
                        state.devices.put(iotId, d = named);
                    }
                }
                if (d.owner == null) d.owner = phone;
                if (!d.users.contains(phone)) d.users.add(phone);
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                return answer(200, "ok", data);
            }
            case "rest/login/qrcode/confirm": {
                if (phone == null) return answer(401, "not signed in", null);
                String key = body.getString("codeKey");
                if (key == null || !"".equals(state.pcLogins.get(key))) return answer(404, "code not valid", null);
                state.pcLogins.put(key, body.getBooleanValue("confirm") ? phone : "cancelled");
                return answer(200, "ok", null);
            }
            case "rest/appUser/listSubDevices": {
                if (phone == null) return answer(401, "not signed in", null);
                java.util.List<JSONObject> records = new java.util.ArrayList<>();
                for (StubState.Device d : state.devices.values()) {
                    if (!d.users.contains(phone) || !String.valueOf(body.getString("parentIotId")).equals(d.extra.getString("parentIotId"))) continue;
                    JSONObject r = new JSONObject();
                    r.putAll(d.extra);
                    r.put("iotId", d.iotId);
                    r.put("productKey", d.productKey);
                    r.put("deviceName", d.deviceName);
                    r.put("nickName", d.nickName == null ? "" : d.nickName);
                    r.putIfAbsent("productName", d.productKey);
                    r.put("status", d.status);
                    r.put("userId", state.users.get(phone).userId);
                    r.put("owned", phone.equals(d.owner) ? "1" : "0");
                    records.add(r);
                }
                return answer(200, "ok", page(records, body));
            }
            case "api/oc/device/door/available": {
                if (phone == null) return answer(401, "not signed in", null);
                return answer(200, "ok", state.doors.getOrDefault(phone, new JSONArray()));
            }
            default:
                return null;
        }
    }

    /** One page of the records as the app reads it: {total, records}; no page size asked means all. */
    private static JSONObject page(java.util.List<JSONObject> records, JSONObject body) {
        int pageNo = Math.max(body.getIntValue("pageNo"), 1);
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : Math.max(records.size(), 1);
        JSONObject data = new JSONObject();
        data.put("total", records.size());
        data.put("records", records.subList(Math.min((pageNo - 1) * pageSize, records.size()), Math.min(pageNo * pageSize, records.size())));
        return data;
    }
}

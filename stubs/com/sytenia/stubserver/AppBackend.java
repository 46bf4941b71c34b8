// Stand-in for the app's own back end (REST, JSON envelope code/message/data): accounts, SMS codes, sign-in, the IoT auth code, and the account's devices and their categories.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

final class AppBackend {
    private final StubState state;
    private final SecureRandom random = new SecureRandom();
    final PropertyBackend property;

    AppBackend(StubState state) {
        this.state = state;
        this.property = new PropertyBackend(state);
    }

    /** The back end's answer: {code, message, data} (every part of the stand-in answers this way). */
    static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static String first(JSONObject body, String... keys) {
        for (String k : keys) {
            String v = body.getString(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** The main API's client sends {"object": Base64 of the JSON request, "sign": ...}: the request is the decoded object. */
    private static JSONObject unwrap(JSONObject body) {
        String object = body.getString("object");
        if (object == null || !body.containsKey("sign")) return body;
        String text = new String(java.util.Base64.getMimeDecoder().decode(object), java.nio.charset.StandardCharsets.UTF_8).trim();
        // a wrapped upload is its multipart form's text
        return text.startsWith("{") ? com.alibaba.fastjson.JSON.parseObject(text) : text.startsWith("--") ? StubServer.formFields(text) : body;
    }

    JSONObject handle(String path, String authorization, JSONObject body) {
        body = unwrap(body);
        String p = path.replaceAll("^/+", "");
        String token = authorization != null && !authorization.isEmpty() ? authorization : body.getString("token");
        String phone = token == null ? null : state.tokens.get(token);
        switch (p) {
            case "rest/oauth/sms":
                return sms(body);
            case "rest/oauth/register":
                return register(body);
            case "rest/oauth/modifyPwd":
                return modifyPwd(body);
            case "rest/oauth/authentication":
                return authentication(body);
            case "ibs/oauth/authCode":
                if (phone == null) return answer(401, "not signed in", null);
                String code = StubState.random();
                state.authCodes.put(code, phone);
                JSONObject data = new JSONObject();
                // the app reads the code under this key (GetAuthCodeInfo)
                data.put("changeMessage", code);
                return answer(200, "ok", data);
            case "ibs/sysMappMenu/treeForBuild":
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject menu = new JSONObject();
                JSONArray tabs = body.getString("appKey") == null ? null : state.menus.get(body.getString("appKey"));
                menu.put("array", tabs == null ? new JSONArray() : tabs);
                return answer(200, "ok", menu);
            case "ibs/sysPro/list": {
                if (phone == null) return answer(401, "not signed in", null);
                StubState.User u = state.users.get(phone);
                JSONObject home = new JSONObject();
                home.put("id", u.homeId);
                home.put("code", u.homeId);
                home.put("name", u.phone);
                home.put("type", "0");
                home.put("proApps", new JSONArray());
                JSONArray projects = new JSONArray();
                projects.add(home);
                // then the area's projects that the account's home is in, each of its kind (type)
                projects.addAll(state.property.projects);
                JSONObject list = new JSONObject();
                list.put("array", projects);
                return answer(200, "ok", list);
            }
            case "rest/appUser/bindIot":
                if (phone == null) return answer(401, "not signed in", null);
                return bindIot(phone, body);
            case "rest/appUser/listBindingByAccount":
            case "ibs/sysDevice/page": {
                // the project's device page: the account's devices of the category, status (1 online, 3 offline) and name asked for, a page at a time
                String category = body.getString("categoryKey"), status = body.getString("status"), search = body.getString("searchValue");
                if (phone == null) return answer(401, "not signed in", null);
                JSONArray records = new JSONArray();
                for (StubState.Device d : state.devices.values()) {
                    if (!d.users.contains(phone)) continue;
                    JSONObject r = new JSONObject();
                    if (state.product(d.productKey) != null) r.putAll(state.product(d.productKey));
                    r.putAll(d.extra);
                    r.put("iotId", d.iotId);
                    r.put("productKey", d.productKey);
                    r.put("nickName", d.nickName);
                    r.put("status", d.status == 1 ? "1" : "0");
                    r.put("owned", phone.equals(d.owner) ? "1" : "0");
                    if (category != null && !category.isEmpty() && !category.equals(r.getString("categoryKey")) || status != null && !status.isEmpty() && !status.equals(String.valueOf(d.status))
                            || search != null && !String.valueOf(d.nickName).contains(search)) continue;
                    records.add(r);
                }
                if (p.startsWith("ibs")) return answer(200, "ok", PropertyBackend.page(records, body));
                JSONObject page = new JSONObject();
                page.put("pages", 1);
                page.put("records", records);
                return answer(200, "ok", page);
            }
            case "ibs/sysDevice/listCategory": {
                if (phone == null) return answer(401, "not signed in", null);
                // the categories of the catalogue's products, each once
                JSONArray categories = new JSONArray();
                for (JSONObject product : state.property.products) {
                    JSONObject c = new JSONObject();
                    c.put("categoryKey", product.getString("categoryKey"));
                    c.put("categoryName", product.getString("categoryName"));
                    if (!categories.contains(c)) categories.add(c);
                }
                JSONObject list = new JSONObject();
                list.put("array", categories);
                return answer(200, "ok", list);
            }
            case "rest/appUserIot/setDeviceNickName": {
                if (phone == null) return answer(401, "not signed in", null);
                StubState.Device d = state.devices.get(String.valueOf(body.getString("iotId")));
                if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
                d.nickName = body.getString("nickName");
                return answer(200, "ok", null);
            }
            case "rest/appPlugin/downloadPlugin": {
                com.alibaba.fastjson.JSONArray list = body.getString("pluginKey") == null ? null : state.plugins.get(body.getString("pluginKey"));
                return answer(200, "ok", list == null ? new JSONArray() : list);
            }
            case "rest/dataPush/apply": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject id = state.pushIdentities.computeIfAbsent(phone, k -> {
                    JSONObject o = new JSONObject();
                    o.put("productKey", "app");
                    o.put("deviceName", state.users.get(k).userId);
                    o.put("deviceSecret", StubState.random());
                    o.put("status", 1);
                    return o;
                });
                return answer(200, "ok", id);
            }
            default:
                JSONObject served = property.handle(p, phone, body);
                if (served == null) served = SessionApi.handle(state, p, phone, body);
                if (served == null) served = ProjectApi.handle(state, p, phone, body);
                if (served == null) served = new TabsApi(state).handle(p, phone, body);
                if (served == null) served = IntercomDeviceApi.handle(state, p, phone, body);
                if (served == null) served = DeviceApi.handle(state, p, phone, body);
                if (served == null) served = LockApi.handle(state, p, phone, body);
                if (served == null) served = VendorApi.handle(state, p, phone, body);
                if (served == null) served = ConfigApi.handle(state, p, phone, body);
                if (served == null) served = ToolApi.handle(state, p, phone, body);
                return served != null ? served : answer(404, "not served by the stand-in: " + p, null);
        }
    }

    private JSONObject bindIot(String phone, JSONObject body) {
        String iotId = body.getString("iotId");
        StubState.Device d = iotId == null || iotId.isEmpty() ? null : state.devices.get(iotId);
        if (d == null) {
            String pk = body.getString("productKey");
            String dn = body.getString("deviceName");
            if (pk == null || dn == null) return answer(400, "iotId or productKey and deviceName are required", null);
            d = state.deviceFor(pk, dn);
        }
        if (d.owner != null && !d.owner.equals(phone) && "1".equals(body.getString("owned"))) {
            return answer(6221, "device bound by another account", null);
        }
        for (String k : new String[]{"hyProductKey", "platform", "deviceName", "appKey"}) {
            if (body.getString(k) != null) d.extra.put(k, body.getString(k));
        }
        if (d.owner == null || "1".equals(body.getString("owned"))) d.owner = phone;
        if (!d.users.contains(phone)) d.users.add(phone);
        JSONObject data = new JSONObject();
        data.put("iotId", d.iotId);
        return answer(200, "ok", data);
    }

    private JSONObject sms(JSONObject body) {
        String phone = first(body, "telephone", "phone", "credence");
        if (phone == null) return answer(400, "telephone is empty", null);
        // The code is only kept so that register, modifyPwd and authentication can compare it; no
        // text message is sent.
        String code = String.format("%06d", random.nextInt(1_000_000));
        state.smsCodes.put(phone, code);
        return answer(200, "ok", null);
    }

    private boolean smsOk(String phone, JSONObject body) {
        String sent = state.smsCodes.get(phone);
        return sent != null && sent.equals(first(body, "code", "smsCode", "verifyCode"));
    }

    private JSONObject register(JSONObject body) {
        String phone = first(body, "telephone", "phone", "account", "userName", "credence");
        String password = first(body, "password", "pwd");
        if (phone == null || password == null) return answer(400, "telephone and password are required", null);
        if (state.users.containsKey(phone)) return answer(409, "account exists", null);
        if (!smsOk(phone, body)) return answer(403, "wrong SMS code", null);
        state.smsCodes.remove(phone);
        state.addUser(phone, password);
        return answer(200, "ok", null);
    }

    private JSONObject modifyPwd(JSONObject body) {
        String phone = first(body, "telephone", "phone", "account", "userName", "credence");
        String password = first(body, "password", "newPassword", "pwd");
        StubState.User u = phone == null ? null : state.users.get(phone);
        if (u == null || password == null) return answer(404, "no such account", null);
        if (!smsOk(phone, body)) return answer(403, "wrong SMS code", null);
        state.smsCodes.remove(phone);
        u.passwordHash = password;
        return answer(200, "ok", null);
    }

    /** authType 1: password (the client sends its hash as "code"); any other type: SMS code. */
    private JSONObject authentication(JSONObject body) {
        String phone = body.getString("credence");
        String code = body.getString("code");
        StubState.User u = phone == null ? null : state.users.get(phone);
        boolean ok;
        if (body.getIntValue("authType") == 1) {
            ok = u != null && u.passwordHash.equals(code);
        } else {
            ok = u != null && code != null && code.equals(state.smsCodes.remove(phone));
        }
        if (!ok) return answer(401, "wrong account or password", null);
        String token = StubState.random();
        state.tokens.put(token, phone);
        String authCode = StubState.random();
        state.authCodes.put(authCode, phone);
        JSONObject data = new JSONObject();
        data.put("userId", u.userId);
        data.put("baseUserId", u.userId);
        data.put("homeId", u.homeId);
        data.put("token", token);
        data.put("randomKey", StubState.random());
        data.put("authCode", authCode);
        data.put("si", u.si);
        return answer(200, "ok", data);
    }
}

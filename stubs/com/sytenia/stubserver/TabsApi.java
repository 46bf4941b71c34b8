// Stand-in for what the main screen's tabs ask of the app's own back end: the account's homes, switching the signed-in home, rooms (groups) and their devices, a home handed to the scanning account by its one-time QR key, the account's scenes (list, run), the shop's sign-on address.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class TabsApi {
    private final StubState state;

    TabsApi(StubState state) {
        this.state = state;
    }

    /** The answer for a home, room, scene or shop path, or null when the path is not one of these. */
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
            case "rest/appHome/getHomes":
            case "rest/appHome/login":
            case "rest/appUser/listGroup":
            case "rest/appUser/saveGroup":
            case "rest/appUser/addGroupIot":
            case "rest/appUser/deleteGroupIots":
            case "rest/appUser/listIotIdByGroup":
            case "rest/appMarket/getSSOUrl":
            case "rest/appScene/listScene":
            case "rest/appScene/fire":
                break;
            default:
                return null;
        }
        if (phone == null) return answer(401, "not signed in", null);
        StubState.User u = state.users.get(phone);
        switch (p) {
            case "rest/appHome/getHomes": {
                // the homes this account holds: its own (unless handed to another account) and those
                // handed to it; parent "1": the account's own
                JSONArray homes = new JSONArray();
                for (StubState.User owner : new java.util.TreeMap<>(state.users).values()) {
                    if (!phone.equals(state.homeOwners.getOrDefault(owner.homeId, owner.phone))) continue;
                    JSONObject home = new JSONObject();
                    home.put("homeId", owner.homeId);
                    home.put("name", owner.phone);
                    home.put("parent", "1");
                    home.put("accountId", u.userId);
                    homes.add(home);
                }
                return answer(200, "ok", homes);
            }
            case "rest/appHome/login": {
                String homeId = body.getString("homeId");
                String holder = null;
                for (StubState.User owner : state.users.values()) {
                    if (owner.homeId.equals(homeId)) holder = state.homeOwners.getOrDefault(homeId, owner.phone);
                }
                if (!phone.equals(holder)) return answer(404, "no such home", null);
                String token = StubState.random();
                state.tokens.put(token, phone);
                String authCode = StubState.random();
                state.authCodes.put(authCode, phone);
                JSONObject data = new JSONObject();
                data.put("homeId", homeId);
                data.put("token", token);
                data.put("randomKey", StubState.random());
                data.put("authCode", authCode);
                data.put("baseUserId", u.userId);
                return answer(200, "ok", data);
            }
            case "rest/appMarket/getSSOUrl":
                // the shop signs the account in with a one-time ticket
                return answer(200, "ok", StubSettings.url("market", "/sso?ticket=" + StubState.random()));
            case "rest/appScene/listScene": {
                // the account's scenes of the given type, starred ones only when star is asked, a page of them
                java.util.List<JSONObject> mine = new java.util.ArrayList<>();
                for (Object o : state.appScenes.getOrDefault(phone, new JSONArray())) {
                    JSONObject sc = (JSONObject) o;
                    if (body.getString("type") != null && !body.getString("type").equals(sc.getString("type"))) continue;
                    if (body.getBooleanValue("star") && !sc.getBooleanValue("star")) continue;
                    mine.add(sc);
                }
                mine.sort(java.util.Comparator.comparing(sc -> String.valueOf(sc.getString("sceneId"))));
                int size = Math.max(1, body.getIntValue("pageSize"));
                int from = Math.min(mine.size(), Math.max(0, body.getIntValue("pageNo") - 1) * size);
                JSONObject page = new JSONObject();
                page.put("total", mine.size());
                page.put("records", new JSONArray(new java.util.ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)))));
                return answer(200, "ok", page);
            }
            case "rest/appScene/fire": {
                JSONObject sc = null;
                for (Object o : state.appScenes.getOrDefault(phone, new JSONArray())) {
                    if (((JSONObject) o).getString("sceneId") != null && ((JSONObject) o).getString("sceneId").equals(body.getString("sceneId"))) sc = (JSONObject) o;
                }
                if (sc == null) return answer(404, "no such scene", null);
                if (!sc.getBooleanValue("enable")) return answer(403, "scene disabled", null);
                sc.put("fired", sc.getIntValue("fired") + 1);
                return answer(200, "ok", null);
            }
            case "rest/appUser/listGroup": {
                JSONArray groups = new JSONArray();
                for (JSONObject g : state.groups.values()) {
                    if (!u.homeId.equals(g.getString("homeId"))) continue;
                    JSONObject row = new JSONObject();
                    for (String k : new String[]{"groupId", "groupName", "groupIcon", "userId", "homeId", "createDate"}) row.put(k, g.get(k));
                    groups.add(row);
                }
                return answer(200, "ok", groups);
            }
            case "rest/appUser/saveGroup": {
                String name = body.getString("groupName");
                if (name == null || name.isEmpty()) return answer(400, "groupName is empty", null);
                JSONObject g = new JSONObject();
                g.put("groupId", state.nextId("g"));
                g.put("groupName", name);
                g.put("groupIcon", body.getString("groupIcon"));
                g.put("userId", u.userId);
                g.put("homeId", u.homeId);
                g.put("createDate", java.time.OffsetDateTime.now().withNano(0).toString());
                g.put("iotIds", new JSONArray());
                state.groups.put(g.getString("groupId"), g);
                addIots(g, body.getJSONArray("iotIdList"), phone);
                JSONObject data = new JSONObject();
                data.put("groupId", g.getString("groupId"));
                return answer(200, "ok", data);
            }
            default: {
                JSONObject g = body.getString("groupId") == null ? null : state.groups.get(body.getString("groupId"));
                if (g == null || !u.homeId.equals(g.getString("homeId"))) return answer(404, "no such group", null);
                JSONArray iotIds = g.getJSONArray("iotIds");
                if (p.equals("rest/appUser/addGroupIot")) {
                    addIots(g, body.getJSONArray("iotIdList"), phone);
                } else if (p.equals("rest/appUser/deleteGroupIots")) {
                    JSONArray list = body.getJSONArray("iotIdList");
                    for (int i = 0; list != null && i < list.size(); i++) iotIds.remove(iotId(list.get(i)));
                } else {
                    JSONArray rows = new JSONArray();
                    for (Object id : iotIds) {
                        JSONObject row = new JSONObject();
                        row.put("iotId", id);
                        rows.add(row);
                    }
                    return answer(200, "ok", rows);
                }
                return answer(200, "ok", null);
            }
        }
    }

    /** Entries are iotIds or {iotId, ...}; only devices bound to the account join the room. */
    private void addIots(JSONObject group, JSONArray list, String phone) {
        JSONArray iotIds = group.getJSONArray("iotIds");
        for (int i = 0; list != null && i < list.size(); i++) {
            String id = iotId(list.get(i));
            StubState.Device d = id == null ? null : state.devices.get(id);
            if (d != null && d.users.contains(phone) && !iotIds.contains(id)) iotIds.add(id);
        }
    }

    private static String iotId(Object entry) {
        return entry instanceof JSONObject ? ((JSONObject) entry).getString("iotId") : entry == null ? null : entry.toString();
    }
}

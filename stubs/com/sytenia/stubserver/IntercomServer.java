// Stand-in for the cloud intercom server ("/icloud/"): app users, login tokens, the property's buildings, units, houses and door devices, temporary unlock passwords and QR codes.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntercomServer implements HttpHandler {
    static final String OK = "10000";
    static final String PARAM_ERROR = "10003";
    static final String ACCOUNT_NOEXIST = "10007";
    static final String HOUSE_NOEXIST = "10008";
    static final String DEVICE_NOEXIST = "10009";
    static final String TOKEN_OVERDUE = "-10001";

    public static final class House {
        public final String houseId;
        public final String communityId;
        public final String communityName;
        public final String buildingName;
        public final String unitName;
        public final String houseName;
        /** the door devices that open for this house */
        public final List<String> deviceIds = new ArrayList<>();

        House(String houseId, String communityId, String communityName, String buildingName, String unitName, String houseName) {
            this.houseId = houseId;
            this.communityId = communityId;
            this.communityName = communityName;
            this.buildingName = buildingName;
            this.unitName = unitName;
            this.houseName = houseName;
        }
    }

    /** An app user: the customer id and password registerAppUser hands out, and its bound houses. */
    static final class Customer {
        final String customerId;
        final String customerPwd;
        final String userId;
        final List<String> houseIds = new ArrayList<>();

        Customer(String customerId, String customerPwd, String userId) {
            this.customerId = customerId;
            this.customerPwd = customerPwd;
            this.userId = userId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** the app's back end: its accounts' homes have the data file's door */
    private final StubState state;
    private final AtomicInteger ids = new AtomicInteger(100);
    /** appId + "/" + mobile or email -> customer */
    private final Map<String, Customer> customers = new ConcurrentHashMap<>();
    /** token -> customer */
    private final Map<String, Customer> tokens = new ConcurrentHashMap<>();
    public final Map<String, House> houses = new ConcurrentHashMap<>();
    /** deviceId -> device name */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** the passwords given out: randomPwd -> request (userId, deviceId, houseId, limitCount, startDate, unlockType) */
    public final Map<String, JSONObject> passwords = new ConcurrentHashMap<>();

    IntercomServer(StubState state) {
        this.state = state;
    }

    /** The property's records: one house with the door devices (id=name) that open for it; returns the house id. */
    public String addHouse(String communityName, String buildingName, String unitName, String houseName, String... doors) {
        String communityId = null;
        for (House h : houses.values()) {
            if (h.communityName.equals(communityName)) communityId = h.communityId;
        }
        House h = new House("h" + ids.incrementAndGet(), communityId == null ? "c" + ids.incrementAndGet() : communityId,
                communityName, buildingName, unitName, houseName);
        for (String door : doors) {
            String[] idName = door.split("=", 2);
            devices.put(idName[0], idName.length > 1 ? idName[1] : idName[0]);
            h.deviceIds.add(idName[0]);
        }
        houses.put(h.houseId, h);
        return h.houseId;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String text = buf.toString("UTF-8").trim();
        JSONObject body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        String path = ex.getRequestURI().getPath().replaceAll("^/icloud/", "");
        byte[] out = answer(path, body).toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static JSONObject result(String code) {
        JSONObject o = new JSONObject();
        o.put("resultCode", code);
        return o;
    }

    JSONObject answer(String path, JSONObject body) {
        switch (path) {
            case "registerAppUser":
                return registerAppUser(body);
            case "loginByAppId":
                return loginByAppId(body);
            default:
                break;
        }
        Customer c = body.getString("token") == null ? null : tokens.get(body.getString("token"));
        if (c == null || !c.userId.equals(body.getString("userId"))) return result(TOKEN_OVERDUE);
        switch (path) {
            case "loginOut":
                tokens.remove(body.getString("token"));
                return result(OK);
            case "bindHouse": {
                House h = houses.get(String.valueOf(body.getString("houseId")));
                if (h == null) return result(HOUSE_NOEXIST);
                if (!c.houseIds.contains(h.houseId)) c.houseIds.add(h.houseId);
                return result(OK);
            }
            case "allHouseList":
                return houseList(c, null);
            case "houseListForPwd":
                return body.getString("deviceId") == null ? result(PARAM_ERROR)
                        : houseList(c, Arrays.asList(body.getString("deviceId").split(",")));
            case "deviceList":
                return deviceList(c);
            case "deviceInfoById":
                return deviceInfo(c, body.getString("deviceId"));
            case "saveRandomPwd":
                return saveRandomPwd(c, body);
            case "buildInfo":
            case "unitInfo":
            case "houseInfo":
                return property(path, body);
            default:
                return result(PARAM_ERROR);
        }
    }

    private JSONObject registerAppUser(JSONObject body) {
        String appId = body.getString("appId");
        String who = body.getString("mobile") != null ? body.getString("mobile") : body.getString("email");
        if (appId == null || who == null || body.getString("sign") == null || body.getString("timestamp") == null) {
            return result(PARAM_ERROR);
        }
        Customer c = customers.computeIfAbsent(appId + "/" + who, k -> {
            Customer n = new Customer("cu" + ids.incrementAndGet(), StubState.random().substring(0, 12), "u" + ids.incrementAndGet());
            // an account of the back end lives in a house with its home's door (the data file's "home")
            JSONObject h = state.home == null ? null : state.home.getJSONObject("house");
            if (h != null && state.users.containsKey(who)) n.houseIds.add(addHouse(h.getString("communityName"), h.getString("buildingName"),
                    h.getString("unitName"), h.getString("houseName"), state.home.getString("door") + "=" + h.getString("doorName")));
            return n;
        });
        JSONObject o = result(OK);
        o.put("customerId", c.customerId);
        o.put("customerPwd", c.customerPwd);
        return o;
    }

    private JSONObject loginByAppId(JSONObject body) {
        String customerId = body.getString("customerId");
        for (Map.Entry<String, Customer> e : customers.entrySet()) {
            Customer c = e.getValue();
            if (c.customerId.equals(customerId) && e.getKey().startsWith(body.getString("appId") + "/")
                    && c.customerPwd.equals(body.getString("customerPwd"))) {
                String token = StubState.random();
                tokens.put(token, c);
                JSONObject o = result(OK);
                o.put("userId", c.userId);
                o.put("token", token);
                return o;
            }
        }
        return result(ACCOUNT_NOEXIST);
    }

    /** The customer's houses; with deviceIds, only those that one of the devices opens for. */
    private JSONObject houseList(Customer c, List<String> deviceIds) {
        JSONArray list = new JSONArray();
        for (String id : c.houseIds) {
            House h = houses.get(id);
            if (deviceIds != null && h.deviceIds.stream().noneMatch(deviceIds::contains)) continue;
            JSONObject o = new JSONObject();
            o.put("houseId", h.houseId);
            o.put("communityId", h.communityId);
            o.put("communityName", h.communityName);
            o.put("buildingName", h.buildingName);
            o.put("unitName", h.unitName);
            o.put("houseName", h.houseName);
            o.put("state", "1");
            list.add(o);
        }
        JSONObject o = result(OK);
        o.put("list", list);
        return o;
    }

    /** The door devices of the customer's houses. */
    private JSONObject deviceList(Customer c) {
        JSONArray list = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (String id : c.houseIds) {
            House h = houses.get(id);
            for (String deviceId : h.deviceIds) {
                if (seen.contains(deviceId)) continue;
                seen.add(deviceId);
                list.add(device(c, h, deviceId));
            }
        }
        JSONObject o = result(OK);
        o.put("deviceList", list);
        return o;
    }

    /** One door device of a house of the customer's; its key is the address the call engine dials. */
    private JSONObject device(Customer c, House h, String deviceId) {
        JSONObject o = new JSONObject();
        o.put("deviceId", deviceId);
        o.put("deviceName", devices.get(deviceId));
        o.put("deviceTypeName", "门口机");
        o.put("online", "1");
        o.put("communityName", h.communityName);
        o.put("buildingName", h.buildingName);
        o.put("unitName", h.unitName);
        o.put("deviceUserId", c.userId + "-" + deviceId);
        o.put("key", deviceId);
        return o;
    }

    /** A door device that opens for one of the customer's houses. */
    private JSONObject deviceInfo(Customer c, String deviceId) {
        for (String id : c.houseIds) {
            House h = houses.get(id);
            if (h.deviceIds.contains(deviceId)) {
                JSONObject o = result(OK);
                o.putAll(device(c, h, deviceId));
                return o;
            }
        }
        return result(DEVICE_NOEXIST);
    }

    /**
     * The property's lists, one level at a time: the buildings of a community, the units of a
     * building, the houses of a unit (building and unit ids are their names).
     */
    private JSONObject property(String path, JSONObject body) {
        String communityId = body.getString("communitieId");
        String buildId = body.getString("buildId");
        String unitId = body.getString("unitId");
        JSONArray list = new JSONArray();
        List<String> seen = new ArrayList<>();
        String communityName = null;
        for (House h : houses.values()) {
            if (!h.communityId.equals(communityId)) continue;
            communityName = h.communityName;
            JSONObject o = new JSONObject();
            if ("buildInfo".equals(path) && !seen.contains(h.buildingName)) {
                o.put("buildId", h.buildingName);
                o.put("buildName", h.buildingName);
                seen.add(h.buildingName);
            } else if ("unitInfo".equals(path) && h.buildingName.equals(buildId) && !seen.contains(h.unitName)) {
                o.put("unitId", h.unitName);
                o.put("unitName", h.unitName);
                seen.add(h.unitName);
            } else if ("houseInfo".equals(path) && h.buildingName.equals(buildId) && h.unitName.equals(unitId)) {
                o.put("houseId", h.houseId);
                o.put("houseName", h.houseName);
            }
            if (!o.isEmpty()) list.add(o);
        }
        if (communityName == null) return result(PARAM_ERROR);
        JSONObject o = result(OK);
        if ("buildInfo".equals(path)) {
            o.put("communitieId", communityId);
            o.put("communitieName", communityName);
            o.put("builds", list);
        } else {
            o.put("unitInfo".equals(path) ? "units" : "houses", list);
        }
        return o;
    }

    /** unlockType 0: a six-digit password; 1: the text of a QR code. Only for devices that open for the house. */
    private JSONObject saveRandomPwd(Customer c, JSONObject body) {
        House h = houses.get(String.valueOf(body.getString("houseId")));
        if (h == null || !c.houseIds.contains(h.houseId)) return result(HOUSE_NOEXIST);
        String deviceIds = body.getString("deviceId");
        if (deviceIds == null || body.getString("limitCount") == null || body.getString("startDate") == null) {
            return result(PARAM_ERROR);
        }
        for (String id : deviceIds.split(",")) {
            if (!h.deviceIds.contains(id)) return result(DEVICE_NOEXIST);
        }
        String pwd;
        do {
            pwd = "1".equals(body.getString("unlockType")) ? "QR" + StubState.random() : String.format("%06d", random.nextInt(1_000_000));
        } while (passwords.containsKey(pwd));
        JSONObject record = new JSONObject();
        record.putAll(body);
        record.remove("token");
        passwords.put(pwd, record);
        JSONObject o = result(OK);
        o.put("randomPwd", pwd);
        return o;
    }
}

// Stand-in for the X7 lock's north API (/v1/lock/*: BLE session, Wi-Fi config, Aliyun key, bind, open-door key, unbind) and the lock's device-service calls on the app's back end (rest/appDevice/*).
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class LockApi {
    private static final Map<StubState, LockApi> BY_STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** A lock as the north service knows it: its owner and its users (app user id -> lock user id). */
    private static final class Lock {
        final String lockId;
        volatile String owner;
        final Map<String, String> users = new ConcurrentHashMap<>();
        volatile String ssid;

        Lock(String lockId) {
            this.lockId = lockId;
        }
    }

    /** A BLE session opened by a lock's handshake for one app user. */
    private static final class Session {
        final String appUserId;
        final String userName;
        final String userType;
        final Lock lock;
        volatile String pendingLockUserId;

        Session(String appUserId, String userName, String userType, Lock lock) {
            this.appUserId = appUserId;
            this.userName = userName;
            this.userType = userType;
            this.lock = lock;
        }
    }

    private final StubState state;
    private final Map<String, Lock> locks = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** open-door key -> iotId it opens */
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private LockApi(StubState state) {
        this.state = state;
    }

    /** Answers p when it is one of the lock's paths, else null. */
    static JSONObject handle(StubState state, String p, String phone, JSONObject body) {
        if (!p.startsWith("v1/lock/") && !p.startsWith("rest/appDevice/")) return null;
        return BY_STATE.computeIfAbsent(state, LockApi::new).serve(p, phone, body);
    }

    private JSONObject serve(String p, String phone, JSONObject body) {
        switch (p) {
            case "v1/lock/connect":
                return connect(body);
            case "v1/lock/config":
                return withSession(body, s -> {
                    s.lock.ssid = body.getString("ssid");
                    JSONObject data = payload("config " + s.lock.lockId + " " + s.lock.ssid);
                    data.put("qrcode", "");
                    return ok(data);
                });
            case "v1/lock/alikey":
                return withSession(body, s -> {
                    JSONObject data = payload("alikey " + s.lock.lockId);
                    data.put("productKey", "x7");
                    data.put("deviceName", s.lock.lockId);
                    return ok(data);
                });
            case "v1/lock/bind":
                // the confirmation (PUT) carries the lock's answer as "request"; the bind itself (POST) the user
                return body.containsKey("request") ? bindConfirm(body) : bind(body);
            case "v1/lock/zkpKey":
                return openDoorKey(body);
            case "v1/lock/unbind":
                return unbind(body);
            case "rest/appDevice/getDeviceInfo":
            case "rest/appDevice/getDeviceProperties":
            case "rest/appDevice/setDeviceProperties":
            case "rest/appDevice/invokeDeviceService":
                return device(p, phone, body);
            default:
                return null;
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("code", "SUCCESS");
        o.put("msg", "");
        o.put("data", data);
        return o;
    }

    private static JSONObject refused(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    /** What the app hands on to the lock over BLE: one Base64 payload naming the step. */
    private static JSONObject payload(String text) {
        JSONObject data = new JSONObject();
        JSONArray response = new JSONArray();
        response.add(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        data.put("response", response);
        return data;
    }

    private JSONObject withSession(JSONObject body, java.util.function.Function<Session, JSONObject> step) {
        Session s = body.getString("sessionId") == null ? null : sessions.get(body.getString("sessionId"));
        return s == null ? refused("SESSION_INVALID", "no such session") : step.apply(s);
    }

    /** The lock's handshake names the lock: the same handshake gives the same lock id. */
    private JSONObject connect(JSONObject body) {
        String request = body.getString("request");
        String appUserId = body.getString("appUserId");
        if (request == null || request.isEmpty() || appUserId == null) return refused("PARAM_ERROR", "request and appUserId are required");
        Lock lock = locks.computeIfAbsent(lockIdOf(request), Lock::new);
        String sessionId = StubState.random();
        sessions.put(sessionId, new Session(appUserId, body.getString("appUserName"), body.getString("lockUserType"), lock));
        JSONObject data = payload("connect " + sessionId);
        data.put("sessionId", sessionId);
        data.put("lockId", lock.lockId);
        data.put("lockUserId", lock.users.get(appUserId));
        data.put("bind", lock.owner != null);
        data.put("productName", "X7");
        data.put("uniqueId", lock.lockId);
        return ok(data);
    }

    private JSONObject bind(JSONObject body) {
        return withSession(body, s -> {
            if (s.lock.owner != null && !s.lock.owner.equals(s.appUserId)) return refused("LOCK_BOUND", "the lock is bound to another user");
            s.pendingLockUserId = state.nextId("lu");
            JSONObject data = payload("bind " + s.pendingLockUserId);
            data.put("lockId", s.lock.lockId);
            data.put("lockUserId", s.pendingLockUserId);
            data.put("serialNumber", s.lock.lockId);
            return ok(data);
        });
    }

    private JSONObject bindConfirm(JSONObject body) {
        return withSession(body, s -> {
            JSONObject result = new JSONObject();
            JSONObject r = new JSONObject();
            if (s.pendingLockUserId == null) {
                r.put("C", "1");
                result.put("R", r);
                return ok(result);
            }
            if (s.lock.owner == null) s.lock.owner = s.appUserId;
            s.lock.users.put(s.appUserId, s.pendingLockUserId);
            r.put("C", "0");
            result.put("R", r);
            result.put("lockId", s.lock.lockId);
            result.put("lockUserId", s.pendingLockUserId);
            result.put("lockUserName", s.userName);
            result.put("lockUserType", s.userType);
            result.put("enabled", true);
            result.put("response", new JSONArray());
            s.pendingLockUserId = null;
            return ok(result);
        });
    }

    /** A key is given only to a user the app's back end lists for that device. */
    private JSONObject openDoorKey(JSONObject body) {
        String appUserId = body.getString("appUserId");
        String productKey = body.getString("productKey");
        String deviceName = body.getString("deviceName");
        for (StubState.Device d : state.devices.values()) {
            if (!d.productKey.equals(productKey) || !d.deviceName.equals(deviceName)) continue;
            for (String phone : d.users) {
                StubState.User u = state.users.get(phone);
                if (u != null && u.userId.equals(appUserId)) {
                    String key = StubState.random();
                    keys.put(key, d.iotId);
                    JSONObject data = new JSONObject();
                    JSONArray response = new JSONArray();
                    response.add(key);
                    data.put("response", response);
                    return ok(data);
                }
            }
        }
        return refused("NO_PERMISSION", "not a user of this lock");
    }

    private JSONObject unbind(JSONObject body) {
        Lock lock = body.getString("lockId") == null ? null : locks.get(body.getString("lockId"));
        String appUserId = body.getString("appUserId");
        JSONObject data = new JSONObject();
        JSONObject r = new JSONObject();
        if (lock == null || appUserId == null || lock.users.remove(appUserId) == null) {
            r.put("C", "1");
            data.put("X", "not a user of this lock");
        } else {
            if (appUserId.equals(lock.owner)) {
                lock.owner = null;
                lock.users.clear();
            }
            r.put("C", "0");
            data.put("response", new JSONArray());
        }
        data.put("R", r);
        return ok(data);
    }

    /** The lock's device calls on the app's back end, for a device bound to the signed-in user. */
    private JSONObject device(String p, String phone, JSONObject body) {
        if (phone == null) return answer(401, "not signed in", null);
        JSONObject params = body.getJSONObject("params");
        StubState.Device d = params == null || params.getString("iotId") == null ? null : state.devices.get(params.getString("iotId"));
        if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
        switch (p) {
            case "rest/appDevice/getDeviceInfo": {
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                data.put("productKey", d.productKey);
                data.put("name", d.deviceName);
                data.put("nickName", d.nickName);
                data.put("status", d.status);
                return answer(200, "ok", data);
            }
            case "rest/appDevice/getDeviceProperties": {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, Object> e : d.properties.entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("attribute", e.getKey());
                    item.put("value", e.getValue());
                    array.add(item);
                }
                JSONObject data = new JSONObject();
                data.put("array", array);
                return answer(200, "ok", data);
            }
            case "rest/appDevice/setDeviceProperties": {
                JSONObject items = params.getJSONObject("items");
                if (items != null) d.properties.putAll(items);
                return answer(200, "ok", new JSONObject());
            }
            default: {
                String identifier = params.getString("identifier");
                if ("RemoteUnlock".equals(identifier)) {
                    JSONObject args = params.getJSONObject("args");
                    String key = args == null ? null : args.getString("unlockCmd");
                    if (key == null || !d.iotId.equals(keys.remove(key))) return answer(403, "open-door key refused", null);
                    d.properties.put("LockState", 0);
                } else if ("WakeUp".equals(identifier)) {
                    d.properties.put("WakeUp", 1);
                } else {
                    return answer(400, "unknown service " + identifier, null);
                }
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                data.put("identifier", identifier);
                return answer(200, "ok", data);
            }
        }
    }

    private static String lockIdOf(String request) {
        try {
            StringBuilder h = new StringBuilder("L");
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(request.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 6; i++) h.append(String.format("%02x", digest[i]));
            return h.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

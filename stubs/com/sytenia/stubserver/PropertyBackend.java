// Stand-in for the property services of the app's own back end: visitor passes (booking, history) and the resident's fee bills.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class PropertyBackend {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final StubState state;
    private final SecureRandom random = new SecureRandom();
    /** userId -> visitor passes booked by that resident (bookingStatus 0 not visited, 1 visited) */
    final Map<String, List<JSONObject>> bookings = new ConcurrentHashMap<>();
    /** userId -> fee bills (year, month, name, costNumber, isPay, payDate, paymentId, state) */
    final Map<String, List<JSONObject>> bills = new ConcurrentHashMap<>();

    PropertyBackend(StubState state) {
        this.state = state;
    }

    /** The answer for a property path, or null when the path is not one of these services. */
    JSONObject handle(String p, String phone, JSONObject body) {
        switch (p) {
            case "property/visitor/request":
            case "property/visitor/listBookings":
            case "property/payment/listPayments":
            case "property/payment/now":
                break;
            default:
                return null;
        }
        if (phone == null) return answer(401, "not signed in", null);
        String userId = state.users.get(phone).userId;
        switch (p) {
            case "property/visitor/request":
                return request(userId, body);
            case "property/visitor/listBookings": {
                long status = body.getLongValue("bookingStatus");
                JSONArray matching = new JSONArray();
                for (JSONObject b : bookings.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (b.getLongValue("bookingStatus") == status) matching.add(b);
                }
                JSONObject data = new JSONObject();
                data.put("visitorBookings", page(matching, body));
                return answer(200, "ok", data);
            }
            case "property/payment/listPayments": {
                boolean isPay = body.getBooleanValue("isPay");
                JSONArray matching = new JSONArray();
                for (JSONObject b : bills.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (b.getBooleanValue("isPay") == isPay) matching.add(b);
                }
                return answer(200, "ok", page(matching, body));
            }
            default: {
                JSONArray due = new JSONArray();
                for (JSONObject b : bills.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (!b.getBooleanValue("isPay")) due.add(b);
                }
                JSONObject data = new JSONObject();
                data.put("paymentList", due);
                return answer(200, "ok", data);
            }
        }
    }

    private JSONObject request(String userId, JSONObject body) {
        String name = body.getString("visitorName");
        if (name == null || name.isEmpty()) return answer(400, "visitorName is empty", null);
        long visitTime = body.getLongValue("visitTime");
        JSONObject pass = new JSONObject();
        pass.put("id", state.nextId("v"));
        pass.put("visitorName", name);
        pass.put("visitorPhone", body.getString("visitorMobile"));
        pass.put("visitTime", String.valueOf(visitTime));
        pass.put("expireTime", visitTime + DAY);
        pass.put("passCode", String.format("%06d", random.nextInt(1_000_000)));
        pass.put("qrKey", StubState.random());
        pass.put("bookingStatus", 0);
        bookings.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, pass);
        return answer(200, "ok", pass);
    }

    /** One page of the list as the app's paged answers carry it (pageNo from 1). */
    private static JSONObject page(JSONArray all, JSONObject body) {
        int size = Math.max(1, parse(body.getString("pageSize"), 10));
        int current = Math.max(1, parse(body.getString("pageNo"), 1));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JSONObject page = new JSONObject();
        page.put("records", records);
        page.put("total", all.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (all.size() + size - 1) / size);
        return page;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject answer(int code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }
}

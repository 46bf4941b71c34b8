// Stand-in for the property services of the app's own back end: visitor passes (booking, history) and the resident's fee bills.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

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
    private final Map<String, List<JSONObject>> bookings;
    private final Map<String, List<JSONObject>> bills;

    PropertyBackend(StubState state) {
        this.state = state;
        this.bookings = state.property.bookings;
        this.bills = state.property.bills;
    }

    /** The answer for a property path, or null when the path is not one of these services. */
    JSONObject handle(String p, String phone, JSONObject body) {
        PropertyData pd = state.property;
        switch (p) {
            case "ibs/sysProduct/list":
                return answer(200, "ok", array(pd.products));
            case "smart-electric/deviceType/list": {
                // the smart-electric device types: the catalogue's products that have one, by their mcode
                JSONArray types = new JSONArray();
                for (JSONObject product : pd.products) {
                    if (product.get("deviceType") == null) continue;
                    JSONObject type = new JSONObject();
                    type.put("goodsCode", product.getString("mcode"));
                    type.put("productType", product.getString("productType"));
                    type.put("productName", product.getString("appProductName"));
                    type.put("deviceType", product.getIntValue("deviceType"));
                    types.add(type);
                }
                return answer(200, "ok", array(types));
            }
            case "ibs/sysProduct/model/list": {
                // the models of a product: one a manual code its manuals name
                JSONArray models = new JSONArray();
                for (JSONObject m : pd.manuals.getOrDefault(body.getString("productKey"), new CopyOnWriteArrayList<>())) {
                    JSONObject model = new JSONObject();
                    model.put("mcode", m.getString("cpdm"));
                    model.put("name", m.getString("cpmc"));
                    model.put("productId", body.getString("productKey"));
                    models.add(model);
                }
                return answer(200, "ok", array(models));
            }
            case "feedback/extra/protype":
            case "rest/feedback/extra/protype":
                return answer(200, "ok", array(pd.feedbackTypes));
            case "feedback/extra/save/v2":
            case "rest/feedback/extra/save/v2":
                return saveFeedback(pd, body);
            case "feedback/extra/list":
            case "rest/feedback/extra/list": {
                JSONArray mine = new JSONArray();
                for (JSONObject f : pd.feedback) {
                    if (f.getString("lxfs") != null && f.getString("lxfs").equals(body.getString("lxfs"))) mine.add(f);
                }
                int limit = Math.max(1, parse(body.getString("limit"), 10));
                int from = (Math.max(1, parse(body.getString("page"), 1)) - 1) * limit;
                return answer(200, "ok", array(mine.subList(Math.min(from, mine.size()), Math.min(from + limit, mine.size()))));
            }
            case "oc/area/syncTreeOfExistProject":
                return answer(200, "ok", array(pd.areas));
            case "oc/project/list": {
                // the projects of the area asked for, else of the city
                JSONArray found = new JSONArray();
                for (JSONObject project : pd.projects) {
                    boolean byArea = body.getString("area") != null && body.getString("area").equals(project.getString("area"));
                    boolean byCity = body.getString("area") == null && body.getString("city") != null && body.getString("city").equals(project.getString("city"));
                    if (byArea || byCity) found.add(project);
                }
                return answer(200, "ok", page(found, body));
            }
            case "ibs/sysPro/page": {
                // the projects the staff manage: this page carries its records as "array"
                JSONObject managed = page(new JSONArray(new java.util.ArrayList<>(pd.projects)), body);
                managed.put("array", managed.remove("records"));
                return answer(200, "ok", managed);
            }
            case "rest/appProduct/cpsms/find": {
                JSONArray found = new JSONArray();
                for (List<JSONObject> list : pd.manuals.values()) {
                    for (JSONObject m : list) {
                        if (m.getString("cpdm") != null && m.getString("cpdm").equals(body.getString("cpdm"))) found.add(m);
                    }
                }
                return answer(200, "ok", array(found));
            }
            case "property/visitor/request":
            case "property/visitor/listBookings":
            case "property/payment/listPayments":
            case "property/payment/now":
            case "property/neighbor/listMessages":
            case "property/neighbor/createMessage":
            case "property/neighbor/praise":
            case "property/neighbor/deleteMessage":
            case "property/neighbor/info":
            case "smartgate/qrcode/getStaffQrCode":
            case "smart-electric/gateway/list":
            case "ibs/sysDevice/unbind":
                break;
            case "ibs/sysDevice/bind":
                // a smart-electric sub-device, bound to a gateway of the project (other binds are the device APIs')
                if (body.getString("gatewayId") == null || body.getString("gatewayId").isEmpty()) return null;
                break;
            case "rest/appDevice/invokeDeviceService": {
                // the gateway's services of the ZigBee joining (others are the device APIs' own)
                JSONObject params = body.getJSONObject("params");
                String identifier = params == null ? null : params.getString("identifier");
                if (!"PermitJoin".equals(identifier) && !"DeleteInfo".equals(identifier)) return null;
                break;
            }
            default:
                return null;
        }
        if (phone == null) return answer(401, "not signed in", null);
        String userId = state.users.get(phone).userId;
        switch (p) {
            case "smartgate/qrcode/getStaffQrCode": {
                String code = "staff-" + userId + "-" + StubState.random().substring(0, 12);
                state.property.staffQrCodes.put(userId, code);
                JSONObject data = new JSONObject();
                data.put("qrCode", code);
                return answer(200, "ok", data);
            }
            case "smart-electric/gateway/list": {
                String project = body.getString("projectId");
                JSONArray gateways = new JSONArray();
                for (JSONObject g : state.property.electricGateways) {
                    if (project == null || project.isEmpty() || project.equals(g.getString("projectId"))) gateways.add(g);
                }
                return answer(200, "ok", array(gateways));
            }
            case "ibs/sysDevice/bind": {
                String gatewayId = body.getString("gatewayId");
                if (state.property.electricGateways.stream().noneMatch(g -> gatewayId.equals(g.getString("id")))) {
                    return answer(404, "no such gateway", null);
                }
                JSONObject device = new JSONObject(new java.util.LinkedHashMap<>(body));
                device.put("iotId", state.nextId("iot"));
                device.put("userId", userId);
                state.property.boundDevices.add(device);
                JSONObject data = new JSONObject();
                data.put("iotId", device.getString("iotId"));
                return answer(200, "ok", data);
            }
            case "ibs/sysDevice/unbind": {
                StubState.Device d = state.devices.get(String.valueOf(body.getString("iotId")));
                if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
                d.users.remove(phone);
                if (phone.equals(d.owner)) d.owner = null;
                return answer(200, "ok", new JSONObject());
            }
            case "rest/appDevice/invokeDeviceService": {
                // a gateway service: its arguments stand as the gateway's properties
                JSONObject params = body.getJSONObject("params") == null ? new JSONObject() : body.getJSONObject("params");
                StubState.Device d = state.devices.get(String.valueOf(params.getString("iotId")));
                if (d == null || !d.users.contains(phone)) return answer(404, "device not bound", null);
                String identifier = params.getString("identifier");
                if (params.get("args") != null) d.properties.put(identifier, params.get("args"));
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                data.put("productKey", d.productKey);
                data.put("deviceName", d.deviceName);
                data.put("identifier", identifier);
                data.put("gmtCreate", System.currentTimeMillis());
                data.put("value", new JSONObject());
                return answer(200, "ok", data);
            }
            case "property/neighbor/listMessages": {
                JSONArray shown = new JSONArray();
                for (JSONObject post : state.property.posts) shown.add(asSeenBy(post, userId));
                JSONObject data = new JSONObject();
                data.put("messages", page(shown, body));
                return answer(200, "ok", data);
            }
            case "property/neighbor/createMessage":
                return createMessage(phone, userId, body);
            case "property/neighbor/praise": {
                JSONObject post = post(body.getLongValue("messageId"));
                if (post == null) return answer(404, "no such message", null);
                List<String> praisers = praisers(post);
                if (!praisers.remove(userId)) praisers.add(userId);
                JSONObject seen = asSeenBy(post, userId);
                JSONObject data = new JSONObject();
                data.put("messageId", post.getLongValue("messageId"));
                data.put("praise", seen.getIntValue("praise"));
                data.put("isPraise", seen.getBooleanValue("isPraise"));
                return answer(200, "ok", data);
            }
            case "property/neighbor/deleteMessage": {
                JSONArray ids = body.getJSONArray("messageIdList");
                for (Object id : ids == null ? new JSONArray() : ids) {
                    for (JSONObject post : state.property.posts) {
                        if (String.valueOf(post.getLongValue("messageId")).equals(String.valueOf(id)) && userId.equals(post.getString("userId"))) {
                            state.property.posts.remove(post);
                        }
                        post.getJSONArray("childMessageList").removeIf(c -> String.valueOf(id).equals(((JSONObject) c).getString("messageId"))
                                && userId.equals(((JSONObject) c).getString("userId")));
                    }
                }
                return answer(200, "ok", new JSONObject());
            }
            case "property/neighbor/info": {
                JSONObject post = post(body.getLongValue("messageId"));
                return post == null ? answer(404, "no such message", null) : answer(200, "ok", asSeenBy(post, userId));
            }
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

    private final java.util.concurrent.atomic.AtomicLong messageIds = new java.util.concurrent.atomic.AtomicLong(500);

    /** A post, or a comment on the post parentMessageId (replying to replayMessageId's writer when given). */
    private JSONObject createMessage(String phone, String userId, JSONObject form) {
        String content = form.getString("content");
        if (content == null || content.isEmpty()) return answer(400, "content is empty", null);
        long id = messageIds.incrementAndGet();
        JSONObject m = new JSONObject();
        m.put("messageId", id);
        m.put("userId", userId);
        m.put("userName", phone);
        m.put("content", content);
        m.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        String parent = form.getString("parentMessageId");
        if (parent != null && !parent.isEmpty() && !"null".equals(parent)) {
            JSONObject post = post(Long.parseLong(parent));
            if (post == null) return answer(404, "no such message", null);
            m.put("messageId", String.valueOf(id));
            m.put("replayMessageId", form.getString("replayMessageId"));
            m.put("replayUserName", form.getString("replayUserName"));
            post.getJSONArray("childMessageList").add(m);
        } else {
            m.put("address", form.getString("address") == null ? "" : form.getString("address"));
            m.put("tip", form.getString("tip") == null ? "" : form.getString("tip"));
            JSONArray images = new JSONArray();
            for (Object f : form.getJSONArray("files") == null ? new JSONArray() : form.getJSONArray("files")) {
                images.add("/files/" + ((JSONObject) f).getString("filename"));
            }
            m.put("imageUrlList", images);
            m.put("childMessageList", new JSONArray());
            m.put("praisers", new JSONArray());
            state.property.posts.add(0, m);
        }
        JSONObject data = new JSONObject();
        data.put("messageId", String.valueOf(id));
        return answer(200, "ok", data);
    }

    private JSONObject post(long messageId) {
        for (JSONObject post : state.property.posts) {
            if (post.getLongValue("messageId") == messageId) return post;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> praisers(JSONObject post) {
        return (List<String>) (List<?>) post.getJSONArray("praisers");
    }

    /** The post as the given resident sees it: praise count, own praise, comment count. */
    private static JSONObject asSeenBy(JSONObject post, String userId) {
        JSONObject seen = new JSONObject(new java.util.LinkedHashMap<>(post));
        seen.remove("praisers");
        seen.put("praise", praisers(post).size());
        seen.put("isPraise", praisers(post).contains(userId));
        seen.put("commentCount", post.getJSONArray("childMessageList").size());
        return seen;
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

    private JSONObject saveFeedback(PropertyData pd, JSONObject form) {
        if (form.getString("lxfs") == null || form.getString("content") == null) return answer(400, "lxfs and content are required", null);
        JSONObject record = new JSONObject();
        record.put("id", state.nextId("f"));
        for (String k : new String[]{"cpxh", "buydate", "protype", "lightstatus", "lxfs", "content"}) record.put(k, form.getString(k));
        for (JSONObject t : pd.feedbackTypes) {
            if (t.getString("protype").equals(form.getString("protype"))) record.put("prodesc", t.getString("prodesc"));
        }
        record.put("status", "0");
        JSONArray files = new JSONArray();
        for (Object o : form.getJSONArray("files")) {
            JSONObject f = (JSONObject) o;
            JSONObject file = new JSONObject();
            file.put("originalname", f.getString("filename"));
            file.put("finalname", f.getString("filename"));
            file.put("suffix", f.getString("filename").replaceAll("^.*\\.", ""));
            files.add(file);
        }
        record.put("files", files);
        record.put("rps", new JSONArray());
        pd.feedback.add(0, record);
        return answer(200, "ok", null);
    }

    /** A multipart form as JSON: its text fields, and its files under "files" (field, filename, size, content). */
    static JSONObject multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceAll("^.*boundary=\"?([^\";]*)\"?.*$", "$1");
        String all = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        JSONObject form = new JSONObject();
        JSONArray files = new JSONArray();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceAll("\r\n$", "");
            String name = headers.replaceAll("(?s)^.*name=\"([^\"]*)\".*$", "$1");
            if (headers.contains("filename=")) {
                JSONObject f = new JSONObject();
                f.put("field", name);
                f.put("filename", headers.replaceAll("(?s)^.*filename=\"([^\"]*)\".*$", "$1"));
                f.put("size", content.length());
                f.put("content", content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                files.add(f);
            } else {
                form.put(name, new String(content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        form.put("files", files);
        return form;
    }

    /** The manual file named by ?fileName= (the files that state.files holds). */
    static void serveFile(com.sun.net.httpserver.HttpExchange ex, StubState state) throws java.io.IOException {
        String query = ex.getRequestURI().getRawQuery();
        String name = query == null ? "" : java.net.URLDecoder.decode(query.replaceAll("^.*fileName=([^&]*).*$", "$1"), "UTF-8");
        byte[] file = state.files.get(name);
        if (file != null) state.property.downloads.merge(name, 1, Integer::sum);
        StubServer.sendFile(ex, file);
    }

    private static JSONObject array(java.util.Collection<?> items) {
        JSONObject o = new JSONObject();
        o.put("array", new JSONArray(new java.util.ArrayList<>(items)));
        return o;
    }

    /** One page of the list as the app's paged answers carry it (pageNo from 1). */
    static JSONObject page(JSONArray all, JSONObject body) {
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
}

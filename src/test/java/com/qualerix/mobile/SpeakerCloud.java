package com.qualerix.mobile;

import android.os.Looper;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.MD5Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Loopback stand-in of the speaker cloud the SDK talks to (account, app service, API gateway,
 * cloud services, log and tracking collection), answering from the request and a small in-memory
 * state. The SDK reaches it through the BaseLibrary.CLOUD_URL_SETTING setting.
 */
public class SpeakerCloud extends Dispatcher {

    /** user name -> MD5 of the password */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** user name -> user id */
    public final Map<String, String> userIds = new ConcurrentHashMap<>();
    /** access token -> user id */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** user id -> devices as the app service lists them */
    public final Map<String, JSONArray> devices = new ConcurrentHashMap<>();
    /** every request's "original host + path" and body, in order */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<String> logGroups = new CopyOnWriteArrayList<>();
    public final List<String> trackingRecords = new CopyOnWriteArrayList<>();

    private final MockWebServer server = new MockWebServer();
    private int nextId;

    public SpeakerCloud start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty(BaseLibrary.CLOUD_URL_SETTING, server.url("/").toString());
        return this;
    }

    public void stop() throws IOException {
        System.clearProperty(BaseLibrary.CLOUD_URL_SETTING);
        server.shutdown();
    }

    public String addUser(String name, String password) {
        users.put(name, MD5Utils.getMD5String(password));
        String userId = "u" + (++nextId);
        userIds.put(name, userId);
        devices.put(userId, new JSONArray());
        return userId;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String body = request.getBody().readUtf8();
        received.add(request.getHeader("X-Original-Host") + path + " " + body);
        try {
            switch (path) {
                case "/sdk/v1/initialize":
                    // A licence/key server stand-in: no key is ever accepted.
                    return json(new JSONObject().put("code", "ERROR_SDK_KEY_INVALID")
                            .put("message", "The SDK key is not accepted."));
                case "/oauth/token.do":
                    return token(form(body));
                case "/oauth/revoke.do":
                    tokens.remove(form(body).get("token"));
                    return json(new JSONObject().put("result", "ok"));
                case "/v2/device/list_detail":
                    String userId = tokens.get(String.valueOf(request.getHeader("Qualerix-AccountToken")));
                    if (userId == null) {
                        return json(new JSONObject().put("code", "TOKEN_INVALID").put("message", "Not logged in."));
                    }
                    return json(new JSONObject().put("code", "SUCCESS").put("object", devices.get(userId)));
                case "/v1/sts/StsService/GetToken":
                    return json(new JSONObject().put("message", "success").put("stsInfo", new JSONObject()
                            .put("accessKeyId", "sts-id").put("accessKeySecret", "sts-secret").put("token", "sts-token")
                            .put("expiration", "2099-01-01T00:00:00Z")));
                case "/das-tracing-collection":
                    trackingRecords.add(body);
                    return json(new JSONObject().put("code", 0));
                default:
                    if (path.startsWith("/logstores/")) {
                        logGroups.add(body);
                        return new MockResponse().setResponseCode(200);
                    }
                    return new MockResponse().setResponseCode(404).setBody("{\"error\":\"not_found\"}");
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private MockResponse token(Map<String, String> form) throws JSONException {
        String userName = form.get("username");
        if (!"password".equals(form.get("grant_type")) || userName == null
                || !String.valueOf(form.get("password")).equals(users.get(userName))) {
            return new MockResponse().setResponseCode(400)
                    .setBody(new JSONObject().put("error", "invalid_grant").toString());
        }
        String userId = userIds.get(userName);
        String accessToken = "at-" + userName + "-" + (++nextId);
        tokens.put(accessToken, userId);
        return json(new JSONObject().put("user_id", userId).put("access_token", accessToken)
                .put("refresh_token", "rt-" + accessToken).put("expires_in", 7 * 24 * 3600));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new ConcurrentHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    private static MockResponse json(JSONObject json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString());
    }

    /**
     * Waits (running the main looper, where the SDK answers) until done holds, at most 10 s.
     */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}

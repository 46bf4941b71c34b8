package com.qualerix.mobile;

import android.os.Looper;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;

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
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Loopback stand-in of the speaker cloud the SDK talks to (account, app service, API gateway,
 * cloud services, log and tracking collection), answering from the request and a small in-memory
 * state. The SDK reaches it through the BaseLibrary.CLOUD_URL_SETTING setting (app.baseUrl).
 * As a JUnit rule it is started, with the BaseLibrary initialized against it, before each test and stopped after.
 */
public class SpeakerCloud extends Dispatcher implements TestRule {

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
    /** user id -> phone push id registered for it */
    public final Map<String, String> pushDevices = new ConcurrentHashMap<>();
    /** third-party app code -> its OAuth settings */
    public final Map<String, JSONObject> oauthApps = new ConcurrentHashMap<>();
    /** media skill id -> its home page (MediaHomeV3Data) */
    public final Map<String, JSONObject> mediaHomes = new ConcurrentHashMap<>();
    /** ASR correction rules of every account */
    public final List<JSONObject> asrRules = new CopyOnWriteArrayList<>();
    /** device id -> its cloud alarms */
    public final Map<String, JSONArray> alarms = new ConcurrentHashMap<>();
    public final List<String> trackingRecords = new CopyOnWriteArrayList<>();
    /** MQTT user name -> password, as the channel registry handed them out (the broker checks them) */
    public final Map<String, String> channelUsers = new ConcurrentHashMap<>();
    /** "bucket/key" -> content of the objects put with the STS token handed out */
    public final Map<String, byte[]> ossObjects = new ConcurrentHashMap<>();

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

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                try {
                    BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
                    base.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    /** A login callback keeping "SUCCEED", or the error code of a failed login, in result. */
    public static ILoginResultCallback loginInto(AtomicReference<String> result) {
        return new ILoginResultCallback() {
            @Override
            public void onLoginSucceed() {
                result.set("SUCCEED");
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                result.set(errorCode);
            }
        };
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
        if ("PUT".equals(request.getMethod()) && String.valueOf(request.getHeader("Authorization")).startsWith("OSS ")) {
            return ossPut(request);
        }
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
                case "/api/registryByToken":
                    JSONObject registry = new JSONObject(body);
                    String account = tokens.get(registry.optString("token"));
                    if (account == null || !account.equals(registry.optString("accountId"))) {
                        return new MockResponse().setResponseCode(403).setBody(new JSONObject().put("code", "403").toString());
                    }
                    String channelUser = "m-" + account + "-" + (++nextId);
                    channelUsers.put(channelUser, "ct-" + java.util.UUID.randomUUID());
                    return json(new JSONObject().put("username", channelUser).put("token", channelUsers.get(channelUser)));
                case "/oauth/revoke.do":
                    tokens.remove(form(body).get("token"));
                    return json(new JSONObject().put("result", "ok"));
                case "/v2/device/list_detail":
                    String userId = tokens.get(String.valueOf(request.getHeader("Qualerix-AccountToken")));
                    if (userId == null) {
                        return json(new JSONObject().put("code", "TOKEN_INVALID").put("message", "Not logged in."));
                    }
                    return json(new JSONObject().put("code", "SUCCESS").put("object", devices.get(userId)));
                case "/v2/pushmessage/register":
                    String pushUser = tokens.get(String.valueOf(request.getHeader("Qualerix-AccountToken")));
                    if (pushUser == null) {
                        return json(new JSONObject().put("code", "TOKEN_INVALID").put("message", "Not logged in."));
                    }
                    pushDevices.put(pushUser, new JSONObject(body).optString("deviceId"));
                    return json(new JSONObject().put("code", "SUCCESS").put("message", "registered"));
                case "/v2.1/thirdParty/oauth/info":
                    JSONObject app = oauthApps.get(new JSONObject(body).optString("type"));
                    if (app == null) {
                        return json(new JSONObject().put("code", "OAUTH_APP_UNKNOWN").put("message", "No such third-party app."));
                    }
                    return json(new JSONObject().put("code", "SUCCESS").put("object", app));
                case "/skill-alarm/alarm/operate":
                    return alarm(new JSONObject(body));
                case "/v1/sts/StsService/GetToken":
                    return json(new JSONObject().put("message", "success").put("stsInfo", new JSONObject()
                            .put("accessKeyId", "sts-id").put("accessKeySecret", "sts-secret").put("token", "sts-token")
                            .put("expiration", "2099-01-01T00:00:00Z")));
                case "/das-tracing-collection":
                    trackingRecords.add(body);
                    return json(new JSONObject().put("code", 0));
                case "/v1/media-middleware/MediaService/Display":
                    JSONObject display = new JSONObject(body);
                    JSONObject home = mediaHomes.get(display.optString("skillId"));
                    JSONObject data = "home".equals(display.optString("intent")) && home != null
                            ? new JSONObject().put("success", true).put("data", home)
                            : new JSONObject().put("success", false).put("code", "NO_CONTENT");
                    return json(new JSONObject().put("response", data.toString()));
                case "/v1/asr/AsrErrorService/CreateAsrError":
                    JSONObject params = new JSONObject(body);
                    JSONObject rule = new JSONObject().put("id", ++nextId).put("accountId", params.optString("accountId"))
                            .put("originText", params.optString("originText")).put("targetText", params.optString("targetText"));
                    asrRules.add(rule);
                    return json(new JSONObject().put("rule", rule));
                case "/v1/asr/AsrErrorService/FindAsrError":
                    JSONObject query = new JSONObject(body);
                    for (JSONObject r : asrRules) {
                        if (r.optString("accountId").equals(query.optString("accountId"))
                                && r.optString("originText").equals(query.optString("originText"))) {
                            return json(new JSONObject().put("rule", r));
                        }
                    }
                    return json(new JSONObject());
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

    /** OSS PutObject (path style): only with the STS key id and token that GetToken hands out. */
    private MockResponse ossPut(RecordedRequest request) {
        String authorization = String.valueOf(request.getHeader("Authorization"));
        if (!"sts-token".equals(request.getHeader("x-oss-security-token")) || !authorization.startsWith("OSS sts-id:")) {
            return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/xml")
                    .setBody("<Error><Code>InvalidAccessKeyId</Code><Message>The STS credentials are not valid.</Message></Error>");
        }
        byte[] content = request.getBody().readByteArray();
        ossObjects.put(request.getRequestUrl().encodedPath().substring(1), content);
        return new MockResponse().setHeader("ETag", "\"" + MD5Utils.getMD5String(new String(content, StandardCharsets.ISO_8859_1)) + "\"");
    }

    private MockResponse alarm(JSONObject request) throws JSONException {
        String deviceId = request.optString("deviceId");
        JSONArray list = alarms.computeIfAbsent(deviceId, k -> new JSONArray());
        JSONObject params = request.optJSONObject("businessParams");
        JSONObject answer = new JSONObject().put("success", true).put("deviceId", deviceId);
        switch (request.optString("intent")) {
            case "_setup_alarm":
                String alarmId = "a" + (++nextId);
                list.put(new JSONObject(params.toString()).put("alarmId", alarmId));
                return json(answer.put("data", new JSONObject().put("alarmId", alarmId)));
            case "_query_alarm":
                return json(answer.put("data", new JSONObject().put("alarmList", list)));
            case "_cancel_alarm":
                for (int i = 0; i < list.length(); i++) {
                    if (list.getJSONObject(i).optString("alarmId").equals(params.optString("alarmId"))) {
                        list.remove(i);
                        return json(answer.put("data", new JSONObject().put("alarmId", params.optString("alarmId"))));
                    }
                }
                return json(answer.put("success", false).put("statusCode", "ALARM_NOT_FOUND").put("errorMessage", "No such alarm."));
            default:
                return json(answer.put("success", false).put("statusCode", "INTENT_UNSUPPORTED").put("errorMessage", "Unknown intent."));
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

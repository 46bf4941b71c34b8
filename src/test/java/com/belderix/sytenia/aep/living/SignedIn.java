package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jsbridge.BridgeWebView;
import com.my.mymvvm.common.proxy.ITouchCallBack;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.my.mymvvm.common.proxy.old_smart.IOldSmartTouchProxy;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;
import com.sytenia.stubserver.StubServer;

import library.common.other.SharedPrefsUtil;

import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A signed-in session on the stand-in back end for the main screen's tests: the account, the login
 * screen's own calls (login, then the user's menu), and what the back end holds for the account.
 */
final class SignedIn {
    static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";
    final StubServer server;
    /** whether the account may use the SI entry */
    boolean si;

    SignedIn(StubServer server) {
        this.server = server;
    }

    /** The account's menu of main-screen tabs, as the back end holds it for this app. */
    void menu(JSONObject... tabs) {
        JSONArray menu = new JSONArray();
        for (JSONObject t : tabs) menu.add(t);
        server.state.menus.put("YOUR_APPKEY_1", menu);
    }

    static JSONObject tab(String code, String name, int sort) {
        JSONObject t = new JSONObject();
        t.put("code", code);
        t.put("name", name);
        t.put("sort", sort);
        return t;
    }

    /** Registers the account and signs in as the login screen does: login, then the user's menu. */
    SignedIn signIn() throws Exception {
        post("rest/oauth/sms", "{\"telephone\":\"" + PHONE + "\"}");
        post("rest/oauth/register", "{\"telephone\":\"" + PHONE + "\",\"password\":\"" + md5(PHONE + PASSWORD)
                + "\",\"code\":\"" + server.state.smsCodes.get(PHONE) + "\"}");
        server.state.users.get(PHONE).si = si;
        IOldSmartTouchProxy proxy = TouchProxyHelper.Companion.getOldSmartProxy();
        AtomicReference<Object> login = new AtomicReference<>();
        proxy.login(1, PHONE, md5(PHONE + PASSWORD), callback(login));
        // a signed-in login answers the account's SI flag
        assertEquals(si, await(login));
        AtomicReference<Object> menu = new AtomicReference<>();
        proxy.getsysMappMenu(callback(menu));
        assertTrue(String.valueOf(menu.get()), await(menu) instanceof LoginUserInfo);
        proxy.setSysMapMenuLoginUserInfo((LoginUserInfo) menu.get());
        return this;
    }

    private static <T> ITouchCallBack<T> callback(AtomicReference<Object> result) {
        return new ITouchCallBack<T>() {
            @Override
            public void success(T data) {
                result.set(data);
            }

            @Override
            public void faild(int code, String message) {
                result.set("failed " + code + ": " + message);
            }
        };
    }

    private static Object await(AtomicReference<Object> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return ref.get();
    }

    /** Lets the main looper's timers and the background work run for a while. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** A call to the app's own back end with the signed-in token. */
    String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        if (!token.isEmpty()) c.setRequestProperty("Authorization", token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The back end's catalogue entry that a bound device's record carries. */
    void product(String productKey, String pageType, String pageAddress, String categoryName) {
        JSONObject product = new JSONObject();
        product.put("productKey", productKey);
        product.put("pageType", pageType);
        product.put("pageAddress", pageAddress);
        product.put("categoryKey", categoryName);
        product.put("categoryName", categoryName);
        server.state.property.products.add(product);
    }

    /** Binds a device to the account (as the provisioning screens do) and gives it a name and state. */
    String bind(String productKey, String deviceName, String nickName, boolean online) throws Exception {
        String answer = post("rest/appUser/bindIot", "{\"productKey\":\"" + productKey + "\",\"deviceName\":\"" + deviceName + "\",\"owned\":\"1\"}");
        String iotId = JSON.parseObject(answer).getJSONObject("data").getString("iotId");
        server.state.devices.get(iotId).nickName = nickName;
        server.state.devices.get(iotId).status = online ? 1 : 3;
        return iotId;
    }

    /** An H5 package on the stand-in: its zip under /files/ and its entry in the plug-in catalogue. */
    void plugin(String key, String pluginPackage, String... files) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String f : files) {
                out.putNextEntry(new ZipEntry(f));
                out.write(("<html><body>" + f + "</body></html>").getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        server.state.files.put(key + ".zip", zip.toByteArray());
        JSONObject entry = new JSONObject();
        entry.put("pluginVersion", "1.0.0");
        entry.put("pluginPath", server.baseUrl() + "/files/" + key + ".zip");
        entry.put("md5", hex(MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        entry.put("pluginPackage", pluginPackage);
        entry.put("pluginIndex", "index.html");
        entry.put("defaultHtml", true);
        JSONArray list = new JSONArray();
        list.add(entry);
        server.state.plugins.put(key, list);
    }

    /** What a page's script sends to call a native handler; returns the answer the page gets back. */
    static org.json.JSONObject callFromPage(BridgeWebView web, String handler, String data) throws Exception {
        org.json.JSONObject call = new org.json.JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_" + handler);
        String url = "yy://return/_fetchQueue/" + URLEncoder.encode(new org.json.JSONArray().put(call).toString(), "UTF-8");
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        settle();
        String js = Shadows.shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix));
        org.json.JSONObject answer = new org.json.JSONObject((String) new org.json.JSONTokener(js.substring(prefix.length(), js.length() - 2)).nextValue());
        assertEquals("cb_" + handler, answer.getString("responseId"));
        return new org.json.JSONObject(answer.getString("responseData"));
    }

    static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder h = new StringBuilder();
        for (byte b : bytes) h.append(String.format("%02x", b));
        return h.toString();
    }
}

/*
 * Drives the real bridge host screen against a local stub back end. The server is seeded with a
 * one-file plug-in zip and its listing, the activity is built, and the test polls until the web
 * view has loaded the unpacked page from local storage. Handler calls are then injected the way
 * the page's script would send them, through the web view client's queue-return URL. Answers are
 * read back from the last JavaScript URL the web view loaded. A fresh stub server is started for
 * each test, and afterwards it is stopped and its system property cleared.
 */
package com.my.module.jsbridge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.jsbridge.BridgeWebView;
import com.my.module.jsbridge.R;
import com.my.module.jsbridge.pluginManager.PluginDownloadTest;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubSettings;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class BridgeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(StubSettings.PROPERTY);
    }

    /** The host fetches its plug-in, shows the unpacked page, and the page's call is answered by the native handler. */
    @Test
    public void hostShowsItsPluginPageAndAnswersThePage() throws Exception {
        // The zip's single entry sits under the folder named by pluginPackage, so once unpacked
        // the page is expected at SmartHome_HD/www/main.html.
        server.state.files.put("hd-3.zip", PluginDownloadTest.zip("www/main.html", "<html>hd</html>"));
        // The listing for the key the host screen loads on start, as the wait below expects;
        // pluginPath points back at the stub's /files route, so the download fetches the zip put
        // just above.
        server.state.plugins.put("SmartHome_HD", JSON.parseArray("[{\"defaultHtml\":true,\"pluginVersion\":\"3\",\"pluginPackage\":\"www\","
                + "\"pluginIndex\":\"main.html\",\"pluginPath\":\"" + server.baseUrl() + "/files/hd-3.zip\"}]"));

        BridgeActivity host = Robolectric.buildActivity(BridgeActivity.class).setup().get();
        BridgeWebView web = host.findViewById(R.id.bridge_webView);
        // Download and unpacking run off the main thread, so the loop idles the main looper to run
        // posted work. It gives up after ten seconds and lets the asserts below report the last
        // URL.
        long end = System.currentTimeMillis() + 10000;
        while (!String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/SmartHome_HD/www/main.html")
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The page must be loaded from the local unpacked copy, not from the server's URL.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("file://"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/SmartHome_HD/www/main.html"));

        // the page asks for the app's facts
        send(web, "getAppInfo", "{\"request\":{},\"params\":{}}", "cb_9");
        JSONObject data = answerTo(web, "cb_9");
        assertEquals(200, data.getInt("code"));
        assertEquals("android", data.getJSONObject("data").getString("platform"));

        // the page reloads its plug-in: answered at once, and again once the plug-in is loaded anew
        send(web, "loadPlugin", "{\"request\":{},\"params\":{\"pluginKey\":\"SmartHome_HD\"}}", "cb_10");
        // loadPlugin answers cb_10 at once with code 200, before the reload has finished.
        assertEquals(200, answerTo(web, "cb_10").getInt("code"));
        // The debugPing round trip leaves cb_11 in the last loaded URL, so the next wait for cb_10
        // can only end on a fresh, second answer to it.
        send(web, "debugPing", "{\"request\":{},\"params\":{\"input\":\"x\"}}", "cb_11");
        answerTo(web, "cb_11");
        assertEquals(200, answerTo(web, "cb_10").getInt("code"));
    }

    /** The page's finishActivity closes the host screen. */
    @Test
    public void pageFinishActivityClosesTheHost() throws Exception {
        BridgeActivity host = Robolectric.buildActivity(BridgeActivity.class).setup().get();
        BridgeWebView web = host.findViewById(R.id.bridge_webView);
        send(web, "finishActivity", "{\"request\":{},\"params\":{}}", "cb_12");
        // The answer comes back with 200 before the screen's finishing state is checked.
        assertEquals(200, answerTo(web, "cb_12").getInt("code"));
        assertTrue(host.isFinishing());
    }

    /** Sends one handler call the way the page's script does. */
    private static void send(BridgeWebView web, String handler, String data, String callbackId) throws Exception {
        // The one-message queue the bridge script would return: handler name, data as a JSON
        // string, and callback id.
        JSONArray queue = new JSONArray().put(new JSONObject().put("handlerName", handler)
                .put("data", data).put("callbackId", callbackId));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // URL-encoded so the JSON survives as a path segment; calling shouldOverrideUrlLoading
        // directly feeds the bridge's queue parser without running any script.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
    }

    /** The answer the page gets to callbackId, waiting for one given later. */
    private static JSONObject answerTo(BridgeWebView web, String callbackId) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // String.valueOf turns a null URL into "null", so the check does not throw before anything
        // has been loaded.
        while (!String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(callbackId) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String js = shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix));
        // Cuts off the prefix and the two closing characters ");". JSONTokener then reads the
        // single quoted argument and unescapes it into the message JSON text.
        JSONObject answer = new JSONObject((String) new JSONTokener(js.substring(prefix.length(), js.length() - 2)).nextValue());
        assertEquals(callbackId, answer.getString("responseId"));
        // responseData is itself JSON text, so it is parsed a second time into the handler's
        // object of code and data.
        return new JSONObject(answer.getString("responseData"));
    }
}

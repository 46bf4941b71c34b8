package com.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.my.module.jsbridge.jsbridge.BridgeCenter;
import com.my.module.jsbridge.jsbridge.BridgePlugin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;

/** The H5 page's call to a native handler of BridgeCenter, and the answer carried back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeCenterJsBridgeTest {

    @Test
    public void debugPingFromThePageIsAnsweredWithItsInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BridgeWebView webView = new BridgeWebView(app);
        BridgePlugin plugin = (BridgePlugin) Proxy.newProxyInstance(BridgePlugin.class.getClassLoader(),
                new Class<?>[]{BridgePlugin.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        new BridgeCenter(webView, plugin).basicJavaForJs();

        // what the page's script sends when it fetches its queue: one call with a callback id
        JSONObject call = new JSONObject()
                .put("handlerName", "debugPing")
                .put("data", new JSONObject().put("params", new JSONObject().put("input", "ping-42")).toString())
                .put("callbackId", "cb_1");
        String url = "yy://return/_fetchQueue/" + URLEncoder.encode(new JSONArray().put(call).toString(), "UTF-8");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, url));

        String js = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix));
        String quoted = js.substring(prefix.length(), js.length() - 2);
        JSONObject answer = new JSONObject((String) new JSONTokener(quoted).nextValue());
        assertEquals("cb_1", answer.getString("responseId"));
        JSONObject data = new JSONObject(answer.getString("responseData"));
        assertEquals(200, data.getInt("code"));
        assertEquals("ping-42", data.getString("data"));
    }
}

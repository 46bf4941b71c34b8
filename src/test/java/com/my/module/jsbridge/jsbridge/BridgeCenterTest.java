package com.my.module.jsbridge.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.jsbridge.BridgeWebView;
import com.my.module.jsbridge.activity.BridgeViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class BridgeCenterTest {

    private BridgeWebView web;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        web = new BridgeWebView(activity);
        new BridgeViewModel(new BaseBridgeRepository()).initBridgeWeb(web);
    }

    /** Sends one handler call the way the page's script does and returns the answer the page gets back. */
    private JSONObject call(String handler, String data, String callbackId) throws Exception {
        JSONArray queue = new JSONArray().put(new JSONObject()
                .put("handlerName", handler).put("data", data).put("callbackId", callbackId));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastLoadedUrl();
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        JSONObject message = new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
        assertEquals(callbackId, message.getString("responseId"));
        return new JSONObject(message.getString("responseData"));
    }

    @Test
    public void nativeStorageKeepsWhatThePageStores() throws Exception {
        JSONObject stored = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"insert\"},\"params\":{\"key\":\"web_color\",\"value\":\"blue\"}}",
                "cb_1");
        assertEquals(200, stored.getInt("code"));

        JSONObject read = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"select\"},\"params\":{\"key\":\"web_color\"}}",
                "cb_2");
        assertEquals("\"blue\"", read.getJSONObject("data").getString("value"));
    }

    @Test
    public void nativeStorageRefusesKeysOutsideThePagesSpace() throws Exception {
        JSONObject answer = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"insert\"},\"params\":{\"key\":\"token\",\"value\":\"x\"}}",
                "cb_3");
        assertEquals(-1, answer.getInt("code"));
    }
}

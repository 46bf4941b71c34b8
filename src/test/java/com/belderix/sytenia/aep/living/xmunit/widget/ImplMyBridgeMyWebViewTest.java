/*
 * Checks the web view's beacon bridge. The page asks startBeaconScan for one uuid, then two scan
 * results are fed in, and only the result whose uuid matches is pushed back to the page. Every
 * message the view sends to JavaScript is read from the last URL it loaded, which lastMessage
 * unwraps into JSON.
 */
package com.belderix.sytenia.aep.living.xmunit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.belderix.sytenia.aep.living.AppApplication;

import com.myjsbridge.MyBridgeWebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Electronic patrol: the page asks for beacons by uuid, and only a beacon it asked for is pushed back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ImplMyBridgeMyWebViewTest {

    private static final String PREFIX = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";

    /**
     * The URL is PREFIX, a quoted JSON string, then two trailing characters. Cutting the prefix
     * and those two characters leaves the quoted string. JSONTokener reads it as a String, and
     * that String is parsed again into the message object.
     */
    private static JSONObject lastMessage(ImplMyBridgeMyWebView view) throws Exception {
        String js = shadowOf(view).getLastLoadedUrl();
        assertTrue(js, js.startsWith(PREFIX));
        return new JSONObject((String) new JSONTokener(js.substring(PREFIX.length(), js.length() - 2)).nextValue());
    }

    @Test
    public void onlyTheBeaconsThePageAskedForArePushed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImplMyBridgeMyWebView view = new ImplMyBridgeMyWebView(app);
        view.webviewInit();
        view.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        view.onPageLoaded();

        // data is itself a JSON string rather than a nested object, so the uuid list is serialised
        // twice.
        JSONObject call = new JSONObject()
                .put("handlerName", "startBeaconScan")
                .put("data", new JSONObject().put("uuids", new JSONArray().put("fda50693-a4e2-4fb1-afcf-c6eb07647825")).toString())
                .put("callbackId", "cb_1");
        view.dispatchMessage(call.toString());
        assertEquals("cb_1", lastMessage(view).getString("responseId"));

        // The uuid differs, so nothing new is loaded and the last message is still the cb_1
        // response.
        view.getOriginalDevice(new BeaconScanSendData.DataBean("0000AAAA-0000-0000-0000-000000000000", 1, 1, -70));
        assertEquals("cb_1", lastMessage(view).getString("responseId"));

        // This upper-case uuid matches the lower-case one the page asked for, so it is pushed;
        // major 10 and minor 7 come back in the data array.
        view.getOriginalDevice(new BeaconScanSendData.DataBean("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", 10, 7, -59));
        JSONObject push = lastMessage(view);
        assertEquals("nativePushDataToWeb", push.getString("handlerName"));
        JSONObject beacon = new JSONObject(push.getString("data")).getJSONArray("data").getJSONObject(0);
        assertEquals("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", beacon.getString("uuid"));
        assertEquals(10, beacon.getInt("major"));
        assertEquals(7, beacon.getInt("minor"));
    }
}

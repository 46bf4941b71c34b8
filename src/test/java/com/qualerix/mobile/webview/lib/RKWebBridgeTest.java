/*
 * Feeds JSON messages to RKWebBridge as a page would and reads what goes back through the
 * WebView's evaluated JavaScript. setUp registers a BridgeModuleApp whose delegate only records
 * open calls. A request names a module, a method and a method_serial, and the answer carries the
 * same serial back. Replies are posted to the main looper, so each test idles it before looking.
 */
package com.qualerix.mobile.webview.lib;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleAppDelegate;
import com.qualerix.mobile.webview.lib.module.BridgeModuleApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RKWebBridgeTest {

    private WebView webView;
    private RKWebBridge bridge;
    /**
     * Each open(title, url) adds "title url"; JUnit builds a new test instance for each test, so
     * the list starts empty.
     */
    private final List<String> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Initialised before the WebView and the bridge are built.
        BaseLibrary.initialize(RuntimeEnvironment.getApplication(), true);
        webView = new WebView(RuntimeEnvironment.getApplication());
        bridge = new RKWebBridge(webView);
        bridge.register(new BridgeModuleApp(new BridgeModuleAppDelegate() {
            @Override
            public void close() {
            }

            @Override
            public void goBack(String module, String page) {
            }

            @Override
            public void open(String title, String url) {
                opened.add(title + " " + url);
            }

            @Override
            public void openExternal(String url) {
            }

            @Override
            public void openNewWebView(String title, String url) {
            }
        }));
    }

    @Test
    public void pageRequestReachesTheModuleAndTheAnswerGoesBack() {
        bridge.postMessage("{\"type\":\"request\",\"module\":\"App\",\"method\":\"accountGetInfo\","
                + "\"method_serial\":\"7\",\"params\":{}}");
        // The reply is posted, so it reaches the WebView only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window.internal_bridge.nativeToJS("));
        assertTrue(script, script.contains("\"method_serial\":\"7\""));
        // With nobody logged in, accountGetInfo answers with isLogin false.
        assertTrue(script, script.contains("\"isLogin\":false"));
    }

    @Test
    public void navigatorOpenGoesToTheDelegateAndUnknownModulesAreIgnored() {
        bridge.postMessage("{\"type\":\"request\",\"module\":\"App\",\"method\":\"navigatorOpen\","
                + "\"method_serial\":\"8\",\"params\":{\"title\":\"Help\",\"url\":\"https://help.vendor.example\"}}");
        // No module named Nope is registered, so this request gets no answer.
        bridge.postMessage("{\"type\":\"request\",\"module\":\"Nope\",\"method\":\"x\",\"method_serial\":\"9\",\"params\":{}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Help https://help.vendor.example", opened.get(0));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Either nothing was evaluated at all or the last script is not a reply for serial 9; an
        // answer to the navigatorOpen request would still pass.
        assertTrue(script == null || !script.contains("\"method_serial\":\"9\""));
    }
}

/*
 * Drives a DemoWebview inside a bare Robolectric activity the way its page would. Each call is a
 * JSON request string posted to the view's web bridge. The main looper is then drained so the work
 * the post left there runs, and the last JavaScript the view evaluated is read as the page's
 * answer. The tests check that a reply carries the same method_serial as its call, that navigation
 * calls start or finish the host activity, and that calls missing a required parameter answer
 * ERROR_INVALID_PARAMS.
 */
package com.belderix.sytenia.aep.living.qualerix.view.rokidwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoWebviewTest {

    /**
     * Splices the four arguments into JSON text with no escaping, so params must already be a JSON
     * value such as {} and the other three must hold no quote. For example, request("App",
     * "navigatorClose", "4", "{}") gives a request whose params is an empty object.
     */
    private static String request(String module, String method, String serial, String params) {
        return "{\"type\":\"request\",\"module\":\"" + module + "\",\"method\":\"" + method
                + "\",\"method_serial\":\"" + serial + "\",\"params\":" + params + "}";
    }

    @Test
    public void pageCallsReachTheViewAndTheirAnswersGoBackToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DemoWebview webview = new DemoWebview(activity);
        activity.setContentView(webview);

        webview.getWebBridge().postMessage(request("Phone", "storageSave", "1", "{\"key\":\"k\",\"value\":\"v1\"}"));
        webview.getWebBridge().postMessage(request("Phone", "storageGet", "2", "{\"key\":\"k\"}"));
        // One idle runs the work of both posts, and only the latest evaluated script is kept. So
        // the answer read here is the one for serial 2, the later storageGet, which must return
        // the value v1 that serial 1 saved under key k.
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webview).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"method_serial\":\"2\"") && answer.contains("\"result\":\"v1\""));

        webview.getWebBridge().postMessage(request("App", "navigatorOpenNewWebview", "3", "{\"title\":\"T\",\"url\":\"file:///android_asset/skill.html\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening a new webview shows up as an Intent started from the host activity. It names the
        // web view activity class and carries the page URL as its url extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belderix.sytenia.aep.living.qualerix.view.QualerixWebViewActivity", started.getComponent().getClassName());
        assertEquals("file:///android_asset/skill.html", started.getStringExtra("url"));

        webview.getWebBridge().postMessage(request("App", "navigatorClose", "4", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        // navigatorClose answers by finishing the activity that hosts the view.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pasteboardGetAnswersWithStyledClipboardText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.qualerix.mobile.lib.BaseLibrary.initialize(activity.getApplication(), true);
        DemoWebview webview = new DemoWebview(activity);
        activity.setContentView(webview);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clip holds a SpannableString, so the text field of the answer equals Living room
        // only when the styled clip is read back as its plain characters.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("copied",
                new android.text.SpannableString("Living room")));

        String answer = answerTo(webview, request("Phone", "pasteboardGet", "21", "{}"));
        assertTrue(answer, answer.contains("\"method_serial\":\"21\"") && answer.contains("\"text\":\"Living room\""));
    }

    @Test
    public void rightButtonsWithoutButtonsAnswersInvalidParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DemoWebview webview = new DemoWebview(activity);
        activity.setContentView(webview);

        String answer = answerTo(webview, request("NativeUI", "navigationBarRights", "22", "{}"));
        assertTrue(answer, answer.contains("\"method_serial\":\"22\"") && answer.contains("ERROR_INVALID_PARAMS"));
    }

    @Test
    public void udpSendWithoutPortAnswersInvalidParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DemoWebview webview = new DemoWebview(activity);
        activity.setContentView(webview);

        // The params carry host and data but no port, and that missing port alone is what the
        // assertion ties to the invalid-params answer.
        String answer = answerTo(webview, request("Phone", "socketSendUdp", "23", "{\"host\":\"127.0.0.1\",\"data\":\"aGVsbG8=\"}"));
        assertTrue(answer, answer.contains("\"method_serial\":\"23\"") && answer.contains("ERROR_INVALID_PARAMS"));
    }

    /** The page's call posted to the bridge, and the answer that the view hands back to the page. */
    private static String answerTo(DemoWebview webview, String call) {
        webview.getWebBridge().postMessage(call);
        // Draining here lets the reply reach the view before the shadow is read.
        // getLastEvaluatedJavascript holds only the latest script, so each call must be read right
        // after it is posted.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webview).getLastEvaluatedJavascript();
    }
}

/*
 * Exercises the bridge's native handlers one at a time on a bare activity. setUp wires a
 * BridgeWebView to the app's view model, using a repository whose API service rides the main
 * Retrofit client, so network handlers reach the stub back end. Each test sends a queued call
 * through the web view client and reads the answer from the last JavaScript URL, idling the main
 * looper for handlers that answer later. Dialog tests click the shown dialog's buttons before
 * reading the answer. Route tests inspect the intent the application recorded as started.
 */
package com.my.module.jsbridge.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;
import android.webkit.WebViewClient;

import android.content.Intent;
import android.os.Bundle;

import com.jsbridge.BridgeWebView;
import com.my.module.home.view.activity.TransferSmallPackageActivity;
import com.my.module.jsbridge.activity.BridgeViewModel;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule;
import com.my.mymvvm.common.di.DINetworkModule;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class BridgeCenterTest {

    private BridgeWebView web;
    private ActivityController<Activity> controller;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // setup() takes the activity through create, start and resume, so it can host a view and
        // show dialogs.
        controller = Robolectric.buildActivity(Activity.class).setup();
        web = new BridgeWebView(controller.get());
        // on the screen, as the host shows it: answers given off the main thread are posted to it
        controller.get().setContentView(web);
        BaseBridgeRepository repository = new BaseBridgeRepository();
        DINetworkModule net = new DINetworkModule();
        // Built by hand from the DI modules' providers, in order: OkHttp client, then main
        // Retrofit, then the bridge API service.
        repository.setMApi(new DIBridgeApiServiceModule().provideBridgeApiService(net.provideMainRetrofit(net.provideMainOkHttpClient())));
        // Installs the bridge handlers on this web view; every send in the tests relies on it.
        new BridgeViewModel(repository).initBridgeWeb(web);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
        System.clearProperty(StubSettings.PROPERTY);
    }

    /** Sends one handler call the way the page's script does and returns the answer the page gets back. */
    private JSONObject call(String handler, String data, String callbackId) throws Exception {
        // Parses the text from answer into the handler's code and data object.
        return new JSONObject(answer(handler, data, callbackId));
    }

    /** The answer's text as the page gets it, waiting for handlers that answer later. */
    private String answer(String handler, String data, String callbackId) throws Exception {
        // Sending and waiting are split so the dialog tests can click a button between them.
        send(handler, data, callbackId);
        return answerTo(callbackId);
    }

    private void send(String handler, String data, String callbackId) throws Exception {
        JSONArray queue = new JSONArray().put(new JSONObject()
                .put("handlerName", handler).put("data", data).put("callbackId", callbackId));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
    }

    private String answerTo(String callbackId) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String js = shadowOf(web).getLastLoadedUrl();
        // The URL is null until the web view has loaded anything, hence the null check before
        // contains.
        while ((js == null || !js.contains(callbackId)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            js = shadowOf(web).getLastLoadedUrl();
        }
        // Takes the text between the first '(' and the last ')', which is the quoted string
        // argument. Wrapping it in brackets lets JSONArray parse and unescape it, and element 0 is
        // the message JSON.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        JSONObject message = new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
        assertEquals(callbackId, message.getString("responseId"));
        return message.getString("responseData");
    }

    /** The page's debug ping is answered with the input it sent. */
    @Test
    public void debugPingIsAnsweredWithItsInput() throws Exception {
        // The data has no request key, yet the answer still carries 200 and echoes the input as
        // its data.
        JSONObject answer = call("debugPing", "{\"params\":{\"input\":\"ping-42\"}}", "cb_7");
        assertEquals(200, answer.getInt("code"));
        assertEquals("ping-42", answer.getString("data"));
    }

    /** The page's dialog shows its message; the button clicked answers the page, confirm with "confirm", cancel with no data. */
    @Test
    public void dialogAnswersThePageWithTheButtonClicked() throws Exception {
        String data = "{\"title\":\"Scene\",\"message\":\"Delete the scene?\",\"cancelButtonName\":\"No\",\"confirmButtonName\":\"Yes\"}";
        // Uses send rather than call, because the answer only comes once a button is clicked.
        send("showDialog", data, "cb_7");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete the scene?", ((TextView) dialog.findViewById(com.my.mymvvm.common.R.id.dialog_tip_tip)).getText().toString());
        // The confirm click is what produces the answer to cb_7.
        dialog.findViewById(com.my.mymvvm.common.R.id.dialog_button_confirm).performClick();
        JSONObject confirmed = new JSONObject(answerTo("cb_7"));
        assertEquals(200, confirmed.getInt("code"));
        assertEquals("confirm", confirmed.getJSONObject("data").getString("inputData"));
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // A new callback id is needed, since the cb_7 answer is still the last loaded URL and a
        // wait on the same id would end at once.
        send("showDialog", data, "cb_8");
        ShadowDialog.getLatestDialog().findViewById(com.my.mymvvm.common.R.id.dialog_button_cancel).performClick();
        // Cancel answers with a data object that has no keys.
        assertEquals(0, new JSONObject(answerTo("cb_8")).getJSONObject("data").length());
    }

    /** The input dialog answers the page with the text typed into it. */
    @Test
    public void inputDialogAnswersWithTheTypedText() throws Exception {
        send("showInputDialog", "{\"title\":\"Name\",\"message\":\"\",\"inputHint\":\"Room name\",\"cancelButtonName\":\"No\",\"confirmButtonName\":\"Yes\"}", "cb_9");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.my.mymvvm.common.R.id.dialog_input_edt)).setText("Kitchen");
        // The text was typed before the click, so the confirm handler reads "Kitchen" from the
        // input field.
        dialog.findViewById(com.my.mymvvm.common.R.id.dialog_button_confirm).performClick();
        JSONObject answer = new JSONObject(answerTo("cb_9"));
        assertEquals(200, answer.getInt("code"));
        assertEquals("Kitchen", answer.getJSONObject("data").getString("inputData"));
    }

    /** A short api path goes to the back end's rest/ services with the page's parameters. */
    @Test
    public void serverDataCallReachesTheBackEnd() throws Exception {
        // The answer's text is unused; waiting for it means the request has completed before the
        // server's state is read. The stub records an SMS code for the telephone given in params.
        answer("getServerData", "{\"request\":{\"api\":\"oauth/sms\"},\"params\":{\"telephone\":\"13900000009\"}}", "cb_4");
        assertNotNull(server.state.smsCodes.get("13900000009"));
    }

    /** The page opens a native screen by its route, with its parameters in the route's bundle; an unknown route is answered 404. */
    @Test
    public void nativePageOpensByRouteWithTheParameters() throws Exception {
        JSONObject opened = call("getNativePage",
                "{\"request\":{\"router\":\"/module_home/TransferSmallPackageActivity\"},\"params\":{\"homeId\":\"h7\"}}", "cb_5");
        assertEquals(200, opened.getInt("code"));
        // getNextStartedActivity returns the oldest intent the application has recorded as started
        // and removes it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransferSmallPackageActivity.class.getName(), started.getComponent().getClassName());
        // The page's params arrive as entries in the bundle extra named ARouterBundle.
        Bundle bundle = started.getBundleExtra("ARouterBundle");
        assertEquals("h7", bundle.getString("homeId"));

        // An unknown route opens nothing and is answered with code 404.
        JSONObject lost = call("getNativePage", "{\"request\":{\"router\":\"/module_none/Nothing\"},\"params\":{}}", "cb_6");
        assertEquals(404, lost.getInt("code"));
    }

    @Test
    public void nativeStorageKeepsWhatThePageStores() throws Exception {
        // Stores under the lightData type with an insert operation, keyed by the page's key.
        JSONObject stored = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"insert\"},\"params\":{\"key\":\"web_color\",\"value\":\"blue\"}}",
                "cb_1");
        assertEquals(200, stored.getInt("code"));

        JSONObject read = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"select\"},\"params\":{\"key\":\"web_color\"}}",
                "cb_2");
        // The selected value comes back with its quotes, as the JSON text of the stored string,
        // rather than as bare blue.
        assertEquals("\"blue\"", read.getJSONObject("data").getString("value"));
    }

    @Test
    public void nativeStorageRefusesKeysOutsideThePagesSpace() throws Exception {
        // The key "token" is refused: the answer's code is -1, not 200.
        JSONObject answer = call("nativeStorage",
                "{\"request\":{\"storageType\":\"lightData\",\"operationType\":\"insert\"},\"params\":{\"key\":\"token\",\"value\":\"x\"}}",
                "cb_3");
        assertEquals(-1, answer.getInt("code"));
    }

    /** A page that opens a native screen with no parameters gets it opened. */
    @Test
    public void nativePageOpensWithoutParameters() throws Exception {
        // The request has no params object at all, and the screen still opens with 200.
        JSONObject opened = call("getNativePage",
                "{\"request\":{\"router\":\"/module_home/TransferSmallPackageActivity\"}}", "cb_7");
        assertEquals(200, opened.getInt("code"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransferSmallPackageActivity.class.getName(), started.getComponent().getClassName());
    }
}

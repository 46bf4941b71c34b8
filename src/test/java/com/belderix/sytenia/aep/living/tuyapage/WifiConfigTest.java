/*
 * Opens each provisioning, speaker and test screen with the extras a previous screen would hand
 * it, taps through the flow, and checks what is left behind. That includes the request lists kept
 * on TuyaHomeSdk and LCOpenSDK_ConfigWifi, the BottomTipDialog shown on failure, toasts, and
 * whether the activity finishes. signIn fills the server state inherited from PageTests with a
 * user and token and mirrors them into shared preferences. Counts taken before an action let a
 * test prove that no new activation was requested.
 */
package com.belderix.sytenia.aep.living.tuyapage;

import com.belderix.sytenia.aep.living.page.PageTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.page.device.QualerixWebControlActivity;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixTestActivity;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixWebViewActivity;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.lechange.view.LechangeWifiConfigActivity;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixWifiConfigActivity;
import com.belderix.sytenia.aep.living.smartctrl.SmartCtrlWifiConfigActivity;
import com.belderix.sytenia.aep.living.tuyapage.view.TuyaQrConfigActivity;
import com.belderix.sytenia.aep.living.tuyapage.view.TuyaWifiConfigActivity;
import com.lechange.opensdk.configwifi.LCOpenSDK_ConfigWifi;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;

/**
 * Wi-Fi provisioning of each vendor's device, from the add-device screen's extras to the vendor SDK stand-in;
 * the speaker's pages (its web page over the JS bridge, its panel, its SDK test screen) with the speaker SDK's keys refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WifiConfigTest extends PageTests {
    /**
     * Polls up to 100 rounds, each advancing the main looper's clock by 50 ms and sleeping 50 ms
     * of real time, so about 5 s on both clocks. The final assert names the latest toast, so a
     * failed wait shows what the screen last reported.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The screen as the add-device list opens it for a product of the platform, its next button tapped. */
    private static <T extends Activity> T configure(Class<T> screen, int platform, Bundle more) {
        // Each string extra is derived from platform: platform 11 gives productKey pk11,
        // appProductName Product 11 and hyProductKey hy11, and guid is an empty JSON array.
        Bundle arguments = new Bundle();
        arguments.putString("productKey", "pk" + platform);
        arguments.putString("appProductName", "Product " + platform);
        arguments.putString("hyProductKey", "hy" + platform);
        arguments.putString("thingType", "1");
        arguments.putInt("platform", platform);
        arguments.putString("guid", "[]");
        // putAll comes after the defaults, so a key in more replaces the default of the same name.
        arguments.putAll(more);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TextShow", false).putExtras(arguments);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.xm_config_next).performClick();
        // ButterKnife takes the next click only once the main looper has run
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static StubState.User signIn(String phone) {
        // Registers the user and a token on the server. It stores that token, the user's home id
        // and a tuya_homeid of 42 in the share_data prefs so the screens call the server as this
        // user.
        StubState.User u = server.state.addUser(phone, "hash");
        server.state.tokens.put("token-" + phone, phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "token-" + phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "homeid", u.homeId);
        SharedPrefsUtil.getInstance().putValue("share_data", "tuya_homeid", "42");
        return u;
    }

    private static BottomTipDialog shownTip() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is a BottomTipDialog that is still showing, so an
        // await on it waits for the failure tip rather than any earlier dialog.
        return d instanceof BottomTipDialog && d.isShowing() ? (BottomTipDialog) d : null;
    }

    @Test
    public void tuyaGetsItsTokenThenStopsAtTheMissingSsid() throws Exception {
        signIn("13700000001");
        // requests is read statically and may already hold entries, so only the count of activate
        // requests before and after is compared.
        long activations = TuyaHomeSdk.requests.stream().filter(r -> r.startsWith("activate")).count();
        configure(TuyaWifiConfigActivity.class, 11, new Bundle());
        // the phone has joined no Wi-Fi here, so the pairing token is not used
        await(() -> shownTip() != null);
        assertEquals("配网失败", shownTip().getTitle());
        // The tip is compared exactly, trailing space included.
        assertEquals("ssid 未获取到 ", shownTip().getTip());
        assertEquals(activations, TuyaHomeSdk.requests.stream().filter(r -> r.startsWith("activate")).count());
    }

    @Test
    public void tuyaWifiPairingPollsItsResultUntilItTimesOutWithNoDevice() throws Exception {
        signIn("13700000004");
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWiFi");
        // A connection with SSID HomeWiFi lets the flow pass the SSID check that stops the
        // previous test, and the SDK records the activation with that name.
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
        configure(TuyaWifiConfigActivity.class, 11, new Bundle());
        await(() -> TuyaHomeSdk.requests.contains("activate ez HomeWiFi"));
        // the result poll answers that no device has joined with the token yet: the pairing goes on
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNull(shownTip());
        // Advancing only the looper clock by 180 s runs the delayed timeout at once, with no real
        // wait, and the timeout tip must then be showing.
        ShadowLooper.idleMainLooper(180, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("配网失败", shownTip().getTitle());
        assertEquals("配网超时,暂未发现设备", shownTip().getTip());
    }

    @Test
    public void tuyaQrScreenShowsTheQrOfTheTokenItIsHanded() {
        signIn("13700000003");
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWiFi");
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
        // what the Tuya camera's Wi-Fi screen hands on once it has the pairing token
        Bundle token = new Bundle();
        token.putString("tuyaToken", "AYtoken");
        token.putString("productKey", "a1QGwihaajI");
        token.putInt("platform", 11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuyaQrConfigActivity.class).putExtras(token);
        // No next tap is needed: the QR image is set by the time setup returns, built from the
        // tuyaToken extra.
        TuyaQrConfigActivity screen = Robolectric.buildActivity(TuyaQrConfigActivity.class, intent).setup().get();
        ImageView qr = screen.findViewById(R.id.xm_config_image);
        assertNotNull(qr.getDrawable());
        // on the screen, not pushed below it
        assertTrue(qr.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void lechangeStartsTheSoundPairingForTheScannedCamera() throws Exception {
        Bundle scanned = new Bundle();
        scanned.putString("deviceSN", "lc0001");
        configure(LechangeWifiConfigActivity.class, 3, scanned);
        // The scanned serial lc0001 must reach the last start request upper-cased as LC0001. The
        // failure message prints the whole request list.
        assertTrue(LCOpenSDK_ConfigWifi.requests.toString(), LCOpenSDK_ConfigWifi.requests.get(LCOpenSDK_ConfigWifi.requests.size() - 1).startsWith("start LC0001 "));
    }

    @Test
    public void qualerixWithTheSpeakerSdkRefusedScansNothing() throws Exception {
        Activity screen = configure(QualerixWifiConfigActivity.class, 6, new Bundle());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the SDK refusing its keys, a toast appears, no binder is set, and the found-device
        // list is either unset or empty.
        assertNull(QualerixMobileSDK.binder);
        assertTrue(((android.widget.ListView) screen.findViewById(R.id.xm_finddevice_list)).getAdapter() == null
                || ((android.widget.ListView) screen.findViewById(R.id.xm_finddevice_list)).getAdapter().getCount() == 0);
    }

    @Test
    public void smartCtrlWithTheBroadlinkLicenceRefusedFailsTheConfig() throws Exception {
        // the main screen starts the Broadlink unit before any device is added
        SmartCtrlUtils.getInstance().init("imei", RuntimeEnvironment.getApplication().getFilesDir().getPath());
        // the phone's Wi-Fi has a gateway, which the config names
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE)).setDhcpInfo(new android.net.DhcpInfo());
        configure(SmartCtrlWifiConfigActivity.class, 10, new Bundle());
        // The failure is shown as a tip titled for a failed config rather than as a toast.
        await(() -> shownTip() != null);
        assertEquals("配置失败", shownTip().getTitle());
        assertEquals("配置失败,请重试", shownTip().getTip());
    }

    @Test
    public void tuyaTestScreenPairsAGatewayWithTheTokenItFetched() throws Exception {
        signIn("13700000002");
        TuyaTestActivity screen = Robolectric.buildActivity(TuyaTestActivity.class).setup().get();
        screen.findViewById(R.id.test3_button).performClick();
        // The token fetch of test3 completes off the main thread, hence the real 500 ms sleep
        // before idling. test5 then pairs with that token, and its request must be the last one
        // recorded.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.test5_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("activate gw", TuyaHomeSdk.requests.get(TuyaHomeSdk.requests.size() - 1));
    }

    @Test
    public void tuyaTestScreenPairsNoGatewayBeforeItHasAToken() throws Exception {
        signIn("13700000005");
        TuyaTestActivity screen = Robolectric.buildActivity(TuyaTestActivity.class).setup().get();
        // Counts earlier activate gw requests, since the static list may already hold some from
        // other tests.
        long activations = TuyaHomeSdk.requests.stream().filter(r -> r.equals("activate gw")).count();
        // the gateway pairing is asked for before the token was fetched
        screen.findViewById(R.id.test5_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activations, TuyaHomeSdk.requests.stream().filter(r -> r.equals("activate gw")).count());
        // Instead of pairing, the screen asks by toast for the token to be fetched first.
        assertEquals("请先获取配网Token", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWebPageLoadsItsUrlAndThePageClosesItOverTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualerixWebViewActivity.class)
                .putExtra("url", "file:///android_asset/skill.html")
                .putExtra("title", "Skills");
        QualerixWebViewActivity page = Robolectric.buildActivity(QualerixWebViewActivity.class, intent).setup().get();
        DemoWebview web = page.findViewById(R.id.qualerix_bridge_webView);
        assertEquals("Skills", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());
        // The title extra lands in the action bar, and the url extra is the last URL the bridge
        // web view loaded.
        assertEquals("file:///android_asset/skill.html", shadowOf(web).getLastLoadedUrl());

        web.getWebBridge().postMessage("{\"type\":\"request\",\"module\":\"App\",\"method\":\"navigatorClose\",\"method_serial\":\"1\",\"params\":{}}");
        ShadowLooper.idleMainLooper();
        // The page finishes once a navigatorClose request posted through its bridge has been run
        // by the looper.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSpeakerTheSdkDidNotListClosesThePanel() {
        UserDevicesBean speaker = new UserDevicesBean();
        speaker.setIotId("QX1");
        speaker.setNickName("Kitchen speaker");
        speaker.setPlatform("6");
        speaker.setStatus("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualerixWebControlActivity.class)
                .putExtra("device_info", speaker)
                .putExtra("allDeviceData", "{}")
                .putExtra("address", "")
                .putExtra("style", "");
        QualerixWebControlActivity panel = Robolectric.buildActivity(QualerixWebControlActivity.class, intent).setup().get();
        // A platform 6 device with iotId QX1, not listed by the speaker SDK, makes the panel
        // finish during setup.
        assertTrue(panel.isFinishing());
    }

    @Test
    public void theTestScreenLoginReportsTheUnverifiedSdk() {
        QualerixTestActivity screen = Robolectric.buildActivity(QualerixTestActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.qualerix_phone)).setText("13600000001");
        screen.findViewById(R.id.qualerix_login).performClick();
        ShadowLooper.idleMainLooper();
        // One looper pass after the login tap, the toast reports the failure with the null-account
        // message.
        assertEquals("登录失败:QualerixMobileSDK.account == null", ShadowToast.getTextOfLatestToast());
    }
}

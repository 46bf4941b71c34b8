package com.belderix.sytenia.aep.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.receiver.PushReceiver;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.tuyapage.TuyaUnits;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.lorlara.module.splash.view.activity.SplashActivity;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.sytenia.stubserver.StubPushBus;
import com.sytenia.stubserver.StubServer;
import com.tuya.smart.framework.ModuleManager;
import com.tuya.smart.framework.SchemeServiceImplTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.common.other.SharedPrefsUtil;

/**
 * The start as a user meets it: the launcher sends a new user to login, the password login leads
 * to the main screen (which opens the long connection), the next start of a signed-in user renews the session and goes straight
 * to the main screen, a tapped push notification opens its page and a doorbell's push reaches the
 * Tuya router (PushReceiver).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginChainTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "Abc123456";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    private static String md5(String s) throws Exception {
        StringBuilder h = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            h.append(String.format("%02x", b));
        }
        return h.toString();
    }

    /** The next screen started (by the activity or, for ARouter's jumps, by the application), waiting for the background work. */
    private static Intent next(Activity from) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started after " + from.getClass().getSimpleName());
    }

    @Test
    public void launcherLoginMainThenTheSignedInStartGoesStraightToMain() throws Exception {
        post("rest/oauth/sms", "{\"telephone\":\"" + PHONE + "\"}");
        post("rest/oauth/register", "{\"telephone\":\"" + PHONE + "\",\"password\":\"" + md5(PHONE + PASSWORD)
                + "\",\"code\":\"" + server.state.smsCodes.get(PHONE) + "\"}");
        // the user allowed location and storage before (the login asks for the one, the main screen for the other)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toLogin = next(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_number)).setText(PHONE);
        login.findViewById(R.id.btn_password).performClick();
        ((TextView) login.findViewById(R.id.login_passwd)).setText(PASSWORD);
        login.findViewById(R.id.login_agreement_check_rl).performClick();
        login.findViewById(R.id.login_relative_next).performClick();
        Intent toMain = next(login);
        assertTrue(login.isFinishing());
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        assertEquals(PHONE, server.state.tokens.get(token));

        // the main screen opens the long connection (UserService on LinkKit): the back end's messages to this user reach its listeners
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        List<EventSubscribeData> received = new CopyOnWriteArrayList<>();
        UserService.getInstance().addOnEventSubscribeListener(received::add);
        for (int i = 0; i < 200 && !UserService.getInstance().hasConnected(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        JSONObject identity = server.state.pushIdentities.get(PHONE);
        StubPushBus.publish("/" + identity.getString("productKey") + "/" + identity.getString("deviceName") + "/user/cloud",
                "{\"tag\":\"/thing/events\",\"body\":\"{}\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, received.size());
        assertEquals("/thing/events", received.get(0).getTag());

        // the next start: the stored session is renewed (the old token no longer counts) and the splash opens the main screen
        Activity again = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        String renewed = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        assertNotEquals(token, renewed);
        assertEquals(PHONE, server.state.tokens.get(renewed));
        assertEquals(null, server.state.tokens.get(token));

        // a push notification the user taps opens its page; a page that asks for the session gets the token
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("extraMap", "{\"pageType\":\"web\",\"pagePath\":\"https://example.org/notice\",\"bAuth\":\"1\"}"));
        Intent page = next(again);
        assertEquals(BananH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/notice?token=" + TouchProxyHelper.Companion.getLoginProxy().getToken(),
                page.getStringExtra(BananH5Activity.BANAN_H5));

        // a doorbell's push goes through the Tuya router to the camera module that serves the ring
        ModuleManager.getInstance().registerTarget(TuyaUnits.VideoPath.DOOR_BELL_RING, SchemeServiceImplTest.PanelApp.class.getName());
        SchemeServiceImplTest.calls.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", AppContant.DOORBELL_CALL_TAG).putExtra("extraMap", "{\"iotId\":\"bell-1\"}"));
        for (int i = 0; i < 200 && SchemeServiceImplTest.calls.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(List.of("route camera_door_bell bell-1 -1"), SchemeServiceImplTest.calls);
    }

    @Test
    public void aReceiverThatHandledItsPushIsNoLongerOnTheBus() {
        // the system makes a receiver for each broadcast
        PushReceiver receiver = new PushReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra("title", "Notice").putExtra("summary", "The water is off tomorrow"));
        assertFalse(EventBus.getDefault().isRegistered(receiver));
    }

    @Test
    public void aTappedPushOpensItsWebPageAsSent() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName())
                .putExtra("extraMap", "{\"pageType\":\"web\",\"pagePath\":\"https://example.org/Notice?id=A7\",\"bAuth\":\"0\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.org/Notice?id=A7",
                Shadows.shadowOf(app).getNextStartedActivity().getStringExtra(BananH5Activity.BANAN_H5));
    }
}

/*
 * Runs the cloud intercom flow under Robolectric against a StubServer started once for the class.
 * Each test seeds an account in shared preferences and the local database. It then drives
 * CloudTalkUtils through its login listener and walks the intercom activities with clicks and with
 * engine events posted on the default EventBus. The server and the app answer on other threads, so
 * results are waited for by polling the main looper. The default bus is reset after each test so
 * that subscribers from one test never see the next test's posts.
 */
package com.belderix.sytenia.aep.living.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.belderix.sytenia.aep.living.AppApplication;
import com.example.cloudtalk.interfaces.ImplTalkbackView;
import com.example.cloudtalk.presenters.TalkBackPresenter;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JXOutDoorDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxCallActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.JxSDKActivity;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cloud intercom on the app: login to the intercom server, watching the door, a ring answered and hung up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CloudTalkUtilsTest {
    /**
     * Shared by both tests; each test adds its own user under a distinct phone number, so their
     * accounts never meet in server.state.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        // Nulling the private static field makes the next EventBus.getDefault() build a new bus;
        // if the field name changes, getDeclaredField throws NoSuchFieldException and teardown
        // fails.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling the main looper and sleeping 50 ms, about 10 s in all;
        // idling runs callbacks that other threads posted to the main thread, which the condition
        // may depend on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle before the final check, so a result posted during the last sleep still
        // counts; the latest toast in the message shows what the app reported when it timed out.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** What the door's call engine reports. */
    private static void engine(String type, String key, String value) throws Exception {
        // For example, engine("CALL_IN", "DEST", "Lakeview Garden:OS:1-1-1") posts a TalkBackEvent
        // whose JSON is {"EVENT_TYPE":"CALL_IN","DEST":"Lakeview Garden:OS:1-1-1"} to every
        // subscriber on the default bus.
        EventBus.getDefault().post(new TalkBackEvent(new JSONObject().put("EVENT_TYPE", type).put(key, value)));
    }

    @Test
    public void aRefusedIntercomRegistrationIsReportedToTheLoginListener() throws Exception {
        // a signed-in account whose stored profile has no user name: the intercom server refuses its registration
        StubState.User user = server.state.addUser("13800000010", "hash");
        // The signed-in user id lives under mbaseUserId in share_data; the profile row below is
        // keyed by the same id.
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", user.userId);
        MyDatabaseManager db = new MyDatabaseManager(RuntimeEnvironment.getApplication());
        // The database is initialised before the insert; the profile JSON "{}" carries no userName
        // field.
        db.initDatabase();
        db.insertSmarthomeData(user.userId, "{}", "");
        // no intercom login is current
        if (CloudServerManage.getInstance().getLogInState() == CloudServerManage.SERVER_LOGIN_SUCCESS) {
            CloudServerManage.getInstance().loginOverdue();
        }

        // The listener may run off the test thread, so its state goes through an AtomicReference;
        // null means the listener has not been called yet.
        AtomicReference<Integer> login = new AtomicReference<>();
        CloudTalkUtils.getInstance().cloudCheckLogin(RuntimeEnvironment.getApplication(), (state, message) -> login.set(state));
        await(() -> login.get() != null);
        assertEquals(CloudServerManage.SERVER_LOGIN_FAIL, (int) login.get());
    }

    @Test
    public void theDoorIsWatchedFromTheIntercomScreenThenItsRingIsAnsweredAndEnds() throws Exception {
        // a signed-in resident, as the main screen leaves the account, whose home has the data file's door panel
        StubState.User user = server.state.addUser("13800000009", "hash");
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", user.userId);
        MyDatabaseManager db = new MyDatabaseManager(RuntimeEnvironment.getApplication());
        db.initDatabase();
        // Here the profile's userName is the user's phone number, the field the refused test left
        // out.
        db.insertSmarthomeData(user.userId, "{\"userName\":\"" + user.phone + "\"}", "");
        // The audio and network permissions are granted up front, so the intercom screens get them
        // without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET);

        CloudTalkUtils talk = CloudTalkUtils.getInstance();
        List<String> watched = new ArrayList<>();
        // The presenter is a singleton; its view is replaced so every monitor page it would show
        // records the event's DEST instead.
        TalkBackPresenter.getInstance().setTalkbackView(new ImplTalkbackView() {
            @Override
            public void showMonitorPage(TalkBackEvent event) {
                watched.add(event.getMessage().optString("DEST"));
            }
        });
        // the account's intercom user is registered and logged in: it lives in a house with that door
        AtomicReference<Integer> login = new AtomicReference<>();
        talk.cloudCheckLogin(RuntimeEnvironment.getApplication(), (state, message) -> login.set(state));
        await(() -> login.get() != null);
        assertEquals(CloudServerManage.SERVER_LOGIN_SUCCESS, (int) login.get());

        // the home tab's intercom device opens its screen; its outdoor-unit entry watches the door
        UserDevicesBean panel = new UserDevicesBean();
        panel.setNickName("Front door");
        Intent open = new Intent().putExtra(JxSDKActivity.JxSDKTAG, panel);
        open.setClassName(RuntimeEnvironment.getApplication(), JxSDKActivity.class.getName());
        // setup() drives create, start and resume; the panel travels as the JxSDKTAG extra.
        JxSDKActivity device = Robolectric.buildActivity(JxSDKActivity.class, open).setup().get();
        device.findViewById(R.id.mJxOutdoorUnit).performClick();
        // Robolectric records a started activity without launching it; the intent is taken here,
        // checked, and then built into its activity by hand.
        Intent outdoor = shadowOf(device).getNextStartedActivity();
        assertEquals(JXOutDoorDeviceActivity.class.getName(), outdoor.getComponent().getClassName());
        ActivityController<JXOutDoorDeviceActivity> watching = Robolectric.buildActivity(JXOutDoorDeviceActivity.class, outdoor).setup();
        JXOutDoorDeviceActivity watch = watching.get();
        // Monitoring reaches the view asynchronously, so the test waits for the first DEST and
        // then checks that the SDK is in its monitor state.
        await(() -> !watched.isEmpty());
        assertEquals("Lakeview Garden:OS:1-1-1", watched.get(0));
        assertEquals(CloudTalk_Sdk.STATE_MONITOR, CloudTalk_Sdk.getState());
        watch.findViewById(R.id.openLock).performClick();
        assertEquals(device.getString(R.string.unlock_success), ShadowToast.getTextOfLatestToast());
        // (ButterKnife takes one click a frame)
        ShadowLooper.idleMainLooper();
        // Closing the call finishes the screen; the lifecycle is then driven to destroy by hand,
        // and only after that does the SDK state return to idle.
        watch.findViewById(R.id.closeCall).performClick();
        assertTrue(watch.isFinishing());
        watching.pause().stop().destroy();
        assertEquals(CloudTalk_Sdk.STATE_IDLE, CloudTalk_Sdk.getState());

        // the door rings: the call dialog shows over the intercom screen; answering opens the call
        engine("CALL_IN", "DEST", "Lakeview Garden:OS:1-1-1");
        Dialog ring = ShadowDialog.getLatestDialog();
        assertTrue(ring.isShowing());
        // The DEST "Lakeview Garden:OS:1-1-1" is shown as its first part, a line break, the
        // device_os string, a space and the last part.
        assertEquals("Lakeview Garden\n" + device.getString(R.string.device_os) + " 1-1-1", ((TextView) ring.findViewById(R.id.iconName)).getText().toString());
        ring.findViewById(R.id.confirm).performClick();
        assertTrue(!ring.isShowing());
        // Answering dismisses the dialog and starts JxCallActivity from the intercom screen, the
        // activity whose started intents are read here.
        Intent answer = shadowOf(device).getNextStartedActivity();
        assertEquals(JxCallActivity.class.getName(), answer.getComponent().getClassName());
        JxCallActivity call = Robolectric.buildActivity(JxCallActivity.class, answer).setup().get();
        // the door hangs up: the call screen closes
        engine("HAND_UP", "TYPE", "HandUp Normal");
        assertTrue(call.isFinishing());
        assertEquals(device.getString(R.string.hangup), ShadowToast.getTextOfLatestToast());
    }
}

package com.qualerix.mobile.sdk;

import android.app.Application;

import com.qualerix.mobile.SpeakerCloud;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushAndAlarmTest {

    @Rule
    public final SpeakerCloud cloud = new SpeakerCloud();
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Earlier tests in this process may have left a user signed in; start signed out.
        BaseLibrary.release();
        userId = cloud.addUser("ann", "secret");
        cloud.devices.get(userId).put(new JSONObject().put("id", "speaker-1").put("nick", "Kitchen")
                .put("device_type_id", "T1").put("state", "online")
                .put("compat", new JSONObject().put("cloudAlarm", true)));
        AtomicReference<String> login = new AtomicReference<>();
        new SDKAccountManager().login("ann", "secret", SpeakerCloud.loginInto(login));
        assertTrue(SpeakerCloud.await(() -> "SUCCEED".equals(login.get())));
    }

    @Test
    public void phoneIsRegisteredForPushAfterLogin() {
        assertTrue(SpeakerCloud.await(() -> cloud.pushDevices.containsKey(userId)));
        assertFalse(cloud.pushDevices.get(userId).isEmpty());
    }

    private static List<SDKAlarm> listAlarms(SDKSkillCloudAlarmHelper alarms) {
        AtomicReference<List<SDKAlarm>> list = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        alarms.getList("speaker-1", new SDKGetAlarmListCallback() {
            @Override
            public void onSucceed(List<SDKAlarm> alarmList) {
                list.set(alarmList);
                done.set(true);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode);
            }
        });
        assertTrue(SpeakerCloud.await(done::get));
        return list.get();
    }

    @Test
    public void cloudAlarmIsAddedListedAndDeleted() {
        AtomicBoolean listed = new AtomicBoolean();
        new SDKDeviceManager().getDeviceList(new SDKGetDeviceListCallback() {
            @Override
            public void onGetDeviceListSucceed(List<SDKDevice> deviceList) {
                listed.set(true);
            }

            @Override
            public void onGetDeviceListFailed(String errorCode, String errorMsg) {
            }
        });
        assertTrue(SpeakerCloud.await(listed::get));

        SDKSkillCloudAlarmHelper alarms = new SDKSkillManager().cloudAlarm();
        // An empty list is handed on as null.
        assertNull(listAlarms(alarms));
        AtomicReference<String> added = new AtomicReference<>();
        alarms.addAlarm("speaker-1", SDKAlarm.builder().year(2030).month(1).day(2).hour(7).minute(30).build(),
                new SDKOperateAlarmCallback() {
                    @Override
                    public void onSucceed() {
                        added.set("ok");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        added.set(errorCode);
                    }
                });
        assertTrue(SpeakerCloud.await(() -> added.get() != null));
        assertEquals("ok", added.get());

        List<SDKAlarm> list = listAlarms(alarms);
        assertEquals(1, list.size());
        assertEquals(7, list.get(0).getHour());

        AtomicReference<String> deleted = new AtomicReference<>();
        alarms.deleteAlarm("speaker-1", list.get(0).getAlarmId(), new SDKOperateAlarmCallback() {
            @Override
            public void onSucceed() {
                deleted.set("ok");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                deleted.set(errorCode);
            }
        });
        assertTrue(SpeakerCloud.await(() -> deleted.get() != null));
        assertEquals("ok", deleted.get());
        assertEquals(0, cloud.alarms.get("speaker-1").length());
    }
}

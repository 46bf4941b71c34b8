package com.belderix.sytenia.aep.living.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceCodeActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceMemberActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceNicknameActivity;
import com.belderix.sytenia.aep.living.page.device.VersionInfoActivity;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.device.LockActivity;
import com.belderix.sytenia.aep.living.page.message.MessageQueryActivity;
import com.belderix.sytenia.aep.living.page.message.MessageSetActivity;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.stubserver.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device pages (lock, records, details, members, share code, rename) on the app's own application and the stand-in back ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DevicePagesTest extends PageTests {

    static void message(StubState.Device d, String eventType, String messageType, String body) {
        JSONObject m = new JSONObject();
        m.put("iotId", d.iotId);
        m.put("eventType", eventType);
        m.put("messageType", messageType);
        m.put("body", body);
        m.put("gmtCreate", "1700000000000");
        JSONObject ext = new JSONObject();
        ext.put("icon", "");
        ext.put("iotIdNickName", d.nickName);
        m.put("extData", ext);
        server.state.messages.add(m);
    }

    @Test
    public void theLockShowsItsOpeningsAndAlarmsAndOpensTheOpeningRecords() throws Exception {
        StubState.User u = signIn("13900000001");
        signInIot(u);
        StubState.Device lock = device("a1XSqCLLKJ2", "lock1", "Front door", u.phone);
        message(lock, "info", "DoorOpenNotification", "opened by fingerprint");
        message(lock, "alert", "TamperAlarm", "tampered");
        message(lock, "info", "Heartbeat", "alive");

        Intent intent = new Intent().putExtra("device_info", bean(lock, u));
        LockActivity page = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        ListView open = page.findViewById(R.id.list_open);
        ListView alarm = page.findViewById(R.id.list_alarm);
        await(() -> open.getAdapter() != null && alarm.getAdapter() != null);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals(1, alarm.getAdapter().getCount());
        assertEquals("Front door", ((TextView) page.findViewById(com.my.module.home.R.id.actionbar_title)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.relative_open).performClick();
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageQueryActivity.class.getName(), records.getComponent().getClassName());
        MessageQueryActivity query = Robolectric.buildActivity(MessageQueryActivity.class, records).setup().get();
        ListView list = query.findViewById(R.id.message_list);
        await(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theMessageSettingsLoadAndSaveTheQuietHours() throws Exception {
        StubState.User u = signIn("13900000002");
        MessageSetActivity page = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        TextView start = page.findViewById(R.id.DNDStartTime);
        await(() -> "22:00".equals(start.getText().toString()));
        assertEquals("07:00", ((TextView) page.findViewById(R.id.DNDEndTime)).getText().toString());

        start.setText("23:30");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(() -> "23:30:00".equals(server.state.doNotDisturb.get(u.phone).getString("startTime")));
        assertEquals("07:00:00", server.state.doNotDisturb.get(u.phone).getString("endTime"));
    }

    @Test
    public void theDetailsCountTheMembersAndTheOwnerRemovesOne() throws Exception {
        StubState.User owner = signIn("13900000004");
        StubState.User guest = server.state.addUser("13900000005", "hash");
        signInIot(owner);
        StubState.Device plug = device("pkPlug", "plug1", "Desk plug", owner.phone, guest.phone);
        UserDevicesBean b = bean(plug, owner);

        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent().putExtra("device_message", b)).setup().get();
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        details.findViewById(R.id.re_member).performClick();
        Intent members = shadowOf(details).getNextStartedActivity();
        assertEquals(DeviceMemberActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("2", members.getStringExtra("totaluser"));

        DeviceMemberActivity page = Robolectric.buildActivity(DeviceMemberActivity.class, members).setup().get();
        ListView list = page.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // the manager on top, the other member in the list with its remove button
        assertNotNull(find(page.getWindow().getDecorView(), owner.phone));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(guest.phone, ((TextView) row.findViewById(R.id.memberName)).getText().toString());

        row.findViewById(R.id.img_delete).performClick();
        await(() -> shownText("确认移除") != null);
        shownText("确认移除").findViewById(R.id.dialog_button_confirm).performClick();
        await(() -> !plug.users.contains(guest.phone) && list.getAdapter().getCount() == 0);
        assertTrue(plug.users.contains(owner.phone));
    }

    @Test
    public void theVersionPageRenamesTheDeviceOnBothClouds() throws Exception {
        StubState.User owner = signIn("13900000006");
        signInIot(owner);
        StubState.Device lamp = device("pkLamp", "lamp1", "Lamp", owner.phone);
        UserDevicesBean b = bean(lamp, owner);
        b.setThingType("DEVICE");
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra("device_message", b)).setup().get();
        info.findViewById(R.id.re_nickname).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult rename = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(DeviceNicknameActivity.class.getName(), rename.intent.getComponent().getClassName());

        DeviceNicknameActivity page = Robolectric.buildActivity(DeviceNicknameActivity.class, rename.intent).setup().get();
        ((android.widget.EditText) page.findViewById(com.my.module.home.R.id.etNickname)).setText(" Reading lamp ");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(page::isFinishing);
        assertEquals("Reading lamp", lamp.nickName);
        Intent result = shadowOf(page).getResultIntent();
        shadowOf(info).receiveResult(rename.intent, shadowOf(page).getResultCode(), result);
        assertNotNull(find(info.getWindow().getDecorView(), "Reading lamp"));
    }

    @Test
    public void aSharedDeviceCodeScannedByAnotherAccountBindsTheDevice() throws Exception {
        StubState.User owner = signIn("13900000007");
        signInIot(owner);
        StubState.Device cam = device("pkCam", "cam1", "Door camera", owner.phone);
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra("device_message", bean(cam, owner))).setup().get();
        info.findViewById(R.id.re_qr).performClick();
        DeviceCodeActivity code = Robolectric.buildActivity(DeviceCodeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        android.widget.ImageView qr = code.findViewById(R.id.deviceCode);
        await(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();

        // the other account points its scanner at the code
        StubState.User guest = signIn("13900000008");
        signInIot(guest);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.huawei.hms.hmsscankit.RemoteView camera = findCamera(scan.getWindow().getDecorView());
        assertNotNull(camera);
        camera.onFrame(image);
        await(scan::isFinishing);
        assertTrue(cam.users.contains(guest.phone));
        assertEquals("绑定成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static com.huawei.hms.hmsscankit.RemoteView findCamera(View v) {
        if (v instanceof com.huawei.hms.hmsscankit.RemoteView) return (com.huawei.hms.hmsscankit.RemoteView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.huawei.hms.hmsscankit.RemoteView f = findCamera(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}

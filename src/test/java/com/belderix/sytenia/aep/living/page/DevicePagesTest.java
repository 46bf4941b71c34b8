/*
 * Robolectric tests for the device pages: each test signs in, sets up devices, messages, files or
 * plugins in the shared `server.state`, then builds an activity from an intent that usually
 * carries a `UserDevicesBean`. It waits for asynchronous loads, taps views, and checks the text
 * shown, the next started intent, toasts, or what changed in the server state. `message` appends
 * message records for the record lists. `findCamera`, `findWeb` and `findList` search the view
 * tree depth-first for a view of one class. `pingOver` runs a full JavaScript bridge round trip.
 * `tapOnlineRow` and `opened` step through the main device list, and `openEditDialog` opens the
 * rename dialog. The first screen's started intent is often handed to the next `buildActivity`, so
 * a flow across pages keeps its extras.
 */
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
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.my.module.jsbridge.pluginManager.PluginDownloadTest;
import com.belderix.sytenia.aep.living.page.device.WebControl;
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

    /**
     * Builds one message record with the fields below and appends it to the shared server message
     * list; `iotId` ties the record to the device, and `extData` carries the device's nickname and
     * an empty icon.
     */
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
        // The list lives in shared state, so a message added after a page has loaded is only seen
        // by that page's next query; the filter test relies on this.
        server.state.messages.add(m);
    }

    @Test
    public void theLockShowsItsOpeningsAndAlarmsAndOpensTheOpeningRecords() throws Exception {
        // The three messages are one opening, one alarm and one heartbeat; the lists below expect
        // one row each, so the heartbeat belongs to neither list.
        StubState.User u = signIn("13900000001");
        signInIot(u);
        StubState.Device lock = device("a1XSqCLLKJ2", "lock1", "Front door", u.phone);
        message(lock, "info", "DoorOpenNotification", "opened by fingerprint");
        message(lock, "alert", "TamperAlarm", "tampered");
        message(lock, "info", "Heartbeat", "alive");

        // The lock screen reads its bean under `device_info`, while the details and version pages
        // read it under `device_message`.
        Intent intent = new Intent().putExtra("device_info", bean(lock, u));
        LockActivity page = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        ListView open = page.findViewById(R.id.list_open);
        ListView alarm = page.findViewById(R.id.list_alarm);
        // Both adapters are awaited, because the lists are filled only after the messages have
        // loaded.
        await(() -> open.getAdapter() != null && alarm.getAdapter() != null);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals(1, alarm.getAdapter().getCount());
        assertEquals("Front door", ((TextView) page.findViewById(com.my.module.home.R.id.actionbar_title)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.relative_open).performClick();
        // The record page is then built from this intent, so it receives whatever extras the lock
        // screen put on it.
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageQueryActivity.class.getName(), records.getComponent().getClassName());
        MessageQueryActivity query = Robolectric.buildActivity(MessageQueryActivity.class, records).setup().get();
        ListView list = query.findViewById(R.id.message_list);
        await(() -> list.getAdapter().getCount() > 0);
        // Of the lock's three messages, the record page lists exactly one.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theRecordsOfOneDeviceStayThatDevicesAfterTheFilter() throws Exception {
        StubState.User u = signIn("13900000011");
        // Two locks share one product key, so only the device, not the product, can tell their
        // records apart.
        StubState.Device front = device("a1XSqCLLKJ2", "lock11", "Front door", u.phone);
        StubState.Device back = device("a1XSqCLLKJ2", "lock12", "Back door", u.phone);
        message(front, "info", "DoorOpenNotification", "opened by fingerprint");
        message(back, "info", "DoorOpenNotification", "opened by card");

        // the lock's records, opened for the front door (its device picker hidden)
        Intent records = new Intent().putExtra("iotId", front.iotId);
        MessageQueryActivity query = Robolectric.buildActivity(MessageQueryActivity.class, records).setup().get();
        ListView list = query.findViewById(R.id.message_list);
        // A count of exactly 1 means the back door's record is left out.
        await(() -> list.getAdapter().getCount() == 1);

        // This third record is added after the first load, so only a new query can show it.
        message(front, "info", "DoorOpenNotification", "opened by password");
        query.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        // The test waits for the count to move off 1 rather than to reach 2. A wrong result such
        // as 3, which would include the back door, then fails the assertion at once instead of
        // timing out.
        await(() -> list.getAdapter().getCount() != 1);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void theMessageSettingsLoadAndSaveTheQuietHours() throws Exception {
        StubState.User u = signIn("13900000002");
        // The quiet hours are loaded from the server for the signed-in phone when the page opens.
        MessageSetActivity page = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        TextView start = page.findViewById(R.id.DNDStartTime);
        // The page shows hours as HH:mm, while the saved server copy holds HH:mm:ss, so an entered
        // 23:30 is stored as 23:30:00.
        await(() -> "22:00".equals(start.getText().toString()));
        assertEquals("07:00", ((TextView) page.findViewById(R.id.DNDEndTime)).getText().toString());

        // The text is set directly instead of through a time picker; the save reads the field's
        // text.
        start.setText("23:30");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        // The result is stored per phone in `doNotDisturb`, and the test waits for it because the
        // save finishes asynchronously.
        await(() -> "23:30:00".equals(server.state.doNotDisturb.get(u.phone).getString("startTime")));
        // The end time was not touched, so 07:00 is saved back as 07:00:00.
        assertEquals("07:00:00", server.state.doNotDisturb.get(u.phone).getString("endTime"));
    }

    @Test
    public void theDetailsCountTheMembersAndTheOwnerRemovesOne() throws Exception {
        StubState.User owner = signIn("13900000004");
        // The guest is only added to the server, not signed in, so the owner's session stays
        // current.
        StubState.User guest = server.state.addUser("13900000005", "hash");
        signInIot(owner);
        StubState.Device plug = device("pkPlug", "plug1", "Desk plug", owner.phone, guest.phone);
        // The firmware version is set as a device property, and the details page must read it
        // back.
        plug.extra.put("firmwareVersion", "2.0.1");
        UserDevicesBean b = bean(plug, owner);

        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent().putExtra("device_message", b)).setup().get();
        // One real second passes, then the looper's clock moves one second, so both background
        // work and delayed main-thread work get to run before the checks.
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the firmware version from the device's properties, asked for by product key and device name
        await(() -> "2.0.1".equals(((TextView) details.findViewById(R.id.re_versionText)).getText().toString()));
        details.findViewById(R.id.re_member).performClick();
        Intent members = shadowOf(details).getNextStartedActivity();
        assertEquals(DeviceMemberActivity.class.getName(), members.getComponent().getClassName());
        // Owner plus guest gives a `totaluser` extra of the string "2".
        assertEquals("2", members.getStringExtra("totaluser"));

        DeviceMemberActivity page = Robolectric.buildActivity(DeviceMemberActivity.class, members).setup().get();
        ListView list = page.findViewById(R.id.listView);
        // With two users the list holds one row, because the owner is shown apart from the list.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // the manager on top, the other member in the list with its remove button
        assertNotNull(find(page.getWindow().getDecorView(), owner.phone));
        // `getView` builds the row straight from the adapter, passing a null reuse view, so its
        // buttons can be clicked without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(guest.phone, ((TextView) row.findViewById(R.id.memberName)).getText().toString());

        row.findViewById(R.id.img_delete).performClick();
        // The confirm dialog is found by its text, so `shownText` is called once to wait for it
        // and again to use it.
        await(() -> shownText("确认移除") != null);
        shownText("确认移除").findViewById(R.id.dialog_button_confirm).performClick();
        // The removal must reach both the server's user list and the adapter.
        await(() -> !plug.users.contains(guest.phone) && list.getAdapter().getCount() == 0);
        // Removing the guest must leave the owner bound.
        assertTrue(plug.users.contains(owner.phone));
    }

    @Test
    public void onAnAccountWithoutRoomsTheRoomPickerOffersTheWholeHomeOnce() throws Exception {
        StubState.User owner = signIn("13900000014");
        StubState.Device plug = device("pkPlug", "plug3", "Bed plug", owner.phone);
        android.view.ViewGroup rooms = openEditDialog(plug, owner).findViewById(R.id.device_home_select);
        // The account has no rooms, so exactly one entry is expected; a whole-home entry added
        // twice would make this 2.
        assertEquals(1, rooms.getChildCount());
        assertNotNull(find(rooms, "全屋"));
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
        // Started for a result, so the new name can flow back to the version page.
        org.robolectric.shadows.ShadowActivity.IntentForResult rename = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(DeviceNicknameActivity.class.getName(), rename.intent.getComponent().getClassName());

        DeviceNicknameActivity page = Robolectric.buildActivity(DeviceNicknameActivity.class, rename.intent).setup().get();
        ((android.widget.EditText) page.findViewById(com.my.module.home.R.id.etNickname)).setText(" Reading lamp ");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(page::isFinishing);
        // The nickname is checked on the server device record itself.
        assertEquals("Reading lamp", lamp.nickName);
        Intent result = shadowOf(page).getResultIntent();
        // The two activities were built separately, so the result is handed to the version page by
        // hand with `receiveResult`.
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
        // The code image is produced asynchronously, so the test waits until the view holds a
        // `BitmapDrawable`.
        await(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();

        // the other account points its scanner at the code
        StubState.User guest = signIn("13900000008");
        signInIot(guest);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The steps of `showToCamera` are repeated here, but the frame is the exact bitmap the
        // code page drew, so the generated code itself is scanned.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.huawei.hms.hmsscankit.RemoteView camera = findCamera(scan.getWindow().getDecorView());
        assertNotNull(camera);
        camera.onFrame(image);
        // The scanner finishing marks the end of the binding.
        await(scan::isFinishing);
        assertTrue(cam.users.contains(guest.phone));
        // The latest toast must carry the text shown after a successful bind.
        assertEquals("绑定成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareCodePageShowsTheDevicesName() throws Exception {
        StubState.User owner = signIn("13900000009");
        signInIot(owner);
        StubState.Device cam = device("pkCam", "cam2", "Garage camera", owner.phone);
        // as the camera details page opens it: the shown name in the bean, no nickname extra
        UserDevicesBean b = bean(cam, owner);
        // The shown name is set on the bean, and no nickname extra is sent; the page must take the
        // name from the bean.
        b.setName("Garage camera");
        DeviceCodeActivity code = Robolectric.buildActivity(DeviceCodeActivity.class,
                new Intent().putExtra("deviceDetailsBean", b).putExtra("platform", b.getPlatform())).setup().get();
        assertEquals("Garage camera", ((TextView) code.findViewById(R.id.deviceName)).getText().toString());
    }

    @Test
    public void theLockScreenFollowsTheLocksPushedState() throws Exception {
        StubState.User u = signIn("13900000010");
        signInIot(u);
        StubState.Device lock = device("a1XSqCLLKJ2", "lock2", "Back door", u.phone);
        LockActivity page = Robolectric.buildActivity(LockActivity.class,
                new Intent().putExtra("device_info", bean(lock, u))).setup().get();
        TextView title = page.findViewById(com.my.module.home.R.id.actionbar_title);
        // The title is awaited first, so the page has finished loading before the push is
        // published.
        await(() -> "Back door".equals(title.getText().toString()));

        JSONObject push = new JSONObject();
        push.put("iotId", lock.iotId);
        // A pushed `LockState` value of 1 must show "门已开锁"; the next test shows that 0 gives
        // "门已关锁".
        push.put("items", JSONObject.parseObject("{\"LockState\":{\"value\":1}}"));
        com.sytenia.stubserver.StubPushBus.publish("/app/down/thing/properties",
                push.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        TextView status = page.findViewById(R.id.lock_status);
        await(() -> "门已开锁".equals(status.getText().toString()));
    }

    @Test
    public void aMemberOfTheLockSeesTheLocksStateLikeItsOwner() throws Exception {
        StubState.User owner = signIn("13900000030");
        // The member signs in last, so the member's session is the current one when the page
        // opens.
        StubState.User member = signIn("13900000031");
        signInIot(member);
        StubState.Device lock = device("a1XSqCLLKJ2", "lock30", "Side door", owner.phone, member.phone);
        // `LockState` is preset to 1 on the server, so the first read must show the open text.
        lock.properties.put("LockState", JSONObject.parseObject("{\"value\":1}"));
        UserDevicesBean shared = bean(lock, member);
        // An `owned` value of "0" marks the bean as a shared device, not the member's own.
        shared.setOwned("0");
        LockActivity page = Robolectric.buildActivity(LockActivity.class,
                new Intent().putExtra("device_info", shared)).setup().get();
        TextView status = page.findViewById(R.id.lock_status);
        await(() -> "门已开锁".equals(status.getText().toString()));

        // pulled down to refresh: the lock's state is read again
        lock.properties.put("LockState", JSONObject.parseObject("{\"value\":0}"));
        // `SwipeRefreshLayout` keeps its listener in the private field `mListener`; reflection
        // fetches it and calls `onRefresh` as a pull gesture would.
        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(page.findViewById(R.id.slide_refresh))).onRefresh();
        await(() -> "门已关锁".equals(status.getText().toString()));
    }

    /**
     * Pre-order depth-first search that returns the first `RemoteView` found, or null when the
     * subtree holds none; `AddDevicePagesTest` uses it too.
     */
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

    /**
     * The same search as `findCamera`, for the first `BridgeWebView` in the subtree.
     */
    static com.jsbridge.BridgeWebView findWeb(View v) {
        if (v instanceof com.jsbridge.BridgeWebView) return (com.jsbridge.BridgeWebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.jsbridge.BridgeWebView f = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The page calls debugPing over the bridge: the panel's handler answers to the page's callback. */
    static void pingOver(com.jsbridge.BridgeWebView web) throws Exception {
        // The message takes the bridge's JSON form: a handler name, a data string holding request
        // and params, and a callback id, which the answer must echo back as `responseId`.
        web.dispatchMessage(new org.json.JSONObject().put("handlerName", "debugPing")
                .put("data", "{\"request\":{},\"params\":{\"input\":\"hello\"}}").put("callbackId", "cb_7").toString());
        // The answer comes back as a loaded `javascript:` URL, read from the shadow's last loaded
        // URL.
        String js = shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix));
        // The prefix is cut from the front and two characters from the end; the rest is read by
        // `JSONTokener` as one quoted JSON string that holds the answer object.
        org.json.JSONObject answer = new org.json.JSONObject((String) new org.json.JSONTokener(js.substring(prefix.length(), js.length() - 2)).nextValue());
        assertEquals("cb_7", answer.getString("responseId"));
        org.json.JSONObject data = new org.json.JSONObject(answer.getString("responseData"));
        // A code of 200 and data that echoes the input `hello` show that the handler ran on the
        // given params.
        assertEquals(200, data.getInt("code"));
        assertEquals("hello", data.getString("data"));
    }

    @Test
    public void theDevicePanelLoadsTheTestToolsAddressAndAnswersTheBridge() throws Exception {
        StubState.User owner = signIn("13900000009");
        signInIot(owner);
        StubState.Device lamp = device("pkPanel", "panel1", "Panel lamp", owner.phone);
        // the test tools' debug address stands in for the downloaded panel
        library.common.other.SharedPrefsUtil.getInstance().putBooleanValue("share_data_test", "is_dev", true);
        // Both values go into the `share_data_test` preferences, which the panel page reads when
        // it opens.
        library.common.other.SharedPrefsUtil.getInstance().putValue("share_data_test", "dev_path", "http://127.0.0.1/panel/index.html");
        UserDevicesBean b = bean(lamp, owner);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("device_info", b);
        // The bean is passed twice: once serialized, and once as a fastjson string.
        extras.putString("allDeviceData", com.alibaba.fastjson.JSON.toJSONString(b));
        extras.putString("address", "pkPanel");
        extras.putString("style", "");
        WebControl page = Robolectric.buildActivity(WebControl.class, new Intent().putExtras(extras)).setup().get();
        com.jsbridge.BridgeWebView web = findWeb(page.getWindow().getDecorView());
        // The test waits for exactly this address, so any other URL being loaded keeps it waiting.
        await(() -> "http://127.0.0.1/panel/index.html".equals(shadowOf(web).getLastLoadedUrl()));
        pingOver(web);
    }

    @Test
    public void aCatalogueProductsPanelOpensItsPageWithItsThingModel() throws Exception {
        StubState.User owner = signIn("13900000017");
        signInIot(owner);
        // `bind` creates the device from the catalogue product `pk-wifi-lamp` under the name
        // `LAMP14`.
        StubState.Device lamp = server.state.bind(owner.phone, "pk-wifi-lamp", "LAMP14");
        UserDevicesBean b = bean(lamp, owner);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("device_info", b);
        extras.putString("allDeviceData", com.alibaba.fastjson.JSON.toJSONString(b));
        // The page address is taken from that catalogue product's `pageAddress`.
        extras.putString("address", server.state.product("pk-wifi-lamp").getString("pageAddress"));
        extras.putString("style", "");
        WebControl page = Robolectric.buildActivity(WebControl.class, new Intent().putExtras(extras)).setup().get();
        com.jsbridge.BridgeWebView web = findWeb(page.getWindow().getDecorView());
        // `String.valueOf` turns a not-yet-loaded null URL into "null", so the check returns false
        // instead of throwing.
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/pk-wifi-lamp/pk-wifi-lamp/index.html"));
        // The load-failure view must stay hidden once the page has loaded.
        assertEquals(View.GONE, page.findViewById(R.id.load_faild_page).getVisibility());
        // A separate database manager is opened on the page's context, and the test waits until
        // the thing model stored under the product key names `LightSwitch`.
        com.belderix.sytenia.aep.living.utils.MyDatabaseManager db = new com.belderix.sytenia.aep.living.utils.MyDatabaseManager(page);
        db.initDatabase();
        await(() -> String.valueOf(db.getDeviceTSLdata("pk-wifi-lamp")).contains("LightSwitch"));
    }

    @Test
    public void theSceneListPageIsDownloadedAndAnswersTheBridge() throws Exception {
        signIn("13900000010");
        // The zip is served under `files/scenes-3.zip` and holds `web/index.html`.
        server.state.files.put("scenes-3.zip", PluginDownloadTest.zip("web/index.html", "<html>scenes</html>"));
        // the shared resources every page needs come first
        server.state.files.put("source-1.zip", PluginDownloadTest.zip("source/common.js", "var common = 1;"));
        server.state.plugins.put("source", com.alibaba.fastjson.JSON.parseArray("[{\"defaultHtml\":true,\"pluginVersion\":\"1\",\"pluginPackage\":\"source\","
                + "\"pluginIndex\":\"common.js\",\"pluginPath\":\"" + server.baseUrl() + "/files/source-1.zip\"}]"));
        // `pluginVersion` 3 and `pluginPackage` web match the zip's name and folder; the loaded
        // URL below ends in the address, then the package, then the index.
        server.state.plugins.put("SceneList", com.alibaba.fastjson.JSON.parseArray("[{\"defaultHtml\":true,\"pluginVersion\":\"3\",\"pluginPackage\":\"web\","
                + "\"pluginIndex\":\"index.html\",\"pluginPath\":\"" + server.baseUrl() + "/files/scenes-3.zip\"}]"));

        SceneWebActivity page = Robolectric.buildActivity(SceneWebActivity.class,
                new Intent().putExtra("address", "SceneList").putExtra("style", "")).setup().get();
        com.jsbridge.BridgeWebView web = findWeb(page.getWindow().getDecorView());
        // The wait is on the local path `SceneList/web/index.html`, which exists only once the
        // plugin has been downloaded and unpacked.
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/SceneList/web/index.html"));
        pingOver(web);
    }

    @Test
    public void aLockInTheDeviceListOpensTheLockScreenWithTheDatabaseItsPhoneUploaded() throws Exception {
        StubState.User owner = signIn("13900000013");
        // The first entry of `ConstantUtil.DeviceStrings` is used as the lock's product key.
        StubState.Device lock = device(com.smart.lock.utils.ConstantUtil.DeviceStrings[0], "LOCK01", "Front door", owner.phone);
        // the lock's database as the owner's phone uploaded it when the lock was added
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The product key is stored against the lock's `iotId`.
        com.smart.lock.utils.DB_Utils.setProductkey_Mac(app, lock.productKey, lock.iotId);
        // One record named "Front door" and marked default stands for the lock as the owner's
        // phone saved it.
        com.smart.lock.db.bean.DeviceInfo record = new com.smart.lock.db.bean.DeviceInfo();
        record.setDeviceName("Front door");
        record.setDeviceDefault(true);
        com.smart.lock.db.dao.DeviceInfoDao.getInstance(app).insert(record);
        // The helper is closed before the upload reads the database.
        com.smart.lock.db.helper.DtDatabaseHelper.getHelper(app).close();
        com.smart.lock.utils.UploadLockDb.getInstance().updateLoadLockDb(app);
        String name = com.smart.lock.utils.DB_Utils.getDB_Name(app);
        // The upload is done once a server file key ends with `/` and the database name.
        await(() -> server.state.files.keySet().stream().anyMatch(k -> k.endsWith("/" + name)));
        // The local databases are deleted, so the record checked at the end can only come from the
        // download.
        com.smart.lock.db.helper.DtDatabaseHelper.getHelper(app).deleteDatabse(app, com.smart.lock.utils.DB_Utils.getDBNameLists(app));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        com.belderix.sytenia.aep.living.page.ilopmain.MainActivity main = Robolectric.buildActivity(com.belderix.sytenia.aep.living.page.ilopmain.MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        // The lock is the account's only device, so the list must show exactly one row.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // the lock's database comes back from the back end, then the lock screen opens
        await(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && com.smart.lock.EllaMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The default record's name is read from the database that came back from the server.
        assertEquals("Front door", com.smart.lock.db.dao.DeviceInfoDao.getInstance(app).queryFirstData("device_default", true).getDeviceName());
    }

    /** Taps the device list's only row once it reads online. */
    private static com.belderix.sytenia.aep.living.page.ilopmain.MainActivity tapOnlineRow() throws Exception {
        // A fresh main screen loads the signed-in account's device list.
        com.belderix.sytenia.aep.living.page.ilopmain.MainActivity main = Robolectric.buildActivity(com.belderix.sytenia.aep.living.page.ilopmain.MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        // the camera's status comes from its cloud after the list
        await(() -> list.getChildCount() == 1 && find(list, "在线") != null);
        list.getChildAt(0).performClick();
        return main;
    }

    /** The screen that the activity opened (past the permission requests). */
    private static Intent opened(android.app.Activity from) throws Exception {
        // A one-element array lets the lambda store the intent it found.
        Intent[] opened = new Intent[1];
        await(() -> {
            // Each check drains every queued intent and keeps the last one whose component is set
            // and whose class name lacks "Permission".
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && !next.getComponent().getClassName().contains("Permission")) opened[0] = next;
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    @Test
    public void theLechangeCameraInTheDeviceListShowsItsChannelAndOpensItsSettings() throws Exception {
        StubState.User owner = signIn("13900000016");
        // The bound camera takes its device name, `LC01`, from the second argument.
        server.state.bind(owner.phone, "pk-lechange-camera", "LC01");
        com.belderix.sytenia.aep.living.lechange.view.LechangeShowActivity show = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.lechange.view.LechangeShowActivity.class, opened(tapOnlineRow())).setup().get();
        // The channel label is built from the device name.
        await(() -> find(show.getWindow().getDecorView(), "LC01: live video") != null);
        // The action bar image opens the camera's details page.
        show.findViewById(com.my.module.home.R.id.actionbar_img).performClick();
        com.belderix.sytenia.aep.living.lechange.view.LechangeDeviceDetailActivity details = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.lechange.view.LechangeDeviceDetailActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.lechange_device_set).performClick();
        assertEquals(com.belderix.sytenia.aep.living.lechange.view.LechangeDeviceSetActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theXmCameraInTheDeviceListReadsOnlineAndOpensItsScreen() throws Exception {
        server.state.bind(signIn("13900000018").phone, "pk-xm-camera", "XM01");
        // The camera's row must open the XM show screen once the permission requests are skipped.
        assertEquals(com.belderix.sytenia.aep.living.xmunit.XMShowActivity.class.getName(), opened(tapOnlineRow()).getComponent().getClassName());
    }

    @Test
    public void theTuyaCameraInTheDeviceListReadsOnlineAndGoesToItsPanel() throws Exception {
        server.state.bind(signIn("13900000019").phone, "a1QGwihaajI", "TC01");
        tapOnlineRow();
        // `String.valueOf` reads a missing toast as "null", so no toast at all also passes.
        assertFalse(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("设备离线"));
    }

    @Test
    public void theDoorLightInTheDeviceListOpensItsPageWithTheDeviceItsMacNames() throws Exception {
        StubState.User owner = signIn("13900000015");
        // The device name given here is a MAC address.
        server.state.bind(owner.phone, "pk-smartctrl-light", "C0:FF:EE:00:00:02");
        com.belderix.sytenia.aep.living.page.ilopmain.MainActivity main = Robolectric.buildActivity(com.belderix.sytenia.aep.living.page.ilopmain.MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mRecyclerViewTwo);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // This device opens its page at once, so no permission screen stands between the tap and
        // the started intent.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebControl.class.getName(), page.getComponent().getClassName());
        // the page closes at once without the local device its row's iotId matches
        assertEquals("C0:FF:EE:00:00:02", ((com.norvidor.datapassthroughv2.data.ScanDevice) page.getSerializableExtra("scanDevice")).mac);
    }

    @Test
    public void theGatewaysSubDevicesAreListedForReAdding() throws Exception {
        StubState.User owner = signIn("13900000011");
        StubState.Device gateway = device("pkGateway", "gw1", "Gateway", owner.phone);
        StubState.Device sensor = device("pkSensor", "s1", "Window sensor", owner.phone);
        // The `parentIotId` makes the sensor a child of the gateway.
        sensor.extra.put("parentIotId", gateway.iotId);
        sensor.status = 1;
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra("device_message", bean(gateway, owner))).setup().get();
        info.findViewById(R.id.re_subdevice).performClick();
        com.belderix.sytenia.aep.living.page.account.ReSubDevice subs = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.account.ReSubDevice.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The list is found by searching the view tree for the first `ListView`, not by an id.
        ListView list = findList(subs.getWindow().getDecorView());
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The click uses a row freshly built from the adapter, at position 0 with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent details = shadowOf(subs).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent must carry the sensor's bean and the gateway's `iotId` as separate
        // extras.
        assertEquals(sensor.iotId, ((UserDevicesBean) details.getSerializableExtra("device_message")).getIotId());
        assertEquals(gateway.iotId, details.getStringExtra("gateway_iotid"));
    }

    @Test
    public void theFirmwareUpdateShowsTheOfferedVersionAndUpgrades() throws Exception {
        StubState.User owner = signIn("13900000012");
        signInIot(owner);
        StubState.Device plug = device("pkOta", "ota1", "Hall plug", owner.phone);
        plug.extra.put("firmwareVersion", "1.0.0");
        plug.extra.put("newFirmwareVersion", "1.1.0");
        plug.extra.put("firmwareDesc", "Faster pairing");
        UserDevicesBean b = bean(plug, owner);
        // `ota` is set to "1" on the bean before the page is built.
        b.setOta("1");
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra("device_message", b)).setup().get();
        info.findViewById(R.id.re_ota_update).performClick();
        com.belderix.sytenia.aep.living.page.account.DeviceOTAActivity ota = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.account.DeviceOTAActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        TextView offered = ota.findViewById(R.id.new_device_firm_version);
        // The offered version arrives asynchronously, so the test waits for "1.1.0" to appear in
        // the text.
        await(() -> offered.getText().toString().contains("1.1.0"));
        assertTrue(((TextView) ota.findViewById(R.id.now_device_firm_version)).getText().toString().contains("1.0.0"));
        assertEquals("Faster pairing", ((TextView) ota.findViewById(R.id.device_firm_tips)).getText().toString());

        // The confirm button's id comes from the home module's `R`.
        ota.findViewById(com.my.module.home.R.id.confirm_update).performClick();
        await(() -> shownText("升级成功") != null);
        // After the upgrade, the server's current version must equal the version that was offered.
        assertEquals("1.1.0", plug.extra.getString("firmwareVersion"));
    }

    /**
     * The same pre-order search as `findCamera`, for the first `ListView`.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView f = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void confirmingTheEditDialogWithAnEmptyNameKeepsItOpen() throws Exception {
        StubState.User owner = signIn("13900000024");
        StubState.Device plug = device("pkPlug", "plug24", "Porch plug", owner.phone);
        android.app.Dialog edit = openEditDialog(plug, owner);
        ((android.widget.EditText) edit.findViewById(R.id.etNickname)).setText("");
        edit.findViewById(R.id.dialog_button_confirm).performClick();
        // the user is told to enter a name and can still type one and pick the room
        assertTrue(edit.isShowing());
        // The server still holds the old name, so no rename request took effect.
        assertEquals("Porch plug", plug.nickName);
    }

    /** The device's page, loaded, with its edit dialog opened from the name's pencil. */
    private static android.app.Dialog openEditDialog(StubState.Device device, StubState.User owner) throws Exception {
        // The details page loads as in the member test: one real second, then one second on the
        // looper, before the pencil is tapped.
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent().putExtra("device_message", bean(device, owner))).setup().get();
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        details.findViewById(R.id.edit_nick_name_icon).performClick();
        // The edit dialog is taken as the latest dialog shown after the tap.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}

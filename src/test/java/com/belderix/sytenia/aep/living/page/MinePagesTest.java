/*
 * Robolectric tests that run the mine tab's pages inside the app's own application class, with a
 * server whose state each test seeds and later reads back. Most tests follow the same pattern:
 * sign in through the inherited helpers, put accounts, features, scenes, doors or releases into
 * server.state, build an activity, and drive it by clicking its views. They then check both the
 * screen and what the server recorded. Because the answers arrive off the main thread, each
 * assertion on them sits behind await. Two tests use reflection to swap private or static fields,
 * so that a callback can be held back or a helper rebuilt.
 */
package com.belderix.sytenia.aep.living.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.belderix.sytenia.aep.living.page.about.TestActivity;
import com.belderix.sytenia.aep.living.page.account.UserInfoActivity;
import com.belderix.sytenia.aep.living.page.account.UserNameActivity;
import com.belderix.sytenia.aep.living.page.helpandfeedback.HelpActivity;
import com.belderix.sytenia.aep.living.page.scene.SenceListActivity;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackOldActivity;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import library.common.other.SharedPrefsUtil;
import library.multiple_pictures_selector.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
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

import java.util.function.BooleanSupplier;

/** The mine tab's pages on the app's own application and the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MinePagesTest extends PageTests {
    @Test
    public void quickTapsOnTheVersionOpenTheTestToolsWithTheFeaturesTheServerOffers() throws Exception {
        // Each test signs in with its own phone number, so the profiles, feedback and scenes it
        // checks are kept under a key no other test writes.
        signIn("13800000001");
        JSONObject push = new JSONObject();
        push.put("featureKey", "pushTest");
        push.put("name", "push");
        JSONObject log = new JSONObject();
        log.put("featureKey", "debugLog");
        log.put("name", "log");
        // Only the pushTest and debugLog features are offered, and the test-tools page later shows
        // just the rows that match these two.
        server.state.features.add(push);
        server.state.features.add(log);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent next = null;
        // The loop stops as soon as a tap starts an activity and allows at most six taps. If the
        // page opens on the fifth tap, i is 4 when next is set, and the loop exits before a sixth
        // click.
        for (int i = 0; i < 6 && next == null; i++) {
            about.findViewById(R.id.version).performClick();
            next = shadowOf(about).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());

        TestActivity test = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        // The rows only turn visible after the feature list arrives, so the first one is awaited
        // and the rest are read directly.
        await(() -> test.findViewById(R.id.test_push).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, test.findViewById(R.id.log_push).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.open_log).getVisibility());
        // No feature was offered for the account query or the channel switch, so these rows stay
        // GONE.
        assertEquals(View.GONE, test.findViewById(R.id.query_accountAndDevice).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.switch_channel_rl).getVisibility());
    }

    @Test
    public void theUserPageShowsTheStoredProfileAndSavesANewNickname() throws Exception {
        StubState.User u = signIn("13800000002");
        // the profile on the back end; the first visit stores it on the phone, the next shows it
        ActivityController<UserInfoActivity> first = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // The profile entry only appears once the first visit has fetched it, so the nickname and
        // gender can only be written into it after this.
        await(() -> server.state.profiles.containsKey(u.phone));
        server.state.profiles.get(u.phone).put("nickName", "Tom");
        server.state.profiles.get(u.phone).put("gender", "1");
        // Pausing and resuming makes the page load again, so the edited profile (Tom, gender "1")
        // is fetched and stored on the phone.
        first.pause().resume();
        // The sleep gives the background request time to answer, and idling the main looper then
        // runs the callbacks it posted before the activity is destroyed.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        first.destroy();

        // A fresh instance reads what the first visit stored, so these assertions check the local
        // copy rather than a live response.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Tom", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        // Gender "1" is shown as 男 (male).
        assertEquals("男", ((TextView) info.findViewById(R.id.gender)).getText().toString());

        info.findViewById(R.id.relative_nickname).performClick();
        // The nickname row opens an input dialog, and the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_edt)).setText("Jerry");
        dialog.findViewById(R.id.dialog_button_confirm).performClick();
        await(() -> "Jerry".equals(((TextView) info.findViewById(R.id.nickname)).getText().toString()));
        // The rename reaches the server's profile as well as the label.
        assertEquals("Jerry", server.state.profiles.get(u.phone).getString("nickName"));
    }

    @Test
    public void theFaceRecognitionRowOpensItsPageOverHttpsWithTheSession() throws Exception {
        signIn("13800000011");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.faceRecognition).performClick();
        Intent page = shadowOf(info).getNextStartedActivity();
        // The page to open is passed to the web page activity as a URL under its BANAN_H5 extra.
        String url = page.getStringExtra(com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity.BANAN_H5);
        // The URL must use https and carry the session token, which for this phone is
        // token-13800000011, as one of its query parameters.
        assertTrue(url, url.startsWith("https://spa.cloud-portal.example/pass/userface?") && url.contains("&token=token-13800000011&"));
    }

    @Test
    public void aNewAvatarIsUploadedAndBecomesTheAccountsPicture() throws Exception {
        StubState.User u = signIn("13800000007");
        // A real 8×8 JPEG is written into the cache directory, so the upload has actual bytes to
        // send.
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // the crop screen hands back the picture picked
        shadowOf(info).callOnActivityResult(1002, 1004, new Intent().putExtra("extra_result_items", new java.util.ArrayList<>(java.util.List.of(picked))));
        // The toast 头像修改成功 ("avatar changed") marks the end of the upload and the profile update.
        await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // the account's avatar is the picture kept on the back end, and the stored profile the mine tab shows holds it
        String avatar = server.state.profiles.get(u.phone).getString("avatarUrl");
        // Fetching the stored avatar URL must return a non-empty body, which shows the picture
        // itself was kept and not just a link.
        assertTrue(avatar, new java.net.URL(avatar).openStream().readAllBytes().length > 0);
        MyDatabaseManager db = new MyDatabaseManager(info);
        db.initDatabase();
        // The local profile is stored under the user id with the key UsrInfo, and its avatarUrl
        // must match the server's copy.
        assertEquals(avatar, JSONObject.parseObject(db.getSmarthomeData(u.userId, "UsrInfo")).getString("avatarUrl"));
    }

    @Test
    public void theHelpPageListsTheQuestionsAndSendsAFeedback() throws Exception {
        StubState.User u = signIn("13800000008");
        // the profile the sign-in stored, whose phone the feedback gives as its contact
        MyDatabaseManager db = new MyDatabaseManager(org.robolectric.RuntimeEnvironment.getApplication());
        db.initDatabase();
        // The stored profile needs only a phone field, which is the contact the feedback form
        // picks up.
        db.insertSmarthomeData(u.userId, "{\"phone\":\"" + u.phone + "\"}", "");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView faq = help.findViewById(R.id.help_faq_list);
        // The list is complete once its adapter count equals the number of FAQ entries the server
        // holds.
        await(() -> faq.getAdapter().getCount() == server.state.faq.size());
        // Clicking position 1 (the second question) opens a page whose content_string extra is
        // that entry's faqContent.
        faq.performItemClick(null, 1, 1);
        assertEquals(server.state.faq.getJSONObject(1).getString("faqContent"), shadowOf(help).getNextStartedActivity().getStringExtra("content_string"));

        help.findViewById(R.id.help_feedback).performClick();
        FeedBackOldActivity feedback = Robolectric.buildActivity(FeedBackOldActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("The lamp is slow");
        feedback.findViewById(R.id.submit).performClick();
        // The toast 已提交 ("submitted") marks that the feedback was accepted.
        await(() -> "已提交".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = server.state.helpFeedback.get(u.phone).getJSONObject(0);
        assertEquals(u.phone, sent.getString("contacts"));
        // The sent content ends with the typed text after an ampersand, so whatever the form puts
        // in front of it comes first.
        assertTrue(sent.getString("content"), sent.getString("content").endsWith("&The lamp is slow"));
    }

    /**
     * Builds a scene and registers it with the server under id "scene-" + name, which also serves
     * as its sceneId. For example, scene(phone, "night") gives id scene-night and description
     * "night scene". Calling it twice with the same name replaces the earlier entry.
     */
    static JSONObject scene(String owner, String name) {
        JSONObject sc = new JSONObject();
        String id = "scene-" + name;
        sc.put("id", id);
        sc.put("sceneId", id);
        sc.put("owner", owner);
        sc.put("name", name);
        sc.put("icon", "");
        sc.put("enable", true);
        sc.put("description", name + " scene");
        sc.put("status", 1);
        server.state.scenes.put(id, sc);
        return sc;
    }

    @Test
    public void scenesMoveToTheAppsBackEndAndAreThenDeletedFromThePlatform() throws Exception {
        StubState.User u = signIn("13800000004");
        // Scenes are read from the platform, so this account also needs a platform session.
        signInIot(u);
        scene(u.phone, "morning");
        scene(u.phone, "night");

        SenceListActivity page = Robolectric.buildActivity(SenceListActivity.class).setup().get();
        android.widget.ListView list = page.findViewById(R.id.GroupMainlistView);
        // Both scenes must be listed before migration starts, or the migration would have less to
        // move.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // The action-bar button starts the migration of the listed scenes to the app's back end.
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(() -> shownText("2个场景迁移成功") != null);
        // each with its detail from the platform (the count is checked by the dialog: the detail
        // answers come on the client's threads, which may both see the last one arrive)
        String moved = server.state.appScenes.get(u.phone).toJSONString();
        // The sceneId check uses escaped quotes because the platform detail is kept as a JSON
        // string inside each moved record, not as a nested object.
        assertTrue(moved, moved.contains("\"description\":\"night scene\"") && moved.contains("\"description\":\"morning scene\"")
                && moved.contains("\\\"sceneId\\\":\\\"scene-night\\\""));

        // two confirmations, then every platform scene is deleted and the list reloads empty
        clickIn(shownText("2个场景迁移成功"), "确认");
        // Confirming the success dialog leads to a second dialog, 删除后将无法恢复 ("cannot be recovered
        // after deletion"), which must also be confirmed before anything is deleted.
        await(() -> shownText("删除后将无法恢复") != null);
        clickIn(shownText("删除后将无法恢复"), "确认");
        // The test ends when the platform holds no scenes and the reloaded list is empty too.
        await(() -> server.state.scenes.isEmpty() && list.getAdapter().getCount() == 0);
    }

    @Test
    public void migratingAnEmptySceneListLeavesNoLoadingDialogOpen() throws Exception {
        StubState.User u = signIn("13800000009");
        signInIot(u);

        SenceListActivity page = Robolectric.buildActivity(SenceListActivity.class).setup().get();
        android.widget.ListView list = page.findViewById(R.id.GroupMainlistView);
        // The empty list has to be loaded first, so the button acts on zero scenes.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 0);

        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        // Idling the main looper runs everything the click posted. After that, no 升级中
        // ("upgrading") dialog may remain on screen.
        ShadowLooper.idleMainLooper();
        assertTrue(shownText("升级中") == null);
    }

    @Test
    public void aNewerBuildWhoseNotesAreOneLineIsStillOffered() throws Exception {
        signIn("13800000010");
        server.publish(2);
        // The release notes are a single line, 2.0.0, and the prompt still has to offer the build.
        server.state.appRelease.put("updates", "2.0.0");
        try {
            // Both storage permissions are granted before the main activity starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            Robolectric.buildActivity(com.belderix.sytenia.aep.living.page.ilopmain.MainActivity.class).setup();
            await(() -> shownText("检测到新版本：2.0.0") != null);
        } finally {
            // The release is cleared in every outcome, including a failed wait, so it does not
            // stay set for later tests that read the same server state.
            server.state.appRelease.clear();
        }
    }

    @Test
    public void theDeviceListShowsTheAccountsDevicesAndOpensTheirDetailPage() throws Exception {
        StubState.User u = signIn("13800000005");
        StubState.Device plug = device("pkList", "list1", "Kitchen plug", u.phone);
        com.belderix.sytenia.aep.living.page.ilopmain.DeviceManagerActivity page = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.ilopmain.DeviceManagerActivity.class).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its child views only when it is measured and laid out. Without
        // these two calls getChildAt(0) would have no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertNotNull(find(list, "Kitchen plug"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        // Clicking the row routes to DeviceDetail. For a device with iotId X, the routerParams are
        // "?iotId=X&platform=1".
        assertEquals("DeviceDetail", next.getStringExtra("address"));
        assertEquals("?iotId=" + plug.iotId + "&platform=1", next.getStringExtra("routerParams"));
    }

    /** A phone with Bluetooth LE on, location on and the scan granted; its adapter. */
    private static android.bluetooth.BluetoothAdapter bluetoothOn() {
        // Each setting below removes one reason the door page could skip scanning: the adapter is
        // off, the phone lacks BLE, location is off, or a permission is missing.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) app.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        // The adapter is returned so callers can reach its LE scanner and the scan callbacks
        // registered on it.
        return adapter;
    }

    @Test
    public void theDoorAccessListsTheScannedDoorsThisAccountMayOpen() throws Exception {
        StubState.User u = signIn("13800000006");
        // Only the door ending in 01 belongs to this account.
        server.state.doors.put(u.phone, com.alibaba.fastjson.JSON.parseArray("[\"AA:BB:CC:DD:EE:01\"]"));
        android.bluetooth.BluetoothAdapter adapter = bluetoothOn();

        com.belderix.sytenia.aep.living.page.ilopmain.access_control.AccessControlActivity entry = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.ilopmain.access_control.AccessControlActivity.class).setup().get();
        entry.findViewById(R.id.ble_access_control).performClick();
        com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity page = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().visible().get();
        // the scan starts; two doors answer, one of them this account's
        await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        android.bluetooth.le.ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // Two devices answer, and only the one in the account's door list may be shown. Hence the
        // list must settle at one item, not two.
        callback.onScanResult(1, new android.bluetooth.le.ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"), null, -60, 0));
        callback.onScanResult(1, new android.bluetooth.le.ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:02"), null, -70, 0));
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theDoorAccessTakesLocationAsOnWithTheGpsOff() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // location on in battery-saving mode: network location only, the GPS provider off
        android.location.LocationManager location = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        // This is battery-saving mode: GPS is off while network location is on, and the check must
        // still count location as enabled.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);

        // the check that decides between scanning and asking the user to turn location on
        com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity page = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity.class).get();
        assertTrue(page.isLocServiceEnable(page));
    }

    @Test
    public void theLegacyUserNamePageSavesTheTrimmedName() throws Exception {
        StubState.User u = signIn("13800000003");
        Intent intent = new Intent().putExtra("user_name", "old");
        ActivityController<UserNameActivity> c = Robolectric.buildActivity(UserNameActivity.class, intent).setup();
        UserNameActivity page = c.get();
        ((EditText) page.findViewById(R.id.etUserName)).setText("  Ann ");
        page.findViewById(com.my.module.home.R.id.actionbar_right).performClick();
        await(page::isFinishing);
        // The page finishes with result code 300 and hands the trimmed name back under user_name.
        assertEquals(300, shadowOf((Activity) page).getResultCode());
        assertEquals("Ann", shadowOf((Activity) page).getResultIntent().getStringExtra("user_name"));
        assertEquals("Ann", server.state.profiles.get(u.phone).getString("nickName"));
    }

    @Test
    public void aSceneListAnswerAfterTheMineTabLeftItsScreenIsDropped() throws Exception {
        signIn("13800000012");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.belderix.sytenia.aep.living.page.ilopmain.MyAccountTabFragment tab = new com.belderix.sytenia.aep.living.page.ilopmain.MyAccountTabFragment();
        // commitNow attaches the fragment at once, so its view exists before the reflection and
        // the click below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the scene list's answer is held until the user has left
        com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack[] answer = new com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack[1];
        // The private manager is replaced with one whose getSceneList records the callback and
        // never answers. The test can then deliver the answer at a moment it chooses.
        java.lang.reflect.Field manager = tab.getClass().getDeclaredField("mAliInfoManager");
        manager.setAccessible(true);
        manager.set(tab, new com.belderix.sytenia.aep.living.utils.AliInfoManager(host) {
            @Override
            public void getSceneList(int pageNo, int pageSize, com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack callback) {
                answer[0] = callback;
            }
        });
        // Tapping the scenes entry asks the manager for the scene list, which stores the callback
        // in answer[0].
        tab.getView().findViewById(R.id.device_scene).performClick();
        // The fragment is removed before the answer comes, which is the case under test.
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // A success with total 0 arrives after the tab is gone, and it must start no activity.
        answer[0].getsuccessstring(200, "{\"total\":0}");
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void leavingTheDoorAccessStopsItsScan() throws Exception {
        signIn("13800000013");
        // the BLE helper as the app's start makes it (an earlier test's holds that test's adapter)
        java.lang.reflect.Field ble = com.sytenia.smarthome.zl_bg_project.widgets.BleUtils.class.getDeclaredField("portUtils");
        ble.setAccessible(true);
        // The field is static, so null is passed as the target. Clearing it makes the helper be
        // built again against the adapter that bluetoothOn sets up.
        ble.set(null, null);
        android.bluetooth.BluetoothAdapter adapter = bluetoothOn();

        ActivityController<com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity> page = Robolectric.buildActivity(
                com.belderix.sytenia.aep.living.page.ilopmain.access_control.BleAccessControlActivity.class).setup();
        // Stopping the scan can only be checked once a scan callback has been registered.
        await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Going through pause, stop and destroy must unregister the scan callback, leaving the
        // scanner with none.
        page.pause().stop().destroy();
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}

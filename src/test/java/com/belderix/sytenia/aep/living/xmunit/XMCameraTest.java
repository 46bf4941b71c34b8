/*
 * Drives the XM camera screens under Robolectric with the FunSDK and FunSupport classes on the
 * test classpath. FunSDK.requests records each command the app sends as a string. answer() feeds a
 * camera reply back through FunSupportTest and runs the main looper, so a test alternates between
 * acting on a screen, checking the last requests, and answering them. The password tests also go
 * through the StubServer, whose replies arrive on another thread and are awaited through toasts.
 * The default EventBus is reset after each test.
 */
package com.belderix.sytenia.aep.living.xmunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.utils.SelectPubActivity;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunPath;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupportTest;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectBlind;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.DetectMotion;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.stubserver.StubServer;
import com.my.mymvvm.common.proxy.TouchProxyHelper;

import library.common.other.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/** The XM camera played by the FunSDK stand-in: live view after its login, alarm settings read and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.belderix.sytenia.aep.living.AppApplication.class)
public class XMCameraTest {
    /**
     * Started once for the class; tests seed users, tokens, bindings and error codes in
     * server.state.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** A session on the stand-in back end, as the login screen leaves it in the preferences (an unknown token: an expired one). */
    private static void session(String phone, boolean known) {
        // A known session registers a user and maps the token "token-<phone>" to that user's
        // phone; an unknown one leaves the token unmapped, so the server treats it as expired.
        if (known) server.state.tokens.put("token-" + phone, server.state.addUser(phone, "hash").phone);
        // Written in both cases, for example "token-13800000031" under mToken in share_data.
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "token-" + phone);
    }

    /** Runs the main looper until the toast is the one expected: the back end answers on another thread. */
    private static void awaitToast(String expected) throws InterruptedException {
        // At most 100 rounds of advancing the main looper's clock by 50 ms and sleeping 50 ms;
        // idleFor also runs tasks delayed within that time.
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Only the latest toast is compared, so a later toast can hide an earlier matching one and
        // fail the check.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static ActivityGuideDeviceChangePassw passwordScreen(String sn, String password) {
        // The device is registered by serial first, so findDeviceBySn has a device whose id can go
        // into the intent.
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, sn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGuideDeviceChangePassw.class)
                .putExtra("FUN_DEVICE_ID", FunSupport.getInstance().findDeviceBySn(sn).getId());
        ActivityGuideDeviceChangePassw screen = Robolectric.buildActivity(ActivityGuideDeviceChangePassw.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.newPasswd)).setText(password);
        ((TextView) screen.findViewById(R.id.newPasswdConfirm)).setText(password);
        // Both fields hold the same text, so the click passes the equality check and sends the
        // request; the camera's reply is left to the caller.
        screen.findViewById(R.id.userChangePasswBtn).performClick();
        return screen;
    }

    /** The app installs the default EventBus once it starts: each test starts it anew. */
    @After
    public void dropDefaultBus() throws Exception {
        // Same reset as the intercom test: the next getDefault() builds a new bus.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The camera's answer to one request, as the FunSDK hands it to FunSupport. */
    private static void answer(int what, int arg1, FunDevice device, String name, String json) {
        // what is an EUIMSG code and arg1 the result, 0 for success and negative for a refusal as
        // used below; idling afterwards runs what the reply posted to the main thread before the
        // caller asserts.
        FunSupportTest.answer(what, arg1, device, name, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMotionPanelIsSavedToTheCamera() {
        FunSupport support = FunSupport.getInstance();
        // Registers XM0002 with FunSupport so the alarm screen can be opened with that device's
        // id.
        support.requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, "XM0002");
        FunDevice camera = support.findDeviceBySn("XM0002");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMAlermSet.class)
                .putExtra("FUN_DEVICE_ID", camera.getId())
                .putExtra("device_info", device);
        XMAlermSet screen = Robolectric.buildActivity(XMAlermSet.class, intent).setup().get();

        // The motion reply carries Enable false and the blind reply Enable true; each row's text
        // follows its detector's Enable flag, which the last assertion confirms for motion once it
        // is switched on.
        answer(EUIMSG.DEV_GET_JSON, 0, camera, DetectMotion.CONFIG_NAME,
                "{\"Name\":\"Detect.MotionDetect.[0]\",\"Detect.MotionDetect.[0]\":{\"Enable\":false,\"Level\":3,"
                        + "\"EventHandler\":{\"RecordEnable\":true,\"RecordMask\":\"0x00000001\",\"SnapEnable\":false}}}");
        answer(EUIMSG.DEV_GET_JSON, 0, camera, DetectBlind.CONFIG_NAME,
                "{\"Name\":\"Detect.BlindDetect.[0]\",\"Detect.BlindDetect.[0]\":{\"Enable\":true,"
                        + "\"EventHandler\":{\"RecordEnable\":false,\"SnapEnable\":true}}}");
        assertEquals("关闭", ((TextView) screen.findViewById(R.id.tv_motion_alerm)).getText().toString());
        assertEquals("开启", ((TextView) screen.findViewById(R.id.tv_detectMotion_alerm)).getText().toString());

        screen.findViewById(R.id.rl_Motion).performClick();
        // The switch is marked pressed before the click, so the click arrives as a pressed-state
        // toggle.
        View motionSwitch = screen.findViewById(R.id.alerm_montion_enable);
        motionSwitch.setPressed(true);
        motionSwitch.performClick();
        // snapshots on motion too, picked on the alarm type page
        screen.findViewById(R.id.re_alermMontionRecordType).performClick();
        // The type picker is started for a result and then built by hand; recording starts
        // checked, matching RecordEnable true in the motion reply.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectPubActivity types = Robolectric.buildActivity(SelectPubActivity.class, pick).setup().get();
        assertEquals(View.VISIBLE, types.findViewById(R.id.record_checked).getVisibility());
        types.findViewById(R.id.relative_pic).performClick();
        types.findViewById(R.id.actionbar_right).performClick();
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed back to the alarm screen with the same request intent.
        shadowOf(screen).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertTrue(((TextView) screen.findViewById(R.id.tv_alermRecordType)).getText().toString().contains("抓拍图片"));
        screen.findViewById(R.id.actionbar_right).performClick();
        // The save is checked on the last recorded request, which must be the setConfig for
        // Detect.MotionDetect with both the enable flag and the snapshot flag set.
        String sent = FunSDK.requests.get(FunSDK.requests.size() - 1);
        assertTrue(sent, sent.startsWith("setConfig XM0002 Detect.MotionDetect {"));
        assertTrue(sent, sent.contains("\"Enable\":true"));
        assertTrue(sent, sent.contains("\"SnapEnable\":true"));

        // A success reply (arg1 0, no JSON) gives the success toast, shows re_alermAll again and
        // switches the motion row's text.
        answer(EUIMSG.DEV_SET_JSON, 0, camera, DetectMotion.CONFIG_NAME, null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_alermAll).getVisibility());
        assertEquals("开启", ((TextView) screen.findViewById(R.id.tv_motion_alerm)).getText().toString());
    }

    @Test
    public void anOnlineCameraIsLoggedIntoAndPlaysLive() {
        // Binds a new user to serial XM0003 on the server before the live screen opens.
        server.state.bind(server.state.addUser("13800000033", "hash").phone, "pk-xm-camera", "XM0003");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0003");
        device.setNickName("Hall camera");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMShowActivity.class)
                .putExtra("device_info", device)
                .putExtra("address", "");
        XMShowActivity show = Robolectric.buildActivity(XMShowActivity.class, intent).setup().get();
        // setup() alone sends the device-state query for the serial.
        assertTrue(FunSDK.requests.contains("devState XM0003"));
        FunDevice camera = FunSupport.getInstance().findDeviceBySn("XM0003");

        // the XM cloud answers: online
        shadowOf(Looper.getMainLooper()).idle();
        // Once the state answer has run, the app logs in to the camera as admin.
        assertTrue(FunSDK.requests.toString(), FunSDK.requests.contains("login XM0003 admin"));
        // The reply chain: channel names, then login success, which makes the app ask for
        // SystemInfo with -1; a SystemInfo reply with VideoInChannel 1 leads to live play on
        // channel 0, matched by prefix because the remaining arguments are not checked.
        answer(EUIMSG.DEV_GET_CHN_NAME, 0, camera, null, "[\"CAM1\"]");
        answer(EUIMSG.DEV_LOGIN, 0, camera, null, null);
        assertTrue(FunSDK.requests.toString(), FunSDK.requests.contains("getConfig XM0003 SystemInfo -1"));
        answer(EUIMSG.DEV_GET_JSON, 0, camera, "SystemInfo", "{\"Name\":\"SystemInfo\",\"SystemInfo\":{\"VideoInChannel\":1}}");
        assertTrue(FunSDK.requests.toString(), FunSDK.requests.stream().anyMatch(r -> r.startsWith("realPlay XM0003 0 ")));

        show.findViewById(R.id.actionbar_img).performClick();
        // The action bar image opens the device detail screen with the same device_info, checked
        // by its serial.
        Intent detail = shadowOf(show).getNextStartedActivity();
        assertEquals(XMDeviceDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("XM0003", ((UserDevicesBean) detail.getSerializableExtra("device_info")).getIotId());
    }

    @Test
    public void talkAllowedAfterTheButtonWasLetGoDoesNotSendTheMicrophone() {
        server.state.bind(server.state.addUser("13800000034", "hash").phone, "pk-xm-camera", "XM0010");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0010");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMShowActivity.class)
                .putExtra("device_info", device)
                .putExtra("address", "");
        XMShowActivity show = Robolectric.buildActivity(XMShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A talk session for the serial is opened when the screen starts.
        assertTrue(FunSDK.requests.toString(), FunSDK.requests.contains("talk XM0010"));

        // pressed and let go while the system asks for the microphone, then allowed
        View talk = show.findViewById(R.id.camera_talk);
        // Without RECORD_AUDIO, the press starts the system permission request, which Robolectric
        // records as an intent for result.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(show).getNextStartedActivityForResult();
        // The finger is lifted before any answer; idling a second lets any delayed tasks of the
        // press run.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String[] asked = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(android.Manifest.permission.RECORD_AUDIO, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Marks the request count, so only requests sent after the grant are checked.
        int sent = FunSDK.requests.size();
        // The grant is delivered as a result carrying the permission names and results extras that
        // the request intent uses.
        shadowOf(show).receiveResult(ask.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED}));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> after = FunSDK.requests.subList(sent, FunSDK.requests.size());
        // With the finger already up, no talkSending request with true may follow the grant.
        assertTrue(after.toString(), after.stream().noneMatch(r -> r.startsWith("talkSending ") && r.endsWith(" true")));
    }

    @Test
    public void aTalkPressThatTheScreenCancelsStopsSendingTheMicrophone() {
        server.state.bind(server.state.addUser("13800000035", "hash").phone, "pk-xm-camera", "XM0011");
        // Granted up front, so the press starts sending right away without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMShowActivity.class)
                .putExtra("device_info", device)
                .putExtra("address", "");
        XMShowActivity show = Robolectric.buildActivity(XMShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // held to talk, then the press is taken over (the bar scrolled by the finger, the screen covered)
        View talk = show.findViewById(R.id.camera_talk);
        int sent = FunSDK.requests.size();
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Copied because a subList view is undefined once the backing list changes structurally,
        // and the cancel below appends more requests.
        java.util.List<String> held = new java.util.ArrayList<>(FunSDK.requests.subList(sent, FunSDK.requests.size()));
        assertTrue(held.toString(), held.stream().anyMatch(r -> r.startsWith("talkSending ") && r.endsWith(" true")));
        sent = FunSDK.requests.size();
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_CANCEL, 1, 1, 0));
        java.util.List<String> after = FunSDK.requests.subList(sent, FunSDK.requests.size());
        // ACTION_CANCEL must stop sending just like a release, giving a talkSending request ending
        // in false.
        assertTrue(after.toString(), after.stream().anyMatch(r -> r.startsWith("talkSending ") && r.endsWith(" false")));
    }

    @Test
    public void aFishEyeCamerasRecordingIsListedAndPlaysInTheFishEyePlayer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // One file named with this camera's serial and one with another serial; the grid then
        // counts 1, so only files of deviceSN are listed.
        java.io.File recording = new java.io.File(FunPath.PATH_VIDEO, "XM0004-20260101.mp4");
        java.nio.file.Files.write(recording.toPath(), new byte[]{0, 0, 0, 24});
        new java.io.File(FunPath.PATH_VIDEO, "XM9999-20260101.mp4").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCatImage.class)
                .putExtra("showtype", 2)
                .putExtra("deviceSN", "XM0004")
                .putExtra("isFishEye", true);
        ShowCatImage list = Robolectric.buildActivity(ShowCatImage.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.GridView grid = list.findViewById(R.id.pic_select);
        assertEquals(1, grid.getAdapter().getCount());

        // Tapping the item shows an AlertDialog; its positive button starts playback.
        grid.performItemClick(null, 0, 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowFishEyeVideo.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(ShowFishEyeVideo.class, play).setup();
        // Setting up the player sends playLocal with the recording's absolute path as the last
        // request.
        assertEquals("playLocal " + recording.getAbsolutePath(), FunSDK.requests.get(FunSDK.requests.size() - 1));
    }

    @Test
    public void aNewPasswordGoesToTheCameraWhichMayRefuseIt() {
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, "XM0005");
        FunDevice camera = FunSupport.getInstance().findDeviceBySn("XM0005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGuideDeviceChangePassw.class)
                .putExtra("FUN_DEVICE_ID", camera.getId());
        ActivityGuideDeviceChangePassw screen = Robolectric.buildActivity(ActivityGuideDeviceChangePassw.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.newPasswd)).setText("abc12345");
        ((TextView) screen.findViewById(R.id.newPasswdConfirm)).setText("abc1234");
        int sent = FunSDK.requests.size();
        screen.findViewById(R.id.userChangePasswBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.user_change_password_error_passwnotequal), ShadowToast.getTextOfLatestToast());
        // The mismatch shows its toast and sends nothing: the request count is the same as before
        // the click.
        assertEquals(sent, FunSDK.requests.size());

        ((TextView) screen.findViewById(R.id.newPasswdConfirm)).setText("abc12345");
        screen.findViewById(R.id.userChangePasswBtn).performClick();
        // With matching fields, the last request is the ModifyPassword setConfig carrying the new
        // password.
        String request = FunSDK.requests.get(FunSDK.requests.size() - 1);
        assertTrue(request, request.startsWith("setConfig XM0005 ModifyPassword ") && request.contains("\"NewPassWord\":\"abc12345\""));
        // A refusal code in arg1 becomes a toast with FunError's text for that same code.
        answer(EUIMSG.DEV_SET_JSON, -11301, camera, "ModifyPassword", null);
        assertEquals(FunError.getErrorStr(-11301), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePasswordTheCameraTookIsKeptByTheBackEndAndIsTheOldOneNextTime() throws Exception {
        session("13800000031", true);
        ActivityGuideDeviceChangePassw screen = passwordScreen("XM0006", "abc12345");
        // After the camera takes the password, the app stores it on the back end, whose answer
        // arrives on another thread; the toast is awaited for that reason.
        answer(EUIMSG.DEV_SET_JSON, 0, FunSupport.getInstance().findDeviceBySn("XM0006"), "ModifyPassword", null);
        awaitToast(screen.getString(R.string.user_forget_pwd_reset_passw_success));
        // The server keeps it with an "xmpd-" prefix: "abc12345" is stored as "xmpd-abc12345".
        assertEquals("xmpd-abc12345", server.state.devicePasswords.get("XM0006"));

        // the next change: the old password is the kept one, read back from what the back end answered
        passwordScreen("XM0006", "new54321");
        String request = FunSDK.requests.get(FunSDK.requests.size() - 1);
        // The second request's old password, abc12345, is the one read back from the back end, and
        // the new one is new54321.
        assertTrue(request, request.contains("\"PassWord\":\"abc12345\"") && request.contains("\"NewPassWord\":\"new54321\""));
        // (the camera refuses it: its loading dialog closes)
        answer(EUIMSG.DEV_SET_JSON, -11301, FunSupport.getInstance().findDeviceBySn("XM0006"), "ModifyPassword", null);
    }

    @Test
    public void aRefusedSaveIsExplainedByTheBackEndsErrorTable() throws Exception {
        // An error table entry for code 401 with an English message and a cMessage.
        JSONObject expired = new JSONObject();
        expired.put("code", 401);
        expired.put("message", "not signed in");
        expired.put("cMessage", "登录已失效");
        server.state.errorCodes.add(expired);
        // fetched at the start and at each login
        TouchProxyHelper.Companion.getOldSmartProxy().putErrorCode();
        for (int i = 0; i < 100 && TouchProxyHelper.Companion.getOldSmartProxy().getErrorCode().isEmpty(); i++) Thread.sleep(50);

        // The session's token is unknown to the server, so saving the password there is refused
        // with code 401.
        session("13800000032", false);
        passwordScreen("XM0007", "abc12345");
        answer(EUIMSG.DEV_SET_JSON, 0, FunSupport.getInstance().findDeviceBySn("XM0007"), "ModifyPassword", null);
        // The toast is the app's fixed prefix followed by the table's cMessage for 401.
        awaitToast("密码保存失败：登录已失效");
    }

    @Test
    public void theAlarmScreenOpensWithoutAKnownCamera() {
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0008");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMAlermSet.class)
                .putExtra("device_info", device);
        // No FUN_DEVICE_ID is passed, yet the screen opens and sets its title, read through the
        // home module's R.
        XMAlermSet screen = Robolectric.buildActivity(XMAlermSet.class, intent).setup().get();
        assertEquals("报警配置", ((TextView) screen.findViewById(com.my.module.home.R.id.actionbar_title)).getText().toString());
    }

    @Test
    public void theDetailScreenOpenedWithoutItsDeviceStaysBlank() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMDeviceDetail.class);
        XMDeviceDetail screen = Robolectric.buildActivity(XMDeviceDetail.class, intent).setup().get();
        // Without device_info, the nickname field keeps its empty text.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void theFirmwareRowBeforeTheCameraAnswersSaysSo() {
        // nowHomeStatus is set to "1" and the device marked as owned before the detail screen
        // opens.
        SharedPrefsUtil.getInstance().putValue("share_data", "nowHomeStatus", "1");
        UserDevicesBean device = new UserDevicesBean();
        device.setIotId("XM0009");
        device.setNickName("Porch camera");
        device.setOwned("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XMDeviceDetail.class)
                .putExtra("device_info", device);
        XMDeviceDetail screen = Robolectric.buildActivity(XMDeviceDetail.class, intent).setup().get();
        // The firmware row is tapped before any camera reply, so the screen has no device
        // information yet and only shows the toast asserted below.
        screen.findViewById(R.id.re_ota_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("暂未获取到设备信息或设备已离线"));
    }
}

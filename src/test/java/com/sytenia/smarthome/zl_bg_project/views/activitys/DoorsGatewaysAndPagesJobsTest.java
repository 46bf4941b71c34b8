/*
 * Robolectric tests run the gate, gateway, intercom and bridged-web screens against a back end
 * held by the StubSession rule, which gives each test a server with inspectable state and a
 * signed-in user. Most tests build a screen from a hand-made Intent, act on its views or dialogs,
 * then wait with StubSession.await for asynchronous work before checking both the views and the
 * server's recorded state. Some tests also set device conditions first (location mode, Bluetooth,
 * an RxJava clock, a local database row, shared preferences) because the screens read them while
 * setting up.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.my.mymvvm.base.BaseApplication;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricSubAdd;
import com.sytenia.smarthome.zl_bg_project.utils.BlePackageUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import library.common.util.TitleBar;

/** Staff at the gates and the gateways, the intercom from the add-device hub to its binding, and the bridged H5 pages, on the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DoorsGatewaysAndPagesJobsTest {

    /**
     * The rule's server and user fields are used by the tests to seed data and to check what the
     * screens sent.
     */
    @Rule
    public final StubSession.EachTest session = new StubSession.EachTest();

    @Test
    public void theStaffPassIsShownAsAQrCodeAtTheGate() throws Exception {
        SmartOpenDoorsActivity doors = Robolectric.buildActivity(SmartOpenDoorsActivity.class).setup().get();
        ImageView qr = doors.findViewById(R.id.QRImageView);
        // The QR bitmap arrives asynchronously, so the test waits for a BitmapDrawable instead of
        // checking right after setup.
        assertTrue(StubSession.await(() -> qr != null && qr.getDrawable() instanceof BitmapDrawable));
        // The server must also have recorded a staff QR code under the signed-in user's id.
        assertNotNull(session.server.state.property.staffQrCodes.get(session.user.userId));
    }

    @Test
    public void closingTheGateScreenMidScanStopsTheScansTimeout() {
        // A TestScheduler replaces the computation scheduler, so timed Rx work only fires when the
        // test advances the clock; the finally block restores the default for later tests.
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            // High-accuracy location, an enabled adapter, the BLE feature and an initialised
            // BleManager are set first so that choosing the Bluetooth tab actually starts a scan.
            android.provider.Settings.Secure.putInt(BaseApplication.application.getContentResolver(),
                    android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(BaseApplication.application.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
            com.clj.fastble.BleManager.getInstance().init(BaseApplication.application);
            org.robolectric.android.controller.ActivityController<SmartOpenDoorsActivity> gate = Robolectric.buildActivity(SmartOpenDoorsActivity.class).setup();
            // the Bluetooth tab starts a scan, then the user leaves the screen
            gate.get().findViewById(R.id.mBluetoothRadio).performClick();
            // The screen is destroyed before any time passes, so a timeout still running
            // afterwards can only come from a subscription that outlived it.
            gate.destroy();
            // Sixteen seconds of virtual time are run, then the main looper is idled so any toast
            // posted by a leftover timeout would be shown.
            clock.advanceTimeBy(16, java.util.concurrent.TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // showedToast matches the exact text, so this only proves that the timeout toast with
            // that wording never appeared.
            assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("蓝牙搜索超时"));
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void theLiftIsAskedForItsCalibrationCodeThenWrittenTheFloors() {
        // The query frame is a fixed byte sequence; these tests pin every byte, so any change to
        // the framing in BlePackageUtils must keep them.
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x01, 0x00, (byte) 0xAB}, BlePackageUtils.getCommandData());
        String answer = "aa8102a1b2d0";
        // The hex reply must be recognised as a calibration answer before its code is extracted
        // for the builder.
        assertTrue(BlePackageUtils.isCalibrantion(answer));
        // The builder combines the extracted calibration string with the floor list 3 and 5 into a
        // single write frame.
        byte[] write = new BlePackageUtils.Builder()
                .setCalibString(BlePackageUtils.getCalibration(answer))
                .setInputData(Arrays.asList(3, 5))
                .build().getBlePackData();
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x02, 0x04, (byte) 0xA1, (byte) 0xB2, 0x03, 0x05, 0x0B}, write);
        // A reply in this form must be read as a successful write.
        assertTrue(BlePackageUtils.isWriteSuccess("aa820100ad"));
    }

    @Test
    public void aScannedSubDeviceIsBoundToTheGatewayPickedForIt() throws Exception {
        JSONObject gateway = new JSONObject();
        gateway.put("id", "g7");
        gateway.put("nickname", "Meter room");
        // the only gateway of the projects
        session.server.state.property.electricGateways.clear();
        session.server.state.property.electricGateways.add(gateway);
        // what the scan screen hands on for a smart-electric sub-device
        Intent scanned = new Intent().putExtra("ElectricSubAdd", new ElectricSubAdd("2", "BC-88", "SN88", "Breaker", "pk-breaker", "5", ""))
                .putExtra("mSN_DATA", "SN88");
        // Naming the component lets Robolectric build the activity from this Intent.
        scanned.setClassName(BaseApplication.application, SelectGatewayActivity.class.getName());

        SelectGatewayActivity pick = Robolectric.buildActivity(SelectGatewayActivity.class, scanned).setup().get();
        RecyclerView gateways = pick.findViewById(R.id.mRecyclerView);
        // The gateway list loads from the back end, so the test waits until its single row is
        // bound.
        assertTrue(StubSession.await(() -> gateways.getAdapter().getItemCount() == 1));
        StubSession.rowWithText(gateways, "Meter room").performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // The naming dialog must start filled with the serial number passed in mSN_DATA.
        assertEquals("SN88", ((TextView) name.findViewById(R.id.mEditName)).getText().toString());
        ((TextView) name.findViewById(R.id.mEditLocation)).setText("Basement");
        name.findViewById(R.id.mConfirm).performClick();

        // The screen finishes once binding succeeds, so waiting for isFinishing comes before
        // reading the server's first bound device.
        assertTrue(StubSession.await(pick::isFinishing));
        JSONObject bound = session.server.state.property.boundDevices.get(0);
        assertEquals("g7", bound.getString("gatewayId"));
        assertEquals("Basement", bound.getString("location"));
        // The bound record must carry the picked gateway's id, the typed location and the
        // sub-device's product key.
        assertEquals("pk-breaker", bound.getString("productKey"));
    }

    @Test
    public void theZigBeeGuidesHelpShowsItsTitleAndTheJoiningCountdownRuns() throws Exception {
        // the guide the IoT platform gave for the product, as the guide screen hands it on
        com.sytenia.smarthome.zl_bg_project.bean.info.ExplainDevice guide = new com.google.gson.Gson().fromJson(
                "{\"productKey\":\"pk-plug\",\"i18nDTO\":{\"i18nData\":{\"helpTitle\":{\"zh-CN\":\"Reset the plug\"}}}}",
                com.sytenia.smarthome.zl_bg_project.bean.info.ExplainDevice.class);
        // The guide travels under the ExplainDeviceHelp extra; the title bar must show its
        // helpTitle entry.
        Intent help = new Intent().putExtra(ExplainDeviceActivity.ExplainDeviceHelp, guide);
        help.setClassName(BaseApplication.application, ExplainDeviceHelpActivity.class.getName());
        ExplainDeviceHelpActivity shown = Robolectric.buildActivity(ExplainDeviceHelpActivity.class, help).setup().get();
        assertEquals("Reset the plug", ((TitleBar) shown.findViewById(R.id.mTitleBar)).titleText.getText().toString());

        // A 30-second timeout is passed; the wait for the text "2" shows the countdown text is
        // being updated while the screen is open.
        Intent wait = new Intent().putExtra(ExplainDeviceLoadingActivity.LoadingTimeOut, 30);
        wait.setClassName(BaseApplication.application, ExplainDeviceLoadingActivity.class.getName());
        ExplainDeviceLoadingActivity loading = Robolectric.buildActivity(ExplainDeviceLoadingActivity.class, wait).setup().get();
        TextView seconds = loading.findViewById(R.id.mProgressText);
        assertTrue(StubSession.await(() -> "2".equals(seconds.getText().toString())));
    }

    @Test
    public void theIntercomScreensOpenWithWhatTheirCallersHandOn() {
        // the home tab's intercom device
        com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean door = new com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean();
        door.setNickName("Front door panel");
        // The intercom device is passed under JxSDKTAG, and its nickname becomes the title.
        Intent device = new Intent().putExtra(JxSDKActivity.JxSDKTAG, door);
        device.setClassName(BaseApplication.application, JxSDKActivity.class.getName());
        JxSDKActivity sdk = Robolectric.buildActivity(JxSDKActivity.class, device).setup().get();
        assertEquals("Front door panel", ((TextView) sdk.findViewById(R.id.titleText)).getText().toString());

        // the point-to-point call screen (nothing in the app starts it)
        Robolectric.buildActivity(JxCallP2PActivity.class).setup();
    }

    @Test
    public void aPointToPointCallTakesThePhonesAudioOnlyWhileItsScreenIsOpen() {
        android.media.AudioManager audio = (android.media.AudioManager) BaseApplication.application.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Setting up the call screen must switch audio to communication mode with the speaker on.
        org.robolectric.android.controller.ActivityController<JxCallP2PActivity> call = Robolectric.buildActivity(JxCallP2PActivity.class).setup();
        assertEquals(android.media.AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
        // Running pause, stop and destroy in order must put the mode back to normal and turn the
        // speaker off.
        call.pause().stop().destroy();
        assertEquals(android.media.AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(!audio.isSpeakerphoneOn());
    }

    @Test
    public void theBackEndsCatalogueListsTheIntercomWhichOpensItsBindingOnceItsDeviceIsFound() throws Exception {
        NewAddDeviceActivity hub = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        RecyclerView catalogue = hub.findViewById(R.id.mAddRecyclerView);
        // the catalogue the back end starts with
        assertTrue(StubSession.await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() > 0));
        StubSession.rowWithText(catalogue, "Intercom").performClick();
        // the IoT platform's provisioning page, which hands back the device it found
        org.robolectric.shadows.ShadowActivity.IntentForResult provisioning = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(NewAddDeviceActivity.RouterUrl, provisioning.intent.getDataString());
        // Answering with the first intercom product key is what routes the hub to the intercom
        // binding, and the device name must be forwarded there.
        shadowOf(hub).receiveResult(provisioning.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("productKey", com.smart.lock.utils.ConstantUtil.JXStrings[0]).putExtra("deviceName", "JX-01"));
        Intent bind = shadowOf(hub).getNextStartedActivity();
        assertEquals(JxWifiConfigActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("JX-01", bind.getStringExtra("deviceName"));
    }

    @Test
    public void cancellingTheLocationPromptOfAWifiCameraClosesTheHubsLoadingDialog() throws Exception {
        // Location is turned off so that picking the camera raises the prompt to turn it on.
        android.provider.Settings.Secure.putInt(BaseApplication.application.getContentResolver(),
                android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_OFF);
        NewAddDeviceActivity hub = Robolectric.buildActivity(NewAddDeviceActivity.class).setup().get();
        RecyclerView catalogue = hub.findViewById(R.id.mAddRecyclerView);
        assertTrue(StubSession.await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() > 0));
        StubSession.rowWithText(catalogue, "XM camera").performClick();
        // location is off: the user cancels the prompt to turn it on
        ((com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog) ShadowDialog.getLatestDialog()).onDialogButtonListener().CancelClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After cancelling, none of the dialogs shown during the test may still be showing,
        // including the hub's loading dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void anIntercomIsBoundToTheHouseItsIndoorUnitNamesInThePropertysCommunity() throws Exception {
        // addHouse returns the new house's id; its community id is later handed back as the
        // scanned QR.
        String houseId = session.server.intercom.addHouse("Park", "3", "2", "101", "d1=Gate");
        String community = session.server.intercom.houses.get(houseId).communityId;
        // the indoor unit reported its family (building-unit-house) to the IoT platform
        session.server.state.deviceFor("pk-jx", "JX-01").properties.put("jingxiFamilyInfo", "{\"familyId\":\"is:3-2-101\"}");
        // the signed-in account as the main screen stores it
        com.belderix.sytenia.aep.living.utils.MyDatabaseManager db = new com.belderix.sytenia.aep.living.utils.MyDatabaseManager(BaseApplication.application);
        // A database row for the user with their phone as userName lets the binding screen read
        // the signed-in account.
        db.initDatabase();
        db.insertSmarthomeData(session.user.userId, "{\"userName\":\"" + session.user.phone + "\"}", "");
        // an intercom login of an earlier test is another stand-in's; the intercom client tells CloudTalkUtils its state
        cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage intercom = cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage.getInstance();
        // loginOverdue clears a login left on the shared singleton by an earlier test, and
        // CloudTalkUtils is set as its state listener again.
        intercom.loginOverdue();
        intercom.setiCloudServerStateListener(com.belderix.sytenia.aep.living.utils.CloudTalkUtils.getInstance());

        // the add-device hub's intercom product, which it routes to the intercom binding
        library.common.other.SharedPrefsUtil.getInstance().putValue("sp_noclear_file", "support_device",
                "[{\"productKey\":\"pk-jx\",\"appProductName\":\"Intercom\",\"fileRealPath\":\"\"}]");
        Intent bind = new Intent().putExtra("productKey", "pk-jx").putExtra("hyProductKey", "hy-jx").putExtra("deviceName", "JX-01");
        bind.setClassName(BaseApplication.application, JxWifiConfigActivity.class.getName());
        JxWifiConfigActivity jx = Robolectric.buildActivity(JxWifiConfigActivity.class, bind).setup().get();
        assertTrue(StubSession.await(() -> intercom.getLogInState() == cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage.SERVER_LOGIN_SUCCESS));
        // then the indoor unit's family comes from the back end
        java.lang.reflect.Field family = JxWifiConfigActivity.class.getDeclaredField("mFamilyId");
        family.setAccessible(true);
        assertTrue(StubSession.await(() -> {
            try {
                return "3-2-101".equals(family.get(jx));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));

        // the community row opens the scanner, which answers the community code of the property's QR
        jx.findViewById(R.id.community_select).performClick();
        Intent scan = shadowOf(jx).getNextStartedActivityForResult().intent;
        assertEquals(com.belderix.sytenia.aep.living.page.AddDevice.AddScanActivity.class.getName(), scan.getComponent().getClassName());
        // Returning JXWIFICONFIG_resultCode with the community id under JXWIFICONFIG_QR makes the
        // screen look up that house and fill in community, building, unit and house.
        shadowOf(jx).receiveResult(scan, JxWifiConfigActivity.JXWIFICONFIG_resultCode, new Intent().putExtra(JxWifiConfigActivity.JXWIFICONFIG_QR, community));
        TextView house = jx.findViewById(R.id.house_text);
        assertTrue(StubSession.await(() -> "101".equals(house.getText().toString())));
        assertEquals("Park", ((TextView) jx.findViewById(R.id.community_text)).getText().toString());
        assertEquals("3", ((TextView) jx.findViewById(R.id.building_text)).getText().toString());
        assertEquals("2", ((TextView) jx.findViewById(R.id.unit_text)).getText().toString());

        ((TextView) jx.findViewById(R.id.house_username)).setText("Ann");
        ((TextView) jx.findViewById(R.id.house_cardid)).setText("ID-778");
        ((TextView) jx.findViewById(R.id.houst_phone_no)).setText(session.user.phone);
        jx.findViewById(R.id.user_type_select).performClick();
        // The user-type choices open in a popup window, whose list is searched for the owner row.
        RecyclerView types = shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        StubSession.rowWithText(types, jx.getString(R.string.house_own)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The add button first binds the house on the intercom server, then binds the device on
        // the app's back end.
        jx.findViewById(R.id.house_add).performClick();

        // the house is bound on the intercom server, the intercom on the app's back end, then its room and name are asked
        assertTrue(StubSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.choose_room_dialog_nicknameEdite) != null));
        Dialog room = ShadowDialog.getLatestDialog();
        assertEquals("Intercom", ((TextView) room.findViewById(R.id.choose_room_dialog_nicknameEdite)).getText().toString());
        // The back end must list the account's phone among the intercom's users.
        assertTrue(session.server.state.deviceFor("pk-jx", "JX-01").users.contains(session.user.phone));
        java.util.concurrent.atomic.AtomicReference<Object> houses = new java.util.concurrent.atomic.AtomicReference<>();
        // The house list is fetched from the intercom server through a callback, which the test
        // waits on.
        cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest.getHouseList((ok, ret) -> houses.set(ret));
        assertTrue(StubSession.await(() -> houses.get() != null));
        // (after the house that the account's home already has)
        assertEquals(houseId, ((cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet) houses.get()).getList().get(1).getHouseId());

        // the name given in the room dialog lands on the intercom, which the back end keeps under its house
        room.findViewById(R.id.choose_room_dialog_button_comfirm).performClick();
        // Confirming the room dialog must store the intercom under the house's id with the
        // nickname shown in the dialog.
        assertTrue(StubSession.await(() -> session.server.state.devices.get(houseId) != null
                && "Intercom".equals(session.server.state.devices.get(houseId).nickName)));
    }

    @Test
    public void theIntercomFormRefusesAnEmptyCommunity() {
        Intent bind = new Intent().putExtra("productKey", "pk-jx").putExtra("hyProductKey", "hy-jx").putExtra("deviceName", "JX-01");
        bind.setClassName(BaseApplication.application, JxWifiConfigActivity.class.getName());
        JxWifiConfigActivity jx = Robolectric.buildActivity(JxWifiConfigActivity.class, bind).setup().get();

        // nobody scanned the property's QR or filled the form in
        jx.findViewById(R.id.house_add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The latest toast must ask for a community.
        assertEquals(jx.getString(R.string.select_community), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // and nothing was bound on the back end
        assertTrue(session.server.state.devices.values().stream().noneMatch(d -> "JX-01".equals(d.deviceName)));
    }

    @Test
    public void aBridgedPageLoadsItsAddressAndClosesItsScreenWhenItAsks() throws Exception {
        String page = session.server.baseUrl() + "/files/notice.html";
        Intent open = new Intent().putExtra(BananH5Activity.BANAN_H5, page);
        open.setClassName(BaseApplication.application, BananH5Activity.class.getName());
        BananH5Activity h5 = Robolectric.buildActivity(BananH5Activity.class, open).setup().get();
        ImplMyBridgeMyWebView web = h5.findViewById(R.id.mImplBridgeWebView);
        // The page address passed under BANAN_H5 must be the URL the web view loaded.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // The page is marked as loaded before a message is dispatched to the bridge.
        web.onPageLoaded();
        // The finishActivity message must finish the screen, and the last loaded URL must carry
        // the callback id cb_9, which shows the bridge answered the page.
        web.dispatchMessage("{\"handlerName\":\"finishActivity\",\"callbackId\":\"cb_9\",\"data\":\"{}\"}");
        assertTrue(h5.isFinishing());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("cb_9"));
    }
}

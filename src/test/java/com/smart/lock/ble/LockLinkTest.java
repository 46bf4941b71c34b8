/*
 * Runs the lock's Bluetooth path end to end under Robolectric. BleManagerHelper connects to a
 * shadow GATT, BleCardService writes encrypted command frames and parses the lock's notifications,
 * and the Wi-Fi and network screens react to the parsed replies. Frames from the lock are built by
 * lockFrame and delivered in 20-byte pieces by notifyFromLock, and the frames the service sent are
 * read back from its log by lastSentFrame. setUp installs the link key for MAC, and tearDown stops
 * the service and replaces the key MessageCreator holds, since both are shared across the tests.
 */
package com.smart.lock.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.smart.lock.ble.listener.UiListener;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.entity.Device;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.ui.NetworkSettingActivity;
import com.smart.lock.ui.WifiConfigActivity;
import com.smart.lock.ui.WifiSettingActivity;
import com.smart.lock.utils.StringUtil;
import com.sytenia.smarthome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockLinkTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * 16 bytes, the size of an AES-128 key; the tests decrypt the sent frames with it.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private Application app;
    private BleManagerHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        helper = BleManagerHelper.getInstance(app);
        // Stores KEY as the link key for MAC before any connection is made.
        BleManagerHelper.setSk(MAC, KEY);
    }

    @After
    public void tearDown() {
        helper.stopService();
        // Replaces the key MessageCreator holds, so the next test starts from its own setSk.
        MessageCreator.setSk(new byte[16]);
    }

    /** A reply frame as the lock sends it: cmd, length, the AES data, CRC. */
    static byte[] lockFrame(byte cmd, byte[] plain) {
        // Zero-pads the plain data to the next multiple of 16, so 5 bytes become 16 and 17 become
        // 32.
        byte[] data = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        // Encrypts in place with the 128-bit or the 256-bit key, whichever MessageCreator
        // currently selects, so the service decrypts with the same key.
        if (MessageCreator.mIs128Code) {
            AES_ECB_PKCS7.AES128Encode(data, data, MessageCreator.m128AK);
        } else {
            AES_ECB_PKCS7.AES256Encode(data, data, MessageCreator.m256AK);
        }
        // Five bytes surround the data: cmd, two length bytes and two CRC bytes, so 16 data bytes
        // make a 21-byte frame.
        byte[] frame = new byte[data.length + 5];
        frame[0] = cmd;
        // The data length goes high byte first, so 16 bytes give 00 10.
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        byte[] crc = new byte[2];
        // CRC16 over the first length + 3 bytes (cmd, length and data) fills the last two bytes.
        StringUtil.short2Bytes(StringUtil.crc16(frame, data.length + 3), crc);
        System.arraycopy(crc, 0, frame, data.length + 3, 2);
        return frame;
    }

    /**
     * Builds a plain Wi-Fi report: two leading bytes, then five fields, each a length byte
     * followed by its bytes. For ("ap2", "", "1") that gives 1, -60, 3 'a' 'p' '2', 0, 1 '1', 0,
     * 0, eleven bytes, which lockFrame pads to 16.
     */
    static byte[] wifiReport(String ssid, String url, String port) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(-60);
        for (String field : new String[]{ssid, url, port, "", ""}) {
            // The length is the char count, which equals the byte count for the ASCII text these
            // tests pass.
            out.write(field.length());
            out.write(field.getBytes(), 0, field.length());
        }
        return out.toByteArray();
    }

    /**
     * Opens a link through the helper, completes it by hand on the shadow GATT and returns that
     * GATT for the later notifications.
     */
    private BluetoothGatt connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("oldMAC", MAC);
        // Type 6, with oldMAC in the bundle, makes the helper open a GATT link to MAC.
        helper.connectBle((byte) 6, bundle, app);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The last GATT opened on the device is the one this connect call made.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // The service and its write and notify characteristics use the UUIDs BleCardService
        // declares, and the notify characteristic carries a CCC descriptor as a notifying
        // characteristic does.
        BluetoothGattService service = new BluetoothGattService(BleCardService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleCardService.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleCardService.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleCardService.CCC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(MAC);
        // The GATT callback is called directly with a connected state and then with discovered
        // services.
        helper.getBleCardService().getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        helper.getBleCardService().getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        // Runs what the callback posted, so the link is set up by the time connect returns.
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    /** The last frame BleCardService logged as sent by that creator. */
    private static byte[] lastSentFrame(String creator) {
        // Later matches overwrite earlier ones, so the newest frame from that creator wins.
        String hex = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtilBleCardService")) {
            int at = item.msg.indexOf(creator + " send ");
            if (at >= 0) {
                // 6 is the length of " send ", so a message "BleCmd57Creator send 57:00:10" yields
                // "57:00:10".
                hex = item.msg.substring(at + creator.length() + 6);
            }
        }
        // Fails the test when that creator never logged a send.
        assertNotNull(hex);
        String[] parts = hex.split(":");
        byte[] frame = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            frame[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return frame;
    }

    /**
     * Delivers a lock frame as notifications on the notify characteristic, straight to the
     * service's GATT callback.
     */
    private void notifyFromLock(BluetoothGatt gatt, byte[] frame) {
        BluetoothGattCharacteristic notify = gatt.getService(BleCardService.SERVICE_UUID).getCharacteristic(BleCardService.NOTIFY_UUID);
        // At most 20 bytes per notification, so a 21-byte frame arrives as 20 bytes and then 1.
        for (int off = 0; off < frame.length; off += 20) {
            notify.setValue(Arrays.copyOfRange(frame, off, Math.min(frame.length, off + 20)));
            helper.getBleCardService().getGattCallback().onCharacteristicChanged(gatt, notify);
        }
        // Parsed replies are handed on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiSettingQueriesTheLockAndShowsItsReport() {
        BluetoothGatt gatt = connect();
        assertEquals(Device.BLE_CONNECTED, Device.getInstance(app).getState());

        // Opening the screen sends the 0x57 query over the link.
        WifiSettingActivity activity = Robolectric.buildActivity(WifiSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the query 0x57 went out (in two GATT writes) encrypted with the link key
        byte[] sent = lastSentFrame("BleCmd57Creator");
        assertEquals(0x57, sent[0]);
        // With two writes, the second one starts with the frame's last byte; a 21-byte frame
        // splits into 20 + 1.
        assertEquals(sent[sent.length - 1], shadowOf(gatt).getLatestWrittenBytes()[0]);
        byte[] plain = new byte[16];
        // Bytes 3 to 18 are the first AES block after cmd and length.
        AES_ECB_PKCS7.AES128Decode(Arrays.copyOfRange(sent, 3, 19), plain, KEY);
        assertEquals(1, plain[0]);

        // The lock answers with 0x58 carrying the report, which fills the three fields below.
        notifyFromLock(gatt, lockFrame((byte) 0x58, wifiReport("home-ap", "10.1.2.3", "8080")));

        assertEquals("home-ap", ((TextView) activity.findViewById(R.id.ssid_tv)).getText().toString());
        assertEquals("10.1.2.3", ((TextView) activity.findViewById(R.id.et_ip)).getText().toString());
        assertEquals("8080", ((TextView) activity.findViewById(R.id.et_port)).getText().toString());
    }

    @Test
    public void wifiSettingListsTheAccessPointsAndTheChosenOneGoesOnToTheServerSetting() {
        BluetoothGatt gatt = connect();
        // Granted so that the screen can read the scan results set next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("home-ap", "11:22:33:44:55:66", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        // visible() attaches the window so that the list can be laid out.
        WifiSettingActivity activity = Robolectric.buildActivity(WifiSettingActivity.class).setup().visible().get();
        // the lock can't read its Wi-Fi settings (code 5): the page lists the access points
        notifyFromLock(gatt, lockFrame((byte) 0x5E, new byte[]{0, 0, 0, 0, 5}));
        RecyclerView list = activity.findViewById(R.id.wifi_list_rv);
        // A RecyclerView creates its rows only on layout; measuring and laying it out gives the
        // first row a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicking the only access-point row starts WifiConfigActivity.
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();

        Intent config = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), config.getComponent().getClassName());
        WifiConfigActivity configActivity = Robolectric.buildActivity(WifiConfigActivity.class, config).setup().get();
        assertEquals("home-ap", ((TextView) configActivity.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) configActivity.findViewById(R.id.etPayPwd)).setText(" secret1 ");
        // The password was typed with spaces around it; the model below holds it trimmed.
        configActivity.findViewById(R.id.next_btn).performClick();

        Intent network = shadowOf(configActivity).getNextStartedActivity();
        assertEquals(NetworkSettingActivity.class.getName(), network.getComponent().getClassName());
        // The model carries the chosen network's SSID, the typed password and the access point's
        // BSSID.
        WifiModel model = (WifiModel) network.getSerializableExtra("wifiModel");
        assertEquals("home-ap", model.getSsid());
        assertEquals("secret1", model.getPassword());
        assertEquals("11:22:33:44:55:66", model.getApMac());
    }

    @Test
    public void networkSettingWritesTheServerAndClosesOnTheLocksAnswer() {
        BluetoothGatt gatt = connect();
        WifiModel model = new WifiModel();
        model.setSsid("home-ap");
        NetworkSettingActivity activity = Robolectric.buildActivity(NetworkSettingActivity.class,
                new Intent(app, NetworkSettingActivity.class).putExtra("wifiModel", model)).setup().get();
        ((TextView) activity.findViewById(R.id.et_ip)).setText("10.9.8.7");
        ((TextView) activity.findViewById(R.id.et_port)).setText("9000");
        // Confirming sends 0x55 over the link.
        activity.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 0x55 carries the settings, encrypted with the link key
        byte[] sent = lastSentFrame("BleCmd55Creator");
        assertEquals(0x55, sent[0]);
        // The length comes from bytes 1 and 2, high byte first, so 00 20 gives 32.
        int length = (sent[1] & 0xff) << 8 | (sent[2] & 0xff);
        byte[] plain = new byte[length];
        AES_ECB_PKCS7.AES128Decode(Arrays.copyOfRange(sent, 3, 3 + length), plain, KEY);
        // ISO-8859-1 maps each byte to one char, so any bytes decode and the ASCII values can be
        // searched for.
        String text = new String(plain, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("home-ap") && text.contains("10.9.8.7") && text.contains("9000"));

        // the lock answers with result code 3: set up
        notifyFromLock(gatt, lockFrame((byte) 0x5E, new byte[]{0, 0, 0, 0, 3}));
        assertEquals(app.getString(R.string.wifi_configuration_success), ShadowToast.getTextOfLatestToast());
        // The success answer both shows the toast and closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Collects what BleManagerHelper hands the screens. */
    static class Recorder implements UiListener {
        /**
         * Messages handed on through dispatchUiCallback, in arrival order.
         */
        final List<Message> replies = new ArrayList<>();
        /**
         * Messages the helper reports through sendFailed.
         */
        final List<Message> failed = new ArrayList<>();

        public void sendFailed(Message msg) { failed.add(msg); }
        public void dispatchUiCallback(Message msg, Device device, int type) { replies.add(msg); }
        public void reConnectBle(Device device) { }
        public void scanDevFailed() { }
        public void deviceStateChange(Device device, int state) { }
        public void addUserSuccess(Device device) { }
    }

    @Test
    public void framesAreJoinedCheckedAndParsedWithTheLinkKey() {
        Recorder recorder = new Recorder();
        // Registered for this test only; finally removes it so that other tests are not recorded
        // into it.
        helper.addUiListener(recorder);
        try {
            // A 32-byte key; lockFrame then encrypts with whichever key MessageCreator selects
            // after this call.
            MessageCreator.setSk("0123456789abcdef0123456789abcdef".getBytes());
            byte[] good = lockFrame((byte) 0x58, wifiReport("ap2", "", "1"));
            byte[] bad = good.clone();
            // Flips the lowest bit of the last CRC byte, so the check fails.
            bad[bad.length - 1] ^= 1;
            byte[] unknown = lockFrame((byte) 0x70, new byte[]{1});
            BleCardService service = helper.getBleCardService();
            // Neither the corrupted frame nor the unknown command 0x70 adds a reply; the count
            // below covers only the two good frames.
            service.onReceive(bad);
            service.onReceive(unknown);
            // one frame in three pieces, then the next frame starting in the same piece
            byte[] joined = new byte[good.length * 2];
            System.arraycopy(good, 0, joined, 0, good.length);
            System.arraycopy(good, 0, joined, good.length, good.length);
            // The pieces are 2 bytes, then the rest of the first frame plus 4 bytes of the second,
            // then the remainder. For the 21-byte frame here, the second piece is bytes 2 to 24
            // and the third is bytes 25 to 41.
            service.onReceive(Arrays.copyOfRange(joined, 0, 2));
            service.onReceive(Arrays.copyOfRange(joined, 2, good.length + 4));
            // The first reply is already there before any idling, so the service dispatches it as
            // soon as the frame is complete.
            assertEquals(1, recorder.replies.size());
            // The remaining bytes complete the second frame.
            service.onReceive(Arrays.copyOfRange(joined, good.length + 4, joined.length));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, recorder.replies.size());
            Message reply = recorder.replies.get(0);
            assertEquals(0x58, reply.getType());
            WifiModel model = (WifiModel) reply.getData().getSerializable("wifiModel");
            assertEquals("ap2", model.getSsid());
            // The report's port field "1" comes back as the number 1.
            assertEquals(1, model.getServerPort());
        } finally {
            helper.removeUiListener(recorder);
        }
    }

    @Test
    public void commandWithoutLinkFailsAndErrorReplyCarriesItsCode() {
        Recorder recorder = new Recorder();
        helper.addUiListener(recorder);
        try {
            // No connect in this test, so the send fails at once with EXCEPTION_SEND_FAIL for type
            // 0x19.
            helper.getBleCardService().sendCmd19((byte) 7);
            assertEquals(1, recorder.failed.size());
            assertEquals(Message.EXCEPTION_SEND_FAIL, recorder.failed.get(0).getException());
            assertEquals(0x19, recorder.failed.get(0).getType());

            // An error reply 0x5E passed straight to onReceive; parsing it needs no GATT link.
            helper.getBleCardService().onReceive(lockFrame((byte) 0x5E, new byte[]{0x55, 0, 0, 0, 4}));
            Message reply = recorder.replies.get(0);
            // 94 is 0x5E.
            assertEquals(94, reply.getType());
            // The errCode extra holds the four bytes that follow the first plain byte.
            assertArrayEquals(new byte[]{0, 0, 0, 4}, reply.getData().getByteArray("errCode"));
        } finally {
            helper.removeUiListener(recorder);
        }
    }

    @Test
    public void aCommandSentWhileAnotherAwaitsItsReplyGoesOutAfterItAndStillTimesOut() {
        Recorder recorder = new Recorder();
        helper.addUiListener(recorder);
        try {
            BluetoothGatt gatt = connect();
            BleCardService service = helper.getBleCardService();
            service.sendCmd57((byte) 1);
            // Sent while 0x57 still waits for its answer, so 0x19 is held back until that answer
            // comes.
            service.sendCmd19((byte) 7);
            // the lock answers the first command only
            notifyFromLock(gatt, lockFrame((byte) 0x58, wifiReport("home-ap", "10.1.2.3", "8080")));
            // The 0x58 answer settles 0x57 only, and no failure has been reported yet.
            assertEquals(1, recorder.replies.size());
            assertEquals(0, recorder.failed.size());

            // Advancing the looper clock past REPLY_TIMEOUT lets the timeout for 0x19 fire, since
            // the lock never answers it.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(BleCardService.REPLY_TIMEOUT + 1));
            assertEquals(1, recorder.failed.size());
            assertEquals(0x19, recorder.failed.get(0).getType());
            assertEquals(Message.EXCEPTION_TIMEOUT, recorder.failed.get(0).getException());
        } finally {
            helper.removeUiListener(recorder);
        }
    }

    @Test
    public void deletingAllUsersWaitsTheTenSecondsItIsGivenForTheLocksReply() {
        Recorder recorder = new Recorder();
        helper.addUiListener(recorder);
        try {
            connect();
            // as the user manager's "delete all users" sends it
            helper.getBleCardService().sendCmd13((byte) 3, (short) 10);
            // After the ordinary reply timeout the delete is still waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(BleCardService.REPLY_TIMEOUT + 1));
            assertEquals(0, recorder.failed.size());

            // Five more seconds passes the longer wait given to this command, and only then does
            // it time out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            assertEquals(1, recorder.failed.size());
            assertEquals(Message.EXCEPTION_TIMEOUT, recorder.failed.get(0).getException());
        } finally {
            helper.removeUiListener(recorder);
        }
    }

    @Test
    public void networkSettingSendsANonAsciiNetworkNameWhole() {
        submitNetworkSetting("咖啡馆-ap", "9000");

        byte[] sent = lastSentFrame("BleCmd55Creator");
        int length = (sent[1] & 0xff) << 8 | (sent[2] & 0xff);
        byte[] plain = new byte[length];
        AES_ECB_PKCS7.AES128Decode(Arrays.copyOfRange(sent, 3, 3 + length), plain, KEY);
        // capabilities, then the name's length in bytes and its UTF-8 bytes
        byte[] ssid = "咖啡馆-ap".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // "咖啡馆-ap" is 12 UTF-8 bytes, three for each of the three Chinese characters plus three
        // ASCII bytes, and the length byte says 12.
        assertEquals(ssid.length, plain[1]);
        assertArrayEquals(ssid, Arrays.copyOfRange(plain, 2, 2 + ssid.length));
    }

    @Test
    public void networkSettingAnswersAPortTooLargeWithThePortTip() {
        // 99999999999 is beyond the int range.
        NetworkSettingActivity activity = submitNetworkSetting("home-ap", "99999999999");

        assertEquals(app.getString(R.string.port_tips), ShadowToast.getTextOfLatestToast());
        // The screen stays open and shows the port tip.
        assertTrue(!activity.isFinishing());
    }

    /** The lock's network screen, connected, confirmed with this network's name, an address and the port. */
    private NetworkSettingActivity submitNetworkSetting(String ssid, String port) {
        // Connects first, so the confirm press has a link to send over.
        connect();
        WifiModel model = new WifiModel();
        model.setSsid(ssid);
        NetworkSettingActivity activity = Robolectric.buildActivity(NetworkSettingActivity.class,
                new Intent(app, NetworkSettingActivity.class).putExtra("wifiModel", model)).setup().get();
        ((TextView) activity.findViewById(R.id.et_ip)).setText("10.9.8.7");
        ((TextView) activity.findViewById(R.id.et_port)).setText(port);
        activity.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

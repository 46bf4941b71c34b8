/*
 * Exercises the X7 lock flows against the stub server that PageTests starts: a ring that opens a
 * video call and unlocks, open-door keys and unbinding, a connect with no lock in reach, binding a
 * scanned lock, and Wi-Fi setup over BLE. The nested Lock plays the lock's side of the Bluetooth
 * link under Robolectric's shadows. It advertises, takes over the GATT callback the app registered
 * and forwards every event to it, and answers each framed write. The local signIn and await stand
 * in for the PageTests helpers, which are package-private there and not visible from this package.
 */
package com.belderix.sytenia.aep.living.page.x7video;

import com.belderix.sytenia.aep.living.page.PageTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.x7video.add.BluetoothFindActivity;
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7RingActivity;
import com.belderix.sytenia.aep.living.page.x7video.videocall.X7VideoActivity;
import com.my.mymvvm.common.bean.CommonCallBack;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;

/** The X7 lock: video call with remote unlock, binding and Wi-Fi setup over BLE, open-door keys and unbind on the lock API stand-in, BLE link failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class X7LockTest extends PageTests {
    /**
     * Registers the user and a token on the stub server and stores the token and user id under
     * share_data; unlike the PageTests version, it sets no random key and no home status.
     */
    private static StubState.User signIn(String phone) {
        StubState.User u = server.state.addUser(phone, "hash");
        String token = "token-" + phone;
        server.state.tokens.put(token, phone);
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", u.userId);
        return u;
    }

    /**
     * The lock is a stub device of product key x7pk whose device name is the MAC, owned by and
     * shared with the given phone.
     */
    private static StubState.Device lockOf(String phone, String mac) {
        StubState.Device d = server.state.deviceFor("x7pk", mac);
        d.users.add(phone);
        d.owner = phone;
        return d;
    }

    /**
     * Each of up to 150 rounds advances the main looper's clock by 50 ms and sleeps 50 ms of real
     * time, so a condition gets about 7.5 s; on a timeout the message carries the latest toast.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    @Test
    public void aRingOpensTheCallWhichWakesTheLockAndUnlocksWithAFreshKey() throws Exception {
        signIn("13800000001");
        StubState.Device lock = lockOf("13800000001", "AA:BB:CC:00:00:01");
        // the ring as the push opens it (the media player plays any sound for 30 s); picking up starts the call
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The extras carry the lock's iotId and the flag that asks the call to open the door.
        Intent ringing = new Intent(RuntimeEnvironment.getApplication(), X7RingActivity.class)
                .putExtra(X7RingActivity.X7IotId, lock.iotId)
                .putExtra(X7RingActivity.X7OpenDoorFlag, X7RingActivity.X7NeedOpenDoor);
        X7RingActivity ring = Robolectric.buildActivity(X7RingActivity.class, ringing).setup().get();
        ring.findViewById(R.id.ring_accept).performClick();
        Intent intent = shadowOf(ring).getNextStartedActivity();
        assertEquals(X7VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ring.isFinishing());
        X7VideoActivity call = Robolectric.buildActivity(X7VideoActivity.class, intent).setup().get();

        // woken through the back end, the mask leaves the wake-up tip for the connection
        await(() -> lock.properties.containsKey("WakeUp")
                && call.getString(R.string.connecting).equals(((TextView) call.findViewById(R.id.mask_video_tip)).getText().toString()));
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_open_lock_door).getVisibility());

        // The unlock is clicked only after the call screen has a non-empty product key, which it
        // fills in asynchronously.
        await(() -> !call.getProductKey().isEmpty());
        call.findViewById(R.id.video_open_lock_door).performClick();
        ((BottomTipDialog) ShadowDialog.getLatestDialog()).getClickListener().ConfirmClick();
        // Confirming the dialog requests the unlock, which shows as the expected toast and as
        // LockState 0 on the stub device.
        await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lock.properties.getIntValue("LockState"));
    }

    @Test
    public void keysGoOnlyToTheLocksUsersAndAnUnknownLockIsNotUnbound() throws Exception {
        StubState.User owner = signIn("13800000002");
        // Only the owner's phone is a user of this lock, so a request with any other user id must
        // be refused.
        lockOf("13800000002", "AA:BB:CC:00:00:02");
        List<String> results = new CopyOnWriteArrayList<>();
        CommonCallBack<String> keys = new CommonCallBack<String>() {
            @Override
            public void success(String data) {
                results.add("key " + !data.isEmpty());
            }

            @Override
            public void faild(int code, String message) {
                results.add("refused " + code);
            }
        };
        // Each request is awaited before the next one, so the list keeps request order: the
        // owner's key first, then the stranger's refusal with code -1.
        X7OperateUtils.Companion.getInstance().getOpenDoorKey(owner.userId, "x7pk", "AA:BB:CC:00:00:02", keys);
        await(() -> results.size() == 1);
        X7OperateUtils.Companion.getInstance().getOpenDoorKey("u-stranger", "x7pk", "AA:BB:CC:00:00:02", keys);
        await(() -> results.size() == 2);
        assertEquals("[key true, refused -1]", results.toString());

        // An unknown lock id is refused with the server's message instead of being unbound.
        X7OperateUtils.Companion.getInstance().X7unBind("L-none", (success, message) -> results.add("unbind " + success + " " + message));
        await(() -> results.size() == 3);
        assertEquals("unbind false not a user of this lock", results.get(2));
    }

    @Test
    public void aLockOutOfReachFailsTheConnect() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        X7OperateUtils utils = X7OperateUtils.Companion.getInstance();
        X7OperateUtils.OperateResult listener = new X7OperateUtils.OperateResult() {
            @Override public void connectSuccess(ConnectResBean result, String message) { results.add("connected"); }
            @Override public void connectFaild(String code, String message) { results.add("connectFaild " + code + " " + message); }
            @Override public void configWiFiSuccess() { }
            @Override public void configWiFiFaild(String code, String message) { }
            @Override public void bindSuccess() { }
            @Override public void bindFaild(String code, String message) { }
        };
        // The listener is removed in finally even when an assertion fails, so it cannot record
        // results from connections made by later tests.
        utils.addOperateResultListener(listener);
        try {
            // No Lock is built or advertised for this MAC, so nothing takes the GATT link, and the
            // connect must fail.
            utils.connect("AA:BB:CC:00:00:03", "u1", "owner", X7BLEDataTools.UserType.USER_OWNER, false);
            await(() -> !results.isEmpty());
            // The failure carries the connectedFaild code from X7BLEDataTools.connectStatus and
            // the expected message, and leaves the utils unconnected.
            assertEquals("connectFaild " + X7BLEDataTools.connectStatus.INSTANCE.getConnectedFaild() + " 蓝牙连接失败", results.get(0));
            assertFalse(utils.getConnected());
        } finally {
            utils.rmOperateResultListener(listener);
        }
    }

    /**
     * An X7 lock in reach: it advertises, takes the app's GATT link, and answers what the app writes as
     * X7BLEDataTools frames it (frames left, length, body): each payload of the lock server with an ACK
     * (bf, echo, op code, status; status 07 once the session is up), a bind payload also with the
     * lock's own answer packet.
     */
    static final class Lock extends BluetoothGattCallback {
        final String mac;
        final BluetoothDevice device;
        /** The lock server's payloads as the lock got them, joined from their frames. */
        final List<String> payloads = new CopyOnWriteArrayList<>();
        /**
         * Holds the bodies of a payload's frames until its final frame arrives, the one whose
         * first byte is 0.
         */
        private final ByteArrayOutputStream joining = new ByteArrayOutputStream();
        private BluetoothGatt gatt;
        /**
         * The callback the app registered; every event is passed on to it after the Lock has seen
         * it.
         */
        private BluetoothGattCallback app;
        private BluetoothGattCharacteristic notify;

        Lock(String mac, String name) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            this.mac = mac;
            device = adapter.getRemoteDevice(mac);
            shadowOf(device).setName(name);
        }

        /** The advert: manufacturer data (company, mac, epoch, flag with "not bound" in bits 3-5), then the name. */
        void advertise() {
            byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream ad = new ByteArrayOutputStream();
            ad.write(new byte[]{2, 1, 6}, 0, 3);
            // Length 17 covers the 0xff manufacturer-specific type byte and the 16 bytes after it,
            // so 18 bytes are written in all.
            ad.write(new byte[]{17, (byte) 0xff, 0x01, 0x02, 1, 2, 3, 4, 5, 6, 0, 0, 0, 0, 0x10, 0, 0, 0}, 0, 18);
            // The name structure's length counts the name bytes plus the type byte 0x08, the
            // shortened local name.
            ad.write(name.length + 1);
            ad.write(0x08);
            ad.write(name, 0, name.length);
            // The result, at RSSI -40 and timestamp 0, is queued on the shadow LE scanner so that
            // the app's scan reports it.
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                    .addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -40, 0));
        }

        /** Takes the link the app opens: the lock's service with its write and notify characteristics, then the connection. */
        void answerLink() throws InterruptedException {
            // The app opens its link asynchronously, so this waits until the device has a GATT;
            // the newest one is taken as the app's current link.
            await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
            List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
            gatt = gatts.get(gatts.size() - 1);
            X7BLEDataTools tools = X7BLEDataTools.Companion.getInstance();
            // The service and its characteristics use the UUIDs that X7BLEDataTools reports, so
            // the app's discovery finds the ones it writes to and listens on.
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(tools.getServiceUUID()), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(tools.getWriteCharacter()),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            notify = new BluetoothGattCharacteristic(UUID.fromString(tools.getNotifyCharacter()),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            // 00002902 is the standard client characteristic configuration descriptor; the app's
            // write to it reaches onDescriptorWrite, which starts the handshake.
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            // The app's callback is saved and the Lock is installed in its place, so every GATT
            // event reaches the Lock first. This must come before notifyConnection, or the
            // connection event would bypass the Lock.
            app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(this);
            shadowOf(gatt).notifyConnection(mac);
        }

        private void later(Runnable r) {
            // Answers are posted to the main looper instead of being sent inside the write
            // callback, so they reach the app after its write has returned, when await next idles
            // the looper.
            new Handler(Looper.getMainLooper()).post(r);
        }

        private void send(byte[] body) {
            // Every Lock packet goes out as one frame: byte 0 is 0 (no frames left) and byte 1 is
            // the body length, so a 4-byte ACK becomes 00 04 followed by the ACK.
            byte[] frame = new byte[body.length + 2];
            frame[1] = (byte) body.length;
            System.arraycopy(body, 0, frame, 2, body.length);
            notify.setValue(frame);
            // The notification is delivered by calling the app's callback directly with the
            // updated characteristic.
            app.onCharacteristicChanged(gatt, notify);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        /** Once notifications are on, the lock sends its handshake. */
        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            // The handshake is the text "hello" and the MAC, sent after the app's own descriptor
            // callback has run.
            later(() -> send(("hello " + mac).getBytes(StandardCharsets.UTF_8)));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // The value is copied now, so the posted task sees this write's bytes even if the
            // characteristic's value changes before it runs.
            byte[] frame = c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            later(() -> received(frame));
        }

        private void received(byte[] frame) {
            // The 2-byte header is dropped before joining. With a 10-byte MTU, a 20-byte payload
            // arrives as frames 2, 1, 0 carrying 8, 8 and 4 bytes, and only frame 0 completes it.
            joining.write(frame, 2, frame.length - 2);
            if (frame[0] != 0) return;
            byte[] body = joining.toByteArray();
            joining.reset();
            if ((body[0] & 0xff) == 0xbf) return; // the app's ACK of the lock's own packet
            String text = new String(body, StandardCharsets.UTF_8);
            payloads.add(text);
            // Payloads are space-separated text; the first word names the operation, and for bind
            // the second word is echoed in the lock's answer.
            String[] words = text.split(" ");
            // The ACK's status is 07 only for a connect payload and 00 otherwise; for "bind x" a
            // second packet, "bound x", follows the ACK.
            send(new byte[]{(byte) 0xbf, body[0], 0, (byte) ("connect".equals(words[0]) ? 0x07 : 0x00)});
            if ("bind".equals(words[0])) send(("bound " + words[1]).getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aFoundLockIsBoundOverBleWithItsKeyAndThenUnbound() throws Exception {
        StubState.User owner = signIn("13800000004");
        SharedPrefsUtil.getInstance().putValue("share_data", "USERInfo", "{\"userId\":\"" + owner.userId + "\",\"nickName\":\"owner\"}");
        Lock lock = new Lock("AA:BB:CC:00:00:04", "X7 Pro");
        // The advert is queued before the find screen is built, so its scan can return the lock.
        lock.advertise();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothFindActivity.class)
                .putExtra("productKey", "a1NHIQGjL3T").putExtra("hyProductKey", "a1NHIQGjL3T")
                .putExtra("appProductName", "X7 Pro").putExtra("platform", 5).putExtra("bleDeviceFinded", false);
        BluetoothFindActivity find = Robolectric.buildActivity(BluetoothFindActivity.class, intent).setup().get();

        // the scan lists the unbound lock; tapping it links, binds on both servers and fetches the key
        await(() -> find.findDeviceAdapter.getItemCount() == 1);
        find.findDeviceAdapter.getOnItemClickListener().onItemClick(find.findDeviceAdapter, find.findViewById(R.id.bluetooth_find_list), 0);
        // answerLink comes after the tap, because the tap is what opens the GATT link it waits
        // for.
        lock.answerLink();
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomTipDialog
                && "绑定成功".equals(((BottomTipDialog) ShadowDialog.getLatestDialog()).getTitle()));
        // The lock's first two payloads must be connect and then bind, compared by their first
        // word only.
        assertEquals("connect bind", lock.payloads.get(0).split(" ")[0] + " " + lock.payloads.get(1).split(" ")[0]);
        // The stub server keys the bound device by the product key, with the lock's MAC as its
        // device name.
        StubState.Device bound = server.state.deviceFor("a1NHIQGjL3T", lock.mac);
        assertTrue(bound.users.contains(owner.phone));

        // unbinding on the lock server clears what the bind left
        String lockId = X7OperateUtils.Companion.getInstance().getConnectDeviceBleInfo().getLockId();
        List<String> results = new CopyOnWriteArrayList<>();
        // The first unbind succeeds with an empty message; a second one for the same lock is
        // refused because the owner is no longer one of its users.
        X7OperateUtils.Companion.getInstance().X7unBind(lockId, (success, message) -> results.add(success + " " + message));
        await(() -> results.size() == 1);
        assertEquals("true ", results.get(0));
        X7OperateUtils.Companion.getInstance().X7unBind(lockId, (success, message) -> results.add(success + " " + message));
        await(() -> results.size() == 2);
        assertEquals("false not a user of this lock", results.get(1));
    }

    @Test
    public void wifiSetupSendsTheConfigAndTheAliyunKeyToTheLock() throws Exception {
        Lock lock = new Lock("AA:BB:CC:00:00:05", "X7 Pro");
        List<String> results = new CopyOnWriteArrayList<>();
        X7OperateUtils utils = X7OperateUtils.Companion.getInstance();
        X7OperateUtils.OperateResult listener = new X7OperateUtils.OperateResult() {
            // Wi-Fi configuration starts from connectSuccess, so it is sent only once the BLE
            // session is up.
            @Override public void connectSuccess(ConnectResBean result, String message) { utils.configWiFi("home-ap", "secret"); }
            @Override public void connectFaild(String code, String message) { results.add("connectFaild " + code); }
            @Override public void configWiFiSuccess() { results.add("configured"); }
            @Override public void configWiFiFaild(String code, String message) { results.add("configWiFiFaild " + code + " " + message); }
            @Override public void bindSuccess() { }
            @Override public void bindFaild(String code, String message) { }
        };
        utils.addOperateResultListener(listener);
        try {
            utils.connect(lock.mac, "u-wifi", "owner", X7BLEDataTools.UserType.USER_OWNER, true);
            lock.answerLink();
            await(() -> !results.isEmpty());
            assertEquals("configured", results.get(0));
            String lockId = utils.getConnectDeviceBleInfo().getLockId();
            // Payload 0 is connect. Payload 1 carries the lock id and the SSID, and its text holds
            // no password. Payload 2 sends the key to the lock.
            assertEquals("config " + lockId + " home-ap", lock.payloads.get(1));
            assertEquals("alikey " + lockId, lock.payloads.get(2));
            assertEquals(lockId, utils.getX7deviceName());
        } finally {
            utils.rmOperateResultListener(listener);
        }
    }
}

// Stand-in for FastBle's BLE manager (library not served): its work done over the platform's Bluetooth LE API (scan by name rule, GATT link with service discovery, MTU, notify, split writes), callbacks on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs scans, GATT links, notify, MTU and split writes straight on the platform's Bluetooth LE
 * API, keeping one link per MAC and at most one scan, and passes the platform's callbacks to the
 * app on the main looper; where it differs from FastBle is noted at those members.
 */
@SuppressWarnings("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** mac -> the GATT link to that device */
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private volatile Scan scan;
    private int splitWriteNum = 20;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private boolean log;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * Only stored in this stub: nothing reads log, so nothing is logged, whereas FastBle prints
     * its debug log when this is enabled.
     */
    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * Only stored in this stub: connect never retries after a failure, whereas FastBle reconnects
     * up to count times, waiting intervalMs between tries.
     */
    public BleManager setReConnectCount(int count, long intervalMs) {
        reConnectCount = count;
        reConnectInterval = intervalMs;
        return this;
    }

    public BleManager setConnectOverTime(long ms) {
        connectOverTime = ms;
        return this;
    }

    /**
     * Only stored in this stub: notify, setMtu and write never time out here, whereas FastBle
     * fails those operations once operateTimeout ms pass without a reply.
     */
    public BleManager setOperateTimeout(int ms) {
        operateTimeout = ms;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isSupportBle() {
        return adapter() != null && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public void enableBluetooth() {
        if (adapter() != null) adapter().enable();
    }

    public void disableBluetooth() {
        if (adapter() != null) adapter().disable();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Scans until the rule's time-out (or cancelScan); each device the rule's names admit is reported once. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        Scan s = new Scan(scanner, scanRule, callback);
        scan = s;
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        scanner.startScan(s);
        if (s.rule.scanTimeOut > 0) s.handler.postDelayed(s::finish, s.rule.scanTimeOut);
    }

    public void cancelScan() {
        Scan s = scan;
        if (s != null) s.finish();
        scanState = BleScanState.STATE_IDLE;
    }

    /** One running scan: the devices found so far, reported on the main thread. */
    private final class Scan extends ScanCallback {
        final BluetoothLeScanner scanner;
        final BleScanRuleConfig rule;
        final BleScanCallback callback;
        final Handler handler = main();
        final List<BleDevice> found = new CopyOnWriteArrayList<>();

        Scan(BluetoothLeScanner scanner, BleScanRuleConfig rule, BleScanCallback callback) {
            this.scanner = scanner;
            this.rule = rule;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                    result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
            handler.post(() -> {
                if (scan != this || !admits(device.getName())) return;
                for (BleDevice d : found) if (d.getMac().equals(device.getMac())) return;
                found.add(device);
                callback.onScanning(device);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(this::finish);
        }

        private boolean admits(String name) {
            if (rule.deviceNames == null || rule.deviceNames.length == 0) return true;
            if (name == null) return false;
            for (String n : rule.deviceNames) {
                if (rule.fuzzy ? name.contains(n) : name.equals(n)) return true;
            }
            return false;
        }

        void finish() {
            if (scan != this) return;
            scan = null;
            scanState = BleScanState.STATE_IDLE;
            handler.removeCallbacksAndMessages(null);
            scanner.stopScan(this);
            handler.post(() -> callback.onScanFinished(found));
        }
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(adapter() == null ? new BleDevice(mac) : new BleDevice(adapter().getRemoteDevice(mac)), callback);
    }

    /** Links to the device and discovers its services; fails when nothing answers within the connect time-out. */
    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (!isBlueEnable() || context == null) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        if (device.getDevice() == null) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        Link old = links.get(device.getMac());
        if (old != null) old.disconnect();
        Link link = new Link(device, callback);
        links.put(device.getMac(), link);
        link.gatt = device.getDevice().connectGatt(context, scanRule.autoConnect, link, BluetoothDevice.TRANSPORT_LE);
        link.handler.postDelayed(link.timeout, connectOverTime);
        return link.gatt;
    }

    private Link linked(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        return link != null && link.connected ? link : null;
    }

    public boolean isConnected(BleDevice device) {
        return linked(device) != null;
    }

    public boolean isConnected(String mac) {
        Link link = mac == null ? null : links.get(mac);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link != null) link.disconnect();
    }

    public void disconnectAllDevice() {
        for (Link link : links.values()) link.disconnect();
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    private static BluetoothGattCharacteristic characteristic(Link link, String serviceUuid, String uuid) {
        BluetoothGattService service = link.gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
    }

    /** Turns on the characteristic's notifications and writes its client configuration; its changes then reach the callback. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = linked(device);
        if (link == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic c = characteristic(link, serviceUuid, notifyUuid);
        if (c == null || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
        if (!link.gatt.setCharacteristicNotification(c, true) || config == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
            return;
        }
        link.notifying.put(c.getUuid(), callback);
        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(config)) {
            link.notifying.remove(c.getUuid());
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
        }
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Link link = linked(device);
        BluetoothGattCharacteristic c = link == null ? null : characteristic(link, serviceUuid, notifyUuid);
        if (c == null || link.notifying.remove(c.getUuid()) == null) return false;
        link.gatt.setCharacteristicNotification(c, false);
        BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
        if (config == null) return false;
        config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return link.gatt.writeDescriptor(config);
    }

    /**
     * No range check in this stub: any mtu goes to requestMtu, whereas FastBle reports values
     * above 512 or below 23 through onSetMTUFailure without asking the device.
     */
    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Link link = linked(device);
        if (link == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        link.mtuCallback = callback;
        if (!link.gatt.requestMtu(mtu)) {
            link.mtuCallback = null;
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(device, serviceUuid, writeUuid, data, true, true, 0, callback);
    }

    /** Writes the data, cut into packets of the split size when split is set; each packet is reported as the device takes it. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        Link link = linked(device);
        if (link == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic c = characteristic(link, serviceUuid, writeUuid);
        if (c == null || (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
            return;
        }
        Queue<byte[]> packets = new ArrayDeque<>();
        int size = split ? splitWriteNum : data.length;
        for (int at = 0; at < data.length; at += size) {
            packets.add(Arrays.copyOfRange(data, at, Math.min(data.length, at + size)));
        }
        Writer writer = new Writer(link, c, packets, sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback);
        link.writers.put(c.getUuid(), writer);
        writer.next();
    }

    /** The packets of one write, sent one after another on one characteristic. */
    private static final class Writer {
        final Link link;
        final BluetoothGattCharacteristic characteristic;
        final Queue<byte[]> packets;
        final int total;
        final boolean waitEach;
        final long interval;
        final BleWriteCallback callback;
        int current;
        byte[] sending;

        Writer(Link link, BluetoothGattCharacteristic characteristic, Queue<byte[]> packets, boolean waitEach,
               long interval, BleWriteCallback callback) {
            this.link = link;
            this.characteristic = characteristic;
            this.packets = packets;
            this.total = packets.size();
            this.waitEach = waitEach;
            this.interval = interval;
            this.callback = callback;
        }

        synchronized void next() {
            byte[] packet = packets.poll();
            if (packet == null) return;
            current++;
            sending = packet;
            characteristic.setValue(packet);
            if (!link.gatt.writeCharacteristic(characteristic)) {
                link.writers.remove(characteristic.getUuid(), this);
                link.handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail")));
                return;
            }
            if (!waitEach && !packets.isEmpty()) link.handler.postDelayed(this::next, interval);
        }

        /** On the main thread, once the device took the packet being sent. */
        synchronized void written(int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                link.writers.remove(characteristic.getUuid(), this);
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt write status " + status));
                return;
            }
            callback.onWriteSuccess(current, total, sending);
            if (packets.isEmpty()) {
                link.writers.remove(characteristic.getUuid(), this);
            } else if (waitEach) {
                link.handler.postDelayed(this::next, interval);
            }
        }
    }

    /** One GATT link: the platform's callbacks for it, handed to the app's callbacks on the main thread. */
    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback connectCallback;
        final Handler handler = main();
        final Map<UUID, BleNotifyCallback> notifying = new ConcurrentHashMap<>();
        final Map<UUID, Writer> writers = new ConcurrentHashMap<>();
        final Runnable timeout = () -> fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect time out"));
        volatile BluetoothGatt gatt;
        volatile boolean connected;
        volatile boolean activeDisconnect;
        volatile BleMtuChangedCallback mtuCallback;

        Link(BleDevice device, BleGattCallback connectCallback) {
            this.device = device;
            this.connectCallback = connectCallback;
        }

        void fail(BleException e) {
            handler.removeCallbacks(timeout);
            if (!links.remove(device.getMac(), this)) return;
            if (gatt != null) gatt.close();
            connectCallback.onConnectFail(device, e);
        }

        void disconnect() {
            activeDisconnect = true;
            handler.removeCallbacks(timeout);
            if (connected) {
                gatt.disconnect();
            } else {
                links.remove(device.getMac(), this);
                if (gatt != null) gatt.close();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connected && !g.discoverServices()) {
                        fail(new BleException(BleException.ERROR_CODE_GATT, "discover services failed"));
                    }
                } else if (connected) {
                    connected = false;
                    links.remove(device.getMac(), this);
                    g.close();
                    connectCallback.onDisConnected(activeDisconnect, device, g, status);
                } else if (!activeDisconnect) {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (connected || links.get(device.getMac()) != this) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "discover services status " + status));
                    return;
                }
                handler.removeCallbacks(timeout);
                connected = true;
                connectCallback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                BleMtuChangedCallback callback = mtuCallback;
                mtuCallback = null;
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt mtu status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (!CLIENT_CONFIG.equals(descriptor.getUuid())) return;
            UUID uuid = descriptor.getCharacteristic().getUuid();
            handler.post(() -> {
                BleNotifyCallback callback = notifying.get(uuid);
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    notifying.remove(uuid);
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt descriptor status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            UUID uuid = characteristic.getUuid();
            handler.post(() -> {
                BleNotifyCallback callback = notifying.get(uuid);
                if (callback != null) callback.onCharacteristicChanged(value);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            handler.post(() -> {
                Writer writer = writers.get(uuid);
                if (writer != null) writer.written(status);
            });
        }
    }
}

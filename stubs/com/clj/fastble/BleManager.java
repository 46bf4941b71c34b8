// Stand-in for FastBle's BLE manager (devices are not rebuilt): scans find nothing, links fail, and every write is recorded.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.pm.PackageManager;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    /** Every write the app made: mac, characteristic and bytes. */
    public final List<String> sent = new CopyOnWriteArrayList<>();
    private Application context;
    private BleScanRuleConfig scanRule;
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private int splitWriteNum = 20;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private boolean log;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMs) {
        reConnectCount = count;
        reConnectInterval = intervalMs;
        return this;
    }

    public BleManager setConnectOverTime(long ms) {
        connectOverTime = ms;
        return this;
    }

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

    @SuppressWarnings("MissingPermission")
    public void enableBluetooth() {
        if (adapter() != null) adapter().enable();
    }

    @SuppressWarnings("MissingPermission")
    public void disableBluetooth() {
        if (adapter() != null) adapter().disable();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** No device advertises here: the scan starts (when Bluetooth is on) and ends with nothing found. */
    public void scan(BleScanCallback callback) {
        if (!isBlueEnable()) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        scanState = BleScanState.STATE_IDLE;
        callback.onScanFinished(new ArrayList<>());
    }

    public void cancelScan() {
        scanState = BleScanState.STATE_IDLE;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(new BleDevice(mac), callback);
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (!isBlueEnable()) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
        } else {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "device " + device.getMac() + " not reachable"));
        }
        return null;
    }

    public boolean isConnected(BleDevice device) {
        return false;
    }

    public boolean isConnected(String mac) {
        return false;
    }

    public void disconnect(BleDevice device) {
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
        scanState = BleScanState.STATE_IDLE;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        return false;
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(device, serviceUuid, writeUuid, data, true, true, 0, callback);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        StringBuilder hex = new StringBuilder();
        if (data != null) for (byte b : data) hex.append(String.format("%02x", b));
        sent.add((device == null ? null : device.getMac()) + " " + writeUuid + " " + hex);
        callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
    }
}

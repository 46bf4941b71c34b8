/*
 * Wraps BleManager.connect so that link events reach RKBinderManager first and the caller second,
 * and turns the library's device and error types into the binder's BTDeviceBean and BleException.
 */
package com.qualerix.mobile.binder.lib.bluetooth;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.qualerix.mobile.binder.lib.RKBinderManager;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

/**
 * The BLE link to the speaker being bound: connecting hands the device to RKBinderManager, which
 * then subscribes to its answers and runs the handshake.
 */
public class BTMirror {

    public void connect(String mac, final IBTConnectCallBack callBack) {
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, com.clj.fastble.exception.BleException exception) {
                // The library's numeric code is kept as text in the binder exception's code.
                callBack.onConnectFailed(toBean(bleDevice),
                        new BleException(String.valueOf(exception.getCode()), exception.getDescription()));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // onConnected must run before onConnectSucceed: it arms the handshake latch, so a
                // caller who starts waiting right after success does block until the handshake
                // ends.
                RKBinderManager.getInstance().onConnected(bleDevice);
                callBack.onConnectSucceed(toBean(bleDevice));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Every disconnect, active or not, fails pending requests and tells the state
                // listener.
                RKBinderManager.getInstance().onDisconnected(device);
            }
        });
    }

    public static BTDeviceBean toBean(BleDevice device) {
        // A null device maps to an empty bean, so callbacks never receive null.
        return device == null ? new BTDeviceBean() : new BTDeviceBean(device.getName(), device.getMac(), device.getRssi());
    }
}

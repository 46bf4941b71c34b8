package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

/**
 * Each method wraps the caller's callback in its own adapter class, passing this helper along with
 * it.
 */
@SuppressWarnings("unused")
public class SDKDeviceBluetoothHelper {

    /**
     * 查询设备蓝牙状态
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param callback
     */
    public void queryStatus(String deviceId, SDKBluetoothDeviceCallback callback) {
        RKDeviceCenter.bluetooth().queryBluetoothStatus(deviceId, new BluetoothDeviceCallbackBridge(this, callback));
    }

    /**
     * 刷新设备列表信息
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param callback
     */
    public void refreshDevices(String deviceId, SDKBluetoothDeviceCallback callback) {
        RKDeviceCenter.bluetooth().refreshBluetoothDevices(deviceId, new BluetoothDeviceCallbackWrapper(this, callback));
    }

    /**
     * 长连接设备蓝牙
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param token
     * @param address  设备蓝牙地址
     * @param callback
     */
    public void connectDevice(String deviceId, String token, String address, SDKBluetoothDeviceCallback callback) {
        // The token and address are passed on unchanged. This helper does no validation.
        RKDeviceCenter.bluetooth().connectDevices(deviceId, token, address, new BluetoothDeviceCallbackProxy(this, callback));
    }

    /**
     * 断开长连接设备蓝牙
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param callback
     */
    public void disconnectDevice(String deviceId, SDKBluetoothDeviceCallback callback) {
        RKDeviceCenter.bluetooth().disconnectDevices(deviceId, new BluetoothDeviceCallbackDelegate(this, callback));
    }

    /**
     * 打开设备蓝牙
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param callback
     */
    public void openBluetooth(String deviceId, SDKBluetoothDeviceCallback callback) {
        RKDeviceCenter.bluetooth().openBluetooth(deviceId, new BluetoothDeviceCallbackForwarder(this, callback));
    }

    /**
     * 关闭设备蓝牙
     * UT记录：暂无需要记录
     *
     * @param deviceId
     * @param callback
     */
    public void closeBluetooth(String deviceId, SDKBluetoothDeviceCallback callback) {

        RKDeviceCenter.bluetooth().disconnectBluetooth(deviceId, new BluetoothDeviceCallbackRelay(this, callback));
    }
}

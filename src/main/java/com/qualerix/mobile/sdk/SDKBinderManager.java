/*
 * Provisions a device over Bluetooth through RKBinderManager. A caller scans by name prefix or SN
 * list, connects by MAC, can fetch the device's Wi-Fi list, and then sends binding data. Both
 * sendBTBinderData overloads stamp the current user id into the data when one exists, request the
 * bind, and record a UT event. Scans and connects are recorded to SDKUTCenter after the request is
 * issued. The Alexa helper is created in the constructor and recreated in alexa() if null.
 */
package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.binder.lib.RKBinderManager;
import com.qualerix.mobile.binder.lib.bluetooth.BTAdapterHolder;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTStateChangeListener;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.sdk.callback.SDKGetWifiListCallBack;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

/**
 * description: 设备配网
 */
@SuppressWarnings("unused")
public final class SDKBinderManager {

    private SDKBinderAlexaHelper alexaHelper;

    SDKBinderManager() {
       alexaHelper = new SDKBinderAlexaHelper();
    }

    /**
     * 设备配网
     * <p>
     * UT记录：记录设备配网指令
     *
     * @param binderData 配网数据
     * @param callBack   {@link IBinderCallBack}
     */
    public void sendBTBinderData(DeviceBinderData binderData, IBinderCallBack callBack) {
        String uid = RKAccountCenter.getInstance().getUserId();
        // The user id overwrites u only when someone is logged in; with an empty id, whatever the
        // caller set in u is sent.
        if(!TextUtils.isEmpty(uid)) binderData.setU(uid);
        RKBinderManager.getInstance().bind(binderData, callBack);
        // The UT event is logged right after bind is requested, with the data's s, p and b values.
        SDKUTCenter.binderBleSendData(binderData.getS(), binderData.getP(), binderData.getB());
    }

    /**
     * 扫描蓝牙设备
     * <p>
     * UT记录：记录扫描前缀
     *
     * @param keys     蓝牙或ble前缀
     * @param callback {@link IBTScanCallBack}
     */
    public void startBTScan(String keys, IBTScanCallBack callback) {
        RKBinderManager.btScanner().startBTScan(keys, callback);
        // The prefix string is recorded exactly as passed to the scanner.
        SDKUTCenter.binderBleScan(keys);
    }

    /**
     * 停止扫描蓝牙设备
     * <p>
     * UT记录：暂无需要记录
     */
    public void stopBTScan() {
        RKBinderManager.btScanner().stopBTScan();
    }

    /**
     * 设备配网-连接蓝牙设备
     * <p>
     * UT记录：记录蓝牙设备MAC地址
     *
     * @param mac      蓝牙设备mac地址
     * @param callback {@link IBTConnectCallBack}
     */
    public void connectBT(String mac, IBTConnectCallBack callback) {
        RKBinderManager.btMirror().connect(mac, callback);
        SDKUTCenter.binderBleConnect(mac);
    }

    /**
     * 设备配网-蓝牙状态变更回调
     * <p>
     * UT记录：暂无需要记录
     *
     * @param callback {@link IBTStateChangeListener}
     */
    public void registerBTStateChangeListener(IBTStateChangeListener callback) {
        RKBinderManager.getInstance().registerBTStateChangeListener(callback);
    }

    /**
     * 释放配网蓝牙
     * <p>
     * UT记录：暂无需要记录
     */
    public void releaseBT() {
        RKBinderManager.getInstance().releaseBT();
    }

    /**
     * 设备配网时获取蓝牙状态
     * <p>
     * UT记录：暂无需要记录
     */
    public boolean getBTStatus() {
        return BTAdapterHolder.getInstance().getBTStatus();
    }

    /**
     * 设备配网时获取当前设备所连wifi列表
     * <p>
     * 另见 {@link #getDeviceWifiList(String, SDKGetWifiListCallBack)}
     *
     * @param callBack
     */
    public void getDeviceWifiList(SDKGetWifiListCallBack callBack) {
        // The no-id overload wraps the callback in BinderWifiListCallbackAdapter; the deviceId
        // overload uses BinderWifiListCallbackForwarder instead.
        RKBinderManager.getInstance().getWifiList(new BinderWifiListCallbackAdapter(this, callBack));
    }

    /**
     * 设备配网时获取当前设备所连wifi列表
     * <p>
     * 另见 {@link #getDeviceWifiList(SDKGetWifiListCallBack)}
     *
     * @param deviceId 设备名
     * @param callBack   {@link SDKGetWifiListCallBack}
     */
    public void getDeviceWifiList(String deviceId, SDKGetWifiListCallBack callBack) {
        RKBinderManager.getInstance().getWifiList(deviceId, new BinderWifiListCallbackForwarder(this, callBack));
    }

    /**
     * 设备配网-蓝牙扫描（苹果类型）
     * <p>
     * UT记录：记录扫描的SN
     *
     * @param sns               设备SN列表
     * @param scanAppleCallBack {@link IBTScanCallBack}
     */
    public void startBTScan(String[] sns, IBTScanCallBack scanAppleCallBack) {
        RKBinderManager.btScanner().startBTScan(sns, scanAppleCallBack);
        StringBuilder snStr = new StringBuilder();
        // The SNs are joined with no separator for the UT record, so {"A1","B2"} is logged as
        // "A1B2".
        for (String sn : sns) {
            snStr.append(sn);
        }
        SDKUTCenter.binderBleScan(snStr.toString());
    }

    /**
     * 设备配网-蓝牙扫描结束（苹果类型）并清空列表
     * <p>
     * UT记录：暂无需要记录
     */
    public void stopBTScanAndClearList() {
        RKBinderManager.btScanner().stopBTScanAndClearList();
    }

    /**
     * 设备配网-发送配网数据（苹果类型）
     * <p>
     * UT记录：记录设备配网指令
     *
     * @param binderData
     * @param callBack
     */
    public void sendBTBinderData(String sn, DeviceBinderData binderData, IBinderCallBack callBack) {
        String uid = RKAccountCenter.getInstance().getUserId();
        // Same user-id stamping as the single-argument overload; here the bind targets the given
        // sn.
        if(!TextUtils.isEmpty(uid)) binderData.setU(uid);
        RKBinderManager.getInstance().bind(sn, binderData, callBack);
        SDKUTCenter.binderBleSendData(binderData.getS(), binderData.getP(), binderData.getB());
    }

    public SDKBinderAlexaHelper alexa() {
        // Rebuilds the helper if it is null, so callers always get a non-null instance.
        if (alexaHelper == null) {
            alexaHelper = new SDKBinderAlexaHelper();
        }
        return alexaHelper;
    }
}

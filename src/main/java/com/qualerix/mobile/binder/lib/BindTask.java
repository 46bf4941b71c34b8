/*
 * A Runnable that first blocks in the manager's handshake wait, then sends the bind data using the
 * protocol version read from BTStateManager. Version 1 serializes the data to JSON for bindV1, and
 * version 2 passes the object itself to bindV2. Any other version fails the callback at once
 * without sending anything.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.BTStateManager;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

/**
 * 等待握手完成之后, 再发送绑定命令
 *
 */
class BindTask implements Runnable {

    final RKBinderManager manager;
    final DeviceBinderData data;
    final IBinderCallBack callBack;

    BindTask(RKBinderManager manager, DeviceBinderData data, IBinderCallBack callBack) {
        this.manager = manager;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // 等待握手完成
        manager.awaitHandShaking();
        // 绑定
        int currentVersion = BTStateManager.getInstance().getCurrentVersion();
        // The version is read only after the handshake wait returns. Any value other than 1 or 2,
        // for example 0, goes to default and reports ble_version_error against
        // generateCurrentBtDevice().
        switch (currentVersion) {
            case 1:
                manager.bindV1(JSONHelper.toJson(data), callBack);
                break;
            case 2:
                manager.bindV2(data, callBack);
                break;
            default:
                Logger.w("bind version not support verison=" + currentVersion);
                callBack.onSendFailed(manager.generateCurrentBtDevice(), new BleException("ble_version_error"));
                break;
        }
    }
}

/*
 * A Runnable that waits for the manager's handshake, then requests the Wi-Fi list only when
 * BTStateManager reports protocol version 2. The request is a BdfRequestBean with the topic
 * getWifiList and no vendor or data, sent through requestWifiList. Every other version fails the
 * callback with ble_version_error.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bean.BdfRequestBean;
import com.qualerix.mobile.binder.lib.bluetooth.BTStateManager;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IGetWifiListCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 等待握手完成之后, 再发送wifilist命令
 *
 */
class WifiListTask implements Runnable {

    final RKBinderManager manager;
    final IGetWifiListCallBack callBack;

    WifiListTask(RKBinderManager manager, IGetWifiListCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // 等待握手完成
        manager.awaitHandShaking();
        // The default label comes first but still matches only values other than 2, so version 1,
        // for example, fails here.
        switch (BTStateManager.getInstance().getCurrentVersion()) {
            default:
                callBack.onGetFailed(manager.generateCurrentBtDevice(), new BleException("ble_version_error"));
                break;
            case 2:
                String request = BdfRequestBean.newBuilder()
                        .topic("getWifiList")
                        .toJson();
                Logger.d("getWifiList is called json=" + request);
                manager.requestWifiList(request, callBack);
                break;
        }
    }
}

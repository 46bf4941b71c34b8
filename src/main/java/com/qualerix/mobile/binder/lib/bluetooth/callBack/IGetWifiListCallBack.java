/*
 * Wi-Fi list result: onGetSuccess gets the networks, while onGetFailed is called at once when the
 * linked device id differs.
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;
import java.util.List;

public interface IGetWifiListCallBack {

    void onGetFailed(BTDeviceBean btDeviceBean, BleException e);

    void onGetSuccess(BTDeviceBean btDeviceBean, List<WifiBean> list);
}

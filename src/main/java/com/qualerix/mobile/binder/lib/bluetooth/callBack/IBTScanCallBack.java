/*
 * BTScanner calls it once per newly matched MAC.
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IBTScanCallBack {

    void onNewDevicesFound(BTDeviceBean btDeviceBean);
}

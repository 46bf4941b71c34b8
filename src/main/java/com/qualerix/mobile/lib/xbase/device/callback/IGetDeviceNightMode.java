/*
 * Receives the device night mode outcome: a NightModeBean on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;

public interface IGetDeviceNightMode {

    void onGetDeviceNightModeSucceed(NightModeBean nightModeBean);

    void onGetDeviceNightModeFailed(String errorCode, String errorMsg);
}

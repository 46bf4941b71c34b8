/*
 * Receives the default device skill outcome: an InternalAppBean on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;

public interface IGetDefaultDeviceSkillCallback {

    void onGetDefaultDeviceSkillSuccess(InternalAppBean bean);

    void onGetDefaultDeviceSkillFailed(String errorCode, String errorMsg);
}

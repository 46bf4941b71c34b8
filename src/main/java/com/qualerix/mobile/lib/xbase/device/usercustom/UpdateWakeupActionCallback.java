/*
 * Forwards the outcome of a wakeup action change. On success updateWakeupAction stores the new
 * action in the cached wakeup settings and pushes the whole settings object through WakeupApi
 * before the caller is notified. A failure is only forwarded.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;

class UpdateWakeupActionCallback implements IOperationUserCustomCallBack {

    final UserCustomHelper helper;
    final String deviceId;
    final String action;
    final IOperationUserCustomCallBack callback;

    UpdateWakeupActionCallback(UserCustomHelper helper, String deviceId,
                               String action, IOperationUserCustomCallBack callback) {
        this.helper = helper;
        this.deviceId = deviceId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSuccess() {
        helper.updateWakeupAction(deviceId, action);
        callback.onSuccess();
    }
}

/*
 * Forwards the outcome of a wakeup type change. On success it first calls updateWakeType, which
 * writes the new type into the device's cached wakeup settings and pushes them through WakeupApi,
 * and then tells the caller. A failure leaves the cache unchanged.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;

class UpdateWakeTypeCallback implements IOperationUserCustomCallBack {

    final UserCustomHelper helper;
    final String deviceId;
    final String type;
    final IOperationUserCustomCallBack callback;

    UpdateWakeTypeCallback(UserCustomHelper helper, String deviceId,
                           String type, IOperationUserCustomCallBack callback) {
        this.helper = helper;
        this.deviceId = deviceId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSuccess() {
        helper.updateWakeType(deviceId, type);
        callback.onSuccess();
    }
}

package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;

/**
 * On success, drops the entry from the device cache and then notifies the caller.
 */
class DelWakeupCallback implements IOperationUserCustomCallBack {

        final UserCustomHelper helper;
        final IOperationUserCustomCallBack callback;
        final String deviceId;
        final String wakeupId;

        DelWakeupCallback(UserCustomHelper helper, IOperationUserCustomCallBack callback,
                          String deviceId, String wakeupId) {
            this.helper = helper;
            this.callback = callback;
            this.deviceId = deviceId;
            this.wakeupId = wakeupId;
        }

        @Override
        public void onFailed(String errorCode, String errorMsg) {
            callback.onFailed(errorCode, errorMsg);
        }

        @Override
        public void onSuccess() {
            // The cache must be updated first, so the caller no longer sees the entry when notified.
            helper.delWakeupSound(deviceId, wakeupId);
            callback.onSuccess();
        }
    }

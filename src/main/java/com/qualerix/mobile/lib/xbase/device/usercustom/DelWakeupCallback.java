package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;

/**
 * Notifies the caller on success, and only then drops the entry from the device cache.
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
            // Within this onSuccess the cache still holds the deleted entry.
            callback.onSuccess();
            helper.delWakeupSound(deviceId, wakeupId);
        }
    }

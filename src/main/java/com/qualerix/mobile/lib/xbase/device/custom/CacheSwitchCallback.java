/*
 * Wraps a caller's switch-update callback so that a successful server save also updates the
 * device's cached switch state before the caller hears of it. Failures pass straight through, and
 * nothing is cached.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;

class CacheSwitchCallback implements IUpdateCustomInfoCallback {

    final IUpdateCustomInfoCallback callback;

    final String                    deviceId;

    final String                    switchKey;

    final String                    action;

    final CustomHelper              helper;

    CacheSwitchCallback(CustomHelper helper, String deviceId, String switchKey, String action, IUpdateCustomInfoCallback callback) {
        this.helper = helper;
        this.deviceId = deviceId;
        this.switchKey = switchKey;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onUpdateFailed(String errorCode, String errorMsg) {
        callback.onUpdateFailed(errorCode, errorMsg);
    }

    @Override
    public void onUpdateSucceed() {
        // The cache is updated first, so a caller that reads the device's custom config inside
        // onUpdateSucceed already sees the new action.
        helper.updateCacheSwitch(deviceId, switchKey, action);
        callback.onUpdateSucceed();
    }
}

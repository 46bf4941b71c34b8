/*
 * Wraps a caller's update callback so that a confirmed night-mode save is written into the
 * device's cached custom config before the caller is notified. Failures pass through unchanged.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;

class NightModeUpdateCallback implements IUpdateCustomInfoCallback {

    final IUpdateCustomInfoCallback callback;

    final NightModeBean             nightMode;

    final RKDevice                  device;

    final CustomHelper              helper;

    NightModeUpdateCallback(CustomHelper helper, RKDevice device, NightModeBean bean, IUpdateCustomInfoCallback callback) {
        this.helper = helper;
        this.device = device;
        this.nightMode = bean;
        this.callback = callback;
    }

    @Override
    public void onUpdateFailed(String errorCode, String errorMsg) {
        callback.onUpdateFailed(errorCode, errorMsg);
    }

    @Override
    public void onUpdateSucceed() {
        // device is null when it was unknown at lookup time. The cache step is then skipped, but
        // the caller is still notified of success.
        if (device != null) {
            device.getCustomConfig().setNightMode(nightMode);
        }
        callback.onUpdateSucceed();
    }
}

/*
 * Wraps the caller's save callback. When the save succeeds, addWakeupSound writes the sound into
 * the device's cached wakeup list under the returned wakeupId, and only then is the caller told. A
 * failure is forwarded with no cache change.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeUpSoundBeanV2;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveWakeUpInfoCallBack;

class SaveWakeupCallback implements ISaveWakeUpInfoCallBack {

    final UserCustomHelper helper;
    final String deviceId;
    final WakeUpSoundBeanV2 wakeUpSoundBean;
    final ISaveWakeUpInfoCallBack callback;

    SaveWakeupCallback(UserCustomHelper helper, String deviceId,
                       WakeUpSoundBeanV2 wakeUpSoundBean, ISaveWakeUpInfoCallBack callback) {
        this.helper = helper;
        this.deviceId = deviceId;
        this.wakeUpSoundBean = wakeUpSoundBean;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(String wakeupId) {
        // addWakeupSound keeps an id already on the bean and only refreshes its URL.
        helper.addWakeupSound(deviceId, wakeUpSoundBean, wakeupId);
        callback.onSuccess(wakeupId);
    }
}

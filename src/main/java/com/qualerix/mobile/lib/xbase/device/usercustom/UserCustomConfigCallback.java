/*
 * Handles the server's custom-config reply for one device. A failed body is reported with its code
 * and message. A successful one has its wakeup JSON string parsed into WakeupSoundEffects, is
 * cached on the RKDevice and is returned to the caller.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigResponseV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeupSoundEffects;
import com.qualerix.mobile.lib.xbase.device.callback.IGetUserCustomConfig;

class UserCustomConfigCallback implements HttpCallback<CustomConfigResponseV2> {

    final UserCustomHelper helper;
    final IGetUserCustomConfig callback;
    final String deviceId;
    final RKDevice device;

    UserCustomConfigCallback(UserCustomHelper helper,
                             IGetUserCustomConfig callback, String deviceId, RKDevice device) {
        this.helper = helper;
        this.callback = callback;
        this.deviceId = deviceId;
        this.device = device;
    }

    @Override
    public void onSucceed(CustomConfigResponseV2 result) {
        Logger.d("getUserCustomConfigByUser data" + result);
        // With no callback the reply is dropped entirely, so the device cache is not filled
        // either.
        if (callback == null) {
            return;
        }
        if (!result.isSuccess()) {
            callback.onFailed(result.getCode(), result.getMsg());
        } else {
            CustomConfigV2 userCustomConfig = result.getValues();
            // A success without values gets an empty config, and the server is sent action "open"
            // and type "0" with no callback. These are the same defaults parseWakeupStr applies
            // when the parsed action is empty.
            if (userCustomConfig == null) {
                userCustomConfig = new CustomConfigV2();
                helper.mWakeupApi.updateWakeupConfig(deviceId, "open", "0", null);
            }
            WakeupSoundEffects wakeup = helper.parseWakeupStr(userCustomConfig.getWakeupStr());
            userCustomConfig.setWakeup(wakeup);
            // parseWakeupStr never returns null, so once this is cached checkCustomConfig passes
            // for the device. Later getUserCustomConfigByUser, setWakeupType and switchWakeup
            // calls then work from the cache.
            device.setCustomConfigV2(userCustomConfig);
            callback.onSuccess(userCustomConfig);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("getUserCustomConfigByUser failed errorCode=" + errorCode + " errorMsGg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }

}

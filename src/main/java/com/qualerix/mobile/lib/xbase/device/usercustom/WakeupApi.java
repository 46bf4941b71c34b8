/*
 * Sends a device's wake-up settings requests to the API gateway. Each method builds a JSON body
 * with HttpGWRequest and posts it through the shared post helper, which delivers the callback on
 * the UI thread. Config updates and deletes both report through DelWakeupResponseCallback, and
 * saves use an inline callback that maps the response onto ISaveWakeUpInfoCallBack.
 * updateWakeupEffects is a shortcut into updateWakeupConfig that passes no caller callback. The
 * class keeps no state, so its calls have no required order.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigBaseResponseV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.SaveWakeupInfoResponseV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeUpSoundBeanV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeupSoundEffects;
import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveWakeUpInfoCallBack;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;

/**
 * Wake-up sound settings of a device on the API gateway.
 */
class WakeupApi {

    /**
     * Copies action and type out of the effects object and passes null as the callback, so the
     * caller gets no result from this path.
     */
    void updateWakeupEffects(String deviceId, WakeupSoundEffects effects) {
        updateWakeupConfig(deviceId, effects.getAction(), effects.getType(), null);
    }

    /**
     * Sends a body with the keys deviceId, action and type. The result goes to the same
     * DelWakeupResponseCallback class that deleteWakeup uses, together with the caller's callback,
     * which may be null.
     */
    void updateWakeupConfig(String deviceId, String action, String type, IOperationUserCustomCallBack callback) {
        String json = HttpGWRequest.newBuilder()
                .addParam("deviceId", deviceId)
                .addParam("action", action)
                .addParam("type", type)
                .build()
                .toJson();
        post(HttpGWConstants.Api.UPDATE_WAKEUP_CONFIG, json, CustomConfigBaseResponseV2.class,
                new DelWakeupResponseCallback(this, callback));
    }

    void deleteWakeup(String wakeupId, IOperationUserCustomCallBack callback) {
        // The body holds only the wake-up id, so the server finds the entry by that id alone.
        String json = HttpGWRequest.newBuilder().addParam("wakeupId", wakeupId).build().toJson();
        post(HttpGWConstants.Api.DELETE_WAKEUP, json, CustomConfigBaseResponseV2.class,
                new DelWakeupResponseCallback(this, callback));
    }

    /**
     * Sends the device id and the whole WakeUpSoundBeanV2 nested under the "wakeup" key. On
     * success the callback receives the id the server returns for the saved entry.
     */
    void saveWakeupInfo(String deviceId, WakeUpSoundBeanV2 bean, final ISaveWakeUpInfoCallBack callback) {
        String json = HttpGWRequest.newBuilder()
                .addParam("deviceId", deviceId)
                .addParam("wakeup", bean)
                .build()
                .toJson();
        post(HttpGWConstants.Api.SAVE_WAKEUP, json, SaveWakeupInfoResponseV2.class, new HttpCallback<SaveWakeupInfoResponseV2>() {
            @Override
            public void onSucceed(SaveWakeupInfoResponseV2 result) {
                // A null body and a response flagged unsuccessful both end in onFailed. Example:
                // null gives ("-1", "empty response"), while a response with success false passes
                // on its own code and msg.
                if (result == null || !result.isSuccess()) {
                    callback.onFailed(result == null ? "-1" : result.getCode(), result == null ? "empty response" : result.getMsg());
                } else {
                    // This is the only path on which the server's wake-up id reaches the caller.
                    callback.onSuccess(result.getWakeupId());
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // A transport or HTTP failure is logged, then forwarded with its code and message
                // unchanged.
                Logger.e("saveWakeupInfo failed errorCode=" + errorCode + " errorMsg=" + errorMsg);
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Every request here is a POST with a JSON string body, parsed into the given type, with the
     * callback run on the UI thread.
     */
    private <T> void post(String url, String json, Class<T> type, HttpCallback<T> callback) {
        HttpRequest.post().url(url).jsonStr(json).callbackOnUiThread().build().enqueue(type, callback);
    }
}

/*
 * Saves a device's night-mode settings to the app server and then relays them to the device over
 * the message channel. updateNightMode validates the id, the bean and that the device is known,
 * then posts the three fields under the custom_config namespace. It passes itself to
 * NightModeSaveCallback, so that after a successful save sendNightModeToRc publishes the same
 * values through a fixed JSON template.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.HashMap;
import java.util.Map;

public class NightModeApi {
    /**
     * Filled positionally with startTime, endTime and action. For example, 22:00, 07:00 and open
     * give { "nightMode": { "startTime": "22:00", "endTime": "07:00", "action": "open"} }.
     */
    private static final String NIGHT_MODE_TEMPLATE = "{ \"nightMode\": { \"startTime\": \"%1$s\", \"endTime\": \"%2$s\", \"action\": \"%3$s\"} }";

    void updateNightMode(String deviceId, final NightModeBean nightModeBean, final IUpdateCustomInfoCallback callback) {
        // The checks run in the order id, bean, device. The first one that fails reports
        // miss_argument, and nothing is sent.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("updateNightMode given rokiId is invalid");
            callback.onUpdateFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (nightModeBean == null) {
            Logger.e("updateNightMode nightModeBean is null");
            callback.onUpdateFailed("miss_argument", String.format("miss argument： %1$1s", "nightMode"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("updateNightMode device not found deviceId=" + deviceId);
            callback.onUpdateFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        Map<String, Object> simpleMap = new HashMap<>();
        simpleMap.put("action", nightModeBean.getAction());
        simpleMap.put("startTime", nightModeBean.getStartTime());
        simpleMap.put("endTime", nightModeBean.getEndTime());
        // The server receives the settings as a Gson-built JSON string under the nightMode key,
        // while the channel message is built from the template instead.
        KVMapParamsUtils.kvMapBuilder kvMapBuilder = KVMapParamsUtils.buildKvMap().addStringParams("nightMode", new Gson().toJson(simpleMap));
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "custom_config")
                .param("kvMap", kvMapBuilder.build())
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new NightModeSaveCallback(this, callback, deviceId, nightModeBean));
    }

    /**
     * 将夜间模式的数据通过通道发给遥控器
     */
    final void sendNightModeToRc(String deviceId, NightModeBean nightModeBean) {
        // Skipped when the account has no user id or the device id is empty. The publish gets no
        // callback, so its outcome is not reported.
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserId()) || TextUtils.isEmpty(deviceId)) {
            Logger.e("sendNightModeToRc userId is empty so do nothing.");
            return;
        }
        Logger.d("Start to send nightMode data to RC.");
        ChannelCenter.getInstance().publish(ChannelPublishBean.builder()
                .target(deviceId)
                .message(String.format(NIGHT_MODE_TEMPLATE, nightModeBean.getStartTime(), nightModeBean.getEndTime(), nightModeBean.getAction()))
                .topic("custom_config")
                .build(), null);
    }
}

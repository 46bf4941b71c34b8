/*
 * Saves one on/off switch of a device's custom configuration to the app server and, once it is
 * saved, pushes the change to the device over the message channel. saveSwitch checks its arguments
 * and that the device is known, then posts the switch under the custom_config namespace. It hands
 * a SwitchSaveCallback both the caller's callback and a second key-value payload, and that
 * callback later calls notifyDeviceUpdate with the payload.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.HashMap;
import java.util.Map;

public class CommonSwitchApi {
    /**
     * The publish is given no callback, so whether the channel delivered the message is never
     * reported to anyone.
     */
    static void notifyDeviceUpdate(String deviceId, String kvMap) {
        Logger.d("notifyDeviceUpdate deviceId=" + deviceId + " ; " + kvMap);
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .target(deviceId)
                .message(kvMap)
                .topic("custom_config")
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    void saveSwitch(String deviceId, String key, String action, IUpdateCustomInfoCallback callback) {
        // Each failed check reports through the callback and returns before any request is made.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(key) || TextUtils.isEmpty(action)) {
            Logger.e("updateDeviceSwitch given deviceId is invalid");
            callback.onUpdateFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("updateDeviceSwitch device not found deviceId=" + deviceId);
            callback.onUpdateFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        Map<String, Object> actionMap = new HashMap<>();
        actionMap.put("action", action);
        // Two payloads are built from the same map. The HTTP one holds the action as a JSON string
        // such as {"action":"open"} under the switch key, while kvMap holds the map itself and
        // becomes the later channel message.
        KVMapParamsUtils.kvMapBuilder kvMapBuilder = KVMapParamsUtils.buildKvMap().addStringParams(key, JSONHelper.toJson(actionMap));
        KVMapParamsUtils.kvMapBuilder kvMap = KVMapParamsUtils.buildKvMap().addObjectParams(key, actionMap);
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "custom_config")
                .param("kvMap", kvMapBuilder.build())
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new SwitchSaveCallback(this, callback, deviceId, kvMap.build()));
    }
}

/*
 * Reads and rewrites a device's TTS voice settings: the current accent under "tts" and the accent
 * list under "ttsList". Each write method first checks its arguments and then looks the device up
 * in RKDeviceCenter for its type id. It then posts a kvMap to save_device_info under the
 * basic_info namespace. The matching callback class copies the change into the cached RKDevice
 * through updateAccentForCachedDevice or updateAccentsForCachedDevice, after the server accepts
 * the write and before the caller hears of it. tryListeningTts instead publishes a fixed message
 * on the asr topic through ChannelCenter.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.List;

/**
 * Description：
 *      <> 发音人选择助手类
 *  1.  更新缓存设备的发音人清单
 *  2.  变更设备的发音人设置
 *  3.  听TTS
 *  4.  增加发音人
 */

class DeviceAccentHelper {

    /**
     * Replaces the cached device's whole ttsList with the given accents, serialized as a JSON
     * list. It is called from the save and delete success callbacks, so the cache mirrors exactly
     * the list just posted. An unknown deviceId is logged and ignored.
     */
    static void updateAccentsForCachedDevice(String deviceId, List<Accent> accents) {
        final RKDevice cachedDevice = RKDeviceCenter.getInstance().getCachedDevice(deviceId);
        if (cachedDevice == null) {
            Logger.w("updateAccentsForCacheDevice Can't find the device by the deviceId: " + deviceId);
            return;
        }
        Logger.d("basic info has been updated for device: "
                + deviceId + " nickName=" + cachedDevice.getNick()
        );
        // This overwrites rather than merges: passing [A, C] leaves exactly A and C cached,
        // whatever was there before.
        cachedDevice.setTtsList(JSONHelper.toJsonList(accents, Accent.class));
    }


    /****************************************************
     *  变更设备的发音人设置
     ****************************************************/


    static void changeTtsValue(final String deviceId, final Accent accent, final IChangeTTSValueCallback callback) {
        // deviceId and accent must be set, or the callback gets "miss_argument". The device must
        // also be known to RKDeviceCenter, because its type id is read from there when the request
        // is built; an unknown device fails the same way.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            // %1$1s only sets a minimum width of one, so the message comes out unpadded as "miss
            // argument： rokiId". The other missing-argument messages in this class use the same
            // pattern.
            callback.onChangeTTSValueFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("changeTTSValue deviceId or accent is empty");
            callback.onChangeTTSValueFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("changeTtsValue device not found deviceId=" + deviceId);
            callback.onChangeTTSValueFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        // The single accent goes under the "tts" key as one serialized Accent; the list-writing
        // methods use "ttsList" instead.
        final String kvMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("tts", JSONHelper.toJson(accent, Accent.class))
                .build();
        // The request is enqueued, so this method returns before the server answers, and the
        // outcome reaches the caller only through ChangeTtsValueCallback.
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "basic_info")
                .param("kvMap", kvMap)
                .callbackOnUiThread()
                .build().enqueue(String.class, new ChangeTtsValueCallback(deviceId, accent
                , callback));
    }


    /**
     * Description：
     * 更新缓存设备的当前发音人
     * @param deviceId  deviceId
     * @param accent    发音
     */
    static void updateAccentForCachedDevice(String deviceId, Accent accent) {
        // Runs after the server has stored the accent. A null accent, or a device absent from the
        // cache, is logged and skipped, and the success callback still notifies its caller
        // afterwards.
        if (accent == null) {
            Logger.e("updateAccentsForCacheDevice accent empty ");
            return ;
        }
        final RKDevice cachedDevice = RKDeviceCenter.getInstance().getCachedDevice(deviceId);
        if (cachedDevice == null) {
            Logger.w("updateAccentsForCacheDevice Can't find the device by the deviceId: " + deviceId);
            return;
        }
        Logger.d("basic info has been updated for device: "
                + deviceId + " nickName=" + cachedDevice.getNick()
        );
        // Stores the accent as JSON text in the device's tts field, replacing the previous current
        // accent; the ttsList is left as it is.
        cachedDevice.setTts(JSONHelper.toJson(accent));
    }




    /**
     * Try listening TTS
     * @param deviceId  deviceId
     */
    static void tryListeningTts(String deviceId) {
        // An empty deviceId is only logged. Because publish below gets no listener, this method
        // reports nothing back either way.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("tryListeningTTS deviceId is empty");
            return;
        }
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .topic("asr")
                .text("你好")
                .build();

        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    /************************************************
     *  保存发音人信息逻辑
     *  增加发音人
     ************************************************/


    static void saveCustomAccents(final String deviceId, final List<Accent> accents, final ISaveCustomAccentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        // A null or empty list is refused before any device lookup. On success the cached ttsList
        // becomes exactly this list, so callers must pass the complete list they want kept, not
        // just the new entries.
        if (CollectionUtils.isEmpty(accents)) {
            Logger.w("changeTTSValue deviceId or accent is empty");
            callback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accents"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("saveCustomAccents device not found deviceId=" + deviceId);
            callback.onSaveCustomAccentFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        // SaveAccentListToken supplies the generic List<Accent> type, so each element is
        // serialized as an Accent.
        String kvMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("ttsList", JSONHelper.toJson(accents, new SaveAccentListToken().getType()))
                .build();
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "basic_info")
                .param("kvMap", kvMap)
                .callbackOnUiThread()
                .build().enqueue(String.class, new SaveCustomAccentCallback(deviceId, accents, callback));
    }


    /************************************************
     *  选择发音人信息逻辑
     *  选择发音人
     ************************************************/

    static void selectAccent(final String deviceId, final Accent accent, final ISelectAccentCallback callback) {
        // Validation runs in a fixed order: deviceId, then accent, then device lookup. The first
        // failing check alone is reported.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onSelectAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("changeTTSValue accent is empty");
            callback.onSelectAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("selectAccent device not found deviceId=" + deviceId);
            callback.onSelectAccentFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        // This is the same "tts" write as changeTtsValue; only the callback interface and the log
        // text differ.
        final String kvMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("tts", JSONHelper.toJson(accent, Accent.class))
                .build();
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "basic_info")
                .param("kvMap", kvMap)
                .callbackOnUiThread()
                .build().enqueue(String.class, new SelectAccentCallback(deviceId, accent,
                callback));
    }

    /**************************************************
     *  删除发音人信息逻辑
     *  删除发音人
     **************************************************/


    static void deleteCustomAccent(final String deviceId, final Accent accent, final IDeleteCustomAccentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteCustomAccent given deviceId is invalid");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("deleteCustomAccent accent is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }
        // Unlike the other writers, this method needs the device's stored data, because its
        // ttsList is the base the accent is removed from.
        final RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (rkDevice == null) {
            Logger.e("deleteCustomAccent rkDevice is null");
            return;
        }
        // The type id is checked here because the request below sends it as deviceTypeId.
        if (TextUtils.isEmpty(rkDevice.getDevice_type_id())) {
            Logger.e("deleteCustomAccent deviceTypeId is null");
            return;
        }
        // The stored list is parsed from the device's JSON ttsList. If it yields no accents, the
        // delete fails with "miss argument： accents" and nothing is posted.
        List<Accent> accents = JSONHelper.fromJsonList(RKDeviceCenter.getInstance().getDevice(deviceId).getTtsList(), Accent.class);
        if (CollectionUtils.isEmpty(accents)) {
            Logger.w("deleteCustomAccent accent list is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accents"));
            return;
        }
        // List.remove(Object) drops only the first element equal to accent by Accent.equals; if
        // none matches, the list is posted unchanged. Example: stored [A, B, C] with B removed
        // posts [A, C], which DeleteCustomAccentCallback then caches.
        accents.remove(accent);
        final String kvMap = KVMapParamsUtils.buildKvMap()
                .addStringParams("ttsList", JSONHelper.toJson(accents, new DeleteAccentListToken().getType()))
                .build();
        HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", "basic_info")
                .param("kvMap", kvMap)
                .callbackOnUiThread()
                .build().enqueue(String.class, new DeleteCustomAccentCallback(deviceId,
                accents, callback));
    }

}

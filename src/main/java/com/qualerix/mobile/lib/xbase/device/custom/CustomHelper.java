/*
 * Entry point for reading and changing a device's custom configuration: switches, night mode and
 * wake words. Reads use the cached RKDevice first, then fall back to its raw custom_config JSON or
 * to a GET of device_all_info, and parsed results are stored back on the device. Writes are
 * delegated to CommonSwitchApi, NightModeApi or VtWordHelper. Switch and night-mode writes are
 * wrapped in a callback that refreshes the cached device once the server confirms the save. The
 * static helpers here are shared with CustomConfigCallback for parsing and caching.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomInfoBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomVtWordBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IGetCustomConfigCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceNightMode;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.List;

/**
 * 该工具类主要负责设备自定义配置信息的获取以及设置。
 */
public class CustomHelper {

    /**
     * 操作夜间模式的工具类。
     */
    private NightModeApi     nightModeApi = new NightModeApi();

    /**
     * 操作唤醒词的工具类。
     */
    private VtWordHelper     vtWordApi    = new VtWordHelper();

    /**
     * 开关操作工具类
     */
    private final CommonSwitchApi mCommonSwitchApi = new CommonSwitchApi();

    /**
     * 获取自定义配置信息。
     *
     * @param callback {@link IGetCustomConfigCallback}
     */
    public void getCustomConfig(String deviceId, final IGetCustomConfigCallback callback) {
        // An empty id and an id the device center does not know both report miss_argument with the
        // same message, and neither sends a request.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onGetCustomInfoFailed("miss_argument", "given deviceId is invalid");
            return;
        }

        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (rkDevice == null) {
            callback.onGetCustomInfoFailed("miss_argument", "given deviceId is invalid");
            return;
        }

        // Parsing and caching happen in CustomConfigCallback, which stores the result on the
        // cached device before calling back.
        HttpRequest.get()
                   .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/device_all_info")
                   .param("deviceTypeId", rkDevice.getDevice_type_id())
                   .param("deviceId", deviceId)
                   .param("namespace", "custom_config")
                   .callbackOnUiThread()
                   .build()
                   .enqueue(String.class, new CustomConfigCallback(this, deviceId, callback));
    }

    /**
     * 删除指定的唤醒词
     *
     * @param deviceId 设备id
     * @param wakeupIdx 唤醒词索引
     * @param txt 唤醒词文案
     * @param callback {@link IChannelPublishCallback}
     */
    public void deleteVtWords(String deviceId, String wakeupIdx, String txt, IChannelPublishCallback callback) {
        vtWordApi.cancelVtWord(deviceId, wakeupIdx, txt, callback);
    }

    /**
     * 获取夜间模式的数据。
     *
     * @param deviceId 设备id
     * @param callback {@link IGetDeviceNightMode}
     */
    public void getNightMode(String deviceId, final IGetDeviceNightMode callback) {
        // An empty id and an unknown device both report code -1, each with its own message.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("getNightMode deviceId is empty");
            callback.onGetDeviceNightModeFailed("-1", "deviceId is empty");
            return;
        }

        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (rkDevice == null) {
            callback.onGetDeviceNightModeFailed("-1", "the device is null");
            return;
        }

        // Fast path: a night mode already parsed onto the cached config is returned without any
        // parsing.
        if (rkDevice.getCustomConfig() != null && rkDevice.getCustomConfig().getNightMode() != null) {
            callback.onGetDeviceNightModeSucceed(rkDevice.getCustomConfig().getNightMode());
            return;
        }

        // No cached bean and no raw custom_config JSON means night mode was never set. That is
        // reported as success with null, not as a failure.
        if (TextUtils.isEmpty(rkDevice.getCustom_config())) {
            callback.onGetDeviceNightModeSucceed(null);
            return;
        }

        String nightModeString = JSONHelper.getString(rkDevice.getCustom_config(), "nightMode");
        if (TextUtils.isEmpty(nightModeString)) {
            callback.onGetDeviceNightModeSucceed(null);
            return;
        }

        // The bean is parsed once and stored on the device's config, so the next call takes the
        // fast path above.
        NightModeBean bean = JSONHelper.fromJson(nightModeString, NightModeBean.class);
        CustomConfigBean customConfig = rkDevice.getCustomConfig();
        customConfig.setNightMode(bean);
        rkDevice.setCustomConfig(customConfig);
        callback.onGetDeviceNightModeSucceed(bean);
    }

    /**
     * 获取设备的唤醒词。
     * 1.当设备的缓存数据中，唤醒词列表的结构体有数据时，直接读取并返回最后一个唤醒词。
     * 2.当设备的缓存数据中，唤醒词列表的结构体没有数据时，读取原始JSON，如果原始JSON中没有唤醒词列表数据则返回成功，字符串为空。
     * 3.当设备的缓存数据中，原始JSON和唤醒词列表的结构体都没有数据，即真的没有设置过唤醒词，返回成功，字符串为空。
     *
     * @param deviceId 设备id
     * @param callback {@link IVtWordCallback}
     */
    public void getVtWord(String deviceId, IVtWordCallback callback) {
        // Only a missing device fails, with code -1. Every other outcome is a success, possibly
        // with an empty string.
        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (rkDevice == null) {
            callback.onFailed("-1", "current device is null");
            return;
        }

        if (CollectionUtils.isNotEmpty(rkDevice.getCustomConfig().getVt_words())) {
            // The last entry of the list is returned. For example, a list holding entries with txt
            // A and then B returns B.
            callback.onSucceed(rkDevice.getCustomConfig().getVt_words().get(rkDevice.getCustomConfig().getVt_words().size() - 1).getTxt());
        } else {
            if (TextUtils.isEmpty(rkDevice.getCustom_config())) {
                callback.onSucceed("");
                return;
            }
            // Falls back to the raw JSON. A non-empty list is cached on the device, so the next
            // call reads the parsed list instead.
            List<CustomVtWordBean> beanList = JSONHelper.fromJsonList(JSONHelper.getString(rkDevice.getCustom_config(), "vt_words"), CustomVtWordBean.class);
            if (CollectionUtils.isNotEmpty(beanList)) {
                CustomConfigBean customConfig = rkDevice.getCustomConfig();
                customConfig.setVt_words(beanList);
                rkDevice.setCustomConfig(customConfig);
                callback.onSucceed(beanList.get(beanList.size() - 1).getTxt());
            } else {
                callback.onSucceed("");
            }
        }
    }

    /**
     * 获取唤醒词拼音
     *
     * @param deviceId 设备id
     * @param callback {@link IVtWordSpellCallback}
     */
    public void getVtWordsSpelling(String deviceId, IVtWordSpellCallback callback) {
        vtWordApi.checkActiveWord(deviceId, callback);
    }

    /**
     * 设置唤醒词
     *
     * @param deviceId         设备id.
     * @param wakeupIdx        唤醒词索引
     * @param wakeupTxt        唤醒词
     * @param wakeupSpell      拼音
     * @param callback {@link IVtWordCallback}
     */
    public void setVtWordByRC(String deviceId, String wakeupIdx, String wakeupTxt, String wakeupSpell, IVtWordCallback callback) {
        vtWordApi.setVtWords(deviceId, wakeupIdx, wakeupTxt, wakeupSpell, callback);
    }

    /**
     * 更新设备的夜间模式信息。
     *
     * @param deviceId 设备id
     * @param bean     待保存的夜间模式信息。{@link NightModeBean}
     * @param callback {@link IUpdateCustomInfoCallback}
     */
    public void updateNightMode(String deviceId, final NightModeBean bean, final IUpdateCustomInfoCallback callback) {
        // The device is resolved now and captured by NightModeUpdateCallback, which writes the
        // saved bean into that device's config once the server confirms. NightModeApi itself
        // rejects an empty id, a null bean or an unknown device.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        nightModeApi.updateNightMode(deviceId, bean, new NightModeUpdateCallback(this, device, bean, callback));
    }

    /**
     * 更新设备的开关状态。
     *
     * @param deviceId  设备id
     * @param type      开关的类别，目前支持：唤醒音效、待机灯、多轮交互设置、陀螺仪识别。
     * @param action    "open" or "close"
     * @param callback  {@link IUpdateCustomInfoCallback}
     */
    public void updateSwitch(String deviceId, String type, final String action, final IUpdateCustomInfoCallback callback) {
        // type is both the key stored on the server and the key updateCacheSwitch switches on.
        // Only standbyLight, wakeupSoundEffects, continuousDialog and gsensor are mirrored into
        // the cache after a successful save.
        mCommonSwitchApi.saveSwitch(deviceId, type, action, new CacheSwitchCallback(this, deviceId, type, action, callback));
    }

    /**
     * Builds a switch bean from a config JSON string. action is set by a substring test on the
     * target key's value, checking open before close, so a value containing neither leaves action
     * as a new bean has it. For example, {"action":"open"} gives open. oldAction gets the raw
     * value under target2 only when that key name is non-empty.
     */
    static CustomInfoBean getCustomInfoBean(String source, String target, String target2) {
        CustomInfoBean bean = new CustomInfoBean();
        String sourceValue = JSONHelper.getString(source, target);
        if (!TextUtils.isEmpty(sourceValue)) {
            if (sourceValue.contains("open")) {
                bean.setAction("open");
            } else if (sourceValue.contains("close")) {
                bean.setAction("close");
            }
        }

        if (!TextUtils.isEmpty(target2)) {
            bean.setOldAction(JSONHelper.getString(source, target2));
        }

        return bean;
    }

    /**
     * Mirrors a confirmed switch save into the cached device. Each known key has its bean created
     * if absent and attached to the config, and then both action and oldAction are set to the new
     * action. An unknown device, an empty key or an unrecognised key changes nothing.
     */
    final void updateCacheSwitch(String deviceId, String key, String action) {
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null || TextUtils.isEmpty(key)) {
            return;
        }
        CustomInfoBean customInfoBean = null;
        switch (key) {
            case "standbyLight":
                // Each case creates the bean when the config has none yet, so a switch set for the
                // first time is also stored.
                customInfoBean = device.getCustomConfig().getStandbyLight();
                if (customInfoBean == null) {
                    customInfoBean = new CustomInfoBean();
                }
                device.getCustomConfig().setStandbyLight(customInfoBean);
                break;
            case "wakeupSoundEffects":
                customInfoBean = device.getCustomConfig().getWakeupSoundEffects();
                if (customInfoBean == null) {
                    customInfoBean = new CustomInfoBean();
                }
                device.getCustomConfig().setWakeupSoundEffects(customInfoBean);
                break;
            case "continuousDialog":
                customInfoBean = device.getCustomConfig().getContinuousDialog();
                if (customInfoBean == null) {
                    customInfoBean = new CustomInfoBean();
                }
                device.getCustomConfig().setContinuousDialog(customInfoBean);
                break;
            case "gsensor":
                customInfoBean = device.getCustomConfig().getGsensor();
                if (customInfoBean == null) {
                    customInfoBean = new CustomInfoBean();
                }
                device.getCustomConfig().setGsensor(customInfoBean);
            default:
                break;
        }

        // customInfoBean is null only when the key matched none of the cases, which leaves the
        // cache untouched.
        if (customInfoBean != null) {
            customInfoBean.setAction(action);
            customInfoBean.setOldAction(action);
        }
    }

    /**
     * Uses getCachedDevice rather than getDevice and replaces the whole config bean, so fields the
     * new bean lacks are not carried over. A missing device is only logged.
     */
    static void updateCustomConfigForCachedDevice(String deviceId, CustomConfigBean bean) {
        RKDevice rkDevice = RKDeviceCenter.getInstance().getCachedDevice(deviceId);
        if (rkDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
            return;
        }
        Logger.d("The custom config has been updated for device: " + deviceId);
        rkDevice.setCustomConfig(bean);
    }
}

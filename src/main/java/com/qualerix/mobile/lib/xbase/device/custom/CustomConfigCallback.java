/*
 * Turns the server's device_all_info response into a CustomConfigBean, stores it on the cached
 * device and returns it to the caller. An empty response still counts as success and yields an
 * empty bean. Each switch section is read through CustomHelper.getCustomInfoBean, night mode is
 * parsed only when present, and the wake-word list comes from vt_words. Request failures are
 * forwarded unchanged without touching the cache.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomInfoBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomVtWordBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetCustomConfigCallback;

import java.util.List;

class CustomConfigCallback implements HttpCallback<String> {

    final IGetCustomConfigCallback callback;

    final String                   deviceId;

    final CustomHelper             helper;

    CustomConfigCallback(CustomHelper helper, String deviceId, IGetCustomConfigCallback callback) {
        this.helper = helper;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("getCustomConfig success, response = " + data);
        if (TextUtils.isEmpty(data)) {
            // The cache and the caller get two separate empty beans, so changes made to one do not
            // show in the other.
            CustomHelper.updateCustomConfigForCachedDevice(deviceId, new CustomConfigBean());
            callback.onGetCustomInfoSucceed(new CustomConfigBean());
            return;
        }

        CustomConfigBean configBean = new CustomConfigBean();

        List<CustomVtWordBean> customVtWordBeans = JSONHelper.fromJsonList(JSONHelper.getString(data, "vt_words"), CustomVtWordBean.class);

        // The second key's raw value becomes oldAction. gsensor passes an empty second key, so its
        // oldAction is left unset.
        CustomInfoBean lightSwitchBean = CustomHelper.getCustomInfoBean(data, "standbyLight", "lightswitch");

        CustomInfoBean awakeSwitchBean = CustomHelper.getCustomInfoBean(data, "wakeupSoundEffects", "awakeswitch");

        CustomInfoBean pickupSwitchBean = CustomHelper.getCustomInfoBean(data, "continuousDialog", "pickupswitch");

        CustomInfoBean gyroscopeBean = CustomHelper.getCustomInfoBean(data, "gsensor", "");

        String nightModeString = JSONHelper.getString(data, "nightMode");
        // When the key is absent, nightMode stays null on the bean rather than holding an empty
        // NightModeBean.
        if (!TextUtils.isEmpty(nightModeString)) {
            NightModeBean nightModeBean = JSONHelper.fromJson(nightModeString, NightModeBean.class);
            configBean.setNightMode(nightModeBean);
        }

        configBean.setVt_words(customVtWordBeans);
        configBean.setStandbyLight(lightSwitchBean);
        configBean.setWakeupSoundEffects(awakeSwitchBean);
        configBean.setContinuousDialog(pickupSwitchBean);
        configBean.setGsensor(gyroscopeBean);

        Logger.d("get custom config success for device: " + deviceId + ", customConfig: " + JSONHelper.toJson(configBean));
        // The cache is updated before the caller is notified, so a caller reading the device in
        // its callback sees the new config.
        CustomHelper.updateCustomConfigForCachedDevice(deviceId, configBean);
        callback.onGetCustomInfoSucceed(configBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorMag: " + errorMsg);
        callback.onGetCustomInfoFailed(errorCode, errorMsg);
    }
}

/*
 * Keeps each device's cached custom wakeup configuration, the CustomConfigV2 held by the RKDevice
 * from RKDeviceCenter, in step with server changes. Public methods either read that cache or send
 * a change through WakeupApi with a callback object from this package. Those callbacks call the
 * package-private mutators (addWakeupSound, delWakeupSound, updateWakeType, updateWakeupAction)
 * only from their onSuccess path. checkCustomConfig guards each cache access, so setWakeupType and
 * switchWakeup fail with ERROR_CUSTOM_CONFIG_EMPTY until getUserCustomConfigByUser has filled the
 * cache.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigResponseV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeUpSoundBeanV2;
import com.qualerix.mobile.lib.entity.bean.device.customv2.WakeupSoundEffects;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IGetUserCustomConfig;
import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveWakeUpInfoCallBack;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCustomHelper {


    /**
     * Package-private so UserCustomConfigCallback can send the default wakeup config through this
     * same instance.
     */
    WakeupApi mWakeupApi = new WakeupApi();

    /**
     * Called after a save succeeds. A bean that already has a wakeupId is an edit: the cached
     * entry with that id gets the bean's URL, and the returned wakeupId is ignored. A bean without
     * an id is new, so it takes the returned id and is appended. An edit whose id is not in the
     * cache changes nothing.
     */
    final void addWakeupSound(String deviceId, WakeUpSoundBeanV2 wakeUpSoundBean, String wakeupId) {
        if (!checkCustomConfig(deviceId)) {
            return;
        }

        WakeupSoundEffects wakeupSoundEffects = RKDeviceCenter.getInstance().getDevice(deviceId)
                .getCustomConfigV2().getWakeup();

        List<WakeUpSoundBeanV2> wakeupList = wakeupSoundEffects.getValue();
        // An empty or missing list is replaced by a fresh ArrayList, and setValue attaches it so
        // the append below reaches the cache.
        if (CollectionUtils.isEmpty(wakeupList)) {
            wakeupList = new ArrayList<>();
        }

        wakeupSoundEffects.setValue(wakeupList);

        String currentWakeupId = wakeUpSoundBean.getWakeupId();
        if (!TextUtils.isEmpty(currentWakeupId)) {
            for (WakeUpSoundBeanV2 wakeUpSoundBeanV2 : wakeupList) {
                String wakeUpId = wakeUpSoundBeanV2.getWakeupId();
                if (currentWakeupId.equals(wakeUpId)) {
                    wakeUpSoundBeanV2.setWakeupUrl(wakeUpSoundBean.getWakeupUrl());
                    break;
                }
            }
        } else {
            wakeUpSoundBean.setWakeupId(wakeupId);
            wakeupList.add(wakeUpSoundBean);
        }

    }

    /**
     * Returns true only when the device is known and has both a CustomConfigV2 and a wakeup
     * object. Each missing level logs which one is absent and returns false.
     */
    private boolean checkCustomConfig(String deviceId) {
        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (rkDevice == null) {
            Logger.e("checkCustomConfig device is null");
            return false;
        }

        CustomConfigV2 customConfigV2 = rkDevice.getCustomConfigV2();
        if (customConfigV2 == null) {
            Logger.e("checkCustomConfig userCustomConfig is null");
            return false;
        }

        WakeupSoundEffects wakeupSoundEffects = customConfigV2.getWakeup();
        if (wakeupSoundEffects == null) {
            Logger.e("checkCustomConfig wakeupSoundEffects is null");
            return false;
        }
        return true;
    }

    final void delWakeupSound(String deviceId, String delWakeupId) {
        if (!checkCustomConfig(deviceId)) {
            return;
        }

        WakeupSoundEffects wakeupSoundEffects = RKDeviceCenter.getInstance().getDevice(deviceId)
                .getCustomConfigV2().getWakeup();
        List<WakeUpSoundBeanV2> wakeupList = wakeupSoundEffects.getValue();

        if (CollectionUtils.isEmpty(wakeupList)) {
            return;
        }

        // Removal goes through the iterator so the list can shrink while it is walked. Every entry
        // with the id is removed, not just the first.
        Iterator<WakeUpSoundBeanV2> iterator = wakeupList.iterator();
        while (iterator.hasNext()) {
            if (delWakeupId.equals(iterator.next().getWakeupId())) {
                Logger.d("delete from cache WakeupList wakeupId=" + delWakeupId);
                iterator.remove();
            }
        }
    }

    /**
     * Never returns null: an empty string, or a parse that yields null, gives a fresh object. When
     * the action is empty, the action becomes "open" and the type is forced to "0" even if a type
     * was parsed. A parsed action keeps its type as is.
     */
    final WakeupSoundEffects parseWakeupStr(String wakeupStr) {
        WakeupSoundEffects wakeupSoundEffects = null;
        if (!TextUtils.isEmpty(wakeupStr)) {
            wakeupSoundEffects = JSONHelper.fromJson(wakeupStr, WakeupSoundEffects.class);
        }

        if (null == wakeupSoundEffects) {
            wakeupSoundEffects = new WakeupSoundEffects();
        }

        if (TextUtils.isEmpty(wakeupSoundEffects.getAction())) {
            wakeupSoundEffects.setAction("open");
            wakeupSoundEffects.setType("0");
        }

        return wakeupSoundEffects;
    }


    /**
     * Called from UpdateWakeTypeCallback on success. The cached wakeup is changed in place, and
     * then the whole effects object is pushed with updateWakeupEffects. updateWakeupAction does
     * the same for the action.
     */
    final void updateWakeType(String deviceId, String type) {
        if (!checkCustomConfig(deviceId)) {
            return;
        }

        WakeupSoundEffects wakeupSoundEffects =
                RKDeviceCenter.getInstance().getDevice(deviceId).getCustomConfigV2().getWakeup();
        wakeupSoundEffects.setType(type);
        mWakeupApi.updateWakeupEffects(deviceId, wakeupSoundEffects);
    }

    final void updateWakeupAction(String deviceId, String action) {
        if (!checkCustomConfig(deviceId)) {
            return;
        }

        WakeupSoundEffects wakeupSoundEffects =
                RKDeviceCenter.getInstance().getDevice(deviceId).getCustomConfigV2().getWakeup();
        wakeupSoundEffects.setAction(action);
        mWakeupApi.updateWakeupEffects(deviceId, wakeupSoundEffects);
    }

    public void delUserWakeupConfig(String wakeupId, String deviceId, IOperationUserCustomCallBack callBack) {
        // The cache entry is removed only on DelWakeupCallback's success path.
        mWakeupApi.deleteWakeup(wakeupId, new DelWakeupCallback(this, callBack, deviceId, wakeupId));
    }

    public void getUserCustomConfigByUser(String deviceId,
                                          IGetUserCustomConfig callback) {
        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        // An unknown device returns without calling the callback at all.
        if (rkDevice == null) {
            return;
        }
        // A filled cache is answered synchronously with no request. Otherwise the config is
        // fetched, and UserCustomConfigCallback fills the cache before answering.
        if (checkCustomConfig(deviceId)) {
            callback.onSuccess(rkDevice.getCustomConfigV2());
            return;
        }
        String requestFrameJson = HttpGWRequest.newBuilder()
                .addParam("deviceTypeId", rkDevice.getDevice_type_id())
                .addParam("deviceId", deviceId)
                .addParam("voiceId", "")
                .build()
                .toJson();

        Logger.d("getUserCustomConfigByUser called requestJson =" + requestFrameJson);
        HttpRequest.post()
                .url(HttpGWConstants.Api.CUSTOM_CONFIG)
                .jsonStr(requestFrameJson)
                .callbackOnUiThread()
                .build()
                .enqueue(CustomConfigResponseV2.class,
                        new UserCustomConfigCallback(this, callback, deviceId, rkDevice));
    }

    public void saveUserWakeupInfo(String deviceId,
                                   WakeUpSoundBeanV2 wakeUpSoundBean, ISaveWakeUpInfoCallBack callback) {
        mWakeupApi.saveWakeupInfo(deviceId, wakeUpSoundBean, new SaveWakeupCallback(this, deviceId, wakeUpSoundBean, callback));
    }

    public void setWakeupType(String deviceId, String newType,
                              IOperationUserCustomCallBack callBack) {
        // Without a loaded cache this fails at once with ERROR_CUSTOM_CONFIG_EMPTY, and no request
        // is made.
        if (!checkCustomConfig(deviceId)) {
            Logger.e("setWakeupType is called but wakeUpInfo empty___________");
            callBack.onFailed("ERROR_CUSTOM_CONFIG_EMPTY", "device userCustomConfig empty or wakeup empty");
            return;
        }

        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        String originalType = rkDevice.getCustomConfigV2().getWakeup().getType();
        // A non-empty type equal to the cached one succeeds at once without a request. For
        // example, with cached action "open" and type "0", passing "0" returns success
        // immediately. Passing "1" sends action "open" and type "1", and the cache becomes "1"
        // only on success.
        if (!TextUtils.isEmpty(newType) && newType.equals(originalType)) {
            Logger.w("setWakeupType is called but originalType is same=" + originalType);
            callBack.onSuccess();
            return;
        }

        String action = rkDevice.getCustomConfigV2().getWakeup().getAction();
        mWakeupApi.updateWakeupConfig(deviceId, action, newType,
                new UpdateWakeTypeCallback(this, deviceId, newType, callBack));
    }

    public void switchWakeup(String deviceId, String action, IOperationUserCustomCallBack callBack) {
        if (!checkCustomConfig(deviceId)) {
            Logger.e("setWakeupType is called but wakeUpInfo empty___________");
            callBack.onFailed("ERROR_CUSTOM_CONFIG_EMPTY", "device userCustomConfig empty or wakeup empty");
            return;
        }

        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        // Unlike setWakeupType there is no same-value shortcut. The new action is sent with the
        // cached type, so only the action changes.
        String type = rkDevice.getCustomConfigV2().getWakeup().getType();


        mWakeupApi.updateWakeupConfig(deviceId, action, type,
                new UpdateWakeupActionCallback(this, deviceId, action, callBack));
    }

}

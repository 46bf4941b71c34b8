/*
 * Sends device commands and updates device info. Volume, battery, version, factory reset and
 * system upgrade requests are published over the channel with a topic and an optional payload, and
 * any callback is handed to ChannelCenter. Unbinding, location and nickname changes are HTTP
 * requests to the app service URL, and their results go to dedicated HTTP callback classes on the
 * UI thread. The two static methods change cached RKDevice objects in place without sending any
 * request.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.channel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.device.VolumeBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * 关于设备info操作的类
 * <P>
 * 支持的操作有:
 * update Nick
 * update Location
 * get/set Volume
 * factory reset(恢复出厂设置)
 * unbind(解绑定)
 * get Version
 * start system update
 * get Battery
 * <p>
 */

public class DeviceInfoHelper {

    /**
     * JSON text sent as the data field of the forward message built in startSystemUpdate.
     */
    private static final String INTENT_SYSTEM_UPGRADE = "{\"intent\":\"start_sys_upgrade\"}";

    /**
     * Changes only the cached device object's location; an empty id, a null location or an
     * uncached device leaves everything untouched and only logs.
     */
    static void updateLocationForCacheDevice(String deviceId, RKDeviceLocation location) {
        if (!TextUtils.isEmpty(deviceId) && location != null) {
            RKDevice device = RKDeviceCenter.getInstance().getCachedDevice(deviceId);
            if (device == null) {
                Logger.w("Can't find the device by the deviceId: " + deviceId);
                return;
            }
            Logger.d("location has been updated for device: " + deviceId);
            device.setLocation(location);
        } else {
            Logger.w("updateLocationForCacheDevice deviceId or location is empty do nothing");
        }
    }

    static void updateNickNameForCacheDevice(String deviceId, String nickName) {
        // No id check here, so the lookup result alone decides; the cached object's nick is
        // overwritten in place, and the log shows the nick as it was before the change.
        RKDevice device = RKDeviceCenter.getInstance().getCachedDevice(deviceId);
        if (device == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
            return;
        }
        Logger.d("basic info has been updated for device: " + deviceId + " nickName=" + device.getNick());
        device.setNick(nickName);
    }

    /**
     * 设置设备的音量(通过channel网络)
     *
     * @param value int
     */
    public void changeVolume(int value) {

        // Checks the current device id, then reads the id from getCurrentDevice(). value goes into
        // the music field of VolumeBean, which is sent as JSON on topic set_volume with no range
        // check and no result callback.
        if (TextUtils.isEmpty(RKDeviceCenter.getInstance().getCurrentDeviceId())) {
            Logger.w("changeVolumn deviceId is empty");
            return;
        }
        VolumeBean volumeBean = new VolumeBean();
        volumeBean.setMusic(value);

        ChannelPublishBean bean = ChannelPublishBean.builder()
                .deviceId(RKDeviceCenter.getInstance().getCurrentDevice().getId())
                .topic("set_volume") // topic==set_volume
                .text(JSONHelper.toJson(volumeBean))                     // payload for volume bean
                .build();
        ChannelCenter.getInstance().publish(bean, null);
    }

    /**
     * 获得设备的电池 电量信息(通过mqtt)
     */
    public void getBattery(String deviceId) {
        // Both the signed-in user id and the device id are required; the get_battery publish
        // carries no text and a null callback, so this method yields no result.
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserId())) {
            Logger.e("getBattery userId  is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getBattery deviceId is null ");
            return;
        }
        ChannelPublishBean bean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .topic("get_battery")
                .build();
        ChannelCenter.getInstance().publish(bean, null);
    }

    /**
     * 获取设备的版本信息(通过channel_mqtt)
     *
     * @param callback 设备版本信息回调 {@link com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback}
     */
    public void getVersionInfo(String deviceId, IChannelPublishCallback callback) {
        // An empty id fails the callback at once if one was given; otherwise the callback is
        // handed to ChannelCenter with the sys_update_available publish.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i("getVersionInfo deviceId is empty");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        ChannelPublishBean bean = ChannelPublishBean.builder()
                .deviceId(deviceId)
                .topic("sys_update_available")
                .build();
        ChannelCenter.getInstance().publish(bean, callback);
    }

    /**
     * 获得设备的音量信息(通过channel_mqtt)
     */
    public void getVolume() {

        // Targets the current device, whose id is read twice from the device center; topic
        // get_volume goes out with no payload and no callback.
        if (TextUtils.isEmpty(RKDeviceCenter.getInstance().getCurrentDeviceId())) {
            Logger.e("getVolume deviceId is empty");
            return;
        }
        ChannelPublishBean bean = ChannelPublishBean.builder()
                .deviceId(RKDeviceCenter.getInstance().getCurrentDeviceId())
                .topic("get_volume")
                .build();

        ChannelCenter.getInstance().publish(bean, null);
    }

    /**
     * 恢复出厂设置
     *
     * @param callback IChannelPublishCallback
     */
    public void resetDevice(String deviceId, IChannelPublishCallback callback) {
        // Same empty-id handling as getVersionInfo; the topic is reset_settings and the publish
        // carries no text.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("resetDevice deviceId is null ");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        ChannelPublishBean bean = ChannelPublishBean.builder().deviceId(deviceId)
                .topic("reset_settings")
                .build();

        ChannelCenter.getInstance().publish(bean, callback);
    }

    /**
     * 升级设备
     * 通过channel发送系统升级指令
     *
     * @param deviceId 设备id
     * @param callback 回调
     */
    public void startSystemUpdate(final String deviceId, final IChannelPublishCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i("startSystemUpdate deviceId is empty");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // The app id and the target are the same string. The message goes through the
        // four-argument publish on topic forward with the device id, rather than as a
        // ChannelPublishBean.
        ForwardMessage message = ForwardMessage.builder()
                .userId(RKAccountCenter.getInstance().getUserId())
                .deviceId(deviceId)
                .appId("com.qualerix.system.upgrade")
                .data(INTENT_SYSTEM_UPGRADE)
                .target("com.qualerix.system.upgrade")
                .build();

        ChannelCenter.getInstance().publish(deviceId, "forward", message, callback);
    }

    /**
     * 解绑定设备
     * 注意事项:
     * unbindDevice 是异步请求，因此不需要考虑线程问题。
     *
     * @param deviceId 设备Id
     * @param callback unbind 反馈到外部的回调
     */
    public void unbindDevice(String deviceId, final IUnbindDeviceCallback callback) {
        // callback is used without a null check on every path, so callers must pass one; both the
        // empty-id case and the unknown-device case report miss_argument.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onUnbindDeviceFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("unbindDevice device not found deviceId=" + deviceId);
            callback.onUnbindDeviceFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        // A GET to /v2/device/unbind sends the device's type id and id as query parameters.
        // UnbindDeviceHttpCallback receives the String body along with the id and the caller's
        // callback.
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/unbind")
                .param("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .param("deviceId", deviceId)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new UnbindDeviceHttpCallback(this, deviceId, callback));
    }

    /**
     * 更新设备位置信息
     *
     * @param deviceId     设备, 即设备的deviceId.
     * @param location     设备位置信息
     * @param taskCallback 更新位置的回调
     */
    public void updateLocation(String deviceId, final RKDeviceLocation location, final IUpdateLocationCallback taskCallback) {
        // Checks run in this order: empty id, null location, then the device lookup after the
        // location map is built. Each failure reports miss_argument through taskCallback, which
        // must be non-null.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            taskCallback.onUpdateLocationFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (location == null) {
            Logger.i("updateLocationSync deviceId or location is empty");
            taskCallback.onUpdateLocationFailed("miss_argument", String.format("miss argument： %1$1s", "locationJSON"));
            return;
        }

        // The seven address fields are always added; longitude and latitude below are added only
        // when non-empty. Example: a location with an empty latitude produces a map without a
        // latitude key.
        KVMapParamsUtils.kvMapBuilder builder = KVMapParamsUtils.buildKvMap()
                .addStringParams("country", location.getCountry())
                .addStringParams("province", location.getProvince())
                .addStringParams("city", location.getCity())
                .addStringParams("route", location.getRoute())
                .addStringParams("street", location.getStreet())
                .addStringParams("postalCode", location.getPostalCode())
                .addStringParams("district", location.getDistrict());
        if (!TextUtils.isEmpty(location.getLongitude())) {
            builder.addStringParams("longitude", location.getLongitude());
        }
        if (!TextUtils.isEmpty(location.getLatitude())) {
            builder.addStringParams("latitude", location.getLatitude());
        }

        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("updateLocation device not found deviceId=" + deviceId);
            taskCallback.onUpdateLocationFailed("miss_argument", "device not found: " + deviceId);
            return;
        }
        // The location map is built to a string and nested as the locationJson value, next to
        // deviceId and deviceTypeId, in the JSON body.
        String jsonStr = KVMapParamsUtils.buildKvMap()
                .addStringParams("deviceId", deviceId)
                .addStringParams("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .addStringParams("locationJson", builder.build()).build();

        // UpdateLocationHttpCallback receives the location and device id along with taskCallback.
        HttpRequest.post().url(RKEnvManager.app().getAPPServiceUrl() + "/v2/location/update_location")

                .jsonStr(jsonStr)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new UpdateLocationHttpCallback(this, taskCallback, location, deviceId));
    }

    /**
     * 更新设备已配置好的昵称
     *
     * @param deviceId     设备
     * @param nickName     昵称
     * @param taskCallback 更新设备的回调
     */
    public void updateNick(String deviceId, final String nickName, final IUpdateNickNameCallback taskCallback) {
        Logger.i("updateNick is called deviceId=" + deviceId + " nickName=" + nickName);
        // Same pattern as updateLocation: an empty id, an empty nickName or an unknown device
        // fails through taskCallback with miss_argument, so taskCallback must be non-null.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            taskCallback.onUpdateNickNameFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            Logger.i("updateNick nickName is empty");
            taskCallback.onUpdateNickNameFailed("miss_argument", String.format("miss argument： %1$1s", "nick"));
            return;
        }
        if (RKDeviceCenter.getInstance().getDevice(deviceId) == null) {
            Logger.e("updateNick device not found deviceId=" + deviceId);
            taskCallback.onUpdateNickNameFailed("miss_argument", "device not found: " + deviceId);
            return;
        }

        // The body holds deviceTypeId, deviceId and nick and is posted to the v2.1 set_nick path;
        // UpdateNickNameHttpCallback receives the id, the nick and the caller's callback.
        String jsonStr = KVMapParamsUtils.buildKvMap()
                .addStringParams("deviceTypeId", RKDeviceCenter.getInstance().getDevice(deviceId).getDevice_type_id())
                .addStringParams("deviceId", deviceId)
                .addStringParams("nick", nickName).build();

        HttpRequest.post().url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/device/set_nick")
                .jsonStr(jsonStr)
                .callbackOnUiThread()
                .build().enqueue(String.class, new UpdateNickNameHttpCallback(this, deviceId, nickName, taskCallback));
    }

}

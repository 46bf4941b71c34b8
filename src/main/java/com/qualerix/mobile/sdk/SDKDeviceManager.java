/*
 * Gives SDK callers device operations by handing most calls to RKDeviceCenter, ChannelCenter or
 * HTTP requests, and records a usage event through SDKUTCenter for many of them. Pinging is
 * asynchronous. pingDevice stores the caller's callback and a scheduled timeout future in two
 * synchronized maps keyed by device id, then sends the ping. Replies arrive as EventBus events on
 * a background thread: a status, a pong or an error code. Each reply cancels that device's timeout
 * and calls the stored callback once. The service-info methods check their arguments, look up the
 * local device for its type id, and send HTTP requests whose callbacks run on the UI thread.
 */
package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.GetRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelDeviceBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.device.VolumeBean;
import com.qualerix.mobile.lib.entity.event.channel.EventDevicePong;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceNightMode;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceStatusCallback;
import com.qualerix.mobile.sdk.callback.SDKServiceInfoCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备服务管理
 */

public final class SDKDeviceManager {

    /**
     * Used with TimeUnit.SECONDS, so a PingTimeoutTask runs 20 seconds after a ping is sent.
     */
    private static final int TIMEOUT = 20;    // ping 设备超时时间

    // 设备蓝牙配网帮助类
    private SDKDeviceBluetoothHelper bluetoothHelper;
    // 设备 ping 回调集合
    Map<String, IPingDeviceCallback> pingCallbackMap = Collections.synchronizedMap(new HashMap<String, IPingDeviceCallback>());
    // ping 设备超时任务集合
    Map<String, Future> futureMap = Collections.synchronizedMap(new HashMap<String, Future>());
    // 初始化设备名称前缀
    public static String initDeviceNickPrefix = "";

    /**
     * Package-private, so only same-package code can create the manager. The isRegistered check
     * avoids a second EventBus registration, which EventBus rejects with an exception.
     * Registration must happen here, before any ping, or the reply events would never reach the
     * subscribers below.
     */
    SDKDeviceManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bluetoothHelper = new SDKDeviceBluetoothHelper();
    }

    /**
     * 请求设备列表
     * @param callback
     */
    public void getDeviceList(SDKGetDeviceListCallback callback) {
        // Hands this manager and the caller's callback to DeviceListCallbackAdapter to receive the
        // result. The usage event is recorded as soon as the request starts, not when it
        // completes.
        RKDeviceCenter.getInstance().getDeviceList(new DeviceListCallbackAdapter(this, callback));
        SDKUTCenter.deviceList();
    }

    /**
     * 设置当前设备
     * @param sdkDevice
     */
    public void setCurrentDevice(SDKDevice sdkDevice) {
        // Converts the SDK bean to the RKDevice form that the device center keeps as current.
        RKDeviceCenter.getInstance().setCurrentDevice(SDKDevice.sdkDeviceMappingToRKDevice(sdkDevice));
    }

    /**
     * 获取当前设备
     * @return
     */
    public SDKDevice getCurrentDevice() {
       return SDKDevice.rkDeviceMappingToSDKDevice(RKDeviceCenter.getInstance().getCurrentDevice());
    }

    /**
     * 获取设备
     * @param deviceId
     */
    public SDKDevice getDevice(String deviceId) {
        return SDKDevice.rkDeviceMappingToSDKDevice(RKDeviceCenter.getInstance().getDevice(deviceId));
    }

    /**
     * 获取设备位置信息
     * {@link RKDeviceLocation }
     * @param deviceId
     * @return
     */
    public RKDeviceLocation getLocation(String deviceId) {
        SDKUTCenter.deviceLocation(deviceId);
        // Records the usage event even when the id matches no device.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        // Returns null when the device center has no device for this id; otherwise it returns that
        // device's stored location.
        return device == null ? null : device.getLocation();
    }

    /**
     * 查询夜间模式配置
     * @param deviceId
     * @param callback
     */
    public void getNightMode(String deviceId, IGetDeviceNightMode callback) {
        RKDeviceCenter.custom().getNightMode(deviceId, callback);
        SDKUTCenter.getNightMode(deviceId);
    }

    /**
     * 获取设备版本信息
     * @param deviceId
     * @param callback
     */
    public void getVersionInfo(String deviceId, IChannelPublishCallback callback) {
        SDKUTCenter.deviceVersion(deviceId);
        RKDeviceCenter.deviceInfo().getVersionInfo(deviceId, callback);
    }

    /**
     * 重置设备
     * @param deviceId
     * @param callback
     */
    public void resetDevice(String deviceId, IChannelPublishCallback callback) {
        SDKUTCenter.deviceReset(deviceId);
        RKDeviceCenter.deviceInfo().resetDevice(deviceId, callback);
    }

    /**
     * 开始系统升级
     * @param deviceId
     * @param callback
     */
    public void startSystemUpdate(String deviceId, IChannelPublishCallback callback) {
        SDKUTCenter.deviceUpdate(deviceId);
        RKDeviceCenter.deviceInfo().startSystemUpdate(deviceId, callback);
    }

    /**
     * 设备注销
     * @param deviceId
     * @param callback
     */
    public void unbindDevice(String deviceId, IUnbindDeviceCallback callback) {
        SDKUTCenter.deviceUnbind(deviceId);
        RKDeviceCenter.deviceInfo().unbindDevice(deviceId, callback);
    }

    /**
     * 修改设备位置信息
     * @param deviceId
     * @param rkDeviceLocation
     * @param callback
     */
    public void updateLocation(String deviceId, RKDeviceLocation rkDeviceLocation,
                               IUpdateLocationCallback callback) {
        RKDeviceCenter.deviceInfo().updateLocation(deviceId, rkDeviceLocation, callback);
    }

    /**
     * 修改设备别名
     * @param deviceId
     * @param nickName
     * @param callback
     */
    public void updateNick(String deviceId, String nickName, IUpdateNickNameCallback callback) {
        RKDeviceCenter.deviceInfo().updateNick(deviceId, nickName, callback);
        SDKUTCenter.deviceUpdateNick(deviceId);
    }

    /**
     * 设置夜间模式
     * @param deviceId
     * @param nightModeBean
     * @param callback
     */
    public void updateNightMode(String deviceId, NightModeBean nightModeBean,
                                IUpdateCustomInfoCallback callback) {
        RKDeviceCenter.custom().updateNightMode(deviceId, nightModeBean, callback);
        // The bean's start and end times are read for the usage event only after the request has
        // been handed off.
        SDKUTCenter.updateNightMode(deviceId, nightModeBean.getStartTime(), nightModeBean.getEndTime());
    }

    /**
     * 调整音量
     * @param deviceId
     * @param volume
     */
    public void changeVolume(String deviceId, int volume) {
        // There is no callback, so an empty id is only logged and the call returns without sending
        // anything.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getVolume deviceId is empty");
            return;
        }
        // Only the music field of the VolumeBean is set. It is serialized to JSON and sent as the
        // payload of a "set_volume" message addressed to the device.
        VolumeBean volumeBean = new VolumeBean();
        volumeBean.setMusic(volume);
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .to(deviceId)
                .topic("set_volume")
                .data(JSONHelper.toJson(volumeBean))
                .build();
        // Publishing with a null callback means the caller is never told whether the message was
        // delivered.
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    /**
     * 获取音量
     * @param deviceId
     */
    public void getVolume(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getVolume deviceId is empty");
            return;
        }
        // The "get_volume" message carries no data. Its publish callback is null, so this method
        // returns nothing of the device's reply.
        ChannelPublishBean channelPublishBean = ChannelPublishBean.builder()
                .to(deviceId)
                .topic("get_volume")
                .build();
        ChannelCenter.getInstance().publish(channelPublishBean, null);
    }

    /**
     * 设置设备名称前缀
     * @param prefix
     */
    public void setInitDeviceNickPrefix(String prefix) {
        Logger.d("SDKDeviceManager setDefaultDeviceNickPrefix nickPrefix = " + prefix);
        // The field is static, so the prefix applies to every instance and stays in place until it
        // is set again.
        initDeviceNickPrefix = prefix;
    }

    /**
     * 查询设备状态
     * @param list
     * @param callback
     */
    public void requestDeviceStatus(List<SDKDevice> list, SDKGetDeviceStatusCallback callback) {
        // The failure is reported synchronously, before any request is made. The callback is
        // dereferenced here, so it must be non-null.
        if (CollectionUtils.isEmpty(list)) {
            callback.onGetDeviceStatusFailed("ERROR_PARAM_INVALID", "the deviceList is invalid");
            return;
        }

        List<ChannelDeviceBean> channelDeviceBeanList = new ArrayList<>();
        for (SDKDevice device : list) {
            // A device lacking either a type id or a device id is skipped silently. If every
            // device is skipped, the empty list is still sent to the server.
            if (TextUtils.isEmpty(device.getDevice_type_id()) || TextUtils.isEmpty(device.getDeviceId())) {
                continue;
            }
            // Every entry carries the user id of the currently signed-in account.
            ChannelDeviceBean channelDeviceBean = ChannelDeviceBean.builder()
                .userId(RKAccountCenter.getInstance().getUserId())
                .deviceTypeId(device.getDevice_type_id())
                .deviceId(device.getDeviceId())
                .build();
            channelDeviceBeanList.add(channelDeviceBean);
        }
        RKDeviceCenter.channel().requestDeviceStatusFromServer(channelDeviceBeanList,
            new DeviceStatusCallbackAdapter(this, callback));
    }

    /**
     * ping 设备
     * @param sdkDevice
     * @param callback
     */
    public void pingDevice(SDKDevice sdkDevice, IPingDeviceCallback callback) {
        // A null device is reported at once with an empty device id and error code "-1".
        if (sdkDevice == null) {
            callback.onFailed("", "-1", "SDKDevice is null");
            return;
        }
        // Only one callback is kept per device id. A second ping of the same device before a reply
        // replaces the first callback in the map.
        pingCallbackMap.put(sdkDevice.getDeviceId(), callback);
        // 开启 ping 设备超时任务
        startTimeoutTask(sdkDevice.getDeviceId());
        // The callback and the timeout are registered before the ping is sent, so a reply that
        // arrives quickly still finds them.
        RKDeviceCenter.channel().pingDevice(sdkDevice.getDeviceId());
    }

    /**
     * 处理 ping device 回调信息
     * @param deviceId ping 设备ID
     * @param isOnline true 在线 false 离线
     */
    private void changeDeviceStatus(String deviceId, boolean isOnline) {
        // Reply events with no device id cannot be matched to a pending ping, so they are only
        // logged.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.w("The deviceId is empty.");
            return;
        }
        // 取消超时任务
        if (futureMap != null && futureMap.size() > 0) {
            // Looks up and cancels this device's future. If none was stored for this id, get
            // returns null and that null is what gets passed on.
            ThreadPoolHelper.getInstance().shutDownScheduledTask(futureMap.get(deviceId));
            futureMap.remove(deviceId);
        }
        // A missing callback means no ping from this manager is waiting for this device, or it has
        // already been answered.
        IPingDeviceCallback callback = pingCallbackMap.get(deviceId);

        if (callback == null) {
            return;
        }

        // When this is reached from an event subscriber, the callback runs on EventBus's
        // background thread, not the UI thread.
        callback.onSuccess(deviceId, isOnline);
        // The callback is removed after the call, so a later event for the same device does not
        // fire it again.
        pingCallbackMap.remove(deviceId);
    }

    /**
     * 开启超时任务
     * @param deviceId
     */
    private void startTimeoutTask(String deviceId) {
        // ping 设备指令没有请求超时回调，由 SDK 自行计时处理超时
        Future future = ThreadPoolHelper.getInstance().startScheduleTask(
                new PingTimeoutTask(this, deviceId), TIMEOUT, TimeUnit.SECONDS);
        // The future is kept by device id so that a status, pong or error event can cancel the
        // timeout.
        futureMap.put(deviceId, future);
    }

    /**
     * 请求设备服务信息接口
     * @param deviceId 设备 ID
     * @param namespace 请求类型
     * @param customConfigKey 查询键
     * @param callback 回调
     */
    public void getServiceInfo(String deviceId, String namespace, String customConfigKey,
                               SDKServiceInfoCallback callback) {
        // The four checks run in this order: id, known device, namespace, then key. Each failure
        // reports ERROR_PARAM_INVALID with its own message and stops. A null callback is allowed
        // and simply receives nothing.
        if (TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The deviceId is invalid.");
            }
            return;
        }
        // The device must be known locally, because its device type id is a required request
        // parameter.
        RKDevice currentDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (currentDevice == null) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The deviceId is invalid.");
            }
            return;
        }
        if (TextUtils.isEmpty(namespace)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The namespace is invalid.");
            }
            return;
        }
        if (TextUtils.isEmpty(customConfigKey)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The key is invalid.");
            }
            return;
        }

        // Appends the path to the app service base URL from RKEnvManager. The device type id,
        // device id and namespace are sent as query parameters.
        GetRequest getRequest = HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/device_all_info")
                .param("deviceTypeId", currentDevice.getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", namespace)
                .callbackOnUiThread();
        // The response is read as a raw String. customConfigKey is not sent in the request; it is
        // given only to ServiceInfoHttpCallback along with the caller's callback.
        getRequest.build().enqueue(String.class, new ServiceInfoHttpCallback(this, callback, customConfigKey));
    }

    /**
     * 保存设备服务信息接口
     * @param deviceId 设备 ID
     * @param namespace 类型定义
     * @param kvMap 请求参数
     * @param callback 回调
     */
    public void storeServiceInfo(String deviceId, String namespace, String kvMap,
                                 SDKServiceInfoCallback callback) {
        // Uses the same order of checks and error code as getServiceInfo. The last check here is
        // on kvMap rather than a key.
        if (TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The deviceId is invalid.");
            }
            return;
        }
        RKDevice currentDevice = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (currentDevice == null) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The deviceId is invalid.");
            }
            return;
        }
        if (TextUtils.isEmpty(namespace)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The namespace is invalid.");
            }
            return;
        }
        // kvMap is a caller-built string, and its failure message refers to it as infoJson.
        if (TextUtils.isEmpty(kvMap)) {
            if (callback != null) {
                callback.onFailed("ERROR_PARAM_INVALID",
                        "The infoJson is invalid.");
            }
            return;
        }
        // kvMap is posted unchanged as a single parameter, next to the device type id, device id
        // and namespace.
        PostRequest postRequest = (PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/save_device_info")
                .param("deviceTypeId", currentDevice.getDevice_type_id())
                .param("deviceId", deviceId)
                .param("namespace", namespace)
                .param("kvMap", kvMap)
                .callbackOnUiThread();
        postRequest.build().enqueue(String.class, new ServiceInfoResponseCallback(this, callback));
    }

    /**
     * 获取设备配网蓝牙操作类
     * @see SDKDeviceBluetoothHelper
     */
    public SDKDeviceBluetoothHelper bluetooth() {
        // The constructor already creates the helper, so this only rebuilds it if the field has
        // been set to null.
        if (bluetoothHelper == null) {
            bluetoothHelper = new SDKDeviceBluetoothHelper();
        }
        return bluetoothHelper;
    }

  // ---------------------------------------- event ---------------------------------------------

    /**
     * Ping 设备成功信息
     * @param eventDeviceStatus
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPingDeviceSuccessEvent(EventDeviceStatus eventDeviceStatus) {
        // A null event is logged and dropped. The online flag from a non-null event is passed on
        // to the stored callback.
        if (eventDeviceStatus == null) {
            Logger.w("The data is empty.");
            return;
        }
        changeDeviceStatus(eventDeviceStatus.getDeviceId(), eventDeviceStatus.isOnline());
    }

    /**
     * Ping 设备失败
     * @param errorCode
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPingDeviceErrorEvent(EventErrorCode errorCode) {
        // The error event is not checked for null or an empty id. It cancels the timeout and
        // reports failure through onFailed with the event's own code and message, rather than
        // through onSuccess.
        String deviceId = errorCode.getDeviceId();
        // 取消超时任务
        ThreadPoolHelper.getInstance().shutDownScheduledTask(futureMap.get(deviceId));
        futureMap.remove(deviceId);
        IPingDeviceCallback callback = pingCallbackMap.get(deviceId);

        if (callback == null) {
            return;
        }
        callback.onFailed(deviceId, errorCode.getErrorCode(), errorCode.getErrorMsg());
        pingCallbackMap.remove(deviceId);
    }

    /**
     * Ping 设备回调信息
     * @param eventDevicePong
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDevicePong(EventDevicePong eventDevicePong) {
        if (eventDevicePong == null) {
            Logger.w("The data is empty.");
            return;
        }
        // The pong's sender is taken as the device id, and the device is always reported as
        // online.
        changeDeviceStatus(eventDevicePong.getFrom(), true);
    }
}

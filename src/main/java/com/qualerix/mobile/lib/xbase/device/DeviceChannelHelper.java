/*
 * Tracks whether bound devices are online by combining a server status query with an MQTT
 * ping-pong over the channel. The lazily built singleton registers itself on the default EventBus.
 * A channel connect checks every cached device and a login event checks one; MQTT-capable devices
 * go to the server query and the rest are pinged at once. Each ping publishes a version request
 * and schedules a 3 s timeout task in mTaskMap. A pong cancels that task and marks the device
 * online, while each timeout retries until its count reaches 20 and then marks the device offline.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelDeviceBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.channel.EventAdjustDevice;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.channel.EventDevicePong;
import com.qualerix.mobile.lib.entity.event.channel.EventLogin;
import com.qualerix.mobile.lib.entity.event.device.EventDevicePingStatus;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceStatusCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于设备ping-pong的类
 *
 */

public class DeviceChannelHelper {

    /**
     * Delay in milliseconds before a scheduled timeout counts as a missed pong; with the 20-retry
     * limit, a silent device whose chain started at count 0 is marked offline about 21 × 3000 ms =
     * 63 s after its first ping.
     */
    private static final int OFFLINE_TIME = 3000; // mqtt通道ping-pong的timeout时间 3s
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DeviceChannelHelper instance;

    /**
     * Keyed by device id; an entry means a timeout is pending for that device, and while it exists
     * pingDevice refuses a new ping for it. Every read and write happens while holding this
     * helper's monitor.
     */
    private Map<String, FutureTask> mTaskMap; // 关于ping动作的task ,存的是单个设备
    /**
     * One thread, so timeout tasks run one after another and never in parallel with each other.
     */
    private ScheduledExecutorService mExecuteTaskService; //单线程任务队列

    private DeviceChannelHelper() {
        mTaskMap = new HashMap<>();
        mExecuteTaskService = Executors.newSingleThreadScheduledExecutor();
        // Registering here ties the four @Subscribe handlers to the singleton's creation; none of
        // them fires until getInstance has been called once.
        EventBus.getDefault().register(this);
    }

    /**
     * 收到登录事件后检查设备状态
     *
     * @param userId String
     */
    private void checkDeviceStatus(String userId) {
        if (TextUtils.isEmpty(userId)) {
            Logger.w("The deviceId is empty.");
            return;
        }

        // The login value is looked up as a device id; nothing happens if the device is unknown or
        // has no type id, and a device without MQTT support is pinged inside isDeviceSupportMqtt
        // instead of being queried.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(userId);
        if (device != null && !TextUtils.isEmpty(device.getDevice_type_id())) {
            List<ChannelDeviceBean> list = new ArrayList<>();
            if (isDeviceSupportMqtt(device)) {
                list.add(mapRKDeviceToChannelDeviceBean(device));
                getAccountClients(list);
            }
        }
    }

    private void getAccountClients(List<ChannelDeviceBean> list) {
        // listId keeps only non-null beans with a device id, while the full list, skipped entries
        // included, goes into the request; an empty list is still passed to
        // requestDeviceStatusFromServer.
        final List<String> listId = new ArrayList<>();
        for (ChannelDeviceBean item : list) {
            if (item != null && !TextUtils.isEmpty(item.getDeviceId())) {
                listId.add(item.getDeviceId());
            }
        }
        requestDeviceStatusFromServer(list, new DeviceStatusCallback(this, listId, list));

    }

    static DeviceChannelHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceChannelHelper.class) {
                if (instance == null) {
                    instance = new DeviceChannelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取状态失败 就主动ping 以mqtt来获取设备在线信息
     *
     * @param list List<ChannelDeviceBean>
     */
    final void getStatusFailedDeviceStartToPing(List<ChannelDeviceBean> list) {
        // Each bean with a device id goes through the public pingDevice, which looks the device up
        // again and starts its chain at retry count 0.
        if (CollectionUtils.isEmpty(list)) return;
        for (ChannelDeviceBean bean : list) {
            if (bean != null && !TextUtils.isEmpty(bean.getDeviceId())) {
                pingDevice(bean.getDeviceId());
            }
        }
    }


    /**
     * 如果设备的mqttstatus 为false 就当成非mqtt协议来处理
     *
     * @param device {@link RKDevice}
     */
    private boolean isDeviceSupportMqtt(RKDevice device) {
        // Not a pure check: a device whose compat MQTT flag is false is pinged right away and its
        // JSON is uploaded as a status/nonsupportMqtt log. getCompat() must be non-null.
        if (device.getCompat().isMqttStatus()) {
            return true;
        } else {
            pingDevice(device);
            String logMsg = JSONHelper.toJson(device);
            LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, "status/nonsupportMqtt", logMsg);
            return false;
        }
    }

    private ChannelDeviceBean mapRKDeviceToChannelDeviceBean(RKDevice device) {
        // The bean carries the signed-in account's user id rather than anything from the device,
        // plus the device's type id and id.
        return ChannelDeviceBean.builder().userId(RKAccountCenter.getInstance().getUserId()).deviceTypeId(device
                .getDevice_type_id()).deviceId(device.getId()).build();
    }

    /**
     * 从延时队列消除一个任务 (task) 并且cancel 掉
     */
    private synchronized void removeTask(String id) {
        Logger.i("RCConnection removeTask is called deviceId: " + id);
        // Removing the entry also lets the next pingDevice for this id through; an unknown id does
        // nothing.
        FutureTask fTask = mTaskMap.remove(id);
        if (fTask != null) {
            fTask.cancel(true);
        }
    }

    /**
     * 启动3秒超时任务，超时后重试ping或标记离线
     *
     * @param count int
     */
    private synchronized void startOffLineTask(int count, RKDevice device) {
        Logger.i("RCShakingHands startOffLineTask is called deviceId: " + device.getId());

        // count is the number of retries already made; the task compares it with 20 when it fires.
        PingTimeoutTask task = new PingTimeoutTask(count, device);

        // 使用FutureTask封装task。
        FutureTask<String> ft = new FutureTask<>(task);
        // pingDevice holds the monitor from the publish through this put, so a fast pong's
        // removeTask waits until the entry exists and can then cancel it.
        mTaskMap.put(device.getId(), ft);// 加入map集合中
        mExecuteTaskService.schedule(ft, OFFLINE_TIME, TimeUnit.MILLISECONDS);
    }

    public void checkAllDeviceStatus() {
        // Devices without MQTT support are pinged during this filtering loop, and null devices are
        // skipped. Only MQTT-capable devices go into the server query, which is sent even when
        // none qualified.
        List<RKDevice> cachedDeviceList = RKDeviceCenter.getInstance().getCachedDeviceList();
        List<ChannelDeviceBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(cachedDeviceList)) {
            Logger.d("checkAllDeviceStatus cachedDeviceList size = " + cachedDeviceList.size());
            for (RKDevice rkDevice : cachedDeviceList) {
                if (rkDevice != null && isDeviceSupportMqtt(rkDevice)) {
                    list.add(mapRKDeviceToChannelDeviceBean(rkDevice));
                }
            }
            getAccountClients(list);
        } else {
            Logger.w("checkAllDeviceStatus cachedDeviceList is empty please check");
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAdjustDeviceStatus(EventAdjustDevice eventAdjust) {
        if (eventAdjust == null
                || TextUtils.isEmpty(eventAdjust.getDeviceId())) {
            Logger.w("The event is invalid.");
            return;
        }
        Logger.d(eventAdjust.getDeviceId() + "----------- Adjust------------");
        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(eventAdjust.getDeviceId());
        if (rkDevice != null
                && !rkDevice.isOnline()) {
            // Only an adjust event for a known device that is not currently online changes
            // anything; the device center then sets it to "online".
            RKDeviceCenter.getInstance().updateOnlineStatusForDevice(eventAdjust.getDeviceId(), "online");
        }
    }

    /**
     * MQTT通道连接成功时检查所有设备的状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChannelConnect(EventChannelConnect eventConnect) {
        if (eventConnect == null) return;
        checkAllDeviceStatus();
    }


    /**
     * pong 的回调
     *
     * @param event EventDevicePong
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDevicePong(EventDevicePong event) {
        if (event == null) {
            Logger.w("The data is empty.");
            return;
        }
        // The pong's sender is taken as the device id; its pending timeout is cancelled before the
        // device is marked online, which ends any retry chain.
        String deviceId = event.getFrom();
        Logger.d(deviceId + "-----------PONG------------ version=" + event.getText());
        removeTask(deviceId);
        RKDeviceCenter.getInstance().updateOnlineStatusForDevice(deviceId, "online");
    }

    /**
     * 收到login事件后检查对应设备的在线状态
     *
     * @param event 登录事件 {@link EventLogin}
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogin(EventLogin event) {
        // The getForm() value is what gets checked as a device id; an empty one stops here.
        if (event == null || TextUtils.isEmpty(event.getForm())) {
            Logger.w("The data is empty.");
            return;
        }
        Logger.d("Receive the login event, so start to ping devices.");
        checkDeviceStatus(event.getForm());

    }


    /**
     * 对外提供的去单独ping 某个设备的方法
     *
     * @param deviceId String
     */
    public void pingDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.w("The deviceId is empty.");
            return;
        }
        // The id must resolve through the device center; the ping then starts a fresh chain at
        // retry count 0.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            Logger.w("Can't find the acme device from deviceId: " + deviceId);
            return;
        }
        pingDevice(0, device);
    }

    /**
     * 从服务器获取设备的在线状态
     *
     * @param channelDeviceBeanList 需要查询的设备
     * @param callback              查询结果的回调
     */
    public void requestDeviceStatusFromServer(List<ChannelDeviceBean> channelDeviceBeanList, final IGetDeviceStatusCallback callback) {
        // Without a channel registration result, the channel service is started and the method
        // returns without calling the callback, so the caller gets no result for that attempt.
        if (ChannelCenter.getInstance().getChannelRegisterResult() == null) {
            Logger.d("mqtt userName of token is inValid");
            ChannelCenter.getInstance().startService();
            return;
        }

        // The Authorization header is the text accountToken, a space and the user token. The JSON
        // body holds the device list and isContainOffline set to true. The ClientInfoResponse
        // result goes to DeviceStatusHttpCallback on the UI thread.
        String accountToken = "accountToken " + RKAccountCenter.getInstance().getUserToken();
        HttpRequest.post().url(RKEnvManager.app().getAccountClientsUrl())
                .header("Authorization", accountToken)
                .body("devices", channelDeviceBeanList)
                .body("isContainOffline", true)
                .ContentType("json")
                .callbackOnUiThread()
                .build()
                .enqueue(ClientInfoResponse.class, new DeviceStatusHttpCallback(this, callback));
    }

    /**
     * 参数是device的重载
     */
    private void pingDevice(RKDevice device) {
        pingDevice(0, device);
    }

    /**
     * ping设备
     *
     * @param retry  重试次数，缺省为0
     * @param device 设备
     */
    private synchronized void pingDevice(int retry, RKDevice device) {
        // Each rejection posts an EventErrorCode instead of scheduling anything. The cases are an
        // empty device id (the event then has an empty id), no signed-in user, or a timeout still
        // pending for this device.
        if (device == null || TextUtils.isEmpty(device.getId())) {
            Logger.e("RCShakingHands sendACK deviceId is null");
            EventBus.getDefault().post(new EventErrorCode("", "ping_device_ID_EMPTY", "get device status fail,deviceId is empty"));
            return;
        }
        if (TextUtils.isEmpty(RKAccountCenter.getInstance().getUserId())) {
            Logger.e("RCShakingHands userId is empty ");
            EventBus.getDefault().post(new EventErrorCode(device.getId(), "ping_device_USER_ID_EMPTY", "get device status fail,userId is empty"));
            return;
        }
        String deviceId = device.getId();
        // This check keeps at most one pending timeout per device; the timeout task removes its
        // own entry before retrying so that its retry passes here.
        if (mTaskMap.containsKey(device.getId())) {
            Logger.w("RCShakingHands offlineTaskMap have same runnable running");
            EventBus.getDefault().post(new EventErrorCode(device.getId(), "ping_device_SAME_TASK_RUNNING", "get device status fail,same task is running"));
            return;
        }
        String deviceTypeId = device.getDevice_type_id();
        // 离线的设备标记为ping状态并发出通知
        if ("offline".equals(device.getState())) {
            device.setState("ping");
            Logger.d("device = " + deviceId + " start to ping");
            EventBus.getDefault().post(new EventDevicePingStatus(deviceId));
        }
        // The ping is a publish on topic version with text 1 and a null callback, so only a pong
        // event or the timeout decides the outcome.
        ChannelPublishBean bean = ChannelPublishBean.builder().deviceId(deviceId)
                .deviceTypeId(deviceTypeId)
                .topic("version")
                .text("1")
                .build();
        Logger.d("-------ping------- deviceId =" + deviceId);
        ChannelCenter.getInstance().publish(bean, null);
        // 开启一个异步，如果3秒钟还没有收到回复，就重试或更新为离线状态
        startOffLineTask(retry, device);
    }

    /**
     * 超时callable
     * <p>
     * 该callable在{@link #OFFLINE_TIME} = 3s 后执行，执行时就认为超时了
     * 重试次数少于20次时次数加一重试，否则就认为设备离线
     */
    private class PingTimeoutTask implements Callable<String> {
        private int retryCount;
        private RKDevice device;

        PingTimeoutTask(int count, RKDevice device) {
            this.retryCount = count;
            this.device = device;
        }

        @Override
        public String call() throws Exception {
            // Runs on the scheduler thread once the 3 s delay has passed without the task being
            // cancelled.
            String deviceId = device.getId();
            Logger.w("3s not have topic pong: " + deviceId + " ;count: " + retryCount);
            synchronized (DeviceChannelHelper.this) {
            // Cancelled by removeTask while waiting for the lock, so the chain ends here.
            if (Thread.currentThread().isInterrupted()) {
                return null;
            }

            // Drops its own entry so that the retry below is not rejected as a duplicate by
            // pingDevice.
            if (mTaskMap.containsKey(deviceId)) {
                Logger.d("removeTask is called deviceId: " + deviceId);
                mTaskMap.remove(deviceId);
            }
            // Counts 0 to 19 each trigger one more ping with the count raised by one, and the task
            // carrying 20 marks the device offline. Example: pingDevice(0, d) leads to 21 pings 3
            // s apart, then offline with a status/pingOffline log.
            if (retryCount < 20) {
                // 少于20次时重试
                Logger.d("The ping device: " + deviceId + " is failed, so retry to ping.");
                // Calling the synchronized pingDevice here works because Java monitors are
                // reentrant and this thread already holds the helper's monitor.
                pingDevice(++retryCount, device);
            } else {
                RKDeviceCenter.getInstance().updateOnlineStatusForDevice(deviceId, "offline");
                String logMsg = com.qualerix.mobile.lib.base.json.JSONHelper.toJson(device);
                LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, "status/pingOffline", logMsg);
            }
            }
            return null;
        }
    }
}

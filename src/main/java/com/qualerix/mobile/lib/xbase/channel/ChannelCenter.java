/*
 * Keeps one process-wide state for the MQTT channel: the current client, a status string, the last
 * register result, the intent used to start the service and a queue of publishes waiting for a
 * connection. Publishing runs in PublishTask on the ThreadPoolHelper pool. When the channel is not
 * ready, that task queues the request here and calls startService, and startToPublishCache
 * resubmits the queue later. Clearing the client runs ReleaseTask off the caller's thread. Both
 * ReleaseTask and release() hold mReleaseLock, so a service stop and a client teardown never
 * overlap.
 */
package com.qualerix.mobile.lib.xbase.channel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.NetworkUtils;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.android.service.MqttAndroidClient;

/**
 * 长链接管理类
 */
@SuppressWarnings("all")
public class ChannelCenter {

    private final static String PUBLISH_TOPIC = "u/%1$s/deviceType/%2$s/deviceId/%3$s/rc";
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a reference before
     * the constructor has finished.
     */
    private static volatile ChannelCenter instance;
    /**
     * Shared with ReleaseTask, which holds it while it disconnects the client and sets mqttClient
     * to null.
     */
    final static ReentrantLock mReleaseLock = new ReentrantLock();
    /**
     * Package-private so that PublishTask and ReleaseTask can read it and set it to null directly.
     * setMqttClient replaces it.
     */
    MqttAndroidClient mqttClient;

    /**
     * Compared against literal values such as "idle", "wait", "connecting" and "complete", and
     * starts as "idle".
     */
    private AtomicReference<String> mqttStatus = new AtomicReference<>("idle");
    private ChannelRegisterResult channelRegisterResult;
    private Intent mqttServiceIntent;

    /**
     * Copy-on-write, so startToPublishCache can iterate over it while PublishTask adds entries
     * from pool threads without a ConcurrentModificationException.
     */
    CopyOnWriteArrayList<ChannelPublishCacheBean> publishCacheList = new CopyOnWriteArrayList<>();

    private ChannelCenter() {

    }

    public static ChannelCenter getInstance() {
        if (instance == null) {
            synchronized (ChannelCenter.class) {
                if (instance == null) {
                    instance = new ChannelCenter();
                }
            }
        }

        return instance;
    }

    void clearMQTTClient() {
        Logger.d("Start to clear the MQTT Client.");
        // ReleaseTask runs on a pool thread, so the old client may still be set when this method
        // returns.
        ThreadPoolHelper.getInstance().threadExecute(new ReleaseTask(this));
    }

    /**
     * 获取长链接注册返回数据
     *
     * @return {@link ChannelRegisterResult}
     */
    public ChannelRegisterResult getChannelRegisterResult() {
        return channelRegisterResult;
    }

    String getMQTTStatus() {
        if (mqttStatus == null) {
            Logger.d("The mqtt status is null, so create it.");
            mqttStatus = new AtomicReference<>("idle");
        }
        String state = mqttStatus.get();
        Logger.d("Get the MQTT status: " + state);
        return state;
    }

    MqttAndroidClient getMqttClient() {
        return this.mqttClient;
    }

    /**
     * 给设备推送消息
     *
     * @param deviceId 设备id
     * @param text     文本内容
     * @param callback 推送结果回调
     */
    public void publish(String deviceId, String text, Object json, IChannelPublishCallback callback) {
        // Checks the network first, so the caller gets onFailed at once instead of a queued
        // request.
        if (!NetworkUtils.isConnect()) {
            Logger.w("The net work is not connect.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The deviceId is invalid.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        // The text argument becomes the message topic and the json object is serialized into the
        // message text. The overload checks the network again.
        publish(ChannelPublishBean.builder()
                .deviceId(deviceId)
                .msgText(JSONHelper.toJson(json))
                .msgTopic(text)
                .build(), callback);
    }

    /**
     * 给设备推送消息
     *
     * @param cache    推送bean
     * @param callback 推送结果回调
     */
    public void publish(ChannelPublishBean cache, IChannelPublishCallback callback) {
        if (!NetworkUtils.isConnect()) {
            Logger.w("The net work is not connect.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        // Validation, queuing and the actual MQTT publish all happen inside PublishTask on a pool
        // thread. The callback fires either from that thread or later from the MQTT listener.
        ThreadPoolHelper.getInstance().threadExecute(new PublishTask(this, cache, callback));
    }

    public void release() {
        mReleaseLock.lock();
        try {
            // Only startService sets mqttServiceIntent, so a release before any start does
            // nothing.
            if (mqttServiceIntent == null) {
                Logger.w("Release the MQTT but intent is null");
                return;
            }

            Logger.d("Release the MQTT");
            BaseLibrary.getInstance().getContext().stopService(mqttServiceIntent);
        } finally {
            mReleaseLock.unlock();
        }
    }

    void setChannelRegisterResult(ChannelRegisterResult result) {
        this.channelRegisterResult = result;
    }

    void setMqttClient(MqttAndroidClient client) {
        this.mqttClient = client;
    }

    /**
     * 启动长链接
     */
    public void startService() {
        Logger.d("Start to the MQTT Service.");
        Application context = BaseLibrary.getInstance().getContext();
        // The intent is kept so that release() can stop the same service later. Each call replaces
        // it.
        mqttServiceIntent = new Intent(context, ChannelService.class);
        ChannelService.enqueueService(context, mqttServiceIntent);
    }

    void startToPublishCache() {
        // Each cached entry goes back through publish, which checks the network again and hands it
        // to a new PublishTask. The list is cleared afterwards.
        if (publishCacheList != null && publishCacheList.size() >= 1) {
            for (ChannelPublishCacheBean cache : publishCacheList) {
                if (cache != null && cache.getPublishBean() != null) {
                    publish(cache.getPublishBean(), cache.getCallback());
                }
            }
            publishCacheList.clear();
        }
    }

    void updateStatus(String newStatus) {
        if (mqttStatus == null) {
            Logger.d("The mqtt status is null, so create it.");
            mqttStatus = new AtomicReference<>("idle");
        }
        // getAndSet swaps in the new value and returns the old one in one atomic step, so the log
        // reads, for example, "idle to connecting".
        Logger.d("Update the MQTT status: " + mqttStatus.getAndSet(newStatus) + " to " + newStatus);
    }
}

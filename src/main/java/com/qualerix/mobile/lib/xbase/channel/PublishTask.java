/*
 * Sends one device message over MQTT from a pool thread. An invalid bean or a missing account ends
 * in onFailed. When the channel is not ready, the request is queued in ChannelCenter and the
 * service may be started. Otherwise the task fills in the device type, builds the per-device topic
 * and the JSON envelope, and publishes with QoS 1. PublishActionListener delivers the result by
 * reading this task's callback field.
 */
package com.qualerix.mobile.lib.xbase.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.NetworkUtils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelDeviceBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelMessageBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class PublishTask implements Runnable {

        /**
         * run may change this bean when it looks up a missing device type.
         */
        final ChannelPublishBean bean;
        final ChannelCenter center;
        final IChannelPublishCallback callback;

        PublishTask(ChannelCenter center, ChannelPublishBean cache, IChannelPublishCallback callback) {
            this.center = center;
            this.bean = cache;
            this.callback = callback;
        }

        @Override
        public void run() {
            // An invalid bean fails at once and is never queued, so it is not retried after a
            // reconnect.
            if (bean == null || bean.isInvalid()) {
                Logger.e("The MQTT publish data is invalid.");
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }

            String accountId = RKAccountCenter.getInstance().getUserId();
            if (TextUtils.isEmpty(accountId)) {
                Logger.w("The accountId is invalid.");
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }

            // Ready means a "complete" status and a connected client. Any other state, such as
            // "connecting", queues the message instead of failing it.
            if (!"complete".equals(center.getMQTTStatus())
                    || center.mqttClient == null
                    || !center.mqttClient.isConnected()) {
                Logger.w("The MQTT is not connected. so add message to the message queue.");
                if (center.publishCacheList == null) {
                    center.publishCacheList = new CopyOnWriteArrayList<>();
                }
                center.publishCacheList.add(ChannelPublishCacheBean.builder()
                        .publishBean(bean)
                        .callback(callback)
                        .build());
                // The service is started only when the account is valid and the network is up.
                // Otherwise the entry stays in the list.
                if (RKAccountCenter.getInstance().isUserValid()
                        && NetworkUtils.isConnect()) {
                    center.startService();
                }
                return;
            }

            // The send is logged before the publish is attempted, so a publish that fails later
            // still has a send entry.
            LogCenter.Companion.getInstance().upload(LogTopic.CHANNEL_MESSAGE, "send", JSONHelper.toJson(bean));
            Logger.d("Start to publish MQTT message.");
            // A missing device type is taken from the cached device. If that device is unknown,
            // the field keeps its current value and the topic is built with it.
            if (TextUtils.isEmpty(bean.getDeviceTypeId())) {
                RKDevice device = RKDeviceCenter.getInstance().getDevice(bean.getDeviceId());
                if (device != null) {
                    bean.setDeviceTypeId(device.getDevice_type_id());
                }
            }
            // For example, account 42, type T1 and device D9 give
            // u/42/deviceType/T1/deviceId/D9/rc.
            String publishTopic = String.format("u/%1$s/deviceType/%2$s/deviceId/%3$s/rc",
                    accountId,
                    bean.getDeviceTypeId(),
                    bean.getDeviceId());
            Logger.d("The publish topic: " + publishTopic);

            // The message id and the request id are fresh UUIDs. The source and receiving devices
            // carry the same account id, and the expire time is sent as the string "300".
            String mqttStr = JSONHelper.toJson(ChannelMessageBean.builder()
                    .messageId(UUIDUtils.generateUUID())
                    .reqId(UUIDUtils.generateUUID())
                    .expireTime("300")
                    .text(bean.getMsgText())
                    .topic(bean.getMsgTopic())
                    .sourceDevice(ChannelDeviceBean.builder()
                            .accountId(accountId)
                            .build())
                    .reviceDevice(ChannelDeviceBean.builder()
                            .accountId(accountId)
                            .deviceId(bean.getDeviceId())
                            .deviceTypeId(bean.getDeviceTypeId())
                            .build())
                    .build());
            Logger.d("The data is ready to publish. mqttStr: " + mqttStr);


            MqttMessage mqttMessage = new MqttMessage();
            mqttMessage.setId(SystemUtils.randomInt());
            // QoS 1 asks for at-least-once delivery. The payload is the JSON text encoded with the
            // platform's default charset.
            mqttMessage.setQos(1);
            mqttMessage.setPayload(mqttStr.getBytes());

            try {
                // publish is asynchronous, so success or failure arrives at PublishActionListener.
                // Only an MqttException thrown here calls onFailed directly.
                center.mqttClient.publish(publishTopic, mqttMessage, null, new PublishActionListener(this));
            } catch (MqttException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }
    }

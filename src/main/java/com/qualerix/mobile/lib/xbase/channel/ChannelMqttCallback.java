/*
 * Receives Paho MQTT client events for the channel and routes them back into ChannelService. When
 * a connection completes, it subscribes to rcTopic and errorTopic. A failure or a lost connection
 * triggers channelService.reconnect(). Messages on errorTopic are checked for an account error on
 * the callback thread. Other messages are queued to a thread pool as MqttMessageTask, which calls
 * handleMessage to drop duplicate message ids, dispatch the rest and recheck the channel status.
 * Duplicate detection uses channelService.pendingTopics as its shared id history.
 */
package com.qualerix.mobile.lib.xbase.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelMessageBean;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelDisconnect;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

class ChannelMqttCallback implements MqttCallbackExtended {

    private final ChannelService channelService;

    ChannelMqttCallback(ChannelService channelService) {
        this.channelService = channelService;
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Logger.d("The MQTT connection completed." );
        // The callback can arrive while ChannelCenter's client is missing or already disconnected;
        // in that case the connection is restarted instead of subscribing.
        if (ChannelCenter.getInstance().getMqttClient() == null || !ChannelCenter.getInstance().getMqttClient().isConnected()) {
            channelService.reconnect();
            return;
        }
        Logger.d("🍢 Step 3/3 --- Start to subscribe the MQTT channel.");
        try {
            String[] topics = new String[]{channelService.rcTopic, channelService.errorTopic};
            Logger.d("Start to subscribe the mqtt channel, topics: " + Arrays.toString(topics));
            if (ChannelCenter.getInstance().getMqttClient() == null || !ChannelCenter.getInstance().getMqttClient().isConnected()) {
                Logger.e("The mqttClient is null or mqtt is not connected.");
                channelService.reconnect();
                return;
            }
            // QoS 1 lets the broker redeliver a message, so the same id can reach handleMessage
            // more than once. channelService.actionListener receives the asynchronous subscribe
            // result.
            ChannelCenter.getInstance().getMqttClient().subscribe(topics, new int[]{1, 1}, null, channelService.actionListener);
        } catch (MqttException exception) {
            exception.printStackTrace();
            // A subscribe call that throws is treated the same as a lost connection.
            channelService.reconnect();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // A null cause yields an empty cause text in the logged and uploaded message.
        String errorMessage = "The MQTT connection is lost, cause: " + (cause != null ? cause.toString() : "");
        Logger.e(errorMessage);
        channelService.reconnect();
        EventBus.getDefault().post(new EventChannelDisconnect());

        LogCenter.Companion.getInstance().upload(LogTopic.MQTT, "connectFailed", errorMessage);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Logger.d("The MQTT is delivery completed" );
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        Logger.d("The MQTT message topic: " + topic);
        // A null message, or one whose text is empty, is dropped before any topic check.
        if (message == null || TextUtils.isEmpty(message.toString())) {
            Logger.w("The MQTT message is empty.");
            return;
        }
        String messageContent = message.toString();
        Logger.d("Message: " + messageContent);

        //对于Error Topic的消息，这里需要特殊处理下
        if (topic.equals(channelService.errorTopic)) {
            // Error-topic messages are handled here on the callback thread and never pass through
            // the duplicate filter or the dispatcher.
            handleAccountReplaced(messageContent);
            return;
        }

        //先把消息发送到一个线程池中
        ThreadPoolHelper.getInstance().threadExecute(new MqttMessageTask(this, messageContent));
    }

    private void handleAccountReplaced(String content) {
        ChannelAccountError accountError = JSONHelper.fromJson(content, ChannelAccountError.class);
        // Unparsable content gives null and is ignored, as is any code other than 10002.
        if (accountError != null && accountError.getCode() == 10002) {
            Logger.d("The account is replace");
            EventBus.getDefault().post(new EventUserLoginInvalid());
            BaseLibrary.release();
        }
    }


    /**
     * Runs on a pool thread through MqttMessageTask. checkMqttStatus runs for every parsed
     * message, so a duplicate still triggers the status check.
     */
    final void handleMessage(String message) {
        ChannelMessageBean channelMessage = JSONHelper.fromJson(message, ChannelMessageBean.class);
        if (channelMessage == null) {
            Logger.w("The MQTT message is empty.");
            return;
        }
        boolean isRepeat = isRepeatMessage(channelMessage.getMessageId());
        if (!isRepeat) {
            ChannelMessageDispatcher.handleMessage(channelMessage);
        }
        //对于通道连接是否为complete的状态进行检查
        checkMqttStatus();
    }

    /**
     * Synchronized on this callback because several pool threads may call it at once. It returns
     * true only for a non-empty id already in pendingTopics, and otherwise records the id. Empty
     * ids are never stored, so they are never reported as repeats.
     */
    private synchronized boolean isRepeatMessage(String messageId) {
        if (channelService.pendingTopics == null) {
            Logger.d("The message id list is null, so create it.");
            channelService.pendingTopics = new ArrayList<>();
        }

        if (TextUtils.isEmpty(messageId)) {
            Logger.d("The message is empty.");
            return false;
        }
        if (channelService.pendingTopics.contains(messageId)) {
            Logger.d("The message is repeat!");
            return true;
        }
        // Once the history holds more than 400 ids, the 201 oldest (index 0 to 200) are removed
        // from the front. For example, with 401 entries, 201 are removed and the new id brings the
        // size to 201.
        if (channelService.pendingTopics.size() > 400) {
            Iterator<String> iterator = channelService.pendingTopics.iterator();
            for (int index = 0; iterator.hasNext() && index <= 200; index++) {
                iterator.next();
                iterator.remove();
            }
        }
        channelService.pendingTopics.add(messageId);
        return false;
    }

    /**
     * 当收到消息后，重新校验下通道连接的状态
     */
    private void checkMqttStatus() {
        // Reconnects unless the status is exactly "complete" and the client both exists and is
        // connected.
        if (!"complete".equals(ChannelCenter.getInstance().getMQTTStatus()) || ChannelCenter.getInstance().getMqttClient() == null || !ChannelCenter.getInstance().getMqttClient().isConnected()) {
            channelService.reconnect();
        } else {
            Logger.d("The mqttStatus is correct, so do nothing.");
        }
    }

}

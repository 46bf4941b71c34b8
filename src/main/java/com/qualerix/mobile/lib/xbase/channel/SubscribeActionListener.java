/*
 * Handles the result of subscribing to the channel topics. On success it marks the status
 * "complete", stops the reconnect executor, starts publishing cached messages and posts
 * EventChannelConnect. On failure it requests a reconnect and uploads the error under the MQTT log
 * topic.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.greenrobot.eventbus.EventBus;

class SubscribeActionListener implements IMqttActionListener {

    private final ChannelService channelService;

    SubscribeActionListener(ChannelService channelService) {
        this.channelService = channelService;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Logger.d("🎉 Step Completed! --- The MQTT connection step is completed.");
        channelService.changeStatus("complete");
        // Reconnect attempts are stopped only after the subscription succeeds, since a successful
        // connect alone is just logged.
        ChannelScheduler.getInstance().shutdownReconnectExecutor();
        ChannelCenter.getInstance().startToPublishCache();
        EventBus.getDefault().post(new EventChannelConnect());
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // A null exception leaves the cause part of the message empty.
        String errorMessage = "The MQTT subscribe is failure. exception: " + (exception != null ? exception.toString() : "");
        Logger.e(errorMessage);
        channelService.reconnect();
        // 上传错误日志
        LogCenter.Companion.getInstance().upload(LogTopic.MQTT, "connectFailed", errorMessage);
    }

}

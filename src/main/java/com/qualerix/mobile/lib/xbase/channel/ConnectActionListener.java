/*
 * Handles the asynchronous result of an MQTT connect attempt. Success is only logged. Failure asks
 * ChannelService to reconnect and uploads the error text under LogTopic.MQTT with the name
 * "connectFailed".
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectActionListener implements IMqttActionListener {

    private final ChannelService channelService;

    ConnectActionListener(ChannelService channelService) {
        this.channelService = channelService;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Logger.d("The MQTT connection is success");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // A null exception leaves the cause part of the message empty.
        String errorMessage = "The MQTT connection is failure. exception: " + (exception != null ? exception.toString() : "");
        Logger.e(errorMessage);
        channelService.reconnect();

        // 上传错误日志
        LogCenter.Companion.getInstance().upload(LogTopic.MQTT, "connectFailed", errorMessage);
    }

}

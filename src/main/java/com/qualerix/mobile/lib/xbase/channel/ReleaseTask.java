/*
 * Tears down the shared MQTT client on a pool thread while holding ChannelCenter.mReleaseLock. It
 * detaches the callback, disconnects if connected, and sets mqttClient to null even when
 * disconnecting throws.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.util.Logger;

import org.eclipse.paho.client.mqttv3.MqttException;

class ReleaseTask implements Runnable {

        final ChannelCenter center;

        ReleaseTask(ChannelCenter center) {
            this.center = center;
        }

        @Override
        public void run() {
            ChannelCenter.mReleaseLock.lock();
            try {
                Logger.d("Start to release the MQTT.");
                // A null client means there is nothing to release, for example when a second clear
                // runs after the first has finished.
                if (center.mqttClient == null) {
                    Logger.w("The mqtt client is empty.");
                    return;
                }
                try {
                    center.mqttClient.setCallback(null);
                    if (center.mqttClient.isConnected()) {
                        Logger.d("The MQTT is connected. so to disconnect.");
                        center.mqttClient.disconnect();
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                } finally {
                    center.mqttClient = null;
                }
            } finally {
                ChannelCenter.mReleaseLock.unlock();
            }
        }
    }

/*
 * Wraps one MQTT payload so ChannelMqttCallback can hand it to a thread pool, where run() passes
 * it to handleMessage.
 */
package com.qualerix.mobile.lib.xbase.channel;

class MqttMessageTask implements Runnable {

    final ChannelMqttCallback callback;
    final String message;

    MqttMessageTask(ChannelMqttCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.handleMessage(message);
    }
}

/*
 * Passes the result of one MQTT publish to the PublishTask's callback. Success is posted to the UI
 * thread through PublishSuccessTask, while failure calls onFailed directly on the thread that
 * reports it. With a null callback, both paths only log.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class PublishActionListener implements IMqttActionListener {

        final PublishTask task;

        PublishActionListener(PublishTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Logger.d("The MQTT publish is success.");
            if (task.callback == null) {
                return;
            }
            ThreadPoolHelper.getInstance().runOnUiThread(new PublishSuccessTask(this));
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            Logger.d("The MQTT publish is failure.");
            if (task.callback == null) {
                return;
            }
            task.callback.onFailed();
        }
    }

/*
 * When run, logs and uploads a connect-timeout record, then discards the general scheduled
 * executor, which drops its pending tasks. Finally it asks the service to reconnect.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

/**
 * 连接超时
 * <p>
 */

class ConnectTimeoutTask implements Runnable {

    final ChannelService service;

    ConnectTimeoutTask(ChannelService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Logger.d("\uD83D\uDC7C The channel connect is timeout, so reconnect it.");
        LogCenter.Companion.getInstance().upload(LogTopic.MQTT, "connectFailed", "The channel connect is timeout.");
        ChannelScheduler.getInstance().shutdownScheduledExecutor();
        service.reconnect();
    }
}

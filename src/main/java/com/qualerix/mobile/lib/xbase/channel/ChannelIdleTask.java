/*
 * Runnable that stops the reconnect executor, sets the service status to "idle", then starts a
 * fresh connect on the same service.
 */
package com.qualerix.mobile.lib.xbase.channel;

/**
 * Channel 回到 idle 状态的 Task
 * <p>
 */

class ChannelIdleTask implements Runnable {

    final ChannelService service;

    ChannelIdleTask(ChannelService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ChannelScheduler.getInstance().shutdownReconnectExecutor();
        service.changeStatus("idle");
        service.connect();
    }
}

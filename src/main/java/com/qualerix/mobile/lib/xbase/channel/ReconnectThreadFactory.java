/*
 * Thread factory for the reconnect executor. It names threads "Task:" plus a counter that starts
 * at 1. Each factory instance has its own counter, and each rebuilt executor gets a new factory,
 * so the numbering restarts.
 */
package com.qualerix.mobile.lib.xbase.channel;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Mqtt 重连定时线程池工厂
 */
class ReconnectThreadFactory implements ThreadFactory {

    final ChannelScheduler scheduler;
    private final AtomicInteger threadCount;

    ReconnectThreadFactory(ChannelScheduler scheduler) {
        threadCount = new AtomicInteger(1);
        this.scheduler = scheduler;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "Task:" + threadCount.getAndIncrement());
    }
}

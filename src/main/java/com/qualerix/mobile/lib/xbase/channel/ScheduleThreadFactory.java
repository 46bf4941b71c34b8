/*
 * Thread factory for the general scheduled executor. It names threads "Task:" plus a per-factory
 * counter starting at 1, the same pattern as the reconnect factory.
 */
package com.qualerix.mobile.lib.xbase.channel;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class ScheduleThreadFactory implements ThreadFactory {

    final ChannelScheduler scheduler;
    private final AtomicInteger threadCount;

    ScheduleThreadFactory(ChannelScheduler scheduler) {
        threadCount = new AtomicInteger(1);
        this.scheduler = scheduler;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "Task:" + threadCount.getAndIncrement());
    }
}

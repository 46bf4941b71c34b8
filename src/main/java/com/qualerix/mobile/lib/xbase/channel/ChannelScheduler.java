/*
 * Process-wide singleton that owns two single-thread scheduled executors: one for reconnect tasks
 * and one for other delayed tasks, such as the connect timeout. Each executor is created lazily
 * when a task is scheduled. Shutting one down calls shutdownNow and clears the field, so the next
 * schedule builds a fresh executor. The schedule and shutdown methods are synchronized on the
 * instance, so creating and discarding an executor cannot interleave.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * channel 公用定时调度
 * <p>
 */
public class ChannelScheduler {

    private volatile static ChannelScheduler instance;
    private ScheduledExecutorService reconnectExecutor;
    private ScheduledExecutorService scheduledExecutor;

    private ChannelScheduler() {
    }

    /**
     * Double-checked creation on a volatile field. The lock is taken on ThreadPoolHelper.class,
     * not on this class.
     */
    public static ChannelScheduler getInstance() {
        if (instance == null) {
            //synchronized表示在多线程的情况下同一时间只能有一个线程进入
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ChannelScheduler();
                }
            }
        }
        return instance;
    }

    private void initScheduledExecutor() {
        Logger.d("Start to init Scheduled Executor.");
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new ScheduleThreadFactory(this));
    }

    private void initReconnectExecutor() {
        Logger.d("Start to init reconnect Scheduled Executor.");
        reconnectExecutor = Executors.newSingleThreadScheduledExecutor(new ReconnectThreadFactory(this));
    }

    synchronized void scheduleReconnectTask(Runnable task, long delay, TimeUnit unit) {
        Logger.d("Start to run ScheduleTask.");
        // An executor is rebuilt when it is null or already shut down, so scheduling works after
        // shutdownReconnectExecutor.
        if (reconnectExecutor == null || reconnectExecutor.isShutdown()) {
            initReconnectExecutor();
        }
        reconnectExecutor.schedule(task, delay, unit);
    }

    /**
     * 关闭重连调度线程
     */
    synchronized void shutdownReconnectExecutor() {
        if (reconnectExecutor != null && !reconnectExecutor.isShutdown()) {
            // shutdownNow drops pending delayed tasks and interrupts a running one. Nulling the
            // field makes the next schedule create a new executor.
            reconnectExecutor.shutdownNow();
            reconnectExecutor = null;
        }
    }

    /**
     * 关闭定时器
     */
    synchronized void shutdownScheduledExecutor() {
        if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    synchronized void scheduleTask(Runnable task, long delay, TimeUnit unit) {
        Logger.d("Start to run ScheduleTask.");
        if (scheduledExecutor == null || scheduledExecutor.isShutdown()) {
            initScheduledExecutor();
        }
        scheduledExecutor.schedule(task, delay, unit);
    }
}

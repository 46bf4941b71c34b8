/*
 * Process-wide singleton with three places to run work: the main thread through a Handler, a
 * cached pool for background tasks, and one scheduler thread for delayed tasks.
 * shutDownScheduledTask can replace the scheduler. That is why its field is not final and the two
 * methods that touch it are synchronized.
 */
package com.qualerix.mobile.lib.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ThreadPoolHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and starts new ones as needed, with no upper bound.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static ThreadPoolHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ThreadPoolHelper();
                }
            }
        }
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously, so callers cannot assume
        // it is deferred.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void threadExecute(Runnable runnable) {
        executor.execute(runnable);
    }

    public <T> Future<T> threadSubmit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public synchronized Future startScheduleTask(Runnable runnable, long delay, TimeUnit unit) {
        return scheduler.schedule(runnable, delay, unit);
    }

    /**
     * Cancels every pending scheduled task.
     */
    public synchronized void shutDownScheduledTask() {
        // shutdownNow interrupts the running task and drops queued ones. The fresh executor lets
        // later startScheduleTask calls still work.
        scheduler.shutdownNow();
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public void shutDownScheduledTask(Future future) {
        if (future != null) {
            // true also interrupts the task if it is already running.
            future.cancel(true);
        }
    }
}

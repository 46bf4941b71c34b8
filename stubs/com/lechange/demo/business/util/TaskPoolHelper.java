// Stand-in for the Lechange demo layer's task pool (SDK not served): runs named tasks on a small thread pool.
package com.lechange.demo.business.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskPoolHelper {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "lechange-task");
        t.setDaemon(true);
        return t;
    });

    public abstract static class RunnableTask implements Runnable {
        public final String name;

        public RunnableTask(String name) {
            this.name = name;
        }
    }

    public static void addTask(RunnableTask task) {
        POOL.execute(task);
    }
}

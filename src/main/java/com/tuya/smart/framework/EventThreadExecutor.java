package com.tuya.smart.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs module events that ask for a worker thread, one after another on a named thread.
 */
public class EventThreadExecutor {
    private static final EventThreadExecutor instance = new EventThreadExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "module-event");
        t.setDaemon(true);
        return t;
    });

    public static EventThreadExecutor getInstance() {
        return instance;
    }

    public void execute(NamedRunnable runnable) {
        executor.execute(runnable);
    }

    /** A task labelled with the module it runs for. */
    public abstract static class NamedRunnable implements Runnable {
        protected final String name;

        public NamedRunnable(String name) {
            this.name = name;
        }
    }
}

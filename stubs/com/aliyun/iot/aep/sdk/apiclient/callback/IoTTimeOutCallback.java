// Stand-in for the Aliyun IoT API client's time-limited callback: reports a failure when no answer comes in time.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class IoTTimeOutCallback implements IoTCallback {
    private final IoTCallback callback;
    private final long timeoutMs;
    private final AtomicBoolean done = new AtomicBoolean();
    private Timer timer;

    public IoTTimeOutCallback(IoTCallback callback, long timeoutMs) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    /** Starts the clock; called by the client when the request is sent. */
    public synchronized void start(IoTRequest request) {
        if (timer != null) return;
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (done.compareAndSet(false, true)) {
                    callback.onFailure(request, new TimeoutException("no answer in " + timeoutMs + " ms"));
                }
            }
        }, timeoutMs);
    }

    private synchronized void stopClock() {
        if (timer != null) timer.cancel();
    }

    @Override
    public void onFailure(IoTRequest request, Exception e) {
        stopClock();
        if (done.compareAndSet(false, true)) callback.onFailure(request, e);
    }

    @Override
    public void onResponse(IoTRequest request, IoTResponse response) {
        stopClock();
        if (done.compareAndSet(false, true)) callback.onResponse(request, response);
    }
}

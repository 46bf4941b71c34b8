/*
 * Shows a device time that advances with the phone's clock: setDevSysTime stores the device time
 * in milliseconds with the phone time it was set at, and each tick shows the device time plus the
 * time elapsed since. onStartTimer draws at once and reposts every second on the main looper until
 * onStopTimer or detaching.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a device's clock, "yyyy-MM-dd HH:mm:ss", and keeps it running once a second.
 */
public class TimeTextView extends TextView {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDevSysTime;
    private long mSetAt;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Example: device time set at phone time T and a tick at T+5000 shows the device time
            // plus 5 seconds.
            setText(mFormat.format(new Date(mDevSysTime + System.currentTimeMillis() - mSetAt)));
            if (mRunning) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDevSysTime(long time) {
        mDevSysTime = time;
        mSetAt = System.currentTimeMillis();
    }

    public void onStartTimer() {
        // Removing pending ticks first keeps repeated starts from running two loops.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mTick.run();
    }

    public void onStopTimer() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        onStopTimer();
        super.onDetachedFromWindow();
    }
}

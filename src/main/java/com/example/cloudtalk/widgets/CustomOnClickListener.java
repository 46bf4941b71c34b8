package com.example.cloudtalk.widgets;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes one click on and drops the clicks that follow within a second.
 */
public abstract class CustomOnClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void OnClickListener(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            OnClickListener(view);
        }
    }
}

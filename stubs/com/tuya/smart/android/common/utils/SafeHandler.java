// Stand-in for the Tuya SDK's main-thread handler (SDK not served).
package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Uses the main looper unless given one.
 */
public class SafeHandler extends Handler {
    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}

/*
 * Holds the shared Application reference and a main-looper Handler so static helpers can post work
 * onto the UI thread.
 */
package com.galtator.debugfirappupdate;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseClass {
    public static Application application;
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());

    protected static void runOnUiThread(Runnable r) {
        mUIHandler.post(r);
    }
}

/*
 * Keeps long values in one private SharedPreferences file through a single process-wide instance.
 * init creates that instance once, and getInstance returns it, or null if init has not yet run.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings store of the APK download (the DownloadManager id of the last download).
 */
public class SystemParams {

    private static final String SP_NAME = "apk_update_params";
    private static SystemParams sInstance;

    private final SharedPreferences mSharedPreferences;

    private SystemParams(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            // The application context is kept so that the instance holds no Activity. A second
            // call to init changes nothing.
            sInstance = new SystemParams(context.getApplicationContext());
        }
    }

    /**
     * init must have run first.
     */
    public static SystemParams getInstance() {
        return sInstance;
    }

    public void setLong(String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getLong right after returns the new value.
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}

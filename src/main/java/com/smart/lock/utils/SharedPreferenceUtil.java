/*
 * Keeps one private preferences file behind a single shared instance: getInstance builds it from
 * the first Context it receives, and every read and write goes through the one SharedPreferences
 * handle it holds. Strings are saved with a blocking commit, while booleans, ints and longs are
 * saved with apply. Reads fall back to false or 0 when no default is passed.
 */
package com.smart.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static SharedPreferenceUtil myPrefs;

    private SharedPreferences sp;

    private SharedPreferenceUtil(Context context) {
        initSharedPreferences(context);
    }

    /**
     * Once the instance exists, the Context passed here is ignored.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
        if (myPrefs == null) {
            myPrefs = new SharedPreferenceUtil(context);
        }
        return myPrefs;
    }

    public SharedPreferenceUtil initSharedPreferences(Context context) {
        // The handle is opened only once, so later calls keep the same file.
        if (sp == null) {
            sp = context.getSharedPreferences("numberlock", Context.MODE_PRIVATE);
        }
        return myPrefs;
    }

    public void writeString(String key, String value) {
        SharedPreferences.Editor spe = sp.edit();
        spe.putString(key, value);
        // Unlike the other writers, commit waits until the value is stored.
        spe.commit();//提交修改
    }

    public void writeBoolean(String key, Boolean value) {
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean(key, value);
        spe.apply();
    }

    public void writeInt(String key, int value) {
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt(key, value);
        spe.apply();
    }

    public void writeLong(String key, long value) {
        SharedPreferences.Editor spe = sp.edit();
        spe.putLong(key, value);
        spe.apply();
    }

    public String readString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public Boolean readBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public Boolean readBoolean(String key, Boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int readInt(String key) {
        return sp.getInt(key, 0);
    }

    public long readLong(String key) {
        return sp.getLong(key, 0L);
    }
}

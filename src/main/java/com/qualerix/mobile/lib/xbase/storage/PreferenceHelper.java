/*
 * A single SharedPreferences file for the storage center, read and written through typed getters
 * and savers. Each saver writes with commit and returns whether the write succeeded. The file name
 * is built from FILE_NAME and the storage center's environment suffix once, when the singleton is
 * created, so values from different environments live in separate files.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.BaseLibrary;

/**
 * Key-value storage of RKStorageCenter, one preferences file per environment.
 */
class PreferenceHelper {

    /**
     * The %s is replaced by the environment suffix; a suffix X gives the file name
     * qualerix_preferenceX.
     */
    private static final String FILE_NAME = "qualerix_preference%s";

    private static volatile PreferenceHelper mInstance;

    private final SharedPreferences mPreferences;

    private PreferenceHelper() {
        // The first getInstance call needs the BaseLibrary context and the storage center's
        // environment suffix to be available, because both are read here.
        mPreferences = BaseLibrary.getInstance().getContext()
                .getSharedPreferences(String.format(FILE_NAME, RKStorageCenter.getInstance().getEnvSuffix()), Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lazy singleton on a volatile field, so all callers share one preferences
     * handle.
     */
    static PreferenceHelper getInstance() {
        if (mInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (mInstance == null) {
                    mInstance = new PreferenceHelper();
                }
            }
        }
        return mInstance;
    }

    boolean clear() {
        // commit writes synchronously on the calling thread and returns false if the write fails,
        // so these methods should not be called where blocking matters.
        return mPreferences.edit().clear().commit();
    }

    boolean remove(String key) {
        return mPreferences.edit().remove(key).commit();
    }

    boolean saveString(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return mPreferences.getString(key, "");
    }

    String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    boolean saveBoolean(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    boolean saveInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    boolean saveLong(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    Long getLong(String key, Long defValue) {
        // contains is checked first, so a missing key returns defValue, which may be null; a
        // stored key returns its saved long, and the 0L fallback is never used.
        return mPreferences.contains(key) ? mPreferences.getLong(key, 0L) : defValue;
    }

    boolean saveFloat(String key, float value) {
        return mPreferences.edit().putFloat(key, value).commit();
    }

    float getFloat(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }
}

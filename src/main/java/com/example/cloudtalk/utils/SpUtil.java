/*
 * Reads and writes string settings in one private preferences file, opened again on each call.
 */
package com.example.cloudtalk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The intercom settings kept in shared preferences.
 */
public class SpUtil {
    private static final String NAME = "cloudtalk_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, so the call returns before the value is stored
        // on disk.
        sp(context).edit().putString(key, value).apply();
    }
}

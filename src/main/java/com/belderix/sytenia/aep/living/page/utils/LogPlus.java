/*
 * Writes every message to logcat under the single tag LogPlus, putting the caller's tag and a
 * space before the message when one is given.
 */
package com.belderix.sytenia.aep.living.page.utils;

import android.util.Log;

/**
 * Logcat output under one tag, with an optional caller tag in front of the message.
 */
public class LogPlus {

    private static final String TAG = "LogPlus";

    public static void i(String message) {
        // String.valueOf logs a null message as the text null.
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        // For example, tag Home with message ok logs "Home ok", and a null tag or message shows as
        // null.
        Log.i(TAG, tag + " " + message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.i(TAG, tag + " " + message, throwable);
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(TAG, tag + " " + message);
    }
}

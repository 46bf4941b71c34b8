/*
 * Each level method joins the message with its extra objects and writes the text under the current
 * tag.
 */
package com.qualerix.mobile.lib.base.util;

import android.util.Log;

import com.qualerix.mobile.lib.xbase.app.AppCenter;

/**
 * Logcat output under one tag; nothing is written unless the SDK's log switch (AppInfo.openLog) is on.
 */
public class Logger {

    /**
     * The default tag until initialize replaces it; all levels share it.
     */
    private static String sTag = "Qualerix";

    public static void initialize(String tag) {
        sTag = tag;
    }

    /**
     * The switch is read on every call, so changing it at runtime takes effect at once.
     */
    private static boolean enabled() {
        return AppCenter.Companion.getInfo().getOpenLog();
    }

    private static String join(String msg, Object... extra) {
        // A null msg becomes "null", and extras are appended with no separator: d("count=", 3)
        // logs "count=3".
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object o : extra) {
            sb.append(o);
        }
        return sb.toString();
    }

    /**
     * The && short-circuits, so join runs only when logging is on.
     */
    public static void d(String msg, Object... extra) {
        if (enabled()) Log.d(sTag, join(msg, extra));
    }

    public static void i(String msg, Object... extra) {
        if (enabled()) Log.i(sTag, join(msg, extra));
    }

    public static void w(String msg, Object... extra) {
        if (enabled()) Log.w(sTag, join(msg, extra));
    }

    public static void e(String msg, Object... extra) {
        if (enabled()) Log.e(sTag, join(msg, extra));
    }
}

// Stand-in for the Aliyun IoT SDK's logger (SDK not served): writes to android.util.Log at or above the set level.
package com.aliyun.iot.aep.sdk.log;

import android.content.Context;
import android.util.Log;

public class ALog {
    /** 1 debug, 2 info, 3 warn, 4 error. */
    private static volatile byte level = 1;

    public static void configALog(Context context, String prefix) {
    }

    public static void setLevel(byte l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level <= 1) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (level <= 2) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (level <= 3) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

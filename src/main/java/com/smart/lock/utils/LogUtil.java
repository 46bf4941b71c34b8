/*
 * Forwards log calls at the five levels to Android's Log and to FLogger. The public v/d/i/w/e
 * overloads all funnel into log(), which drops messages below the fixed threshold and empty
 * messages. It then prefixes the message with the caller's method, file and line, taken from the
 * stack, and builds a tag from PREFIX. print() writes the result to FLogger and to the matching
 * Log method.
 */
package com.smart.lock.utils;

import android.text.TextUtils;
import android.util.Log;

import library.common.log.FLogger;

public class LogUtil {
    private static final String PREFIX = "LogUtil";
    //用于控制显示哪些log
    private static final int CURRENT_LOG_LEVEL = Log.DEBUG;
    private static int LOG_MAXLENGTH = 2000;

    public LogUtil() {
    }

    public static void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE,tag,msg,tr);
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE,tag,msg,null);
    }

    public static void v(String msg, Throwable tr) {
        log(Log.VERBOSE,null,msg,tr);
    }

    public static void v(String msg) {
        log(Log.VERBOSE,null,msg,null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG,tag,msg,tr);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG,tag,msg,null);
    }

    public static void d(String msg, Throwable tr) {
        log(Log.DEBUG,null,msg,tr);
    }

    public static void d(String msg) {
        log(Log.DEBUG,null,msg,null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        log(Log.INFO,tag,msg,tr);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO,tag,msg,null);
    }

    public static void i(String msg, Throwable tr) {
        log(Log.INFO,null,msg,tr);
    }

    public static void i(String msg) {
        log(Log.INFO,null,msg,null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(Log.WARN,tag,msg,tr);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN,tag,msg,null);
    }

    public static void w(String msg, Throwable tr) {
        log(Log.WARN,null,msg,tr);
    }

    public static void w(String msg) {
        log(Log.WARN,null,msg,null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR,tag,msg,tr);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR,tag,msg,null);
    }

    public static void e(String msg, Throwable tr) {
        log(Log.ERROR,null,msg,tr);
    }

    public static void e(String msg) {
        log(Log.ERROR,null,msg,null);
    }

    /**
     * Log.DEBUG is above Log.VERBOSE, so with this threshold every v() call is dropped here.
     */
    private static void log(int level, String tag, String msg, Throwable throwable) {
        if (level >= CURRENT_LOG_LEVEL) {
            // Null or empty messages produce no output at all, even when a throwable is passed.
            if (!TextUtils.isEmpty(msg)) {
                // frame of the code that called the public v/d/i/w/e method
                StackTraceElement methodStack = Thread.currentThread().getStackTrace()[4];
                String fileMsg = methodStack.getFileName();
                int lineMsg = methodStack.getLineNumber();
                String methodMsg = methodStack.getMethodName();
                StringBuilder newMsg = new StringBuilder(100);
                newMsg.append(methodMsg).append("(").append(fileMsg).append(":").append(lineMsg).append(")").append(msg);
                StringBuilder newTag = new StringBuilder(100);
                // A null, empty or whitespace-only tag falls back to the caller's class name.
                if (tag != null && tag.length() != 0 && tag.trim().length() != 0) {
                    newTag.append(PREFIX).append(tag);
                } else {
                    String className = methodStack.getClassName();
                    // Character 46 is '.', so only the simple class name is kept: a caller class
                    // com.smart.lock.Foo gives the tag "LogUtilFoo".
                    newTag.append(PREFIX).append(className.substring(className.lastIndexOf(46) + 1));
                }
                print(level, newTag.toString(), newMsg.toString(), throwable);
            }
        }
    }

    private static void print(int level, String tag,  String msg, Throwable throwable) {
        // FLogger receives every message that reaches print(), whatever its level, but without the
        // tag or the throwable.
        FLogger.getInstance().info(" msg: " + msg);

        if (throwable == null) {
            // The switch has no default, so a level outside the five Log constants reaches only
            // FLogger.
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
            }
        } else {
            // Same dispatch as above, but the throwable is passed so Log appends its stack trace.
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, msg, throwable);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg, throwable);
                    break;
                case Log.INFO:
                    Log.i(tag, msg, throwable);
                    break;
                case Log.WARN:
                    Log.w(tag, msg, throwable);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg, throwable);
            }
        }

    }
}

/*
 * Adds app-wide helpers to the shared BaseUtils it extends: posting handler messages, null and
 * empty checks, reading query parameters from a URL, converting between epoch times and date
 * strings in fixed patterns, and reading the app version and network state. The time helpers use
 * the China locale and the default time zone. format returns an empty string for empty input, and
 * date2TimeStamp for text it cannot parse.
 */
package com.belderix.sytenia.aep.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.my.mymvvm.base.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: toasts, URL parameters and clipboard (from the shared BaseUtils), handler
 * messages, null checks, time formatting, network state.
 */
public class BaseUtils extends com.galtator.debugfirappupdate.BaseUtils {

    public static Context getApplicationContext() {
        return BaseApplication.application;
    }

    public static void sendMessage(Handler handler, int what, Object obj) {
        // A null handler makes the call a silent no-op.
        if (handler == null) {
            return;
        }
        // obtainMessage takes a pooled Message already bound to this handler.
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }

    public static void sendMessagedelayed(Handler handler, int what, Object obj, long delayMillis) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessageDelayed(message, delayMillis);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNullString(String string) {
        // Unlike StringUtils.isStringNULL, whitespace counts as content here.
        return string == null || string.length() == 0;
    }

    /** Only the first '?' splits the URL: everything after it is read as key=value pairs. */
    public static Map<String, String> URLRequestOnlyOne(String url) {
        Map<String, String> map = new HashMap<>();
        int index = url.indexOf('?');
        // No '?' or a '?' at the very end gives an empty map. Example: a?x=1&y&=2 gives x to 1, y
        // to empty and, since an '=' at the start does not split, =2 to empty.
        if (index < 0 || index == url.length() - 1) {
            return map;
        }
        // Later duplicate keys replace earlier ones, values are not URL-decoded, and empty pairs
        // from && are skipped.
        for (String pair : url.substring(index + 1).split("&")) {
            int equal = pair.indexOf('=');
            if (equal > 0) {
                map.put(pair.substring(0, equal), pair.substring(equal + 1));
            } else if (!pair.isEmpty()) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /** Milliseconds since the epoch (as text) to "yyyy-MM-dd". */
    public static String timestamp2Date(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** Milliseconds since the epoch (as text) to "HH:mm". */
    public static String timestamp2DateHour(String millis) {
        return format(millis, "HH:mm");
    }

    /** Milliseconds since the epoch (as text) to "yyyy-MM-dd HH:mm". */
    public static String timestamp2DateYearHour(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    private static String format(String millis, String pattern) {
        if (isNullString(millis)) {
            return "";
        }
        // Surrounding blanks are trimmed before parsing; the zone is the device's default, so the
        // same milliseconds can show differently across zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds since the epoch, as text ("" when it can't be read). */
    public static String date2TimeStamp(String date) {
        try {
            // Integer division drops the fraction, so a time parsed as 10500 ms gives "10"; text
            // after a readable prefix is ignored by parse.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

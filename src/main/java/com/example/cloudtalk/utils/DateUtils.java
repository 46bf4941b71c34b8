/*
 * Static helpers for the current time and for formatting a date with a given pattern.
 */
package com.example.cloudtalk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date getNow() {
        return new Date();
    }

    public static String format(Date date, String pattern) {
        // Builds a new formatter on each call, so callers on different threads never share one.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

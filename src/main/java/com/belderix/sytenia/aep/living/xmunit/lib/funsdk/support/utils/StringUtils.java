/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils;

public class StringUtils {

    public static boolean isStringNULL(String s) {
        return s == null || s.trim().length() == 0;
    }
}

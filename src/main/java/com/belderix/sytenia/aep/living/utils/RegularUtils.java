package com.belderix.sytenia.aep.living.utils;

import java.util.regex.Pattern;

/**
 * Checks of what a user typed.
 */
public class RegularUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** An 11-digit mobile number starting with 1. */
    public static boolean isPhone(String input) {
        return input != null && PHONE.matcher(input).matches();
    }
}

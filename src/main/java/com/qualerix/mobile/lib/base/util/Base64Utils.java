/*
 * Base64 of a string's UTF-8 bytes on one line; NO_WRAP leaves out line breaks.
 */
package com.qualerix.mobile.lib.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

/*
 * Converts between strings and bytes with the platform default charset, and checks for blank text.
 */
package com.smart.lock.utils;

import java.nio.charset.Charset;

final class Strings {

    private Strings() {
        // Prevents instantiation
    }

    /**
     * A positive fixedLength pads with zero bytes or cuts: "abc" with 5 gives a b c 0 0, and with
     * 2 gives a b.
     */
    public static byte[] stringToBytes(String string, int fixedLength) {
        if (fixedLength <= 0) {
            return string.getBytes(Charset.defaultCharset());
        }

        byte[] bytes = new byte[fixedLength];
        byte[] stringBytes = string.getBytes(Charset.defaultCharset());
        if (stringBytes.length <= bytes.length) {
            System.arraycopy(stringBytes, 0, bytes, 0, stringBytes.length);
        } else {
            System.arraycopy(stringBytes, 0, bytes, 0, bytes.length);
        }
        return bytes;
    }

    public static byte[] stringToBytes(String string) {
        return stringToBytes(string, 0);
    }

    public static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length <= 0)
            return null;
        // trim also removes the zero padding added by stringToBytes, so padded "abc" reads back as
        // "abc".
        return new String(bytes, Charset.defaultCharset()).trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}

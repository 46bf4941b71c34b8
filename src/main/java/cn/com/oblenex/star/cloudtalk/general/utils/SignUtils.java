/*
 * Holds one static helper that hashes UTF-8 text with MD5 and writes the 16 digest bytes as 32 hex
 * characters.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /** Request signature: lower-case hex MD5 of the text. */
    public static String sign(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask gives a value from 0 to 255, and %02x pads it to two digits: byte 10
                // becomes 0a and byte -1 becomes ff.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Hex MD5 digests of text, and a signature built from a sorted map of parameters.
 */
package com.qualerix.mobile.lib.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    public static String getMD5String(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf hashes a null text as the four characters "null".
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte is masked to 0–255 and written as two lower-case hex digits, giving 32
                // characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 (upper case) of the entries sorted by key as "k1=v1&k2=v2", followed by "&key=" and the secret.
     */
    public static String sign(Map<String, String> map, String secret) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural string order. For example, {b=2, a=1} with secret
        // s gives "a=1&b=2&key=s". A null key throws NullPointerException, and a null value
        // appends "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // An empty map gives "&key=" plus the secret, with the leading '&' kept.
        sb.append("&key=").append(secret);
        return getMD5String(sb.toString()).toUpperCase();
    }
}

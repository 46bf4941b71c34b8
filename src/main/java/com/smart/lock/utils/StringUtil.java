package com.smart.lock.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Byte and text helpers of the lock frames. Numbers go big-endian into the frames.
 */
public class StringUtil {

    public static boolean checkNotNull(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static void short2Bytes(short value, byte[] out) {
        out[0] = (byte) (value >> 8);
        out[1] = (byte) value;
    }

    public static void int2Bytes(int value, byte[] out) {
        out[0] = (byte) (value >> 24);
        out[1] = (byte) (value >> 16);
        out[2] = (byte) (value >> 8);
        out[3] = (byte) value;
    }

    /** The low 32 bits of the value, big-endian, into 4 bytes. */
    public static void long2Bytes(long value, byte[] out) {
        int2Bytes((int) value, out);
    }

    /** The bytes as a big-endian unsigned number. */
    public static int byte2Int(byte[] bytes) {
        int value = 0;
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** CRC-16/CCITT-FALSE (poly 0x1021, start 0xFFFF) of the first len bytes. */
    public static short crc16(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /** Lower-case hex, the bytes joined by the separator. */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Upper-case hex of the bytes. */
    public static String byteArrayToHexStr(byte[] bytes) {
        return bytesToHexString(bytes).toUpperCase();
    }

    public static byte[] str2ASCII(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** ASCII bytes to text, up to the first 0 byte. */
    public static String asciiDeBytesToCharString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.US_ASCII);
    }

    /** The text without every c. */
    public static String deleteString(String s, char c) {
        return s == null ? null : s.replace(String.valueOf(c), "");
    }

    /** Reverses the bytes in place. */
    public static void exchange(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte t = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = t;
        }
    }

    /** A MAC written as 12 hex digits, in the lower-case form the lock database names use. */
    public static String getMacAdrL(String mac) {
        return deleteString(mac, ':').toLowerCase();
    }
}

package com.norvidor.datapassthroughv2.common;

/**
 * Hex text to bytes and back, for pass-through data and device keys.
 */
public class CommonUnit {

    /** Reads pairs of hex digits; a trailing odd digit is ignored. */
    public static byte[] parseStringToByte(String string) {
        if (string == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[string.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(string.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Lower-case hex text of the bytes; null gives an empty string. */
    public static String parseData(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}

package com.smart.lock.utils;

public class ConstantUtil {
    /** Logs every frame before and after encryption. */
    public static final boolean DATA_NB = false;
    /** Advertised names of the locks the scan lists. */
    public static final String[] LOCK_DEFAULT_NAME = {"DTWRITER"};
    /** Product keys handled by the intercom Wi-Fi setup, the lock screens and the special-case list. */
    public static final String[] JXStrings = {};
    public static final String[] DeviceStrings = {};
    public static final String[] ZXStrings = {};
}

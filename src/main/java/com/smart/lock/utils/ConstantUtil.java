package com.smart.lock.utils;

public class ConstantUtil {
    /** Logs every frame before and after encryption. */
    public static final boolean DATA_NB = false;
    /** Advertised names of the locks the scan lists. */
    public static final String[] LOCK_DEFAULT_NAME = {"DTWRITER"};
    /** Product keys of the intercoms: bound through JxWifiConfigActivity, opened in JxSDKActivity. */
    public static final String[] JXStrings = {"pk-intercom"};
    /** Product keys of the locks whose database is downloaded before EllaMainActivity opens. */
    public static final String[] DeviceStrings = {"pk-ble-lock"};
    /** Product keys shown online whatever their properties (they show no online state). */
    public static final String[] ZXStrings = {"a1gFgB3p9Re"};
}

package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils;

/**
 * Wi-Fi helpers for the quick config.
 */
public class MyUtils {

    /** Encryption of a network from its scan capabilities: 0 none, 1 WEP, 2 WPA, 3 WPA2. */
    public static int getEncrypPasswordType(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.contains("WPA2")) {
            return 3;
        }
        if (capabilities.contains("WPA")) {
            return 2;
        }
        if (capabilities.contains("WEP")) {
            return 1;
        }
        return 0;
    }

    /** Dotted form of an address as Android's DhcpInfo holds it (low byte first). */
    public static String formatIpAddress(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }
}

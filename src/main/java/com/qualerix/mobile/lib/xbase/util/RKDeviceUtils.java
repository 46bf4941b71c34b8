/*
 * Parses a device OTA string into up to three dash-separated parts and compares builds by the
 * first part. The String and RKDevice overloads both funnel into getVersion(String), which returns
 * empty strings for unusable input, so callers never get null parts.
 */
package com.qualerix.mobile.lib.xbase.util;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.Triple;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;

public class RKDeviceUtils {
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;

    /**
     * Compares the first segments as plain strings, so ordering is lexicographic: "10.0" against
     * "9.0" gives a negative result because '1' sorts before '9'.
     */
    public static int compareTo(String thisOta, String latestOta) {
        String thisVersion = getBuildVersion(thisOta);
        String latestVersion = getBuildVersion(latestOta);
        return thisVersion.compareTo(latestVersion);
    }

    public static String getBuildVersion(String systemOta) {
        Triple<String, String, String> triple = getVersion(systemOta);
        return triple.first;
    }

    public static Triple<String, String, String> getVersion(String systemOta) {
        Logger.d("RKDeviceUtils getVersion The ota: " + systemOta);
        if (TextUtils.isEmpty(systemOta)) {
            Logger.d("system ota is empty");
            return new Triple<>("", "", "");
        }
        // Java's split drops trailing empty strings, so an input made only of dashes, such as
        // "--", gives an empty array, which the check below catches.
        String[] ota = systemOta.split("-");
        if(ota.length < 1){
            Logger.d("The device is invalid.");
            return new Triple<>("", "", "");
        }
        String first = "", second = "", third = "";
        int index = 0;
        // Parts beyond the third are ignored and missing ones stay empty: "2.1-beta-r3-x" gives
        // ("2.1", "beta", "r3"), while "2.1" gives ("2.1", "", "").
        for (String str : ota) {
            if (index == FIRST) {
                first = str;
            } else if (index == SECOND) {
                second = str;
            } else if (index == THIRD) {
                third = str;
            }
            index++;
        }
        return new Triple<>(first, second, third);
    }

    public static String getBuildVersion(RKDevice bean) {
        Triple<String, String, String> triple = getVersion(bean);
        return (triple.first);
    }

    public static Triple<String, String, String> getVersion(RKDevice bean) {
        // A null device or an empty ota maps to the same empty triple as empty text.
        if (bean == null || TextUtils.isEmpty(bean.getOta())) {
            Logger.d("The device is invalid.");
            return new Triple<>("", "", "");
        }
        return getVersion(bean.getOta());
    }
}

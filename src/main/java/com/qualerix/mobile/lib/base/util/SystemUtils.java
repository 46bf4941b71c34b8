/*
 * Device facts and a random number: the secure ANDROID_ID, the manufacturer string, and a random
 * int.
 */
package com.qualerix.mobile.lib.base.util;

import android.os.Build;
import android.provider.Settings;

import com.qualerix.mobile.lib.BaseLibrary;

import java.util.Random;

public class SystemUtils {

    private static final Random RANDOM = new Random();

    /**
     * The phone's id: its ANDROID_ID (no IMEI permission needed).
     */
    public static String getIMEI() {
        String id = Settings.Secure.getString(BaseLibrary.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "".
        return id == null ? "" : id;
    }

    public static int randomInt() {
        // nextInt(65535) returns 0 to 65534, so the result is 1 to 65535.
        return RANDOM.nextInt(65535) + 1;
    }

    public static String getRomType() {
        return Build.MANUFACTURER;
    }
}

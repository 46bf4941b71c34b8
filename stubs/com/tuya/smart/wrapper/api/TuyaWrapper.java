// Stand-in for the Tuya SDK's mini-program wrapper entry (a plain stand-in) (SDK not served).
package com.tuya.smart.wrapper.api;

import android.app.Application;

public class TuyaWrapper {
    public static boolean initialised;

    public static void init(Application application) {
        initialised = true;
    }
}

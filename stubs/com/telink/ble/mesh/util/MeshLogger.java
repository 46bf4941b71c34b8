// Stand-in for the Telink BLE mesh SDK's logger (SDK not served).
package com.telink.ble.mesh.util;

import android.util.Log;

public class MeshLogger {
    private static final String TAG = "MeshLogger";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg, int level) {
        Log.println(level, TAG, msg);
    }
}

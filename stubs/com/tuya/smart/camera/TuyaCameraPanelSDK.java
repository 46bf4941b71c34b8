// Stand-in for the Tuya SDK's camera panel SDK entry (a plain stand-in: keeps the current home) (SDK not served).
package com.tuya.smart.camera;

import android.app.Application;

import com.tuya.smart.api.MicroContext;

public class TuyaCameraPanelSDK {
    private static volatile long currentHomeId;

    public static void init(Application application) {
        MicroContext.init(application);
    }

    public static void setCurrentHomeId(long homeId) {
        currentHomeId = homeId;
    }

    public static long getCurrentHomeId() {
        return currentHomeId;
    }
}

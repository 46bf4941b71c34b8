package com.qualerix.mobile.binder.lib.bluetooth;

/**
 * State of the BLE link being bound: the binder protocol version the device announced at the
 * handshake (0 before it) and the device id it reported.
 */
public class BTStateManager {

    private static final BTStateManager INSTANCE = new BTStateManager();

    private volatile int currentVersion;
    private volatile String deviceId;

    public static BTStateManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void reset() {
        currentVersion = 0;
        deviceId = null;
    }
}

// Stand-in for the Telink BLE mesh SDK's scan parameters (SDK not served).
package com.telink.ble.mesh.foundation.parameter;

/**
 * Holds only the two flags and a timeout that defaults to 10000.
 */
public class ScanParameters {
    private final boolean provisioned;
    private final boolean single;
    private int scanTimeout = 10 * 1000;

    private ScanParameters(boolean provisioned, boolean single) {
        this.provisioned = provisioned;
        this.single = single;
    }

    public static ScanParameters getDefault(boolean provisioned, boolean single) {
        return new ScanParameters(provisioned, single);
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public boolean isProvisioned() {
        return provisioned;
    }

    public boolean isSingle() {
        return single;
    }
}

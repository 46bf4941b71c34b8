package com.qualerix.mobile.binder.lib.bluetooth;

import com.clj.fastble.BleManager;

/**
 * The phone's Bluetooth adapter.
 */
public class BTAdapterHolder {

    private static final BTAdapterHolder INSTANCE = new BTAdapterHolder();

    public static BTAdapterHolder getInstance() {
        return INSTANCE;
    }

    /**
     * True when Bluetooth is on.
     */
    public boolean getBTStatus() {
        return BleManager.getInstance().isBlueEnable();
    }
}

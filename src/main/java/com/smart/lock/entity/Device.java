/*
 * Holds one process-wide link state for the current lock, made lazily by getInstance, which
 * ignores its Context argument. Lombok makes the other accessors; the MLock and mStopChangeDEV
 * ones are written by hand.
 */
package com.smart.lock.entity;

import android.content.Context;

import lombok.Getter;
import lombok.Setter;

/**
 * The state of the BLE link to the current lock: 0 idle, 21 connecting, 20 (0x14) connected
 * and authenticated.
 */
@Getter
@Setter
public class Device {
    public static final int BLE_IDLE = 0;
    public static final int BLE_CONNECTED = 20;
    public static final int BLE_CONNECTING = 21;

    private static Device instance;
    /**
     * Volatile so a state written on one thread is seen by readers on another.
     */
    private volatile int state = BLE_IDLE;
    private int connectType;
    private String bleMac;
    private boolean mLock;
    private boolean disconnectBle;
    private boolean mStopChangeDEV;

    private Device() {
    }

    public static synchronized Device getInstance(Context context) {
        if (instance == null) {
            instance = new Device();
        }
        return instance;
    }

    public boolean isMLock() {
        return mLock;
    }

    public void setMLock(boolean lock) {
        this.mLock = lock;
    }

    public void setmStopChangeDEV(boolean stop) {
        this.mStopChangeDEV = stop;
    }
}

/*
 * Carries one ScanDevice from SmartCtrlUtils' polling loop to EventBus subscribers; it is posted
 * only for device types in that class's whiteList.
 */
package com.norvidor.datapassthroughv2;

import com.norvidor.datapassthroughv2.data.ScanDevice;

/**
 * EventBus传递实体类
 */

public class SmartCtrlScanEvent {

    public SmartCtrlScanEvent(ScanDevice scanDevice) {
        this.scanDevice = scanDevice;
    }

    private ScanDevice scanDevice;

    public ScanDevice getScanDevice() {
        return scanDevice;
    }

    public void setScanDevice(ScanDevice scanDevice) {
        this.scanDevice = scanDevice;
    }

}

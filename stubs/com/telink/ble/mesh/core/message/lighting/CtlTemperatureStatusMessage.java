// Stand-in for the Telink BLE mesh SDK's CtlTemperatureStatusMessage (SDK not served).
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/**
 * Bare holder: temperatures stay zero and complete stays false until set; nothing parses a
 * message.
 */
public class CtlTemperatureStatusMessage extends StatusMessage {
    private boolean complete;
    private int presentTemperature;
    private int targetTemperature;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getPresentTemperature() {
        return presentTemperature;
    }

    public void setPresentTemperature(int presentTemperature) {
        this.presentTemperature = presentTemperature;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }
}

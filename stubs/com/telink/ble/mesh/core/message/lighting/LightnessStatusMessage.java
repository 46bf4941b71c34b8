// Stand-in for the Telink BLE mesh SDK's LightnessStatusMessage (SDK not served).
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/**
 * Bare holder: lightness values stay zero and complete stays false until set by hand.
 */
public class LightnessStatusMessage extends StatusMessage {
    private boolean complete;
    private int presentLightness;
    private int targetLightness;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getPresentLightness() {
        return presentLightness;
    }

    public void setPresentLightness(int presentLightness) {
        this.presentLightness = presentLightness;
    }

    public int getTargetLightness() {
        return targetLightness;
    }

    public void setTargetLightness(int targetLightness) {
        this.targetLightness = targetLightness;
    }
}

// Stand-in for the Telink BLE mesh SDK's OnOffStatusMessage (SDK not served).
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

/**
 * Bare holder: on-off values stay zero and complete stays false until set.
 */
public class OnOffStatusMessage extends StatusMessage {
    private boolean complete;
    private int presentOnOff;
    private int targetOnOff;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getPresentOnOff() {
        return presentOnOff;
    }

    public void setPresentOnOff(int presentOnOff) {
        this.presentOnOff = presentOnOff;
    }

    public int getTargetOnOff() {
        return targetOnOff;
    }

    public void setTargetOnOff(int targetOnOff) {
        this.targetOnOff = targetOnOff;
    }
}

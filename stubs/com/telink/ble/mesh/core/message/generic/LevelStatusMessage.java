// Stand-in for the Telink BLE mesh SDK's LevelStatusMessage (SDK not served).
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

/**
 * Bare holder: fields stay zero or false until their setters run.
 */
public class LevelStatusMessage extends StatusMessage {
    private boolean complete;
    private int presentLevel;
    private int targetLevel;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getPresentLevel() {
        return presentLevel;
    }

    public void setPresentLevel(int presentLevel) {
        this.presentLevel = presentLevel;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }
}

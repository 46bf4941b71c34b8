/*
 * Holds one Serializable value, set by the constructor and exposed as a public field.
 */
package com.smart.lock.entity;

import java.io.Serializable;

public class DeleteDeviceInfo {

    public Serializable serializable;

    public DeleteDeviceInfo(Serializable serializable) {
        this.serializable = serializable;
    }
}

/*
 * Holds one Serializable value, passed to the constructor and kept in a public field.
 */
package com.smart.lock.entity;

import java.io.Serializable;

public class ToVersionInfo {

    public Serializable serializable;

    public ToVersionInfo(Serializable serializable) {
        this.serializable = serializable;
    }
}

/*
 * Serializable holder for a single integer smoke sensor state.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class SmokeSensorState implements Serializable {
    public int SmokeSensorState;
}

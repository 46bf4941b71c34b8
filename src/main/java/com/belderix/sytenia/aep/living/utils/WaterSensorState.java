/*
 * Serializable holder for a single integer water sensor state.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class WaterSensorState implements Serializable {
    public int WaterSensorState;
}

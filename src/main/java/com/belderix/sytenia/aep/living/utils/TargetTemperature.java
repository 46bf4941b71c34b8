/*
 * Serializable holder for a single integer target temperature.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class TargetTemperature implements Serializable {
    public int TargetTemperature;
}

package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * Serializable holder for one int named like the class.
 */
public class CurrentGasState implements Serializable {
    public int CurrentGasState;
}

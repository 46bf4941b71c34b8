package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * Serializable holder for one int named like the class.
 */
public class CurtainOperation implements Serializable {
    public int CurtainOperation;
}

package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * Serializable holder for one int named like the class.
 */
public class CurtainOperation_1 implements Serializable {
    public int CurtainOperation_1;
}

/*
 * Serializable wrapper around one public int field, read and written directly.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * 气感报警等级的数据对象
 */
public class GasSensorState implements Serializable {

    public int GasSensorState;

}

/*
 * Serializable holder for the first channel's power switch state as an int.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * 第一路电源开关状态
 */
public class PowerSwitch_1 implements Serializable {

    public int PowerSwitch_1;


}

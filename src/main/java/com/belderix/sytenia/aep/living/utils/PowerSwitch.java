/*
 * Serializable holder for one power switch state as an int; toString prints it, for example
 * PowerSwitch{PowerSwitch='1'}.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

/**
 * 电源开关状态
 */
public class PowerSwitch implements Serializable {

    public int PowerSwitch;

    @Override
    public String toString() {
        return "PowerSwitch{" +
                "PowerSwitch='" + PowerSwitch + '\'' +
                '}';
    }
}

/*
 * Device kinds; EE_DEV_UNKNOWN is the default of FunDevice's type field.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models;

public enum FunDevType {
    EE_DEV_UNKNOWN,
    EE_DEV_NORMAL_MONITOR,
    EE_DEV_FISH_FUN,
    EE_DEV_LAMP_FISHEYE
}

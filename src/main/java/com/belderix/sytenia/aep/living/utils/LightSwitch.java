/*
 * Serializable holder for one integer light-switch value in a public field.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class LightSwitch  implements Serializable {
    /***
     * 灯的元素
     */
    public  int LightSwitch;
}

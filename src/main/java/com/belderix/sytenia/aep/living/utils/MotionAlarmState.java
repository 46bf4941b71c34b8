/*
 * Serializable holder for one integer motion-alarm state in a public field.
 */
package com.belderix.sytenia.aep.living.utils;

import java.io.Serializable;

public class MotionAlarmState  implements Serializable {
    public int MotionAlarmState;
}

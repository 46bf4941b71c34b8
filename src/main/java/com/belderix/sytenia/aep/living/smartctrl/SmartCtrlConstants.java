/*
 * Holds the integer event code SmartCtrlScan inside a nested holder class.
 */
package com.belderix.sytenia.aep.living.smartctrl;

public class SmartCtrlConstants {
    public class SmartCtrlEvent {
        public static final int SmartCtrlScan = 0x044B;
    }
}

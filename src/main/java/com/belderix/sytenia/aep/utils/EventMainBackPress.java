/*
 * Carries one boolean flag set at construction. The getter follows the "is" naming, while the
 * setter drops the "is" prefix.
 */
package com.belderix.sytenia.aep.utils;

public class EventMainBackPress {
    private boolean isBackSignal;

    public EventMainBackPress(boolean isBackSignal) {
        this.isBackSignal = isBackSignal;
    }

    public boolean isBackSignal() {
        return isBackSignal;
    }

    public void setBackSignal(boolean backSignal) {
        isBackSignal = backSignal;
    }
}

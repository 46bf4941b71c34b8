/*
 * Wraps one tab string, changTAb, which the constructor sets and the setter can replace. The
 * getter returns it unchanged.
 */
package com.belderix.sytenia.aep.utils;

public class EventChangeTab {
    private String changTAb;

    public EventChangeTab(String changTAb) {
        this.changTAb = changTAb;
    }

    public String getChangTAb() {
        return changTAb;
    }

    public void setChangTAb(String changTAb) {
        this.changTAb = changTAb;
    }
}

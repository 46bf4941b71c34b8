/*
 * Wraps a single tab string that the constructor receives and getSetTab returns unchanged.
 */
package com.belderix.sytenia.aep.utils;

public class EventSetTab {
    private String setTab;

    public EventSetTab(String setTab) {
        this.setTab = setTab;
    }

    public String getSetTab() {
        return setTab;
    }

    public void setSetTab(String setTab) {
        this.setTab = setTab;
    }
}

/*
 * Holds one action string supplied at construction and exposed through a getter and a setter.
 * Nothing checks what value it holds.
 */
package com.belderix.sytenia.aep.utils;

public class EventRefreshScene {
    private String eventAction;

    public EventRefreshScene(String eventAction) {
        this.eventAction = eventAction;
    }

    public String getEventAction() {
        return eventAction;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }
}

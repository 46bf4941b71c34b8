package com.belderix.sytenia.aep.utils;

/**
 * EventBus event: the current home was changed.
 */
public class EventChangeHome {

    private final String homeId;

    public EventChangeHome(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeId() {
        return homeId;
    }
}

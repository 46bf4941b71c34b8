package com.belderix.sytenia.aep.utils;

/**
 * EventBus event carrying one message word ("changehomesuccess", "scenevisible", ...).
 */
public class EventMessage {

    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

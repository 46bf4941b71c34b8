/*
 * Mutable holder with one getter and setter per field. Every field starts null and no setter
 * checks its value. A caller that turns message_time into a number must handle null or non-numeric
 * text itself.
 */
package com.belderix.sytenia.aep.utils;

/**
 * One lock or device message: title, body, icon URL and time (milliseconds, as text).
 */
public class OpenDoorMessageBean {

    private String message_title;
    private String message_body;
    private String message_icon;
    private String message_time;

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public String getMessage_icon() {
        return message_icon;
    }

    public void setMessage_icon(String message_icon) {
        this.message_icon = message_icon;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }
}

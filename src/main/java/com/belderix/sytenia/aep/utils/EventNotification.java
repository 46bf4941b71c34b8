/*
 * Carries an untyped Object payload. Readers must cast noti_data to whatever type the sender used,
 * and a wrong cast fails only at runtime.
 */
package com.belderix.sytenia.aep.utils;

public class EventNotification {
    private Object noti_data;

    public EventNotification(Object noti_data) {
        this.noti_data = noti_data;
    }

    public Object getNoti_data() {
        return noti_data;
    }

    public void setNoti_data(Object noti_data) {
        this.noti_data = noti_data;
    }
}

package com.belderix.sytenia.aep.living.qualerix.model.entity;

/**
 * An event of the speaker's web page: its type (1 = open a page, its data a urlData; 3 = back to
 * the home page, its data the text to show) and its data.
 */
public class QualerixWebViewEventBean {

    private final int eventType;
    private final Object eventData;

    public QualerixWebViewEventBean(int eventType, Object eventData) {
        this.eventType = eventType;
        this.eventData = eventData;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getEventData() {
        return eventData;
    }

    public static class urlData {
        public String url;
        public String title;

        public urlData(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }
}

package com.belderix.sytenia.aep.utils;

/**
 * A message of the long connection: its topic tag and its body.
 */
public class EventSubscribeData {

    private final String tag;
    private final String body;

    public EventSubscribeData(String tag, String body) {
        this.tag = tag;
        this.body = body;
    }

    public String getTag() {
        return tag;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "EventSubscribeData{tag='" + tag + "', body='" + body + "'}";
    }
}

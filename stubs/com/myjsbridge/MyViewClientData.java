// Stand-in for the own-style MyJsBridge library's record of a WebView client event (its kind and its text).
package com.myjsbridge;

import java.util.Objects;

public class MyViewClientData {
    private final String event;
    private final String message;

    public MyViewClientData(String event, String message) {
        this.event = event;
        this.message = message;
    }

    /** Two records are the same event when their kinds match, whatever their text. */
    @Override
    public boolean equals(Object o) {
        return o instanceof MyViewClientData && Objects.equals(event, ((MyViewClientData) o).event);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(event);
    }
}

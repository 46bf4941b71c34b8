/*
 * Collects log entries under a topic and source and renders them as the JSON body that LogClient
 * posts.
 */
package com.qualerix.mobile.lib.logservice.client.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {

    private final String topic;
    private final String source;
    /**
     * Entries are kept by reference in add order, so changes to an entry after adding still show
     * in later JSON.
     */
    private final List<LogEntry> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void addLog(LogEntry entry) {
        logs.add(entry);
    }

    /**
     * {"__topic__": ..., "__source__": ..., "__logs__": [{key: value, ...}, ...]}
     */
    public String toJsonString() {
        try {
            JSONArray array = new JSONArray();
            for (LogEntry entry : logs) {
                JSONObject log = new JSONObject();
                for (Map.Entry<String, String> content : entry.contents.entrySet()) {
                    log.put(content.getKey(), content.getValue());
                }
                array.put(log);
            }
            // org.json drops a key whose value is null, so a null topic or source leaves that key
            // out; no entries give an empty __logs__ array.
            return new JSONObject().put("__topic__", topic).put("__source__", source)
                    .put("__logs__", array).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

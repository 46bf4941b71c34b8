/*
 * One log line as ordered key-value pairs; null values are stored as empty strings.
 */
package com.qualerix.mobile.lib.logservice.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogEntry {

    final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value == null ? "" : value);
    }
}

/*
 * Collects cache entries in insertion order before they are written to a DiskCacheStore. add
 * creates the map on first use and counts each call. flushPending writes every held entry through
 * the store, and clearPending drops the map so that the next add starts a new one.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache entries waiting to be written to the disk store; CacheFlushTask writes them out.
 */
class CacheBuffer {

    /**
     * isFull turns true once count reaches 20 adds.
     */
    private static final int CAPACITY = 20;

    final DiskCacheStore store;
    Map<String, String> pending;
    /**
     * Counts calls to add, not distinct keys. Example: adding key A twice gives count 2 but one
     * map entry.
     */
    int count;

    CacheBuffer(DiskCacheStore store) {
        this.store = store;
    }

    synchronized void add(String key, String json) {
        if (pending == null) {
            pending = new LinkedHashMap<>();
        }
        // A repeated key replaces the value and keeps its first position in the LinkedHashMap.
        pending.put(key, json);
        count++;
    }

    void flushPending() {
        // Needs at least one add since the last clearPending, because pending is null until then.
        for (Map.Entry<String, String> entry : pending.entrySet()) {
            store.writeCache(entry.getKey(), entry.getValue());
        }
    }

    boolean isFull() {
        return count >= CAPACITY;
    }

    void clearPending() {
        pending = null;
    }
}

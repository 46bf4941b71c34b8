/*
 * Keeps one process-wide list of refresh listeners and calls each, in the order added, when
 * doOnRefreshViewListener runs.
 */
package com.belderix.sytenia.aep.living;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens that show devices to refresh (after a device was renamed, removed or updated).
 */
public class OnRefreshViewManager {

    public interface OnRefreshViewListener {
        void onRefreshView();
    }

    private static final OnRefreshViewManager INSTANCE = new OnRefreshViewManager();
    private final CopyOnWriteArrayList<OnRefreshViewListener> listeners = new CopyOnWriteArrayList<>();

    public static OnRefreshViewManager getInstance() {
        return INSTANCE;
    }

    public void addOnRefreshViewListener(OnRefreshViewListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so it runs once per refresh.
        listeners.addIfAbsent(listener);
    }

    public void removeOnRefreshViewListener(OnRefreshViewListener listener) {
        listeners.remove(listener);
    }

    public void doOnRefreshViewListener() {
        // The loop walks a snapshot, so a listener may remove itself during dispatch without an
        // exception; such changes apply from the next call.
        for (OnRefreshViewListener listener : listeners) {
            listener.onRefreshView();
        }
    }
}

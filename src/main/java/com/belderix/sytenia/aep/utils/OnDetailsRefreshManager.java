/*
 * One eagerly created shared instance holds at most one listener: each setDetailsRefreshListener
 * call replaces the previous one, and passing null removes it. Both dispatch overloads forward to
 * the matching listener overload and do nothing when no listener is set.
 */
package com.belderix.sytenia.aep.utils;

public class OnDetailsRefreshManager {
    private static final OnDetailsRefreshManager manager = new OnDetailsRefreshManager();
    private OnDetailsRefreshListener onDetailsRefreshListener;

    private OnDetailsRefreshManager() {
    }

    public static OnDetailsRefreshManager getInstance() {
        return manager;
    }

    public void setDetailsRefreshListener(OnDetailsRefreshListener onDetailsRefreshListener) {
        this.onDetailsRefreshListener = onDetailsRefreshListener;
    }

    public void doDetailsRefreshListener() {
        if (onDetailsRefreshListener != null) {
            onDetailsRefreshListener.onRefreshDetails();
        }
    }

    public void doDetailsRefreshListener(String remote, String door) {
        if (onDetailsRefreshListener != null) {
            onDetailsRefreshListener.onRefreshDetails(remote, door);
        }
    }

}

/*
 * Eagerly created singleton keeping one OnMineRefreshListener; setting a new one replaces the old,
 * null clears it, and doOnMineRefreshListener calls it only when one is set, otherwise doing
 * nothing.
 */
package com.belderix.sytenia.aep.utils;

public class OnMineRefreshManager {
    private static final OnMineRefreshManager manager = new OnMineRefreshManager();
    private OnMineRefreshListener onMineRefreshListener;

    private OnMineRefreshManager() {
    }

    public static OnMineRefreshManager getInstance() {
        return manager;
    }

    public void setOnMineRefreshListener(OnMineRefreshListener onMineRefreshListener) {
        this.onMineRefreshListener = onMineRefreshListener;
    }

    public void doOnMineRefreshListener() {
        if (onMineRefreshListener != null) {
            onMineRefreshListener.onMineRefresh();
        }
    }
}

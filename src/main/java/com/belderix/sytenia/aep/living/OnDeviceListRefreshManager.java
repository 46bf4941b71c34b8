/*
 * Eager singleton holding at most one refresh listener. Each set replaces the previous listener,
 * and doDeviceListRefreshListener calls the current listener or does nothing when none is set.
 */
package com.belderix.sytenia.aep.living;

import com.belderix.sytenia.aep.utils.OnDeviceListRefreshListener;

/**
 * <p> 监听是否需要 刷新 设备列表
 */
public class OnDeviceListRefreshManager {

    private OnDeviceListRefreshManager() {
    }

    private static final OnDeviceListRefreshManager manager = new OnDeviceListRefreshManager();

    public static OnDeviceListRefreshManager getInstance() {
        return manager;
    }

    private OnDeviceListRefreshListener onDeviceListRefreshListener;

    public void setDeviceListRefreshListener(OnDeviceListRefreshListener listener) {
        this.onDeviceListRefreshListener = listener;
    }

    public void doDeviceListRefreshListener() {
        if (onDeviceListRefreshListener != null) {
            onDeviceListRefreshListener.onDeviceListRefreshListener();
        }
    }

}

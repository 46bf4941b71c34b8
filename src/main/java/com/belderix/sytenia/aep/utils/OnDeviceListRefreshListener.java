/*
 * Single callback method with no arguments and no result.
 */
package com.belderix.sytenia.aep.utils;

public interface OnDeviceListRefreshListener {
    void onDeviceListRefreshListener();
}

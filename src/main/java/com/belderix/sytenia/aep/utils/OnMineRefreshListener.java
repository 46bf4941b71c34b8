/*
 * Single callback method taking no arguments and returning nothing.
 */
package com.belderix.sytenia.aep.utils;

public interface OnMineRefreshListener {
    void onMineRefresh();
}

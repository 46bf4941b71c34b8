/*
 * One-method callback: onRefresh, with no arguments and no return value.
 */
package com.belderix.sytenia.aep.utils;

public interface OnRefreshViewListener {
    void onRefresh();
}

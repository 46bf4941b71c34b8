/*
 * Callback with two overloads: a bare refresh signal and one carrying two strings.
 */
package com.belderix.sytenia.aep.utils;

public interface OnDetailsRefreshListener {
    void onRefreshDetails();
    void  onRefreshDetails(String remoteList, String lockerInfo);
}

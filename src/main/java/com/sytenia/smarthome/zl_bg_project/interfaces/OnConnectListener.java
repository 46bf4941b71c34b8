/*
 * Callback pair telling a listener about connecting and disconnecting.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public interface OnConnectListener {
    void onConnect();
    void onDisConnect();
}

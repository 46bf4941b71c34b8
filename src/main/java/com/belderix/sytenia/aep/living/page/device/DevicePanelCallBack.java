/*
 * Callback that hands a JSON string back from the device panel to whoever registered it.
 */
package com.belderix.sytenia.aep.living.page.device;

/**
 * 设备面板返回回调
 */
public interface DevicePanelCallBack {
    void devicepanelcallback(String json);
}

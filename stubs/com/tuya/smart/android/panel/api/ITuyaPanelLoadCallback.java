// Stand-in for the Tuya SDK's device panel load callback (SDK not served).
package com.tuya.smart.android.panel.api;

public interface ITuyaPanelLoadCallback {
    void onStart(String devId);

    void onProgress(String devId, int progress);

    void onSuccess(String devId);

    void onError(String devId, int errorCode, String errorMsg);
}

// Stand-in for the Tuya SDK's pairing session (SDK not served).
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}

// Stand-in for the Tuya SDK's device handle (SDK not served).
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void renameDevice(String name, IResultCallback callback);
}

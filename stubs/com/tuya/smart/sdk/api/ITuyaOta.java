// Stand-in for the Tuya SDK's device OTA handle (SDK not served).
package com.tuya.smart.sdk.api;

public interface ITuyaOta {
    void getOtaInfo(IGetOtaInfoCallback callback);

    void setOtaListener(IOtaListener listener);

    void startOta();

    void onDestroy();
}

// Stand-in for the Tuya SDK's pairing listener (SDK not served).
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}

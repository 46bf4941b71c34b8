// Stand-in for the Aliyun IoT credential manager interface (SDK not served).
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public interface IoTCredentialManage {
    IoTCredentialData getIoTCredential();

    void asyncRefreshIoTCredential(IoTCredentialListener listener);
}

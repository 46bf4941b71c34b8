// Stand-in for the Aliyun IoT credential (iotToken) data (SDK not served).
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String iotToken;
    public String refreshToken;
    public String identity;
    public long iotTokenCreateTime;
    /** Lifetime in ms. */
    public long iotTokenExpireTime;

    public boolean isIotTokenExpire() {
        return System.currentTimeMillis() >= iotTokenCreateTime + iotTokenExpireTime;
    }

    @Override
    public String toString() {
        return "IoTCredentialData{identity='" + identity + "', expire=" + iotTokenExpireTime + "}";
    }
}

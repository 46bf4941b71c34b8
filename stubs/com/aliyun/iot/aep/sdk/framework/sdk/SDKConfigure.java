// Stand-in for the Aliyun IoT SDK's per-SDK init description (SDK not served).
package com.aliyun.iot.aep.sdk.framework.sdk;

public class SDKConfigure {
    public final String sdkName;
    public final String sdkVer;
    public final String delegateClassName;

    public SDKConfigure(String sdkName, String sdkVer, String delegateClassName) {
        this.sdkName = sdkName;
        this.sdkVer = sdkVer;
        this.delegateClassName = delegateClassName;
    }
}

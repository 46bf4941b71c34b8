// Stand-in for the Aliyun IoT SDK's init delegate base class (SDK not served).
package com.aliyun.iot.aep.sdk.framework.sdk;

import android.app.Application;

import java.util.Map;

public abstract class SimpleSDKDelegateImp {
    public abstract int init(Application application, SDKConfigure configure, Map<String, String> args);
}

// Stand-in for the Aliyun device-center discovery kinds (SDK not served).
package com.aliyun.alink.business.devicecenter.api.discovery;

public enum DiscoveryType {
    LOCAL_ONLINE_DEVICE, CLOUD_ENROLLEE_DEVICE
}

// Stand-in for the Lechange SDK's LAN-found device record (SDK not served).
package com.lechange.opensdk.media;

public class DeviceInitInfo {
    public String mMac;
    public String mIp;
    /** 0 and 2: not initialised; 1: initialised. */
    public int mStatus;
}

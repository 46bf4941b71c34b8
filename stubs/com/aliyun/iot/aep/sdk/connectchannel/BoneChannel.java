// Stand-in for the Aliyun IoT connect-channel JS-bridge plug-in class (SDK not served; only registered by class).
package com.aliyun.iot.aep.sdk.connectchannel;

public class BoneChannel {
}

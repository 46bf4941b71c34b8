// Stand-in for the Aliyun device-center JS-bridge plug-in BoneHotspotHelper (SDK not served; only registered by class).
package com.aliyun.alink.business.devicecenter.extbone;

public class BoneHotspotHelper {
}

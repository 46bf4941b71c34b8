// Stand-in for the Aliyun thing-model JS-bridge plug-in class (SDK not served; only registered by class).
package com.aliyun.alink.linksdk.tmp.extbone;

public class BoneThing {
}

// Stand-in for the Aliyun LinkSDK message (SDK not served).
package com.aliyun.alink.linksdk.cmp.core.base;

public class AMessage {
    public Object data;
}

// Stand-in for the Aliyun thing-model property value wrapper (SDK not served).
package com.aliyun.alink.linksdk.tmp.device.payload;

public class ValueWrapper<T> {
    public T value;
}

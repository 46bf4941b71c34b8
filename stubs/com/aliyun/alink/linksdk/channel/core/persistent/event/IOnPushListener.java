// Stand-in for the Aliyun persistent-channel push listener (SDK not served).
package com.aliyun.alink.linksdk.channel.core.persistent.event;

public interface IOnPushListener {
    void onCommand(String topic, byte[] data);

    boolean shouldHandle(String topic);
}

// Stand-in for the Aliyun LinkVisual player prepared listener (SDK not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPreparedListener {
    void onPrepared();
}

// Stand-in for the Aliyun LinkVisual player error listener (SDK not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;

public interface OnErrorListener {
    void onError(PlayerException exception);
}

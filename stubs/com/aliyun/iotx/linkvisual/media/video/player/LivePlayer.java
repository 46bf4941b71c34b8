// Stand-in for the Aliyun LinkVisual live camera player (camera streams are not rebuilt).
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

public class LivePlayer extends BasePlayer {
    public LivePlayer(Context context) {
    }

    public void setIPCLiveDataSource(String iotId, int streamType) {
        source = "ipc://" + iotId + "/" + streamType;
    }
}

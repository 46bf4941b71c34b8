// Stand-in for the Aliyun LinkVisual HLS player (camera streams are not rebuilt).
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

public class ExoHlsPlayer extends BasePlayer {
    public ExoHlsPlayer(Context context) {
    }

    public void setDataSource(String url) {
        source = url;
    }
}

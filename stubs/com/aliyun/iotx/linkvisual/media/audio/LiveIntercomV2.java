// Stand-in for the Aliyun LinkVisual two-way talk (camera devices are not rebuilt): no device answers, so start reports an error.
package com.aliyun.iotx.linkvisual.media.audio;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener;

public class LiveIntercomV2 {
    public enum LiveIntercomMode {
        SingleTalk, DoubleTalk
    }

    public final String iotId;
    public final LiveIntercomMode mode;
    public final AudioParams params;
    private LiveIntercomV2Listener listener;
    public boolean started;

    public LiveIntercomV2(Context context, String iotId, LiveIntercomMode mode, AudioParams params) {
        this.iotId = iotId;
        this.mode = mode;
        this.params = params;
    }

    public void setLiveIntercomV2Listener(LiveIntercomV2Listener l) {
        listener = l;
    }

    public void start() {
        started = true;
        if (listener != null) listener.onError(new LiveIntercomException(-1, "device " + iotId + " not reachable"));
    }

    public void stop() {
        started = false;
    }
}

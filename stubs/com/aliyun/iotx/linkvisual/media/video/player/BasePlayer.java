// Stand-in for the Aliyun LinkVisual players' common part (camera streams are not rebuilt): states and errors, no picture.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.view.TextureView;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;

import java.io.File;

public abstract class BasePlayer {
    protected String source;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnPlayerStateChangedListener stateListener;
    private int state = 1;

    public void setTextureView(TextureView view) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener l) {
        stateListener = l;
    }

    public int getPlayState() {
        return state;
    }

    private void state(int s) {
        state = s;
        if (stateListener != null) stateListener.onPlayerStateChange(s);
    }

    /**
     * In this stub, prepare never reaches state 3: with a source it goes to 2, reports error -1
     * and drops back to 1. The LinkVisual player instead opens the stream.
     */
    public void prepare() {
        state(2);
        if (source == null) {
            if (errorListener != null) errorListener.onError(new PlayerException(-2, "no data source"));
            return;
        }
        if (errorListener != null) errorListener.onError(new PlayerException(-1, "stream " + source + " not reachable"));
        state(1);
    }

    public void start() {
    }

    public void stop() {
        state(4);
    }

    public void release() {
        state(1);
    }

    public boolean startRecordingContent(File file) {
        return false;
    }

    public boolean stopRecordingContent() {
        return false;
    }

    public long getCurrentRecordingContentDuration() {
        return 0;
    }

}

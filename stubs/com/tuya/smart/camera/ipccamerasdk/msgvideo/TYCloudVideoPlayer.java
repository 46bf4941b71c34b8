// Stand-in for the Tuya cloud (message) video player (camera streams are not rebuilt): the device is set up, media requests fail.
package com.tuya.smart.camera.ipccamerasdk.msgvideo;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

/**
 * Unlike the Tuya SDK's cloud video player, which fetches and plays the media, this stub fails
 * every play, pause and resume of video or audio with ERR_NO_MEDIA, never calls finishCallBack,
 * and only reports success for stop and mute.
 */
public class TYCloudVideoPlayer implements ITYCloudVideo {
    /** Error code for media that cannot be fetched on this machine. */
    public static final int ERR_NO_MEDIA = -1;
    private String devId;
    private OnP2PCameraListener listener;
    private int mute;

    @Override
    public void createCloudDevice(String cachePath, String devId, OperationDelegateCallBack callBack) {
        this.devId = devId;
        callBack.onSuccess(0, 0, devId);
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener l) {
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener l) {
        listener = l;
    }

    @Override
    public void removeOnDelegateP2PCameraListener() {
        listener = null;
    }

    @Override
    public void playVideo(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void pauseVideo(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void resumeVideo(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void stopVideo(OperationCallBack callBack) {
        callBack.onSuccess(0, 0, null, this);
    }

    @Override
    public void playAudio(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void pauseAudio(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void resumeAudio(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERR_NO_MEDIA, this);
    }

    @Override
    public void stopAudio(OperationCallBack callBack) {
        callBack.onSuccess(0, 0, null, this);
    }

    @Override
    public void audioClose() {
    }

    @Override
    public void setCloudVideoMute(int mute, OperationDelegateCallBack callBack) {
        this.mute = mute;
        callBack.onSuccess(0, 0, String.valueOf(mute));
    }

    @Override
    public void deinitCloudVideo() {
        listener = null;
        devId = null;
    }
}

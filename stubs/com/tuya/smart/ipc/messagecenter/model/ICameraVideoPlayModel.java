// Stand-in for the Tuya SDK's message-center video model (SDK not served).
package com.tuya.smart.ipc.messagecenter.model;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;

public interface ICameraVideoPlayModel extends IMediaPlayerModel {
    void bindCameraView(IRegistorIOTCListener monitor);

    void playVideo(String videoUrl, int playTime, String encryptKey);

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    boolean isPlaying();

    Object getState();

    void mute();

    void unmute();

    void registerP2PListener();
}

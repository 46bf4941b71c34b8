// Stand-in for the Tuya message-center audio model (SDK not served); the short names the presenter calls lead to the named operations.
package com.tuya.smart.ipc.messagecenter.model;

public interface ICameraAudioModel extends IMediaPlayerModel {
    void playAudioFromProgress(String audioUrl, String encryptKey);

    void resetProgress();

    void playAudio(String audioUrl, String encryptKey, int playTime);

    void pauseAudio();

    void resumeAudio();

    void stopAudio();

    void onDestroy();

    default void a(String audioUrl, String encryptKey) {
        playAudioFromProgress(audioUrl, encryptKey);
    }

    default void a(String audioUrl, String encryptKey, int playTime) {
        playAudio(audioUrl, encryptKey, playTime);
    }

    default void b(String audioUrl) {
    }

    default void c() {
    }

    default void d() {
    }

    default void e() {
        pauseAudio();
    }

    default void f() {
        resumeAudio();
    }

    default void g() {
        stopAudio();
    }

    default void h() {
        resetProgress();
    }
}

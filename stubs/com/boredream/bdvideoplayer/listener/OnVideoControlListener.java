// Stand-in for BDVideoPlayer's control callbacks.
package com.boredream.bdvideoplayer.listener;

public interface OnVideoControlListener {
    void onStartPlay();

    void onBack();

    void onFullScreen();

    /** type: the error kind that offered the retry (BDVideoView.ERROR_*). */
    void onRetry(int type);
}

// Stand-in for BDVideoPlayer's empty control listener, to override in part.
package com.boredream.bdvideoplayer.listener;

public class SimpleOnVideoControlListener implements OnVideoControlListener {
    @Override
    public void onStartPlay() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onRetry(int type) {
    }
}

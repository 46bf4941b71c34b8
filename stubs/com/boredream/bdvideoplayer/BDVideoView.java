// Stand-in for BDVideoPlayer's BDVideoView: Android's VideoView with back, play/pause, lock, full-screen and retry controls.
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;

public class BDVideoView extends FrameLayout {
    public static final int ERROR_PLAY = 1;

    private final VideoView videoView;
    private final Button playPause;
    private final Button lock;
    private final Button retry;
    private OnVideoControlListener listener;
    private boolean locked;
    private boolean wasPlaying;

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        Button back = button(context, "<", bar);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
        playPause = button(context, "||", bar);
        playPause.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            playPause.setText(videoView.isPlaying() ? "||" : ">");
        });
        lock = button(context, "lock", bar);
        lock.setOnClickListener(v -> {
            locked = !locked;
            lock.setText(locked ? "unlock" : "lock");
        });
        Button full = button(context, "[ ]", bar);
        full.setOnClickListener(v -> {
            if (listener != null && !locked) {
                listener.onFullScreen();
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        retry = new Button(context);
        retry.setText("retry");
        retry.setVisibility(GONE);
        retry.setOnClickListener(v -> {
            retry.setVisibility(GONE);
            if (listener != null) {
                listener.onRetry(ERROR_PLAY);
            }
        });
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnErrorListener((mp, what, extra) -> {
            retry.setVisibility(VISIBLE);
            return true;
        });
    }

    private static Button button(Context context, String text, LinearLayout bar) {
        Button b = new Button(context);
        b.setText(text);
        bar.addView(b);
        return b;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    public void startPlayVideo(IVideoInfo video) {
        retry.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(video.getVideoPath()));
        videoView.start();
        if (listener != null) {
            listener.onStartPlay();
        }
    }

    /** True while the controls are locked (back and full screen then do nothing). */
    public boolean isLock() {
        return locked;
    }

    public void onStart() {
        if (wasPlaying) {
            videoView.start();
        }
    }

    public void onStop() {
        wasPlaying = videoView.isPlaying();
        videoView.pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }
}

/*
 * Plays a video whose URL arrives in the "url" intent extra and sizes the player to the video's
 * aspect ratio. onRetryView reads one frame from the URL on an IO thread with
 * MediaMetadataRetriever. On the main thread it then scales the player height to the screen width
 * and starts playback; if no frame can be read, the player fills its parent instead. The same
 * method runs at creation and on the player's retry, and mDisposable holds only the latest
 * subscription so it can be disposed. Back and full-screen actions toggle the orientation, and
 * onConfigurationChanged shows or hides the status bar to match.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.boredream.bdvideoplayer.utils.DisplayUtils;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.VideoDetailInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.smart.lock.utils.ScreenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class JCVideoPlayerActivity extends Activity {

    private ProgressBar mProgressBar;

    private BDVideoView mPlayerView;

     /**
      * Container the player is added to and re-added to once each frame probe finishes.
      */
     RelativeLayout mRelativeLayout;

    /**
     * Subscription of the most recent frame probe, disposed on a new retry and in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcvideoplayer);

        mRelativeLayout = findViewById(R.id.mRelativeLayout);
        mProgressBar = findViewById(R.id.mProgressBar);
        // The spinner stays visible until the frame probe either succeeds or fails.
        mProgressBar.setVisibility(View.VISIBLE);

        final String url = getIntent().getStringExtra("url");
        LogPlus.i(" url :  " + url);

        // The player is created here but attached only when onRetryView's result arrives.
        mPlayerView = new BDVideoView(this);

        mPlayerView.setOnVideoControlListener(new SimpleOnVideoControlListener() {
            @Override
            public void onRetry(int type) {
                // A retry runs the whole frame probe again, not just playback.
                onRetryView(url);
            }

            @Override
            public void onBack() {
                // Routing back through onBackPressed makes the player's back button leave
                // landscape first instead of closing the screen.
                onBackPressed();
            }

            @Override
            public void onFullScreen() {
                DisplayUtils.toggleScreenOrientation(JCVideoPlayerActivity.this);
            }
        });


        onRetryView(url);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 屏幕切换时，判断当前屏幕状态 - 做相应的显示处理
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }



    public void onRetryView(final String url){

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                LogPlus.i(" 当前是视频 ： " + url);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // API level 14 and above use the overload that takes request headers, here an
                    // empty map; older levels use the plain path overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        media.setDataSource(url, new HashMap<String, String>());
                    } else {
                        media.setDataSource(url);
                    }
                    // If no frame can be extracted this is null, and RxJava 3 turns a null onNext
                    // into onError, which hides the progress bar.
                    bitmap = media.getFrameAtTime();
                } finally {
                    // The retriever is released even when setDataSource or getFrameAtTime throws;
                    // that exception then reaches onError through Observable.create.
                    media.release();
                }


                // At most one frame is emitted, followed by completion.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous probe keeps an older result from re-adding the
                        // player after a newer retry has started.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                        mProgressBar.setVisibility(View.GONE);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Because the screen width is a double, the division below is floating
                        // point. For example, a 1920×1080 frame on a 1080-wide screen gives 1080 /
                        // 1920 × 1080 = 607.5.
                        double mScreentWidth = ScreenUtils.getScreenWidth(JCVideoPlayerActivity.this);
                        // 按屏幕宽度等比缩放出播放器高度
                        double dddd = mScreentWidth / width * height;
                        LogPlus.i(" width : " + width +
                                " height : " + height +
                                " mScreentWidth" + mScreentWidth +
                                " dddd : " + dddd);

                        // The cast truncates, so the example height becomes 607 px; the player
                        // spans the full width and is centered.
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dddd);
                        param.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                        // Removing first is needed because a retry after a success would otherwise
                        // add a view that already has a parent, which throws
                        // IllegalStateException.
                        mRelativeLayout.removeView(mPlayerView);
                        mRelativeLayout.addView(mPlayerView, param);
                        // An empty title is passed; only the URL matters for playback.
                        VideoDetailInfo videoDetailInfo = new VideoDetailInfo("",url);
                        mPlayerView.startPlayVideo(videoDetailInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The stack trace and a log line are the only record of why the frame
                        // probe failed.
                        LogPlus.i(  " onError ： ");
                        mProgressBar.setVisibility(View.GONE);
                        // No frame to size it by: the player fills the screen and tries the url
                        // itself, showing its own error and retry if that fails too.
                        mRelativeLayout.removeView(mPlayerView);
                        mRelativeLayout.addView(mPlayerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        mPlayerView.startPlayVideo(new VideoDetailInfo("",url));
                    }

                    @Override
                    public void onComplete() {
                        // Nothing to do here, because all layout and playback work happens in
                        // onNext.
                        LogPlus.i(  " onComplete ： ");
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Lifecycle events are forwarded so the player can pause and resume with the activity.
        mPlayerView.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPlayerView.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending probe from calling back into views of a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mPlayerView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait unless the player is locked, in which case back
        // is ignored. In portrait, the activity closes normally.
        if (!DisplayUtils.isPortrait(this)) {
            if (mPlayerView.isLock()) {
                return;
            }

            DisplayUtils.toggleScreenOrientation(this);
        } else {
            super.onBackPressed();
        }
    }

}

/*
 * Plays one camera channel live through the SDK inside a FrameLayout and maps the SDK's results
 * onto MediaPlayer listener calls. setRealDevice stores the serial and channel and calls
 * openVideo, which stops any current player, registers this view for callbacks and starts the
 * stream; a successful START_PLAY result then sets mPlaying. Capture and recording need mPlaying,
 * and detaching stops playback and unregisters the callback id.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunPath;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunStreamType;

import java.io.File;

/**
 * Live view of one camera channel played by the SDK; reports opening, buffering and errors through
 * MediaPlayer's listeners, takes pictures and records.
 */
public class FunVideoView extends FrameLayout implements IFunSDKResult {

    /**
     * Callback id from FunSDK.GetId, which is handed the previous id on each open; released when
     * the view is detached.
     */
    private int mUserId;
    /**
     * Handle of the running stream; 0 means no stream, which stop, pause, sound and resume check.
     */
    private int mPlayer;
    private String mDevSn;
    private int mChannel;
    private FunStreamType mStreamType = FunStreamType.STREAM_MAIN;
    /**
     * Set only when the SDK reports a successful START_PLAY, not when the stream is requested.
     */
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mFishEye;
    /**
     * Non-null only while recording; startRecordVideo refuses to start a second one.
     */
    private String mRecordPath;
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnErrorListener mErrorListener;
    private MediaPlayer.OnInfoListener mInfoListener;

    public FunVideoView(Context context) {
        super(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mPreparedListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        mInfoListener = l;
    }

    public void setStreamType(FunStreamType type) {
        mStreamType = type;
    }

    public FunStreamType getStreamType() {
        return mStreamType;
    }

    public void setFishEye(boolean fishEye) {
        mFishEye = fishEye;
    }

    public boolean isFishEye() {
        return mFishEye;
    }

    /** Opens the live stream of that channel. */
    public void setRealDevice(String devSn, int channel) {
        mDevSn = devSn;
        mChannel = channel;
        openVideo();
    }

    private void openVideo() {
        // Stopping first means a second setRealDevice does not leave the old stream running.
        stopPlayback();
        mUserId = FunSDK.GetId(mUserId, this);
        mPlayer = FunSDK.MediaRealPlay(mUserId, mDevSn, mChannel, mStreamType.getTypeId(), this, 0);
        // Listeners hear that buffering started right away; the matching end comes from
        // OnFunSDKResult once START_PLAY succeeds.
        if (mInfoListener != null) {
            mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void stopPlayback() {
        if (mPlayer != 0) {
            stopRecordVideo();
            FunSDK.MediaStop(mPlayer);
            mPlayer = 0;
        }
        mPlaying = false;
        mPaused = false;
    }

    public void pause() {
        if (mPlayer != 0 && !mPaused) {
            FunSDK.MediaPause(mPlayer, 1, 0);
            mPaused = true;
        }
    }

    /** Goes on after a pause, or opens the stream again once it was stopped. */
    public void resume() {
        if (mPlayer != 0 && mPaused) {
            FunSDK.MediaPause(mPlayer, 0, 0);
            mPaused = false;
        } else if (mPlayer == 0 && mDevSn != null) {
            openVideo();
        }
    }

    public void setMediaSound(boolean on) {
        if (mPlayer != 0) {
            FunSDK.MediaSetSound(mPlayer, on ? 100 : 0, 0);
        }
    }

    /** Saves the current picture; its path, or null when nothing plays. */
    public String captureImage(String path) {
        // Checks mPlaying, not just the handle, so a stream still opening or one that failed gives
        // null.
        if (!mPlaying) {
            return null;
        }
        // Without a path the picture goes to the capture folder, named by the current time in
        // milliseconds plus .jpg.
        if (path == null) {
            path = tempPath(FunPath.PATH_CAPTURE_TEMP, ".jpg");
        }
        FunSDK.MediaSnapImage(mPlayer, path, 0);
        return path;
    }

    public void startRecordVideo(String path) {
        // A second start while recording is ignored, keeping the first file's path.
        if (!mPlaying || mRecordPath != null) {
            return;
        }
        mRecordPath = path == null ? tempPath(FunPath.PATH_RECORD_TEMP, ".mp4") : path;
        FunSDK.MediaStartRecord(mPlayer, mRecordPath, 0);
    }

    public void stopRecordVideo() {
        if (mRecordPath != null && mPlayer != 0) {
            FunSDK.MediaStopRecord(mPlayer, 0);
        }
        // Keeps the finished path so getFilePath still returns it after recording ends; a stop
        // with nothing recording keeps the older one.
        mLastRecordPath = mRecordPath != null ? mRecordPath : mLastRecordPath;
        mRecordPath = null;
    }

    private String mLastRecordPath;

    /** Path of the recording running, or else of the last one. */
    public String getFilePath() {
        return mRecordPath != null ? mRecordPath : mLastRecordPath;
    }

    public boolean isRecording() {
        return mRecordPath != null;
    }

    private String tempPath(String dir, String ext) {
        // When the FunPath folder is not set yet, FunPath is set up with the package name and the
        // folder read again, chosen by the extension.
        if (dir == null) {
            FunPath.init(getContext(), getContext().getPackageName());
            dir = ext.equals(".jpg") ? FunPath.PATH_CAPTURE_TEMP : FunPath.PATH_RECORD_TEMP;
        }
        return dir + File.separator + System.currentTimeMillis() + ext;
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent content) {
        // Only START_PLAY is handled; a negative arg1 is a failure code passed to the error
        // listener as its extra, anything else means playback began.
        if (msg.what == EUIMSG.START_PLAY) {
            if (msg.arg1 < 0) {
                mPlaying = false;
                if (mErrorListener != null) {
                    mErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, msg.arg1);
                }
            } else {
                mPlaying = true;
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(null);
                }
                if (mInfoListener != null) {
                    mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                }
            }
        }
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlayback();
        FunSDK.UnRegUser(mUserId);
        super.onDetachedFromWindow();
    }
}

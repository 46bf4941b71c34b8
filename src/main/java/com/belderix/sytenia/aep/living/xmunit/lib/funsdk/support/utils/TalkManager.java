package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils;

import com.lib.FunSDK;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;

/**
 * Two-way talk with a camera: the talk channel is open between onStartTalk and onStopTalk; the
 * phone's microphone is sent between onStartThread and onStopThread, and the camera's sound is
 * heard while setTalkSound is on.
 */
public class TalkManager {

    private final FunDevice mFunDevice;
    private int mTalkHandle;
    private boolean mSending;

    public TalkManager(FunDevice funDevice) {
        mFunDevice = funDevice;
    }

    public void onStartTalk() {
        if (mTalkHandle == 0) {
            mTalkHandle = FunSDK.DevStarTalk(FunSupport.getInstance().getHandler(), mFunDevice.getDevSn(), mFunDevice.getId());
        }
    }

    public void onStopTalk() {
        onStopThread();
        if (mTalkHandle != 0) {
            FunSDK.DevStopTalk(mTalkHandle);
            mTalkHandle = 0;
        }
    }

    public void onStartThread() {
        onStartTalk();
        if (!mSending) {
            mSending = true;
            FunSDK.DevTalkSending(mTalkHandle, true);
        }
    }

    public void onStopThread() {
        if (mSending && mTalkHandle != 0) {
            FunSDK.DevTalkSending(mTalkHandle, false);
        }
        mSending = false;
    }

    public boolean isTalking() {
        return mSending;
    }

    public void setTalkSound(boolean on) {
        if (mTalkHandle != 0) {
            FunSDK.MediaSetSound(mTalkHandle, on ? 100 : 0, 0);
        }
    }
}

/*
 * Sets up a layout that plays recorded files through FunSDK onto a VRSoftGLView configured for
 * 180-degree fish-eye dewarping. Each constructor registers the view with FunSDK as a result
 * listener and keeps the user handle. MediaLocRecordPlay builds the surface when needed and starts
 * playback under that handle, storing the player handle it returns. When the view leaves the
 * window, release stops the player, unregisters the user and resets both handles to their
 * sentinels.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.struct.SDK_FishEyeFrameSW;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;
import com.xmgl.vrsoft.VRSoftGLView;

public class ShowFishEyesPic extends LinearLayout implements IFunSDKResult
{

    /**
     * FunSDK user handle from RegUser; -1 means not registered, which release checks before
     * unregistering.
     */
    private int mFunUserHandler = -1;


    private GLSurfaceView mSufaceView = null;

    /**
     * Handle of the current local record playback; 0 means none is playing.
     */
    private int mPlayerHandler = 0;

    public ShowFishEyesPic(Context context)
    {
        super(context);
        mFunUserHandler = FunSDK.RegUser(this);
    }

    public ShowFishEyesPic(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mFunUserHandler = FunSDK.RegUser(this);
    }

    public ShowFishEyesPic(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mFunUserHandler = FunSDK.RegUser(this);
    }

    public void MediaLocRecordPlay(String path)
    {
        // The surface is built only when none exists or the current one is not a VRSoftGLView;
        // otherwise later calls reuse it.
        if(mSufaceView == null || !(mSufaceView instanceof VRSoftGLView))
        {
            SDK_FishEyeFrameSW fishEyeFrameSW = new SDK_FishEyeFrameSW();
            if(mSufaceView != null)
            {
                // Removing the old surface first keeps only one surface as a child of this layout.
                removeView(mSufaceView);
            }

            mSufaceView = new VRSoftGLView(getContext());
            if(fishEyeFrameSW != null && fishEyeFrameSW instanceof SDK_FishEyeFrameSW)
            {
                FecCenter fecCenter = new FecCenter(fishEyeFrameSW.st_5_imageWidth,fishEyeFrameSW.st_6_imageHeight,
                        fishEyeFrameSW.st_2_centerOffsetX,fishEyeFrameSW.st_3_centerOffsetY,fishEyeFrameSW.st_4_radius);
                ((VRSoftGLView) mSufaceView).setType(1);
                ((VRSoftGLView) mSufaceView).setFecParams(GL2JNIView.FecType.GENERAL_180VR,fecCenter);
                ((VRSoftGLView) mSufaceView).setShape(5);
            }
            LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            addView(mSufaceView,params);
            mSufaceView.requestLayout();
        }

        LogUtils.i("show fish eyes","handler:"+mFunUserHandler);
        // The returned handle replaces the stored one, and release stops only the handle stored
        // here.
        mPlayerHandler = FunSDK.MediaLocRecordPlay(mFunUserHandler, path, mSufaceView, 0);
    }



    @Override
    protected void onDetachedFromWindow()
    {
        // Stops playback and unregisters before the base class finishes detaching.
        release();
        super.onDetachedFromWindow();
    }

    private void release()
    {
        if(0 != mPlayerHandler)
        {
            FunSDK.MediaStop(mPlayerHandler);
            mPlayerHandler = 0;
        }
        if(-1 != mFunUserHandler)
        {
            FunSDK.UnRegUser(mFunUserHandler);
            mFunUserHandler = -1;
        }
        LogUtils.i("release fish eye","release fish eye");
        // With the surface cleared, the next MediaLocRecordPlay call builds a new one.
        mSufaceView = null;
    }



    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent)
    {
        // SDK messages are ignored; 0 is returned for every message.
        return 0;
    }


}

/*
 * Runs a peer-to-peer call screen. It reads call data from the launching Intent, switches the
 * device audio to communication mode with the speakerphone on, and puts back the saved mode and
 * speakerphone setting in onDestroy. The generated binding class fills the view fields and routes
 * taps to onViewClicked. onResume and onPause call the show and close hooks for the surface views,
 * so those hooks follow the screen's visibility. The back key is consumed, so it cannot close the
 * screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.JxCallData;
import com.sytenia.smarthome.zl_bg_project.contract.IJxCallP2PContract;
import com.sytenia.smarthome.zl_bg_project.presenters.JxCallP2PPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class JxCallP2PActivity extends BaseFragmentActivity<JxCallP2PPresenter> implements IJxCallP2PContract.IView {
    /**
     * Intent extra key under which the caller puts a JxCallData; initView reads it with
     * getSerializableExtra.
     */
    public static String JxCallP2PTAG = "JxCallP2PTAG";
    private JxCallData jxCallData;

    @BindView(R.id.mSurfaceViewNet)
    SurfaceView mSurfaceViewNet;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mSurfaceViewLocal)
    SurfaceView mSurfaceViewLoca;
    @BindView(R.id.surfaceTimes)
    Chronometer surfaceTimes;
    @BindView(R.id.closeCall)
    ImageButton closeCall;
    AudioManager mAudioManager;
    /**
     * Snapshot of the audio mode and speakerphone flag, taken before this screen changes them;
     * onDestroy writes them back.
     */
    private int mPreviousAudioMode = AudioManager.MODE_NORMAL;
    private boolean mPreviousSpeakerphoneOn;


    @Override
    protected void initView() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable data = intent.getSerializableExtra(JxCallP2PTAG);
            // The instanceof test also fails for null, so a missing extra or one of another type
            // leaves jxCallData null.
            if (data != null && data instanceof JxCallData) {
                jxCallData = (JxCallData) data;

            }
        }
        // getSystemService can return null, hence the check. The communication mode and speakerphone are
        // device-wide AudioManager state, not state owned by this activity.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (null != mAudioManager) {
            // The old values must be read before setMode and setSpeakerphoneOn below, otherwise
            // onDestroy would restore the call settings instead of the ones in place before.
            mPreviousAudioMode = mAudioManager.getMode();
            mPreviousSpeakerphoneOn = mAudioManager.isSpeakerphoneOn();
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);     //打开扬声器
            mAudioManager.setSpeakerphoneOn(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogPlus.i(" onResume ");
        showSurfaceView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogPlus.i(" onPause ");
        closeSurfaceView();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E mBaseEvent) {
    }

    @Override
    protected JxCallP2PPresenter createPresenter() {
        return new JxCallP2PPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jxcall_p2p;
    }

    /**
     * Reached through the debouncing listeners in the generated binding. A tap on the local
     * preview flips its selected state: unselected becomes selected, and the next tap unselects
     * it.
     */
    @OnClick({R.id.mSurfaceViewLocal, R.id.closeCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSurfaceViewLocal:
                if (mSurfaceViewLoca != null) {
                    if (mSurfaceViewLoca.isSelected()) {
                        mSurfaceViewLoca.setSelected(false);
                    } else {
                        mSurfaceViewLoca.setSelected(true);
                    }
                }
                break;
            case R.id.closeCall:


                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never handles it and the activity is not
        // finished by it. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            LogPlus.i("用户点击回退按钮，禁止回退功能");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogPlus.i(" onDestroy ");
        // Restores in the reverse order of initView: speakerphone first, then mode. This only runs
        // when the AudioManager was obtained, which is also when the snapshot was taken.
        if (null != mAudioManager) {
            mAudioManager.setSpeakerphoneOn(mPreviousSpeakerphoneOn);
            mAudioManager.setMode(mPreviousAudioMode);
        }
        closeSurfaceView();
    }

    private void closeSurfaceView() {
    }

    private void showSurfaceView() {
    }

}

/*
 * Shows live video from an outdoor device with the phone's microphone muted, plus buttons to
 * unlock and to hang up. initView starts monitoring and attaches the remote video to remotelayout,
 * first asking for permission through CloudTalkUtils if it is not already held. While resumed, the
 * activity is registered as a CloudTalkUtils listener, so countdown text and hang-up notices reach
 * it only in the foreground. Destroying the activity stops headset monitoring and hangs up,
 * whichever way it was closed.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;

import com.example.cloudtalk.utils.SpeakMonitor;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IJXOutDoorDeviceContract;
import com.sytenia.smarthome.zl_bg_project.presenters.JXOutDoorDevicePresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.CloudTalkUtils;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class JXOutDoorDeviceActivity extends BaseFragmentActivity<JXOutDoorDevicePresenter>
        implements CloudTalkUtils.ICloudTalkListener, IJXOutDoorDeviceContract.IView {

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jxoutdoordevice;
    }

    public static final String JXOutDoorDevice = "JXOutDoorDevice";

    /**
     * Filled from the layout by ButterKnife. unbind sets these fields back to null, which is why
     * the callbacks below check mChronometer before use.
     */
    @BindView(R.id.closeCall)
    ImageButton closeCall;

    @BindView(R.id.openLock)
    ImageButton openLock;

    @BindView(R.id.remotelayout)
    LinearLayout remotelayout;

    @BindView(R.id.mChronometerText)
    TextView mChronometer;

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Both branches run the same three setup steps; without permission they wait for the grant
        // callback. On refusal only a toast appears and no video is set up.
        if (!CloudTalkUtils.getInstance().checkCloudTalkPermission(this)) {
            CloudTalkUtils.getInstance().requestCloudTalkPermission(this, new CloudTalkUtils.OnPermissionListener() {
                @Override
                public void OnPermissionSucc() {
                    CloudTalkUtils.getInstance().monitor(JXOutDoorDeviceActivity.this);
                    // The remote picture goes into remotelayout. The second layout is a fresh one
                    // created here and never added to this screen.
                    CloudTalkBackControl.getInstance().initVideoView(JXOutDoorDeviceActivity.this, remotelayout, new LinearLayout(JXOutDoorDeviceActivity.this));
                    // The microphone is muted here, whereas JxCallActivity leaves it unmuted.
                    CloudTalkBackControl.getInstance().setMicMute(true);
                }

                @Override
                public void OnPermissionFaild() {
                    // Toast telling the user the needed permission was not granted and asking them
                    // to enable it and try again.
                    showToast("您的手机没有授予对应权限，请开启后再试。");
                }
            });
        } else {
            CloudTalkUtils.getInstance().monitor(this);
            CloudTalkBackControl.getInstance().initVideoView(JXOutDoorDeviceActivity.this, remotelayout, new LinearLayout(JXOutDoorDeviceActivity.this));
            CloudTalkBackControl.getInstance().setMicMute(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so onCountDown and showHandup only arrive
        // while this screen is in the foreground.
        CloudTalkUtils.getInstance().addOnCloudTalkListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CloudTalkUtils.getInstance().removeOnCloudTalkListener(this);
    }

    @Override
    public void onCountDown(String remainingTime) {
        // Null or empty text is ignored, leaving the last shown value.
        if ((mChronometer != null) && (!TextUtils.isEmpty(remainingTime))) {
            mChronometer.setVisibility(View.VISIBLE);
            mChronometer.setText(remainingTime);
        }
    }

    /**
     * Hang-up notice from CloudTalkUtils: hides the countdown and closes the screen, and onDestroy
     * then runs closeSurfaceView.
     */
    @Override
    public void showHandup() {
        if (mChronometer != null) {
            mChronometer.setVisibility(View.GONE);
        }
        finish();
    }


    @Override
    protected void setListener() {
        super.setListener();
    }


    @Override
    protected JXOutDoorDevicePresenter createPresenter() {
        return new JXOutDoorDevicePresenter();
    }

    @OnClick({R.id.closeCall, R.id.openLock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeCall:
                // Hangs up before finishing. onDestroy repeats the hang-up, so the session also
                // ends when the screen closes any other way.
                CloudTalkUtils.getInstance().handUpNomal();
                finish();
                break;
            case R.id.openLock:
                // Unlocks without ending the session or closing the screen.
                CloudTalkUtils.getInstance().unLock();
                break;

        }
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogPlus.i(" onDestroy : ");
        closeSurfaceView();
    }

    /**
     * Runs from onDestroy, so every path that destroys the activity stops headset monitoring and
     * ends the session.
     */
    private void closeSurfaceView() {
        SpeakMonitor.getInstance().stopMonitorHeadSet();
        CloudTalkUtils.getInstance().handUpNomal();
    }
}

/*
 * Runs an answered two-way video call. Once permission is held, asking for it first if needed, the
 * remote picture goes into remotelayout, the microphone is unmuted and pick answers. Each resume
 * re-registers the activity as a CloudTalkUtils listener and starts headset monitoring; pause only
 * unregisters. The back key is swallowed, so the screen closes through the hang-up button or a
 * hang-up notice. onDestroy stops headset monitoring and hangs up in every case.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;

import com.example.cloudtalk.utils.SpeakMonitor;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IJxCallContract;
import com.sytenia.smarthome.zl_bg_project.presenters.JxCallPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.CloudTalkUtils;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class JxCallActivity extends BaseFragmentActivity<JxCallPresenter>
        implements CloudTalkUtils.ICloudTalkListener, IJxCallContract.IView {

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jxcall;
    }


    @BindView(R.id.closeCall)
    ImageButton closeCall;

    @BindView(R.id.openLock)
    ImageButton openLock;

    @BindView(R.id.remotelayout)
    LinearLayout remotelayout;

    @BindView(R.id.mChronometer)
    TextView mChronometer;

    @Override
    protected void initView() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        LogPlus.i(" CallActivity initVideoView ");
        // Both branches perform the same setup. On refusal only a toast is shown, the call is not
        // answered and the screen stays open.
        if (!CloudTalkUtils.getInstance().checkCloudTalkPermission(this)) {
            CloudTalkUtils.getInstance().requestCloudTalkPermission(this, new CloudTalkUtils.OnPermissionListener() {
                @Override
                public void OnPermissionSucc() {
                    CloudTalkBackControl.getInstance().initVideoView(JxCallActivity.this, remotelayout, new LinearLayout(JxCallActivity.this));
                    // Left unmuted here, unlike JXOutDoorDeviceActivity, which mutes the
                    // microphone.
                    CloudTalkBackControl.getInstance().setMicMute(false);
                    // In both branches pick comes last, after the video view is set up and the
                    // microphone unmuted.
                    CloudTalkUtils.getInstance().pick();
                }

                @Override
                public void OnPermissionFaild() {
                    showToast("您的手机没有授予对应权限，请开启后再试。");
                }
            });
        } else {
            CloudTalkBackControl.getInstance().initVideoView(JxCallActivity.this, remotelayout, new LinearLayout(JxCallActivity.this));
            CloudTalkBackControl.getInstance().setMicMute(false);
            CloudTalkUtils.getInstance().pick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogPlus.i(" CallActivity setMicMute(false) ");
        // Registered in onResume and removed in onPause, so countdown and hang-up callbacks reach
        // only the foreground screen.
        CloudTalkUtils.getInstance().addOnCloudTalkListener(this);
        // Headset monitoring starts on every resume but stops only in onDestroy.
        showCallSurfaceView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CloudTalkUtils.getInstance().removeOnCloudTalkListener(this);
    }

    @Override
    public void onCountDown(String remainingTime) {
        // Null or empty text is skipped and the last value stays shown.
        if ((mChronometer != null) && (!TextUtils.isEmpty(remainingTime))) {
            mChronometer.setVisibility(View.VISIBLE);
            mChronometer.setText(remainingTime);
        }
    }

    @Override
    public void showHandup() {
        if (mChronometer != null) {
            mChronometer.setVisibility(View.GONE);
        }
        // finish leads to onDestroy, where headset monitoring stops and the hang-up is repeated.
        finish();
    }

    @Override
    protected JxCallPresenter createPresenter() {
        return new JxCallPresenter();
    }

    private void showCallSurfaceView() {
        SpeakMonitor.getInstance().startMonitorHeadSet(this);
    }

    @OnClick({R.id.openLock, R.id.closeCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openLock:
                CloudTalkUtils.getInstance().unLock();
                break;
            case R.id.closeCall:
                // Hang up, then close. onDestroy repeats the hang-up, so any other exit ends the
                // call too.
                CloudTalkUtils.getInstance().handUpNomal();
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back is consumed and does nothing, so pressing it never leaves the call; the log line
        // records the blocked press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogPlus.i("用户点击回退按钮，禁止回退功能");
            return true;
        }
        return super.onKeyDown(keyCode, msg);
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
     * Counterpart of showCallSurfaceView: stops headset monitoring, then hangs up.
     */
    private void closeSurfaceView() {
        SpeakMonitor.getInstance().stopMonitorHeadSet();
        CloudTalkUtils.getInstance().handUpNomal();
    }
}

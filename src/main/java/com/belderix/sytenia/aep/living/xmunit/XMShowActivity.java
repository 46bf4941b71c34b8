/*
 * Shows live video from one network camera, chosen by the IoT id in the launching intent, and
 * drives talk, recording, screenshots, sound, stream quality, orientation and pan/tilt from the
 * on-screen controls. Control flows through SDK callbacks: initData registers this activity with
 * FunSupport and asks for device status, onDeviceStatusChanged posts MESSAGE_DELAY_FINISH once the
 * matching device is online, and finish_deley logs in, requests configs and builds the
 * TalkManager. Login success asks for SystemInfo, whose answer sets mCanToPlay and starts
 * playback, while fetched configs are written back and each successful write resumes media.
 * mFunDevice and mTalkManager stay null until that sequence runs, so most actions check them
 * first.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.lib.FunSDK;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.secretutils.AESUtil;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunPath;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.AVEncVideoWidget;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.SimplifyEncode;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevStatus;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunStreamType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils.FileUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils.TalkManager;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.widget.FunVideoView;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.ruffian.library.RTextView;

import java.io.File;
import java.util.Arrays;

import library.common.other.SharedPrefsUtil;

public class XMShowActivity extends BaseActivity implements View.OnClickListener, OnFunDeviceListener, OnFunDeviceOptListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * Tag passed to LogUtils for this screen's log lines.
     */
    private String TAG = "XMShowActivity";
    /**
     * Read from the "device_info" intent extra. Its IoT id is the serial matched against status
     * callbacks and the key for the stored password, its nickname becomes the title, and it is
     * forwarded to the detail screen.
     */
    private UserDevicesBean device_info;
    /**
     * Handler code that runs finish_deley, posted from onDeviceStatusChanged once the device is
     * online.
     */
    private final int MESSAGE_DELAY_FINISH = 100;
    /**
     * Handler code whose obj is the screenshot path from camera_shot, shown by
     * toastScreenShotPreview.
     */
    private final int MESSAGE_TOAST_SCREENSHOT_PREVIEW = 103;
    /**
     * Handler code that hides the control bars, queued each time showVideoControlBar runs.
     */
    private final int MESSAGE_AUTO_HIDE_CONTROL_BAR = 102;
    /**
     * Set to the fish type in initData; used for the status request and as the fallback devType
     * when the SDK reports none.
     */
    private FunDevType mCurrDevType = null;
    /**
     * Null until onDeviceStatusChanged sees the serial in mCurrDevSn; PTZ, playback and config
     * code check it before use.
     */
    private FunDevice mFunDevice = null;
    private String mCurrDevSn;
    private FunVideoView mFunVideoView = null;
    private RelativeLayout mLayoutDirectionControl = null;
    private ImageButton mPtz_up = null,
            mPtz_down = null,
            mPtz_left = null,
            mPtz_right = null;
    /**
     * Built in finish_deley after login is requested, so talk and sound methods test it for null.
     */
    private TalkManager mTalkManager = null;
    private RelativeLayout layout_recording, features_util;
    private ImageView all_screen, scene_sound, media_quality, media_move;
    private RTextView cat_screenview, camera_talk, camera_video;
    private RTextView full_camera_video, full_cat_screenview, full_camera_talk;
    private ImageView full_all_screen, full_scene_sound, full_media_quality, full_media_move;
    private Switch cloud_save, move_check;
    private RelativeLayout mLayoutVideoWnd, title_bar;
    private HorizontalScrollView control_line, fulllayoutVideoControl, full_features_util;
    /**
     * Static reference assigned this in initData.
     */
    public static XMShowActivity activity = null;
    /**
     * True while a recording started by video_camera is running; the next tap stops it.
     */
    private boolean record_cam = false;
    /**
     * Starts false, so both sound icons start muted; each change is applied to the video view and,
     * once it exists, to the talk manager.
     */
    private boolean soundison = false;
    /**
     * Quality levels written into the main encode format by refreshCameraConfig; quality_change
     * toggles between these two only.
     */
    private final int HIGH_QUALITY = 6;
    private final int LOW_QUALITY = 3;
    /**
     * Starts low, matching the secondary stream chosen in initData, so stream type and quality
     * icon stay paired as quality_change flips both.
     */
    private int show_quality = LOW_QUALITY;
    /**
     * Status line showing the opening and buffering texts; hidden on buffering end and in
     * resumeMedia.
     */
    private TextView mTextVideoStat = null;
    /**
     * Set only after SystemInfo arrives with channel data; until then resumeMedia does not start
     * playback.
     */
    private boolean mCanToPlay = false;
    /**
     * Written only when the device reports more than one channel, so it stays 0 for a
     * single-channel camera.
     */
    private int mChannelCount;
    /**
     * Request codes matched in onRequestPermissionsResult to tell storage and microphone requests
     * apart.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 3;
    private static final int GET_RECODE_AUDIO = 1;
    /**
     * Stays true unless the intent's "address" extra is "camera_ptz"; it picks the screenshot
     * preview view and is passed to the detail screen.
     */
    private boolean isFishEye = true;
    /**
     * Created on the thread that builds the activity, so its messages run on the UI thread, where
     * the login sequence, preview dialog and bar hiding must run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DELAY_FINISH: {
                    finish_deley();
                    break;
                }
                case MESSAGE_TOAST_SCREENSHOT_PREVIEW: {
                    // camera_shot puts the captured file path in obj.
                    String imgPath = (String) msg.obj;
                    toastScreenShotPreview(imgPath);
                    break;
                }
                case MESSAGE_AUTO_HIDE_CONTROL_BAR:
                    hideVideoControlBar();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends PTZ command 0. In initview this listener is attached to the down button.
     */
    private View.OnTouchListener onPtz_up = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // For actions other than up, down or move, such as cancel, these defaults reach
            // onContrlPTZ1 as command -1 with stop true.
            boolean stop = true;
            int command = -1;
            switch (event.getAction()) {
                // A press starts movement (stop false) and a lift stops it. A drag sends stop once
                // |x| exceeds the button width or |y| its height.
                case MotionEvent.ACTION_UP:
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                    command = 0;
                    stop = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                    command = 0;
                    stop = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getX and getY are relative to the button, and only the absolute value is
                    // compared: on a 100 px wide button, x = 120 or x = -120 sends stop, while x =
                    // -50 keeps moving.
                    if (Math.abs(event.getX()) > v.getWidth() || Math.abs(event.getY()) > v.getHeight()) {
                        command = 0;
                        stop = true;
                    } else {
                        command = 0;
                        stop = false;
                    }
                    break;
                default:
                    break;
            }

            onContrlPTZ1(command, stop);

            // Returning false leaves the event to the button's own touch handling, so its pressed
            // state still updates.
            return false;
        }
    };
    /**
     * Sends PTZ command 1; attached to the up button in initview.
     */
    private View.OnTouchListener onPtz_down = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            boolean stop = true;
            int command = -1;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // This sends a stop for command 1 on lift, and the call after the switch sends
                    // it again, so a lift issues two stop requests.
                    onContrlPTZ1(1, true);
                    command = 1;
                    stop = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    command = 1;
                    stop = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getX()) > v.getWidth() || Math.abs(event.getY()) > v.getHeight()) {
                        command = 1;
                        stop = true;
                    } else {
                        command = 1;
                        stop = false;
                    }
                    break;
                default:
                    break;
            }
            onContrlPTZ1(command, stop);

            return false;
        }
    };
    /**
     * Sends PTZ command 2; attached to the right button in initview.
     */
    private View.OnTouchListener onPtz_left = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean stop = true;
            int command = -1;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    command = 2;
                    stop = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    command = 2;
                    stop = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getX()) > v.getWidth() || Math.abs(event.getY()) > v.getHeight()) {
                        command = 2;
                        stop = true;
                    } else {
                        command = 2;
                        stop = false;
                    }
                    break;
                default:
                    break;
            }
            onContrlPTZ1(command, stop);


            return false;
        }
    };
    /**
     * Sends PTZ command 3; attached to the left button in initview.
     */
    private View.OnTouchListener onPtz_right = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            boolean stop = true;
            int command = -1;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    command = 3;
                    stop = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    command = 3;
                    stop = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getX()) > v.getWidth() || Math.abs(event.getY()) > v.getHeight()) {
                        command = 3;
                        stop = true;
                    } else {
                        command = 3;
                        stop = false;
                    }
                    break;
                default:
                    break;
            }
            onContrlPTZ1(command, stop);

            return false;
        }
    };
    private static String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    /**
     * A press checks the microphone permission and starts talking, and a release or a cancelled
     * press stops it. When the permission is missing, talk starts from onRequestPermissionsResult
     * instead, if the button is still held. Exceptions here are swallowed.
     */
    private View.OnTouchListener mIntercomTouchLs = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            try {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    checkAudioPermission();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopTalk(500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false lets the talk view handle the touch too, which keeps isPressed true
            // while held; onRequestPermissionsResult relies on that state.
            return false;
        }
    };
    /**
     * Write is first, so the storage result check in onRequestPermissionsResult looks at the write
     * permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Config names fetched by tryGetCameraConfig; a fetch success for any of them triggers
     * refreshCameraConfig, and isAllConfigGetted checks that each is cached.
     */
    private final String[] DEV_CONFIGS = new String[]{
            "Simplify.Encode",
            "fVideo.OsdLogo",
            "Camera.Param",
            "Camera.ParamEx",
            "AVEnc.VideoWidget",
    };

    /**
     * Used only to post permission-result toasts; handleMessage just defers to the base class.
     */
    Handler mMyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData because initData shows the PTZ pad, sets listeners and
        // sets the stream type on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmshow);
        initview();
        initData();
    }

    private void initview() {
        // The action-bar fields are inherited and are looked up by ids from the home module's
        // resources.
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_right = findViewById(com.my.module.home.R.id.actionbar_img);
        actionbar_right.setVisibility(View.VISIBLE);
        actionbar_right.setImageResource(R.mipmap.device_details);
        actionbar_right.setOnClickListener(this);
        mFunVideoView = (FunVideoView) findViewById(R.id.funVideoView);
        layout_recording = (RelativeLayout) findViewById(R.id.layout_recording);
        features_util = (RelativeLayout) findViewById(R.id.features_util);
        mLayoutVideoWnd = findViewById(xm.com.xmuilibrary.R.id.layoutPlayWnd);
        title_bar = findViewById(R.id.title_bar);
        mTextVideoStat = (TextView) findViewById(R.id.textVideoStat);

        all_screen = findViewById(R.id.all_screen);
        scene_sound = findViewById(R.id.scene_sound);
        media_quality = findViewById(R.id.media_quality);
        media_move = findViewById(R.id.media_move);

        full_all_screen = findViewById(R.id.full_all_screen);
        full_scene_sound = findViewById(R.id.full_scene_sound);
        full_media_quality = findViewById(R.id.full_media_quality);
        full_media_move = findViewById(R.id.full_media_move);

        full_all_screen.setOnClickListener(this);
        full_media_quality.setOnClickListener(this);
        full_scene_sound.setOnClickListener(this);
        full_media_move.setOnClickListener(this);

        all_screen.setOnClickListener(this);
        media_quality.setOnClickListener(this);
        scene_sound.setOnClickListener(this);
        media_move.setOnClickListener(this);

        cat_screenview = findViewById(R.id.cat_screenview);
        camera_talk = findViewById(R.id.camera_talk);
        camera_video = findViewById(R.id.camera_video);
        mPtz_up = (ImageButton) findViewById(R.id.ptz_up);
        mPtz_down = (ImageButton) findViewById(R.id.ptz_down);
        mPtz_left = (ImageButton) findViewById(R.id.ptz_left);
        mPtz_right = (ImageButton) findViewById(R.id.ptz_right);
        // The listeners are crossed: up sends command 1, down command 0, left command 3 and right
        // command 2.
        mPtz_up.setOnTouchListener(onPtz_down);
        mPtz_down.setOnTouchListener(onPtz_up);
        mPtz_left.setOnTouchListener(onPtz_right);
        mPtz_right.setOnTouchListener(onPtz_left);

        full_cat_screenview = findViewById(R.id.full_cat_screenview);
        full_camera_talk = findViewById(R.id.full_camera_talk);
        full_camera_video = findViewById(R.id.full_camera_video);

        cloud_save = findViewById(R.id.cloud_save);
        move_check = findViewById(R.id.move_check);
        control_line = (HorizontalScrollView) findViewById(R.id.layoutVideoControl);
        fulllayoutVideoControl = findViewById(R.id.fulllayoutVideoControl);
        full_features_util = findViewById(R.id.full_features_util);

        mLayoutDirectionControl = (RelativeLayout) findViewById(R.id.layoutDirectionControl);
        cat_screenview.setOnClickListener(this);
        camera_talk.setOnClickListener(this);
        camera_video.setOnClickListener(this);
        full_cat_screenview.setOnClickListener(this);
        full_camera_talk.setOnClickListener(this);
        full_camera_video.setOnClickListener(this);

        // The talk views also get the click listener, but onClick has no case for their ids, so
        // talking is driven only by this touch listener.
        camera_talk.setOnTouchListener(mIntercomTouchLs);
        full_camera_talk.setOnTouchListener(mIntercomTouchLs);
        // A tap on the video toggles the control bars, and this view also reports prepared, error
        // and info events to this activity.
        mFunVideoView.setOnTouchListener(new OnVideoViewTouchListener());
        mFunVideoView.setOnPreparedListener(this);
        mFunVideoView.setOnErrorListener(this);
        mFunVideoView.setOnInfoListener(this);
        // Icons start from the field defaults: muted sound and low quality.
        if (!soundison) {
            scene_sound.setImageResource(R.drawable.sceen_nosound);
            full_scene_sound.setImageResource(R.drawable.sceen_nosound);
        }
        if (show_quality == HIGH_QUALITY) {
            media_quality.setImageResource(R.drawable.highquality_small);
            full_media_quality.setImageResource(R.drawable.highquality_small);
        } else if (show_quality == LOW_QUALITY) {
            media_quality.setImageResource(R.drawable.lowquality_small);
            full_media_quality.setImageResource(R.drawable.lowquality_small);
        }

    }

    private void initData() {
        activity = this;
        // The extra must be present, since its IoT id is read a few lines below without a null
        // check.
        device_info = (UserDevicesBean) getIntent().getSerializableExtra("device_info");
        String address = getIntent().getStringExtra("address");
        // "camera_ptz" shows the direction pad and marks the camera as not fisheye; any other or
        // missing value keeps the fisheye defaults.
        if (address != null && "camera_ptz".equals(address)) {
            mLayoutDirectionControl.setVisibility(View.VISIBLE);
            isFishEye = false;
        }
        mCurrDevSn = device_info.getIotId();
        setTitle(device_info.getNickName());

        mCurrDevType = FunDevType.EE_DEV_FISH_FUN;

        // Listeners are registered before the status request so its answer reaches
        // onDeviceStatusChanged.
        FunSupport.getInstance().registerClearOnFunDeviceListener(this);
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        FunSupport.getInstance().requestDeviceStatus(mCurrDevType, mCurrDevSn);

        // Secondary stream pairs with LOW_QUALITY; quality_change switches both together.
        mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
        showVideoControlBar();


        // The cloud switch listener only reads isPressed and changes nothing.
        cloud_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.isPressed();
            }
        });
        move_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only for a user toggle, so setting the switch from code does
                // not call can_move.
                if (compoundButton.isPressed())
                    can_move();
            }
        });

    }

    /**
     * Shows the bar set for the current orientation (landscape also shows the full-screen feature
     * row), then queues an automatic hide.
     */
    private void showVideoControlBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fulllayoutVideoControl.getVisibility() != View.VISIBLE) {
                fulllayoutVideoControl.setVisibility(View.VISIBLE);
                full_features_util.setVisibility(View.VISIBLE);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (control_line.getVisibility() != View.VISIBLE) {
                control_line.setVisibility(View.VISIBLE);
            }
        }
        // Queues MESSAGE_AUTO_HIDE_CONTROL_BAR with 10000 through sendMessagedelayed, so
        // hideVideoControlBar later runs from handleMessage.
        BaseUtils.sendMessagedelayed(handler, MESSAGE_AUTO_HIDE_CONTROL_BAR, "", 10000);
    }

    /**
     * Hides both the portrait and landscape bars whatever the orientation, so one call clears
     * whichever is showing.
     */
    private void hideVideoControlBar() {
        if (control_line.getVisibility() != View.GONE) {
            control_line.setVisibility(View.GONE);
        }
        if (fulllayoutVideoControl.getVisibility() != View.GONE) {
            fulllayoutVideoControl.setVisibility(View.GONE);
            full_features_util.setVisibility(View.GONE);
        }
    }

    private void can_move() {
    }

    /**
     * On each finger lift over the video, shows the bars if neither set is visible and hides them
     * otherwise.
     */
    private class OnVideoViewTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            System.out.println("TTT-->>> event = " + motionEvent.getAction());
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (control_line.getVisibility() != View.VISIBLE && fulllayoutVideoControl.getVisibility() != View.VISIBLE) {
                    showVideoControlBar();
                } else {
                    hideVideoControlBar();
                }
            }
            return false;
        }
    }


    private void toDeviceDetail() {
        // Passes the device bean and the fisheye flag that the detail screen receives.
        Intent i = new Intent(this, XMDeviceDetail.class);
        i.putExtra("device_info", device_info);
        i.putExtra("isFishEye", isFishEye);
        startActivity(i);
    }

    /**
     * Fisheye cameras preview through ShowFishEyesPic and others through the ImageView; Glide
     * still loads into the ImageView in both cases, hidden for fisheye. Save copies the capture
     * into the photo folder and delete removes the capture.
     */
    private void toastScreenShotPreview(final String path) {

        LogUtils.i(TAG, "SHOW IMAGE PATH:" + path);

        View contentView = getLayoutInflater().inflate(R.layout.screenshot_preview, null, false);
        ImageView screenshotPreview = (ImageView) contentView.findViewById(R.id.iv_screenshot_preview);
        ShowFishEyesPic showpic = (ShowFishEyesPic) contentView.findViewById(R.id.showFishEye);
        if (isFishEye) {
            screenshotPreview.setVisibility(View.GONE);
            showpic.setVisibility(View.VISIBLE);
            showpic.MediaLocRecordPlay(path);
        } else {
            screenshotPreview.setVisibility(View.VISIBLE);
            showpic.setVisibility(View.GONE);
        }

        Glide.with(XMShowActivity.this).load(path)
                .error(R.drawable.ic_default_image)                 //地址访问错误时或不存在时的默认展示图
                .placeholder(R.drawable.ic_default_image_white)     //地址访问过程中展示图
                .diskCacheStrategy(DiskCacheStrategy.ALL)               //磁盘缓存策略
                .into(screenshotPreview);

        new AlertDialog.Builder(this)
                .setTitle(R.string.device_socket_capture_preview)
                .setView(contentView)
                .setPositiveButton(R.string.device_socket_capture_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        File img = new File(path);
                        // For serial "abc" and capture "x.jpg" the target is PATH_PHOTO/abc-x.jpg,
                        // so captures with the same file name from one camera map to one target.
                        String imgPath = FunPath.PATH_PHOTO + File.separator + mCurrDevSn + "-" + img.getName();
                        File saveImg = new File(imgPath);
                        // When the target already exists only a toast is shown and the captured
                        // file is kept.
                        if (saveImg.exists()) {
                            BaseUtils.showShortToast(XMShowActivity.this, "该图片已保存");
                        } else {
                            LogUtils.i(TAG, "save path:" + FunPath.PATH_PHOTO + File.separator + mCurrDevSn + "-" + img.getName());
                            FileUtils.copyFile(path, FunPath.PATH_PHOTO + File.separator + mCurrDevSn + "-" + img.getName());
                            BaseUtils.showShortToast(XMShowActivity.this, "保存成功");
                            // The capture is removed once copied, so the saved copy is the only
                            // remaining file.
                            FunPath.deleteFile(path);
                        }
                    }

                })
                .setNegativeButton(R.string.device_socket_capture_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        FunPath.deleteFile(path);
                        BaseUtils.showShortToast(XMShowActivity.this, "删除成功");
                    }
                })
                .show();

    }

    /**
     * Does nothing until the device is known; otherwise sends the command with its start or stop
     * flag on the device's current channel.
     */
    private void onContrlPTZ1(int command, boolean stop) {
        if (mFunDevice != null) {
            FunSupport.getInstance().requestDevicePTZControl(mFunDevice, command, stop, mFunDevice.CurrChannel);
        }


    }

    private void camera_shot() {
        // Capture needs a playing stream; otherwise a toast is shown and nothing is saved.
        if (!mFunVideoView.isPlaying()) {
            BaseUtils.showShortToast(this, "在播放状态时才能截图");
            return;
        }

        // captureImage returns the saved file path; a null or empty path shows no preview.
        String nPic = mFunVideoView.captureImage(null);
        LogUtils.i(TAG, "XM SAVE SHOT SCREEN PATH:" + nPic);
        if (BaseUtils.isNotNull(nPic)) {
            // The preview message is sent with 1500, and handleMessage then opens the dialog with
            // this path.
            BaseUtils.sendMessagedelayed(handler, MESSAGE_TOAST_SCREENSHOT_PREVIEW, nPic, 1500);
        }
    }

    private void toastRecordSucess(final String path) {
        // Save copies the recording into the video folder as serial-name without checking for an
        // existing file, then deletes the recorded file; delete only removes it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.device_sport_camera_record_success)
                .setPositiveButton(R.string.device_socket_capture_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        File video = new File(path);
                        FileUtils.copyFile(path, FunPath.PATH_VIDEO + File.separator + mCurrDevSn + "-" + video.getName());
                        BaseUtils.showShortToast(XMShowActivity.this, "保存成功");
                        FunPath.deleteFile(path);
                    }
                })
                .setNegativeButton(R.string.device_socket_capture_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        FunPath.deleteFile(path);
                        BaseUtils.showShortToast(XMShowActivity.this, "删除成功");
                    }
                })
                .show();
    }

    /**
     * Starts the talk thread and mutes talk playback and stream sound while the user speaks;
     * before login sets up mTalkManager this does nothing.
     */
    private void startTalk() {

        if (mTalkManager != null && mFunVideoView != null) {
            mTalkManager.onStartThread();
            mTalkManager.setTalkSound(false);
            mFunVideoView.setMediaSound(false);
        }
    }

    /**
     * Turning talk sound on and then calling sound_recover leaves both talk and stream sound at
     * soundison.
     */
    private void stopTalk(int delay) {

        if (mTalkManager != null && mFunVideoView != null) {
            mTalkManager.onStopThread();
            mTalkManager.setTalkSound(true);
            sound_recover();
        }
    }

    /**
     * The video view is used without a null check, so callers must have it bound.
     */
    private void sound_recover() {
        if (mTalkManager != null) {
            mTalkManager.setTalkSound(soundison);
        }
        mFunVideoView.setMediaSound(soundison);
    }

    /**
     * Flips soundison, updates both icons, and applies the new value to stream and talk sound.
     */
    private void sound_click() {
        if (soundison) {
            soundison = false;
            scene_sound.setImageResource(R.drawable.sceen_nosound);
            full_scene_sound.setImageResource(R.drawable.sceen_nosound);
        } else if (!soundison) {
            soundison = true;
            scene_sound.setImageResource(R.drawable.sceen_sound);
            full_scene_sound.setImageResource(R.drawable.sceen_sound);
        }
        if (mTalkManager != null) {
            mTalkManager.setTalkSound(soundison);
        }
        mFunVideoView.setMediaSound(soundison);
    }

    /**
     * Toggles show_quality and the stream type, then restarts playback; the new quality reaches
     * the camera only when refreshCameraConfig next runs.
     */
    private void quality_change() {
        if (show_quality == HIGH_QUALITY) {
            show_quality = LOW_QUALITY;
            media_quality.setImageResource(R.drawable.lowquality_small);
            full_media_quality.setImageResource(R.drawable.lowquality_small);
        } else if (show_quality == LOW_QUALITY) {
            show_quality = HIGH_QUALITY;
            media_quality.setImageResource(R.drawable.highquality_small);
            full_media_quality.setImageResource(R.drawable.highquality_small);
        }
        if (mFunVideoView != null) {
            // The stream type flips independently of show_quality; both start paired (low with
            // secondary), so they stay paired.
            if (FunStreamType.STREAM_MAIN == mFunVideoView.getStreamType()) {
                mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
            } else {
                mFunVideoView.setStreamType(FunStreamType.STREAM_MAIN);
            }
            mFunVideoView.stopPlayback();
            // When the device is not yet known, playRealMedia only toasts and returns.
            playRealMedia();
        }
    }

    /**
     * Runs from onResume and after each successful config write: restores sound, resumes the view,
     * replays only after SystemInfo was received, restarts talk and hides the status text.
     */
    private void resumeMedia() {
        LogUtils.i(TAG, "activity life onResume:" + mFunVideoView.isPaused() + "   is:" + mFunVideoView.isPlaying());
        if (mFunVideoView != null) {
            sound_recover();
            mFunVideoView.resume();
            if (mCanToPlay) {
                playRealMedia();
            }
            LogUtils.i(TAG, "activity life onResume after:" + mFunVideoView.isPaused() + "   is:" + mFunVideoView.isPlaying());
            if (soundison) {
                mFunVideoView.setMediaSound(true);
            }
            if (BaseUtils.isNotNull(mTalkManager)) {
                mTalkManager.onStartTalk();
                if (soundison) {
                    mFunVideoView.setMediaSound(true);
                    mTalkManager.setTalkSound(true);
                }
            }
            mTextVideoStat.setVisibility(View.GONE);
        }
    }

    private void screen_sizechange() {
        switchOrientation();
    }

    private void video_camera() {
        // Recording starts only while the stream plays and is not paused; a second tap stops it
        // and opens the save or delete dialog for the file.
        if (!record_cam) {
            if (!mFunVideoView.isPlaying() || mFunVideoView.isPaused()) {
                BaseUtils.showShortToast(this, "视频在播放状态下，才能录像...");
                return;
            }
            mFunVideoView.startRecordVideo(null);
            camera_video.setIconNormal(getDrawable(R.drawable.screen_recording));
            full_camera_video.setIconNormal(getDrawable(R.drawable.screen_recording));
            record_cam = true;
        } else {
            mFunVideoView.stopRecordVideo();
            // getFilePath supplies the recorded file that the dialog copies or deletes.
            toastRecordSucess(mFunVideoView.getFilePath());
            camera_video.setIconNormal(getDrawable(R.drawable.camera_video));
            full_camera_video.setIconNormal(getDrawable(R.drawable.camera_video));
            record_cam = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Full-screen and portrait controls share a case each, so both sets behave the same.
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_img:
                toDeviceDetail();
                break;
            case R.id.camera_video:
            case R.id.full_camera_video:
                // Recording and screenshots run only when storage permission is already granted;
                // after granting, the user taps again.
                verifyStoragePermissionsRecord();
                break;
            case R.id.cat_screenview:
            case R.id.full_cat_screenview:
                verifyStoragePermissionsScreenshot();
                break;
            case R.id.all_screen:
            case R.id.full_all_screen:
                screen_sizechange();
                break;
            case R.id.scene_sound:
            case R.id.full_scene_sound:
                sound_click();
                break;
            case R.id.full_media_quality:
            case R.id.media_quality:
                quality_change();
                break;
            case R.id.media_move:
            case R.id.full_media_move:
                can_move();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first so no queued login, preview or hide runs after
        // teardown, then playback stops and both SDK listeners are removed.
        LogUtils.i(TAG, "activity life onDestroy");
        if (handler != null) {
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        stopMedia();
        if (mTalkManager != null) {
            mTalkManager.onStopTalk();
            mTalkManager.setTalkSound(false);
        }

        mFunVideoView.setMediaSound(false);
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        mFunDevice = null;
        super.onDestroy();
    }

    /**
     * Mutes the stream and, if present, talk playback.
     */
    public void stopsound() {
        mFunVideoView.setMediaSound(false);
        if (BaseUtils.isNotNull(mTalkManager)) {
            mTalkManager.setTalkSound(false);
        }
    }

    @Override
    protected void onPause() {
        LogUtils.i(TAG, "activity life onPause");
        // Sound is muted before playback and any recording are stopped; onResume restores it
        // through resumeMedia.
        mFunVideoView.setMediaSound(false);
        stopMedia();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // resumeMedia runs before the base class's onResume.
        resumeMedia();
        super.onResume();
    }

    /**
     * Stops playback and recording together; stopRecordVideo is called even when no recording
     * runs.
     */
    private void stopMedia() {
        if (mFunVideoView != null) {
            mFunVideoView.stopPlayback();
            mFunVideoView.stopRecordVideo();
        }
    }

    private void requestSystemInfo() {
        // The reply arrives in onDeviceGetConfigSuccess under the name "SystemInfo", which starts
        // playback.
        FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemInfo");
    }

    /**
     * Runs only from the handler after onDeviceStatusChanged set mFunDevice. The stored value is
     * read from the "xm_secret_data" preferences under the IoT id, empty when absent, then
     * decrypted with AESUtil.
     */
    private void finish_deley() {
        String xmkey = SharedPrefsUtil.getInstance().getValue("xm_secret_data", device_info.getIotId(), "");
        LogUtils.i(TAG, "获取雄迈密码 ", "取出xm device: " + device_info.getIotId());
        mFunDevice.loginName = "admin";
        try {
            xmkey = AESUtil.Decrypt(xmkey, AESUtil.getAESKey());
            // contains matches anywhere, but substring(5) drops the first five characters:
            // "xmpd-1234" becomes "1234".
            if (xmkey.contains("xmpd-")){
                xmkey = xmkey.substring(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isEmpty also covers null, so the password stored on the device is never null.
        String passwordDevice = TextUtils.isEmpty(xmkey) ? "" : xmkey;
        mFunDevice.loginPsw = passwordDevice;
        LogUtils.i(TAG, "获取雄迈密码 ", "取出 2: " + device_info.getIotId());
        // The local password is stored in FunSDK before the login request so the login can use it.
        FunSDK.DevSetLocalPwd(mFunDevice.getDevSn(), "admin", passwordDevice);
        LogUtils.i(TAG, "获取雄迈密码 ", "取出 2: " + device_info.getIotId());
        FunSupport.getInstance().requestDeviceLogin(mFunDevice);
        LogUtils.i(TAG, "获取雄迈密码 ", "取出 3: " + device_info.getIotId());
        // Config requests and talk setup follow the login request; each online status for this
        // serial reruns the whole sequence and builds a new TalkManager.
        tryGetCameraConfig();
        mTalkManager = new TalkManager(mFunDevice);
        mTalkManager.onStartTalk();
        mTalkManager.setTalkSound(true);
        // The view's fish-eye mode is set to false whatever devType is.
        mFunVideoView.setFishEye(false);
        if (mFunDevice.devType == FunDevType.EE_DEV_LAMP_FISHEYE) {
            mFunVideoView.setFishEye(false);
        }
    }

    /**
     * Only logs and shows a toast asking the user to unbind and rebind; no dialog is built.
     */
    private void showInputPasswordDialog() {
        LogUtils.i(TAG, " 获取雄迈密码 摄像头密码错误，请解绑后重新绑定 ");
        BaseUtils.showShortToast(this, "摄像头密码错误，请解绑后重新绑定");

    }

    /**
     * Reads the activity's current configuration to pick the layout, then calls the base class.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // checks the orientation of the screen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showAsLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showAsPortrait();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void showAsPortrait() {
        // Leaves full screen, shows the title bar and feature row, and gives the video 240 dp
        // height below a 45 dp margin.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideVideoControlBar();
        title_bar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideoWnd.getLayoutParams();
        // At density 2.0 this is 240 * 2 + 0.5 = 480.5, stored as 480 px.
        lp.height = dip2px(this, 240);
        lp.topMargin = dip2px(this, 45);
        mLayoutVideoWnd.setLayoutParams(lp);
        features_util.setVisibility(View.VISIBLE);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values: 45 dp at density 1.5 gives 67.5 + 0.5
     * = 68 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void showAsLandscape() {
        // Goes full screen and lets the video fill the parent with no top margin, hiding the title
        // bar and feature row.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        features_util.setVisibility(View.GONE);
        hideVideoControlBar();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideoWnd.getLayoutParams();
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.topMargin = 0;
        mLayoutVideoWnd.setLayoutParams(lp);
        title_bar.setVisibility(View.GONE);
    }

    /**
     * Any requested orientation other than the two landscape ones switches to sensor landscape;
     * the else branch is reached only when landscape was requested, so it always switches to
     * portrait.
     */
    private void switchOrientation() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // 将界面强制横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 将界面强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Sound is set before setRealDevice starts the stream, so playback begins at the chosen level;
     * the "opening" text stays until buffering end or resumeMedia hides it.
     */
    private void playRealMedia() {
        if (mFunDevice == null) {
            BaseUtils.showShortToast(this, "摄像头信息读取失败，请退出重试");
            return;
        }
        mFunVideoView.setMediaSound(soundison);
        if (mTalkManager != null) {
            mTalkManager.setTalkSound(soundison);
        }
        mTextVideoStat.setText(R.string.media_player_opening);
        mTextVideoStat.setVisibility(View.VISIBLE);
        mFunVideoView.setRealDevice(mFunDevice.getDevSn(), mFunDevice.CurrChannel);
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start shows the buffering text and buffering end hides it; returning true
        // marks every info event as handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mTextVideoStat.setText(R.string.media_player_buffering);
            mTextVideoStat.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            mTextVideoStat.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports errors as unhandled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onLanDeviceListChanged() {
    }

    @Override
    public void onAPDeviceListChanged() {
    }

    @Override
    public void onDeviceListChanged() {
    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        LogUtils.i(TAG, "change device sn:" + funDevice.getDevSn());
        if (mCurrDevSn != null && mCurrDevSn.equals(funDevice.getDevSn())) {
            mFunDevice = funDevice;
            if (mFunDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
                // A device reported with no type or an unknown type takes the fish type set in
                // initData.
                if (mFunDevice.devType == null || mFunDevice.devType == FunDevType.EE_DEV_UNKNOWN) {
                    mFunDevice.devType = mCurrDevType;
                }
                if (handler != null) {
                    // Removing before sending keeps at most one queued login when several online
                    // statuses arrive.
                    handler.removeMessages(MESSAGE_DELAY_FINISH);
                    BaseUtils.sendMessage(handler, MESSAGE_DELAY_FINISH, "");
                }
            } else {
                BaseUtils.showShortToast(this, "设备离线");
            }

        }
    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {
    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] h264_dvr_file_datas) {
    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {
    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
        LogUtils.i(TAG, " 获取雄迈密码 登录成功 onDeviceLoginSuccess ");
        // Ids are compared so that logins of other devices do not trigger the SystemInfo request.
        if (mFunDevice != null && funDevice != null && mFunDevice.getId() == funDevice.getId()) {
            requestSystemInfo();
        }
    }

    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer integer) {
        LogUtils.i(TAG, " 获取雄迈密码 登录失败 onDeviceLoginFailed errCode : " + integer);
        // Only code -11301 shows the message; other failure codes are only logged.
        if (integer == -11301) {
            showInputPasswordDialog();
        }
    }


    /**
     * Linear search using equals; a null targetValue is matched only by a null element.
     */
    public static boolean contains(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

    /**
     * Each name has its cached config cleared first, then is fetched as a common or a per-channel
     * config according to DeviceConfigType; a name in neither list is cleared but not requested.
     */
    private void tryGetCameraConfig() {
        if (mFunDevice == null) {
            return;
        }
        for (String config : DEV_CONFIGS) {
            mFunDevice.invalidConfig(config);
            if (contains(DeviceConfigType.DeviceConfigCommon, config)) {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, config);
            } else if (contains(DeviceConfigType.DeviceConfigByChannel, config)) {
                FunSupport.getInstance().requestDeviceConfig(mFunDevice, config, mFunDevice.CurrChannel);
            }
        }
    }

    /**
     * Returns false at the first name with no cached config and true only when all five are
     * present.
     */
    private boolean isAllConfigGetted() {
        for (String config : DEV_CONFIGS) {
            Object configObj = mFunDevice.getConfig(config);
            if (configObj == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Exact, case-sensitive match against DEV_CONFIGS; "SystemInfo", for example, returns false.
     */
    private boolean isCurrentUsefulConfig(String config) {
        for (int i = 0; i < DEV_CONFIGS.length; i++) {
            if (DEV_CONFIGS[i].equals(config)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the SDK's copy of the device, writes show_quality into the main encode format, and
     * turns off blending for the channel and time titles; each write that succeeds ends in
     * resumeMedia.
     */
    private void refreshCameraConfig() {
        FunDevice funDevice = FunSupport.getInstance().findDeviceById(mFunDevice.getId());
        SimplifyEncode mSimplifyEncode = (SimplifyEncode) funDevice.getConfig("Simplify.Encode");
        AVEncVideoWidget mVideoWidget = (AVEncVideoWidget) funDevice.getConfig("AVEnc.VideoWidget");
        LogUtils.i(TAG, "finish init delay ：" + funDevice.getConfig("AVEnc.VideoWidget"));
        if (mSimplifyEncode != null) {
            mSimplifyEncode.mainFormat.video.Quality = show_quality;
            FunSupport.getInstance().requestDeviceSetConfig(funDevice, mSimplifyEncode);
        }
        if (mVideoWidget != null) {
            mVideoWidget.channelTitleAttribute.EncodeBlend = false;
            mVideoWidget.timeTitleAttribute.EncodeBlend = false;
            LogUtils.i(TAG, "Set optin");
            FunSupport.getInstance().requestDeviceSetConfig(funDevice, mVideoWidget);
        } else if (mVideoWidget == null) {
            LogUtils.i(TAG, "Set optin null");
        }
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
        LogUtils.i(TAG, "get config message success:" + configName);
        // A success for any of the five names runs refreshCameraConfig, which resends whichever
        // configs are cached at that moment.
        if (mFunDevice != null && funDevice.getId() == mFunDevice.getId()) {
            if (isCurrentUsefulConfig(configName)) {
                isAllConfigGetted();
                refreshCameraConfig();
            }
        }
        // SystemInfo without channel data asks for channel names and SystemInfo again, repeating
        // until channel data is present; only then playback may start.
        if ("SystemInfo".equals(configName)) {
            if (funDevice.channel == null) {
                FunSupport.getInstance().requestGetDevChnName(funDevice);
                requestSystemInfo();
                return;
            } else if (funDevice.channel.nChnCount > 1) {
                mChannelCount = funDevice.channel.nChnCount;
            }
            mCanToPlay = true;
            playRealMedia();

        } else if ("Uart.PTZPreset".equals(configName)) {
        } else if ("OPPTZControl".equals(configName)) {
        }

    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer integer) {

    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String name) {
        LogUtils.i(TAG, "onDeviceSetConfigSuccess" + name);
        // Each successful config write calls resumeMedia, which restarts the stream once
        // mCanToPlay is true.
        resumeMedia();
    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String name, Integer integer) {

    }


    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
        LogUtils.i(TAG, "onDeviceChangeInfoSuccess");
    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer integer) {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer integer) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer integer) {

    }

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String name) {
    }

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String name, Integer integer) {

    }

    /***************************************************  检查权限  *******************************************************/

    private void checkAudioPermission() { //录音权限
        // When the microphone is already granted, talk starts at once; otherwise the request
        // result decides in onRequestPermissionsResult.
        int permission = ContextCompat.checkSelfPermission(XMShowActivity.this,
                Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有录音权限，去申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSION_AUDIO, GET_RECODE_AUDIO);
            }
        } else {
            startTalk();
        }
    }


    public void verifyStoragePermissionsScreenshot() { //摄像头截图权限
        // With write permission, FunPath is set up for this package before capture; without it
        // only the request is made.
        int permission = ContextCompat.checkSelfPermission(XMShowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            FunPath.init(this, getPackageName());
            camera_shot();
        }
    }

    public void verifyStoragePermissionsRecord() { //录像权限
        // Same check as for screenshots, but the granted path runs video_camera.
        int permission = ContextCompat.checkSelfPermission(XMShowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            FunPath.init(this, getPackageName());
            video_camera();
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked for each request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_RECODE_AUDIO: {
                // Granting the microphone starts talk only while the talk button is still held;
                // once it was let go, the user presses again to talk.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (camera_talk.isPressed() || full_camera_talk.isPressed()) {
                        startTalk();
                    }
                } else {
                    // Denial toasts are posted through mMyHandler rather than shown inside the
                    // callback.
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(XMShowActivity.this, "您拒绝了授权,导致应用无法正常，可以在系统设置中开启录音权限");
                        }
                    });
                    return;
                }
                return;
            }

            case REQUEST_EXTERNAL_STORAGE: {

                // A storage grant only sets up FunPath and toasts; the screenshot or recording
                // that asked for it does not run.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            FunPath.init(XMShowActivity.this, getPackageName());
                            BaseUtils.showShortToast(XMShowActivity.this, "权限申请成功!");
                        }
                    });
                } else {
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(XMShowActivity.this, "您拒绝了授权,导致应用无法正常，可以在系统设置中开启手机读写权限");
                        }
                    });
                    return;
                }


            }

        }
    }
}

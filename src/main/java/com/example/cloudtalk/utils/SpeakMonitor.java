/*
 * Routes call audio to the speaker or the earpiece, depending on whether a headset is connected. A
 * single shared instance turns the speakerphone on when it is created. startMonitorHeadSet starts
 * a one-second polling timer, and stopMonitorHeadSet cancels it. speakerState records the last
 * applied route, so setSpeakerphone is called only when the route changes.
 */
package com.example.cloudtalk.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;

import java.util.Timer;
import java.util.TimerTask;

import library.common.util.LogUtils;

/**
 * App语音通话中耳机监听器
 *
 */
public class SpeakMonitor {

    private static SpeakMonitor speakMonitor = null;
    private final String TAG = SpeakMonitor.class.getSimpleName();

    private Timer monitorHeadsetTimer = null;
    //避免重复设定
    private int speakerState = -1; //-1初始状态，0外放，1耳机


    private SpeakMonitor() {
        CloudTalkBackControl.getInstance().setSpeakerphone(true);
    }

    // 单例模式
    public static SpeakMonitor getInstance() {
        // The lock is taken on every call, not only on first creation.
        synchronized (SpeakMonitor.class) {
            if (speakMonitor == null) {
                speakMonitor = new SpeakMonitor();
            }
        }
        return speakMonitor;
    }

    /**
     * Returns false on devices without a Bluetooth adapter.
     */
    private static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 设备不支持蓝牙时没有适配器
        return mBluetoothAdapter != null
                && BluetoothProfile.STATE_CONNECTED == mBluetoothAdapter
                .getProfileConnectionState(BluetoothProfile.HEADSET);
    }

    /**
     * 启动定时器监控耳机
     */
    public void startMonitorHeadSet(final Context context) {
        // A second start while the timer runs is ignored, so stop must be called before monitoring
        // restarts.
        if (monitorHeadsetTimer != null || context == null) {
            return;
        }

        speakerState = -1; //重置初始状态

        monitorHeadsetTimer = new Timer();
        // Runs on the Timer's background thread, first after 1000 ms and then every 1000 ms.
        monitorHeadsetTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Either a wired headset or a Bluetooth headset sends audio to the earpiece.
                if (!am.isWiredHeadsetOn() && !isBluetoothHeadsetConnected()) {
                    if (speakerState != 0) {
                        LogUtils.d(TAG, "切换到外放");
                        speakerState = 0;
                        CloudTalkBackControl.getInstance().setSpeakerphone(true);
                    }
                } else {
                    if (speakerState != 1) {
                        LogUtils.d(TAG, "切换到耳机");
                        speakerState = 1;
                        CloudTalkBackControl.getInstance().setSpeakerphone(false);
                    }
                }
            }
        }, 1000, 1000);
    }

    /**
     * 停止耳机监控
     */
    public void stopMonitorHeadSet() {
        if (monitorHeadsetTimer != null) {
            // Cancelling stops further polls, and clearing the field lets startMonitorHeadSet
            // create a new timer.
            monitorHeadsetTimer.cancel();
            monitorHeadsetTimer = null;
        }
    }

}

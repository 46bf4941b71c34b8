/*
 * Handles the cloud intercom SDK's device-side callbacks: it starts and stops the ringtone and
 * vibration according to the phone's ringer mode, turns a calling device name into house addresses
 * through HouseManage, and logs the results of unlocking, screenshots, video recording and login
 * state. Ring and vibration each keep a flag so repeated starts or stops do nothing extra.
 */
package com.example.cloudtalk.presenters;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.ICloudTalkBack;

import com.example.cloudtalk.manager.HouseManage;

import library.common.util.LogUtils;

public class CloudTalkBackInterface implements  ICloudTalkBack, ICloudServerStateListener
{
    private Context mContext = null;
    private Ringtone ringtone = null;
    /**
     * Set before playback starts and cleared on stop, so a second starRing while already ringing
     * does not open a second ringtone.
     */
    private boolean playRingFlag = false;
    private Vibrator vibrator = null;
    private boolean vibratorFlag = false;

    public CloudTalkBackInterface(Context context) {
        mContext = context;
    }

    public void startPlayRing(Context context)
    {
        LogUtils.i("startPlayRing ");
        if (!playRingFlag) {
            playRingFlag = true;
            // A fresh default ringtone is looked up on each start, using the passed context rather
            // than mContext.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            ringtone.play();
        }
    }

    public void stopPlayRing()
    {
        LogUtils.i("stopPlayRing ");
        if (playRingFlag) {
            playRingFlag = false;
            if (ringtone != null) {
                ringtone.stop();
            }
        }
    }

    private void startVibrate()
    {
        LogUtils.i("startVibrate ");
        if (!vibratorFlag) {
            vibratorFlag = true;
            // With repeat index 0 the vibrator waits 1000 ms, vibrates 1400 ms, then loops back to
            // the start of the pattern until cancel is called.
            long[] pattern = {1000, 1400};
            vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, 0);
        }
    }

    private void stopViberate()
    {
        LogUtils.i("stopViberate ");
        if (vibratorFlag) {
            vibratorFlag = false;
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    }

    @Override
    public void starRing() {

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getRingerMode();

        LogUtils.i("starRing()  mode ："+ mode);

        // Silent mode does nothing, vibrate mode only vibrates, and normal mode both rings and
        // vibrates; any other mode value also does nothing.
        switch (mode)
        {
            case  AudioManager.RINGER_MODE_SILENT: {

            }break;

            case  AudioManager.RINGER_MODE_VIBRATE: {
                startVibrate();
            }break;

            case  AudioManager.RINGER_MODE_NORMAL: {
                startPlayRing(mContext);
                startVibrate();
            }break;
        }
    }

    @Override
    public void stopRing() {
        LogUtils.i("stopRing()  ");
        stopPlayRing();
        stopViberate();
    }

    @Override
    public void onUnLockResult(boolean b) {

        LogUtils.i("onUnLockResult  result：  "+ b);
    }

    @Override
    public void onScreenShotResult(boolean b, String s) {

        LogUtils.i("onScreenShotResult  result：  "+ b + "  path : " + s);
    }

    @Override
    public void onRecordVideoResult(boolean b, String s) {

        LogUtils.i("onRecordVideoResult  result：  "+ b + "  path : " + s);
    }

    /**
     * Expects a device name like "Park:OS:B1-U2": split on ":" gives ["Park","OS","B1-U2"], and
     * since the second field is "OS" the third is split on "-" into building "B1" and unit "U2"
     * for a unit-level lookup. With any other second field, every active house in community "Park"
     * is returned. Fewer than three fields, or an "OS" name whose third field has no "-", yields
     * an empty string.
     */
    @Override
    public String getFixRoomNumber(String s) {

        LogUtils.i("getFixRoomNumber  deviceName：  "+ s);
        String []strArgv = s.split(":") ;
        String address = "" ;
        if (strArgv.length >= 3) {
            if ("OS".equals(strArgv[1])) {
                String []strArgv2 = strArgv[2].split("-") ;
                if (strArgv2.length >= 2) {
                    address = HouseManage.getInstance().querryHouseByCommunityName2(strArgv[0], strArgv2[0], strArgv2[1]) ;
                }
            }
            else {
                address = HouseManage.getInstance().querryHouseByCommunityName(strArgv[0]);
            }
        }

        return address ;
    }

    @Override
    public void onLoginState(int i, String s) {

        LogUtils.i("onLoginState  state："+ i + " resultCode :  " + s);

        // Both the kicked-offline and token-expired states are only logged here; no re-login is
        // started by this method.
        if (i == CloudServerManage.SERVER_LOGIN_CONFILCT) {
            //踢线掉线，需要重新登陆
            LogUtils.i("CloudTalkBackInterface" , "踢线，需要重新登陆");
        }
        else if (i == CloudServerManage.SERVER_LOGIN_OVERDUE) {
            //Token 过期，需要重新登陆
            LogUtils.i("CloudTalkBackInterface" , "Token 过期，需要重新登陆");
        }
    }
}

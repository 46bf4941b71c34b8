/*
 * Plays one looping ringtone from the app assets through a single shared MediaPlayer. getInstance
 * lazily creates the one instance. playRing builds the player on first use and starts it.
 * pauseRing pauses it, so a later playRing resumes that same player.
 */
package com.belderix.sytenia.aep.living.page.x7video;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.my.mymvvm.base.BaseApplication;

import java.io.IOException;

public class PlayRingUtils {
    private static PlayRingUtils mInstance;
    private MediaPlayer mediaPlayer;

    public PlayRingUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create an
     * instance.
     */
    public static synchronized PlayRingUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PlayRingUtils();
        }
        return mInstance;
    }

    /**
     * 播放铃声
     */
    public void playRing() {
        if (mediaPlayer == null) {
            initAssetMusics();
        }
        mediaPlayer.start();
    }

    /**
     * 暂停播放铃声
     */
    public void pauseRing() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Reads ling.mp3 from the assets, prepares it synchronously, loops it and sets both channels
     * to half of full volume; the descriptor is closed in finally on success and on failure.
     */
    private void initAssetMusics() {
        AssetFileDescriptor afd = null;
        try {
            afd = BaseApplication.application.getAssets().openFd("ling.mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.5f, 0.5f);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

package com.qualerix.mobile.webview.lib.broadlink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualerix.mobile.lib.base.util.Logger;

/**
 * One location fix of the phone for BroadLink: asks the system's network provider for a single
 * update (retried up to two times on an unusable reading, see LocationChangeListener) and gives
 * up after a timeout. The result goes to the listener on the main thread.
 */
class LocationManager {

    interface Listener {
        void onLocation(Location location);

        void onFailed();
    }

    private static final long TIMEOUT_MS = 15000;

    final Handler mHandler;
    int retry;
    private final android.location.LocationManager systemManager;
    private final LocationChangeListener changeListener;
    private final Runnable timerKiller;
    private volatile boolean timerKillerCanceled = true;

    LocationManager(Context context, final Listener listener) {
        systemManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        changeListener = new LocationChangeListener(this);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0 && msg.arg1 == 0 && msg.obj instanceof Location) {
                    listener.onLocation((Location) msg.obj);
                } else {
                    listener.onFailed();
                }
            }
        };
        timerKiller = new Runnable() {
            @Override
            public void run() {
                timerKillerCanceled = true;
                stopLocate();
                Logger.w("LocationManager timeout");
                mHandler.sendMessage(mHandler.obtainMessage(1));
            }
        };
    }

    /**
     * Starts a fix: a reading or the timeout ends it.
     */
    void locate() {
        retry = 0;
        timerKillerCanceled = false;
        mHandler.postDelayed(timerKiller, TIMEOUT_MS);
        startLocation();
    }

    @SuppressLint("MissingPermission")
    void startLocation() {
        retry++;
        try {
            systemManager.requestSingleUpdate(android.location.LocationManager.NETWORK_PROVIDER, changeListener, Looper.getMainLooper());
        } catch (RuntimeException e) {
            Logger.e("LocationManager start failed: " + e.getMessage());
            cancelTimerKiller();
            mHandler.sendMessage(mHandler.obtainMessage(1));
        }
    }

    void stopLocate() {
        systemManager.removeUpdates(changeListener);
    }

    boolean isTimerKillerCanceled() {
        return timerKillerCanceled;
    }

    void cancelTimerKiller() {
        timerKillerCanceled = true;
        mHandler.removeCallbacks(timerKiller);
    }
}

/*
 * Process-wide holder shared by the scan entry point and the scan screens: it carries the bitmap
 * for photo decoding and the listener list, and dispatchResult delivers one result to each
 * listener.
 */
package com.lorlara.whitelist;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lorlara.whitelist.contact.ScanResultListener;

import java.util.List;

/**
 * 扫描管理类
 */
public class ScanManager {

    public static ScanManager instance;

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public Bitmap bitmap;

    public List<ScanResultListener> listeners;
    public Handler handler = new Handler(Looper.getMainLooper());

    public void dispatchResult(boolean success, String message) {
        for (final ScanResultListener listener : listeners) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        listener.scanSuccess(message);
                    } else {
                        listener.scanFaild(message);
                    }
                }
            };
            // Posting to the main looper's handler means callbacks run later on the UI thread,
            // whatever thread dispatchResult is called from.
            handler.post(runnable);
        }
    }
}

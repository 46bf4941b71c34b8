/*
 * Default scanning entry point: init prepares the shared ScanManager listener list and sets a
 * flag, and every other call checks that flag, only logging an error when init has not run. Scans
 * run in separate activities, a photo bitmap reaches its activity through ScanManager instead of
 * the Intent, and results return to registered listeners through ScanManager.
 */
package com.lorlara.whitelist;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.lorlara.whitelist.contact.ScanResultListener;
import com.lorlara.whitelist.view.DefaultScanActivity;
import com.lorlara.whitelist.view.PhotoAnalyzeActivity;

import java.util.ArrayList;

public class DefaultScanSupport extends ScanSupport {

    public boolean initialized = false;

    public String tag = "ScanSupport";

    @Override
    public void init(Application application) {
        ScanManager manager = ScanManager.getInstance();
        // Replaces the list each time, so calling init again drops every listener added earlier.
        manager.listeners = new ArrayList<>();
        initialized = true;
    }

    @Override
    public void openDefaultActivity(Activity activity) {
        if (initialized) {
            Intent intent = new Intent();
            intent.setClass(activity, DefaultScanActivity.class);
            activity.startActivity(intent);
        } else {
            Log.e(tag, "###SDK not init###");
        }
    }

    @Override
    public void photoAnalyze(Activity activity, Bitmap bitmap) {
        if (initialized) {
            // Stored on the singleton before the activity starts because PhotoAnalyzeActivity
            // reads it from there in onCreate.
            ScanManager.getInstance().bitmap = bitmap;
            Intent intent = new Intent();
            intent.setClass(activity, PhotoAnalyzeActivity.class);
            activity.startActivity(intent);
        } else {
            Log.e(tag, "###SDK not init###");
        }
    }

    @Override
    public void addScanResultListener(ScanResultListener listener) {
        if (initialized) {
            ScanManager manager = ScanManager.getInstance();
            // The duplicate check keeps one listener from being notified twice for a single
            // result.
            if (!manager.listeners.contains(listener)) {
                manager.listeners.add(listener);
            }
        } else {
            Log.e(tag, "###SDK not init###");
        }
    }

    @Override
    public void removeScanResultListener(ScanResultListener listener) {
        if (initialized) {
            ScanManager.getInstance().listeners.remove(listener);
        } else {
            Log.e(tag, "###SDK not init###");
        }
    }
}

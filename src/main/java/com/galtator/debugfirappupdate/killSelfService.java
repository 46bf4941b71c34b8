/*
 * Service that waits a given delay, then launches the app named in its start intent and stops
 * itself. The caller passes "PackageName" and an optional "Delayed" in milliseconds (2000 by
 * default). The work is posted on a Handler created with the service.
 */
package com.galtator.debugfirappupdate;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    private String PackageName;
    /**
     * Static, so the latest start command's delay is shared by all instances.
     */
    private static long stopDelayed = 2000;
    /**
     * Created with the constructing thread's looper, which is the main thread for a service, so
     * the restart runnable runs there.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no package, so the service stops at once and asks not to be
        // recreated.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        stopDelayed = intent.getLongExtra("Delayed", 2000);
        PackageName = intent.getStringExtra("PackageName");

        // 延时后重新启动指定包名的应用并结束自身
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looks up the package's launcher intent when the runnable runs, after the delay.
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(intent);
                stopSelf();
            }
        }, stopDelayed);
        // The superclass result is returned, so restart behaviour follows Service's default.
        return super.onStartCommand(intent, flags, startId);
    }

}

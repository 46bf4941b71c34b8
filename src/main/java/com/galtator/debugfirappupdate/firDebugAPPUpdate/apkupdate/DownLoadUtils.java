/*
 * Lazily created singleton around the system DownloadManager. It checks that the platform download
 * component is enabled, sends the user to its settings page when it is not, and queues a file into
 * the app's external downloads folder. It also reports a queued download's status and its finished
 * file URI. DownloadApk relies on these to resume or replace an update download.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

/**
 * Downloads through the system DownloadManager.
 */
public class DownLoadUtils {

    /**
     * Package of the platform download component. It is used both for the enabled-state check and
     * for the settings page.
     */
    private static final String DOWNLOAD_PROVIDER = "com.android.providers.downloads";
    private static DownLoadUtils sInstance;

    private final Context mContext;
    private final DownloadManager mDownloadManager;

    private DownLoadUtils(Context context) {
        // Only the application context is kept, so the singleton doesn't hold on to an activity.
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The context from the first call is the one used. Contexts passed on later calls are ignored.
     */
    public static synchronized DownLoadUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownLoadUtils(context);
        }
        return sInstance;
    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    /**
     * False when the user has switched the system download component off.
     */
    public boolean canDownload() {
        try {
            // Throws IllegalArgumentException when no such package is installed, which counts as
            // not able to download.
            int state = mContext.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PROVIDER);
            // DEFAULT and ENABLED both pass, and only the three disabled states block.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Opens the system settings page of the download component, so the user can switch it on.
     */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_PROVIDER));
        // Needed because the stored context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the general app list. If that page is missing too, the exception
            // reaches the caller.
            mContext.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Queues url into the app's external downloads folder as fileName; returns the download id.
     */
    public long download(String url, String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The app's own external files folder, so the file is removed with the app. A null or
        // empty fileName is not checked here.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        return mDownloadManager.enqueue(request);
    }

    /**
     * The DownloadManager status of the download, or -1 when it is unknown.
     */
    public int getDownloadStatus(long downloadId) {
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            // There is no row when the id was never queued or has been removed, and the result is
            // then -1.
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            return -1;
        } finally {
            // Runs on every return path, so the cursor never stays open.
            cursor.close();
        }
    }

    public Uri getDownloadUri(long downloadId) {
        // Null while the download is not finished successfully.
        return mDownloadManager.getUriForDownloadedFile(downloadId);
    }
}

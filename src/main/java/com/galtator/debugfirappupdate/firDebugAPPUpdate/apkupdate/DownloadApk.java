/*
 * Keeps one update download and its id in SystemParams under DownloadManager.EXTRA_DOWNLOAD_ID,
 * where -1 means none. downloadApk reuses a finished or in-progress download, or else removes it
 * and queues a new one. The receiver opens the installer when that stored id completes. removeFile
 * deletes the file and the stored id.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads the update APK once (its DownloadManager id is kept in SystemParams) and opens the
 * installer when it is there.
 */
public class DownloadApk {

    /**
     * Same name is used for the download and for removeFile, so both refer to one file.
     */
    private static final String APK_NAME = "update.apk";
    /**
     * At most one receiver is registered at a time. It is shared across all callers.
     */
    private static BroadcastReceiver sReceiver;

    public static void downloadApk(Context context, String url, String title, String appName) {
        DownLoadUtils utils = DownLoadUtils.getInstance(context);
        long downloadId = SystemParams.getInstance().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (downloadId != -1L) {
            int status = utils.getDownloadStatus(downloadId);
            // Successful with a URI goes straight to the installer and nothing is downloaded.
            // Successful without a URI falls through to removal and a new download.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = utils.getDownloadUri(downloadId);
                if (uri != null) {
                    startInstall(context, uri);
                    return;
                }
            } else if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED) {
                // Already on its way.
                return;
            }
            // Reached for failed or unknown status (-1) and for a success with no URI. The old
            // entry is removed before a new one is queued.
            utils.getDownloadManager().remove(downloadId);
        }
        long id = utils.download(url, title, appName, APK_NAME);
        // The new id replaces the stored one, so only the latest download triggers installation.
        SystemParams.getInstance().setLong(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }

    /**
     * Opens the installer as soon as the kept download completes.
     */
    public static void registerBroadcast(Context context) {
        // Unregistering first means repeated calls never leave two receivers installing twice.
        unregisterBroadcast(context);
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Completions of other downloads are ignored, and so is every completion when no
                // id is stored.
                if (id != -1L && id == SystemParams.getInstance().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)) {
                    Uri uri = DownLoadUtils.getInstance(ctx).getDownloadUri(id);
                    if (uri != null) {
                        startInstall(ctx, uri);
                    }
                }
            }
        };
        // unregisterBroadcast must get the same context. Unregistering through another context
        // fails.
        context.registerReceiver(sReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void unregisterBroadcast(Context context) {
        if (sReceiver != null) {
            context.unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    /**
     * Deletes an APK left by an earlier update and forgets its download.
     */
    public static void removeFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File apk = new File(dir, APK_NAME);
            if (apk.exists()) {
                apk.delete();
            }
        }
        // Guards against SystemParams not being available yet.
        if (SystemParams.getInstance() != null) {
            SystemParams.getInstance().remove(DownloadManager.EXTRA_DOWNLOAD_ID);
        }
    }

    private static void startInstall(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

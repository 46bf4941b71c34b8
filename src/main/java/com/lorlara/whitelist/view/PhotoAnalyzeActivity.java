/*
 * Reads the bitmap stored in ScanManager by photoAnalyze, then requests storage permission;
 * PhotoAnalyzePermissionListener does the decoding and finishes this activity.
 */
package com.lorlara.whitelist.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorlara.whitelist.ScanManager;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permissions;

/**
 * Call photo decoding mode to decode a local image.
 */
public class PhotoAnalyzeActivity extends Activity {
    public Bitmap bitmap;
    public String tag = "PhotoAnalyzeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied into a field because the permission listener reads activity.bitmap, not
        // ScanManager, when decoding.
        bitmap = ScanManager.getInstance().bitmap;
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
        // No layout is set; this activity only hosts the permission request and its outcome.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE), new PhotoAnalyzePermissionListener(this));
    }
}

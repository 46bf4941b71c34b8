/*
 * Builds four folders under the app's files directory, one each for snapshots, recordings,
 * temporary captures and temporary recordings. Their paths are kept in static fields that stay
 * null until init runs.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import android.content.Context;

import java.io.File;

/**
 * Folders for captures and recordings: PATH_PHOTO and PATH_VIDEO keep what the user saved,
 * PATH_CAPTURE_TEMP and PATH_RECORD_TEMP what a live view just took.
 */
public class FunPath {

    public static String PATH_PHOTO;
    public static String PATH_VIDEO;
    public static String PATH_CAPTURE_TEMP;
    public static String PATH_RECORD_TEMP;

    public static void init(Context context, String packageName) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage isn't available, so internal
        // storage is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        String base = root.getPath() + File.separator + packageName;
        PATH_PHOTO = mkdirs(base + File.separator + "snapshot");
        PATH_VIDEO = mkdirs(base + File.separator + "videorecord");
        PATH_CAPTURE_TEMP = mkdirs(base + File.separator + "temp" + File.separator + "capture");
        PATH_RECORD_TEMP = mkdirs(base + File.separator + "temp" + File.separator + "record");
    }

    private static String mkdirs(String path) {
        // The path is returned whether or not mkdirs created it, including when the folder already
        // exists.
        new File(path).mkdirs();
        return path;
    }

    public static boolean deleteFile(String path) {
        // A null path gives false instead of an exception.
        return path != null && new File(path).delete();
    }
}

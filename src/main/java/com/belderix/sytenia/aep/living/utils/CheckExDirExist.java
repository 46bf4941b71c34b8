package com.belderix.sytenia.aep.living.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 检查文件夹是否存在,不存在则创建
 */
public class CheckExDirExist {
    /**
     * Uses the external cache when storage is mounted or not removable and that cache is available,
     * otherwise the internal cache. It then appends uniqueName and creates that directory.
     */
    public static String getCachePath(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        cachePath = cachePath + "/" + uniqueName;
        creatFilePath(cachePath);
        return cachePath;
    }

    public static String getFilePath(Context context, String type) {
        String filePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // getExternalFilesDir already names the type subfolder, so only the internal paths
            // append type themselves.
            File externalFilesDir = context.getExternalFilesDir(type);
            filePath = externalFilesDir != null ? externalFilesDir.getPath() : context.getFilesDir().getPath() + "/" + type;
        } else {
            filePath = context.getFilesDir().getPath();
            filePath = filePath + "/" + type;
        }
        creatFilePath(filePath);
        return filePath;
    }

    /**
     * 内部存储中获取缓存的目录
     *
     * @param context
     * @param uniqueName
     * @return
     */
    public static String getDataCachePath(Context context, String uniqueName) {
        // Always uses internal storage, whatever the external storage state.
        String cachePath;
        cachePath = context.getCacheDir().getPath();
        cachePath = cachePath + "/" + uniqueName;
        File file = new File(cachePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return cachePath;
    }

    /**
     * 内部存储中获取存储的目录
     *
     * @param context
     * @param type
     * @return
     */
    public static String getDataFilePath(Context context, String type) {
        String filePath;
        filePath = context.getFilesDir().getPath();
        filePath = filePath + "/" + type;
        creatFilePath(filePath);
        return filePath;
    }


    /**
     * mkdirs also creates any missing parent directories.
     */
    public static void creatFilePath(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }
}

package com.example.cloudtalk.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** Folder the downloaded PDF files go to; made when missing. */
    public static String getPDFFilePath() {
        File dir = new File(getSDCardPath(), "pdf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}

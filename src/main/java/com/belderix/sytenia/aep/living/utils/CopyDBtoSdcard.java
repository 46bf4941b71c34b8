/*
 * Copies an app database file into another directory. copyDBToSDcrad builds the source path from
 * the package name and database name, and the target as the given directory plus that name. It
 * then calls the static copyFile, which creates the target file if needed, streams the bytes
 * across in 1444-byte chunks, and prints any exception without rethrowing it.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 将数据库中的数据保存到内存
 */

public class CopyDBtoSdcard {
    private String TAG = CopyDBtoSdcard.class.getSimpleName();
    private Context mContext;
    private String pkname;

    public CopyDBtoSdcard(Context context) {
        this.mContext = context;

    }

    /**
     * 当前手机包名
     * data/data/法包名路径/databases/数据库文件名称
     * 存入内存的包名
     */
    public void copyDBToSDcrad(String dbname, String sdcrad) {
        // The package name is read on each call and kept in pkname; the database file name is
        // reused unchanged as the file name in the target directory.
        pkname = mContext.getPackageName();
        String dboldpath = "data/data/" + pkname + "/databases/" + dbname;
        String dbnewpath = sdcrad + "/" + dbname;
        LogUtils.i(TAG, "dboldpath:" + dboldpath + "  dbnewpath:" + dbnewpath);
        copyFile(dboldpath, dbnewpath);
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            //读取原文件
            File dboldFile = new File(oldPath);
            //复制后路径
            File dbnewFile = new File(newPath);
            //文件不存在，则创建
            if (dboldFile.exists() && !dbnewFile.exists()) {
                dbnewFile.createNewFile();
            }
            if (dboldFile.exists()) {    //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = null;
                try {
                    // Opening the output stream truncates an existing target, so a repeated copy
                    // overwrites the earlier one.
                    fs = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1444];
                    int byteread = 0;
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    // The nested finally closes the output stream even if closing the input stream
                    // throws.
                    try {
                        inStream.close();
                    } finally {
                        if (fs != null) {
                            fs.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the caller cannot tell whether the copy happened.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

}

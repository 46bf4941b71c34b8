/*
 * Resolves directory paths under the app's cache, its files area or shared external storage, and
 * creates each directory before returning its path. It also has small helpers that read, write and
 * check files. The get*Path methods build a path string and hand it to creatFilePath
 * (getDataCachePath inlines the same check), so callers can write into the result right away.
 * readFile drives readToBuffer to return a file's lines joined with newlines, and write replaces a
 * file's contents after creating any missing parent directories.
 */
package com.galtator.debugfirappupdate;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CheckExDirExist {

    public static String getCachePath(Context context, String path) {
        String cachePath = "";
        // External storage is chosen when it is mounted or is built in (not removable); otherwise
        // the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even then, so the internal cache is the
            // fallback; either way path is appended as a subfolder.
            cachePath = (externalCacheDir != null ? externalCacheDir : context.getCacheDir()).getPath() + "/" + path;
        } else {
            cachePath = context.getCacheDir().getPath() + "/" + path;
        }
        creatFilePath(cachePath);
        return cachePath;
    }

    public static String getSDcardFilePath(String path) {
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + path;
        creatFilePath(filePath);
        return filePath;
    }

    public static String getFilePath(Context context, String path) {
        String filePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // getExternalFilesDir(path) already names the subfolder, so path is only appended on
            // the internal fallback; both branches end at a folder called path.
            File externalFilesDir = context.getExternalFilesDir(path);
            filePath = externalFilesDir != null ? externalFilesDir.getPath() : context.getFilesDir().getPath() + "/" + path;
        } else {
            filePath = context.getFilesDir().getPath() + "/" + path;
        }
        creatFilePath(filePath);
        return filePath;
    }

    public static String getDataCachePath(Context context, String path) {
        String filePath = context.getCacheDir().getPath() + "/" + path;
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return filePath;
    }

    public static String getDataFilePath(Context context, String path) {
        String filePath = context.getFilesDir().getPath() + "/" + path;
        creatFilePath(filePath);
        return filePath;
    }

    public static void creatFilePath(String filePath) {
        File file = new File(filePath);
        // This also covers a regular file occupying the name; the mkdirs result is not checked, so
        // the caller gets the path whether or not the directory now exists.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * True for files and directories alike; any exception while checking counts as missing.
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 读取文件的内容到字符串缓冲中并加入换行符
     *
     * @param str      字符串缓冲
     * @param fileName 文件名
     * @throws IOException
     */
    private static void readToBuffer(StringBuffer str, String fileName)
            throws IOException {
        InputStream is = new FileInputStream(fileName);
        try {
            String line; // 用来保存每行读取的内容
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            line = reader.readLine(); // 读取第一行
            while (line != null) { // 如果 line 为空说明读完了
                // Every line, the last one included, gets a trailing "\n", and readLine also
                // strips "\r\n", so a two-line file with Windows endings comes back as "a\nb\n".
                str.append(line); // 将读到的内容添加到 buffer 中
                str.append("\n"); // 添加换行符
                line = reader.readLine(); // 读取下一行
            }
            // Closing the reader closes the stream as well; the finally block still closes the
            // stream if readLine throws before this line.
            reader.close();
        } finally {
            is.close();
        }
    }

    /**
     * 读取文件内容，并返回字符串
     *
     * @param fileName 文件名
     * @return 字符串
     * @throws IOException
     */
    public static String readFile(String fileName) throws IOException {
        StringBuffer str = new StringBuffer();
        readToBuffer(str, fileName);
        return str.toString();
    }

    /**
     * 写入文件,原数据会被覆盖
     *
     * @param path     文件路径
     * @param strWrite 写的内容
     * @throws IOException
     */
    public static void write(String path, String strWrite) throws IOException {
        File file = new File(path);
        // Missing parents are created first. If that or file creation fails, a toast is shown
        // through BaseUtils.application, which PingSupported.init sets, and the method returns
        // without throwing, so the caller cannot tell that the write was skipped.
        if (!file.exists()) {
            File dir = new File(file.getParent());
            if (!dir.exists() && !dir.mkdirs()) {
                Toast.makeText(BaseUtils.application, "文件夹创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean creatFileOK = file.createNewFile();
            if (!creatFileOK) {
                Toast.makeText(BaseUtils.application, "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // FileOutputStream without append truncates, so existing contents are replaced; getBytes
        // encodes with the platform default charset.
        FileOutputStream writerStream = new FileOutputStream(file);
        try {
            writerStream.write(strWrite.getBytes());
            writerStream.flush();
        } finally {
            writerStream.close();
        }
    }


}

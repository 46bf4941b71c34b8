package com.galtator.debugfirappupdate.LogUtils.logtofile;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @className: {@link FileUtils}
 * @description: 文件操作工具类
 */
public class FileUtils {

    /**
     * @param file 文件对象
     * @return boolean 删除文件是否成功
     * @methodName: {@link FileUtils#delete(File)}
     * @description: 删除文件或目录
     */
    public static synchronized boolean delete(final File file) {
        // A null file counts as already deleted, so the caller gets true.
        if (file == null) {
            return true;
        }
        // Children are removed first because File.delete fails on a non-empty directory. The first
        // child that cannot be deleted stops the walk and leaves its remaining siblings in place.
        if (file.isDirectory()) {
            //如果是目录，优先删除子文件
            File[] files = file.listFiles();
            // listFiles returns null on an I/O or permission error. Any children left behind then
            // make the directory delete below return false.
            if (files != null) {
                for (final File f : files) {
                    if (!delete(f)) {
                        return false;
                    }
                }
            }
        }
        // A path that no longer exists counts as success.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param path 文件完整路径
     * @return {@link File} 文件对象
     * @methodName: {@link FileUtils#createFile(String)}
     * @description: 创建文件, 如果文件已存在，则直接返回文件对象
     */
    public static synchronized File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // An existing regular file is returned with its contents untouched. A path naming a
        // directory is not a file, so createNewFile below returns false and null comes back.
        if (file.isFile()) {
            return file;
        }
        File parent = file.getParentFile();
        // A bare name with no parent component gives null here. The parent chain is created when
        // it is missing.
        if (parent != null && (parent.isDirectory() || parent.mkdirs())) {
            try {
                // False means something already exists at the path, and that case also ends in
                // null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * @param str      String
     * @param filePath String
     * @return void
     * @methodName: {@link FileUtils#writeToFile(String, String)}
     * @description: writeToFile
     */
    public static void writeToFile(String str, String filePath) {
        FileWriter writer = null;
        try {
            // Opens in append mode, so each call adds to the end of the file and creates it if
            // missing. Every error is printed and swallowed, so the caller never learns of a
            // failed write.
            writer = new FileWriter(filePath, true);
            writer.write(str);
            writer.flush();
        } catch (Throwable outputStream) {
            outputStream.printStackTrace();
        } finally {
            if (null != writer) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param sb       StringBuffer
     * @param filePath String
     * @return void
     * @throws IOException IOException
     * @methodName: {@link FileUtils#readToBuffer(StringBuffer, String)}
     * @description: readToBuffer
     */
    public static void readToBuffer(StringBuffer sb, String filePath) throws IOException {
        // Text is decoded with the platform default charset.
        InputStream is = new FileInputStream(filePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            String line = null;
            line = reader.readLine();
            while (line != null) {
                // readLine strips terminators, so every line, including the last, ends with exactly
                // one "\n". A file with "\r\n" endings comes back with "\n".
                sb.append(line).append("\n");
                line = reader.readLine();
            }
        } finally {
            reader.close();
            is.close();
        }
    }

    /**
     * @param filePath String
     * @return String
     * @throws IOException IOException
     * @methodName: {@link FileUtils#readFile(String)}
     * @description: 读取文件
     */
    public static String readFile(String filePath) throws IOException {
        StringBuffer sb = new StringBuffer();
        readToBuffer(sb, filePath);
        return sb.toString();
    }
}

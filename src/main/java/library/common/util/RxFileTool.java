/*
 * File helpers built on getFileByPath, which turns a null or blank path into null. Each caller
 * tests once and returns its empty result: false, an empty list or "". Listing and deleting walk
 * folders recursively, MD5 streams a file through a digest, and asset reading collects an asset
 * into a UTF-8 string.
 */
package library.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers: lookup, listing, deletion, MD5 and asset text.
 */
public class RxFileTool {

    /**
     * Blank means empty after trimming, so "  " gives null, but a non-blank path is kept
     * untrimmed.
     */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Files and folders in dirPath, and those of every sub folder when isRecursive.
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        File dir = getFileByPath(dirPath);
        if (dir == null || !dir.isDirectory()) {
            return list;
        }
        // listFiles returns null when the folder cannot be read, which is treated as having no
        // entries.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Each entry is added before its own contents, so the list is in pre-order: a
                // folder comes before what it holds.
                list.add(file);
                if (isRecursive && file.isDirectory()) {
                    list.addAll(listFilesInDir(file.getAbsolutePath(), true));
                }
            }
        }
        return list;
    }

    public static boolean deleteFile(File file) {
        // A missing file counts as deleted and returns true; an existing folder returns false and
        // is left untouched.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Deletes everything inside the folder at path; the folder itself stays.
     */
    public static void delAllFile(String path) {
        File dir = getFileByPath(path);
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty folder; the
                // delete results are ignored.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * MD5 of the file's bytes as lower-case hex, or "" when it cannot be read.
     */
    public static String getFileMD5(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large file is never held whole in memory.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps negative bytes positive, and %02x pads each byte to two
                // digits, so the 16-byte digest gives 32 hex characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The text of an asset file (UTF-8), or "" when it cannot be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}

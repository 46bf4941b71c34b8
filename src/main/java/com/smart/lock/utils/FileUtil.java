/*
 * File helpers for the app's private storage, and a reader that cuts a firmware file into 128-byte
 * chunks for sending to the lock.
 */
package com.smart.lock.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class FileUtil {
    /** Bytes of one firmware chunk sent to the lock. */
    public static final int CHUNK_SIZE = 128;

    /** The app's folder of that name, made when missing. */
    public static String createDir(Context context, String name) {
        // Made under getFilesDir, so the folder is private to the app.
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** Appends the text to the file (made when missing). */
    public static void writtenFileData(String path, String data) {
        // The true flag opens in append mode; errors are printed and otherwise dropped.
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long loadFileSize(String path) {
        // Gives 0 when the file is missing.
        return new File(path).length();
    }

    /**
     * Chunk index of the firmware file: "dataBytes" (the chunk), "totalChunk" and "indexChunk".
     */
    public static Map<String, Object> loadFileFirmware(String path, int index) {
        Map<String, Object> map = new HashMap<>();
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long size = file.length();
            // Rounds up: a 300-byte file gives (300 + 127) / 128 = 3 chunks, the last of 44 bytes.
            int total = (int) ((size + CHUNK_SIZE - 1) / CHUNK_SIZE);
            long from = (long) index * CHUNK_SIZE;
            // An index past the end gives a zero-length chunk instead of a negative length; index
            // 5 of a 300-byte file starts at 640 and gets length 0.
            int len = (int) Math.max(0, Math.min(CHUNK_SIZE, size - from));
            byte[] chunk = new byte[len];
            // The seek is clamped to the file size so the empty read past the end does not fail.
            file.seek(Math.min(from, size));
            file.readFully(chunk);
            map.put("dataBytes", chunk);
            map.put("totalChunk", total);
            map.put("indexChunk", index);
        } catch (IOException e) {
            // On a read failure the map still holds all three keys, with an empty chunk and a
            // total of 0.
            e.printStackTrace();
            map.put("dataBytes", new byte[0]);
            map.put("totalChunk", 0);
            map.put("indexChunk", index);
        }
        return map;
    }
}

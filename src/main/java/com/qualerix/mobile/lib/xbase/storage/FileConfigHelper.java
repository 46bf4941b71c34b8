/*
 * Reads named config files, with the app-private file copy taking priority over the copy bundled
 * in assets, and writes the private copy back. Every read path ends in readStream and yields an
 * empty string rather than null when nothing can be read. readConfig uses that empty string as its
 * signal to fall back to assets.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class FileConfigHelper {

    private static final String CHARSET_NAME = "UTF-8";

    static String readConfig(String fileName) {
        Logger.d("Start to get: " + fileName);
        String data = readLocalConfig(fileName);
        // An empty or missing local file falls back to the asset. If both are absent, the result
        // is an empty string.
        if (TextUtils.isEmpty(data)) {
            data = readDefaultConfig(fileName);
        }

        Logger.d(data);

        return data;
    }

    static String readDefaultConfig(String fileName) {
        Logger.d("Start to read default: " + fileName);
        final InputStream inputStream;
        try {
            // Assets are read-only and ship inside the APK, so this reads the bundled default
            // version of the file.
            inputStream = BaseLibrary.getInstance().getContext().getAssets().open(fileName);
            return readStream(inputStream);
        } catch (IOException e) {
            Logger.w("Not have save the default config file.");
        }
        return "";
    }

    /**
     * 读取本地缓存的 config file
     *
     * @return data
     */
    static String readLocalConfig(String configFileName) {
        Logger.d("Start to read Local: " + configFileName);
        final InputStream inputStream;
        try {
            // Only FileNotFoundException can leave openFileInput here; read errors are handled
            // inside readStream.
            inputStream = BaseLibrary.getInstance().getContext().openFileInput(configFileName);
            return readStream(inputStream);
        } catch (FileNotFoundException e) {
            Logger.w("Not have save the config file.");
        }
        return "";
    }

    /**
     * 保存到本地的 config file
     *
     * @param configFileName fileName
     * @param data           data
     */
    static void saveConfig(String configFileName, String data) {
        Logger.d("Start to save :" + configFileName + " data: " + data);
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file, so each save overwrites the whole config.
            // Failures are only printed and are never reported to the caller.
            fos = BaseLibrary.getInstance().getContext().openFileOutput(configFileName, Context.MODE_PRIVATE);
            fos.write(data.getBytes(CHARSET_NAME));
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String readStream(InputStream inputStream) {
        Logger.d("Start to read inputStream.");
        String data = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the stream in 1024-byte chunks until read returns -1. For example, a
            // 2500-byte file takes reads of 1024, 1024 and 452 bytes.
            byte[] bytes = new byte[1024];
            int i;
            while ((i = inputStream.read(bytes)) != -1) {
                baos.write(bytes, 0, i);
            }
            // The bytes are decoded as UTF-8 only after the whole stream is buffered, so a
            // multi-byte character split across two chunks still decodes correctly.
            data = new String(baos.toString(CHARSET_NAME));
            baos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here in every case, so callers hand over ownership of it and
            // must not reuse it.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

}

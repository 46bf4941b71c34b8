/*
 * Caches HTTP responses on disk as one file per key in an "http-cache" folder under the app's
 * cache directory. put hands the value to a CacheSaveTask on the shared thread pool and returns at
 * once. get reads a file back synchronously and parses it into CacheValueBean. writeCache stores
 * raw JSON under the store's lock. One shared instance is created lazily under double-checked
 * locking.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import android.content.Context;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.MD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.qualerix.mobile.lib.base.util.FileUtils;

/**
 * HTTP response cache on disk: one file per hashed key in the app's cache directory; writes run on
 * the thread pool.
 */
class DiskCacheStore {

    /**
     * Declared volatile so the unlocked check in getInstance never sees a half-built store.
     */
    private static volatile DiskCacheStore instance;

    private final File dir;

    private DiskCacheStore(Context context) {
        // Only the path is fixed here; writeCache creates the folder on first use.
        dir = new File(context.getCacheDir(), "http-cache");
    }

    static DiskCacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCacheStore.class) {
                if (instance == null) {
                    // The first caller's context fixes the directory, and contexts passed in later
                    // calls are ignored.
                    instance = new DiskCacheStore(context);
                }
            }
        }
        return instance;
    }

    static String hashKey(String key) {
        // get and writeCache use their key as the file name exactly as given, so a key must be
        // hashed before it reaches them.
        return MD5Utils.getMD5String(key);
    }

    void put(String key, CacheValueBean value) {
        // Returns before anything is written, so a get made right after may still miss.
        ThreadPoolHelper.getInstance().threadExecute(new CacheSaveTask(this, value, key));
    }

    CacheValueBean get(String key) {
        File file = new File(dir, key);
        // No file for the key is a cache miss, returned as null.
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return JSONHelper.fromJson(FileUtils.readInputStream(in), CacheValueBean.class);
        } catch (IOException e) {
            // A read error also returns null, so the caller cannot tell it apart from a miss.
            return null;
        }
    }

    /**
     * Synchronized so that writes from several pool threads run one at a time on this store.
     */
    synchronized void writeCache(String key, String json) {
        if (!dir.exists() && !dir.mkdirs()) {
            // If the folder cannot be created, the entry is dropped without any error being
            // reported.
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // A cache entry that cannot be written is simply not cached.
        }
    }
}

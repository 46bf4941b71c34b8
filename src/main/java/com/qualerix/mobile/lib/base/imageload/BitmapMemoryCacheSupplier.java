/*
 * Supplies Fresco's bitmap memory cache limits by sizing the cache as a fraction of the per-app
 * heap limit that ActivityManager reports; the smaller the heap, the smaller the fraction taken.
 */
package com.qualerix.mobile.lib.base.imageload;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * Description: 应用视图内存中的图像缓存的配置类<br/>
 */
class BitmapMemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    /**
     * 进程的管理
     */
    private ActivityManager activityManager;

    BitmapMemoryCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    /**
     * 获取最大分配缓存空间
     */
    private int getMaxCacheSize() {

        // getMemoryClass is in megabytes, so this gives bytes; for example, a 48 MB class falls in
        // the 64 MB tier and yields a 12 MB cache.
        final int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        Logger.d("The max Memory: " + maxMemory);

        final int maxSize;
        if (maxMemory <= 32 * ByteConstants.MB) {
            maxSize = maxMemory / 5;
        } else if (maxMemory <= 64 * ByteConstants.MB) {
            maxSize = maxMemory / 4;
        } else if (maxMemory <= 128 * ByteConstants.MB) {
            maxSize = maxMemory / 3;
        } else {
            maxSize = maxMemory / 2;
        }
        Logger.d("The max cache size: " + maxSize);
        return maxSize;
    }

    @Override
    public MemoryCacheParams get() {

        // The computed size caps both the cache and its eviction queue, while the entry counts and
        // the single-entry size are left unbounded.
        return new MemoryCacheParams(getMaxCacheSize(), Integer.MAX_VALUE, getMaxCacheSize(), Integer
                .MAX_VALUE, Integer.MAX_VALUE);
    }
}

/*
 * Lazily creates one OkHttp Cache in the app's cache directory and returns that same object on
 * every later call, using double-checked locking.
 */
package library.net.retrofit.cache;

import android.content.Context;

import okhttp3.Cache;

public class RxCacheProvider {

    private static Cache cache = null;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes.
     */
    private static long defaultSize = 100 * 1024 * 1024;

    public static Cache cache(Context context) {
        if (cache == null) {
            synchronized (Cache.class) {
                if (cache == null) {
                    cache = new Cache(context.getCacheDir(), defaultSize);
                }
            }
        }
        return cache;
    }

    public static Cache cache(Context context, long cacheSize) {
        if (cache == null) {
            synchronized (Cache.class) {
                if (cache == null) {
                    // A size of zero or less falls back to the default. Only the first creating
                    // call's size counts.
                    cacheSize = cacheSize <= 0L ? defaultSize : cacheSize;
                    cache = new Cache(context.getCacheDir(), cacheSize);
                }
            }
        }
        return cache;
    }
}

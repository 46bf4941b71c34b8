/*
 * Serializes a CacheValueBean to JSON and writes it under the given key through
 * DiskCacheStore.writeCache; as a Runnable it can be run off the calling thread.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import com.qualerix.mobile.lib.base.json.JSONHelper;

class CacheSaveTask implements Runnable {

    final DiskCacheStore cacheStore;

    final CacheValueBean cacheValue;

    final String key;

    CacheSaveTask(DiskCacheStore cacheStore, CacheValueBean cacheValue, String key) {
        this.cacheStore = cacheStore;
        this.cacheValue = cacheValue;
        this.key = key;
    }

    @Override
    public void run() {
        String jsonValue = JSONHelper.toJson(cacheValue, CacheValueBean.class);
        cacheStore.writeCache(key, jsonValue);
    }
}

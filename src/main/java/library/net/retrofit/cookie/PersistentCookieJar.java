/*
 * Implements OkHttp's cookie jar over two stores: an in-memory cache that answers requests, and a
 * holder that keeps persistent cookies across restarts. The constructor seeds the cache from the
 * holder. Responses add cookies to both stores. Each lookup removes expired cookies from both
 * before it returns the ones that match the url. All three entry points are synchronized on the
 * jar, so pruning and saving do not interleave.
 */
package library.net.retrofit.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import library.net.retrofit.cookie.cache.CookieCache;
import library.net.retrofit.cookie.holder.CookieHolder;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * CookieJar that keeps the cookies it is given in memory and the persistent ones also in the
 * holder, so a login session survives a restart. Expired cookies are dropped when found.
 */
public class PersistentCookieJar implements CookieJar {

    private final CookieCache cache;
    private final CookieHolder holder;

    public PersistentCookieJar(CookieCache cache, CookieHolder holder) {
        this.cache = cache;
        this.holder = holder;
        this.cache.addAll(holder.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        // Session cookies, which have no expiry, stay only in memory. The holder gets just the
        // persistent ones, and the list may be empty.
        holder.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expiry is checked before the url match, so an expired cookie is removed even when it
            // belongs to another host.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                // Removing through the cache's iterator deletes the cookie from the cache's live
                // store while the loop continues.
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        holder.removeAll(expired);
        return valid;
    }

    public synchronized void clear() {
        cache.clear();
        holder.clear();
    }
}

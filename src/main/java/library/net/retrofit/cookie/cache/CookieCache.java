package library.net.retrofit.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies held in memory by PersistentCookieJar.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, replacing those with the same name, domain, path, secure and hostOnly.
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}

/*
 * Holds cookies in a hash set that uses IdentifiableCookie's equality, so adding a cookie with the
 * same identity replaces the old entry. Every method locks the cache. Iteration runs over a copy
 * taken under the lock, so callers can iterate while others add, and removing through the iterator
 * deletes from the live set.
 */
package library.net.retrofit.cookie.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * CookieCache over a set of IdentifiableCookie: a newer cookie replaces the one it matches.
 */
public class SetCookieCache implements CookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.decorateAll(newCookies)) {
            // HashSet.add keeps an existing equal element, so the old one is removed first; that
            // way the newer cookie's value and expiry win.
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        // Because the iterator walks a snapshot, a later addAll is not seen by it and cannot
        // disturb it.
        final Iterator<IdentifiableCookie> iterator = new HashSet<>(cookies).iterator();
        return new Iterator<Cookie>() {
            private IdentifiableCookie current;

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Cookie next() {
                current = iterator.next();
                return current.getCookie();
            }

            @Override
            public void remove() {
                synchronized (SetCookieCache.this) {
                    cookies.remove(current);
                }
            }
        };
    }
}

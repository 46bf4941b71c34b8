/*
 * Wraps an OkHttp Cookie so that equality and hashing depend only on its name, domain, path,
 * secure flag and host-only flag, and not on its value or expiry. Collections of these wrappers
 * therefore treat a re-sent cookie with a new value as the same entry. decorateAll wraps each
 * cookie of a collection in iteration order.
 */
package library.net.retrofit.cookie.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {
    private Cookie cookie;
    static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }
    IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }
    Cookie getCookie() {
        return cookie;
    }
    @Override public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie otherCookie = (IdentifiableCookie) other;
        return otherCookie.cookie.name().equals(cookie.name())
                && otherCookie.cookie.domain().equals(cookie.domain())
                && otherCookie.cookie.path().equals(cookie.path())
                && otherCookie.cookie.secure() == cookie.secure()
                && otherCookie.cookie.hostOnly() == cookie.hostOnly();
    }
    @Override public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // The flags add 0 when set and 1 when clear, which matches the flag comparison in equals,
        // so equal wrappers always hash alike.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
}

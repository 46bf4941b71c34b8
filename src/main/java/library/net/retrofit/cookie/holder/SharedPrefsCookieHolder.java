/*
 * Stores each cookie as its Set-Cookie text in a preferences file. The key is the origin, then
 * '|', then the name. Cookies are rebuilt by parsing that text against the url recovered from the
 * key. Saving and removal each batch their changes in one editor and commit synchronously. A
 * cookie with an existing key overwrites the stored text.
 */
package library.net.retrofit.cookie.holder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in a private preferences file, each as its Set-Cookie text under a key made of
 * its scheme, domain, path and name.
 */
public class SharedPrefsCookieHolder implements CookieHolder {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookieHolder(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookieHolder(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private static String origin(Cookie cookie) {
        // The scheme only records the secure flag: a secure cookie gives https, otherwise http.
        // Then come ://, the domain and the path run together; no separator is added because
        // cookie paths begin with a slash.
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
    }

    private static String key(Cookie cookie) {
        return origin(cookie) + "|" + cookie.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            // Keys written by saveAll hold '|' between origin and name. The text before the last
            // '|' is the origin, parsed back into a url for Cookie.parse.
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            // Cookie.parse needs a url to check and default the domain and path. An entry whose
            // origin or text fails to parse gives null and is skipped.
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), cookie.toString());
        }
        // commit writes synchronously and blocks the caller until the file is written, unlike
        // apply.
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().commit();
    }
}

package library.net.retrofit.cookie.holder;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Where PersistentCookieJar keeps its persistent cookies between runs.
 */
public interface CookieHolder {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}

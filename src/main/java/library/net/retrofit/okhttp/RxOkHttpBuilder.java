/*
 * Collects OkHttp client settings through chained setters and turns them into an OkHttpClient in
 * build(). Timeouts are converted to milliseconds when set and replaced by defaults in build()
 * when not positive. Cache, cookie jar, TLS, hostname verifier and proxy are applied only when
 * set, while a connection pool is created if none was given. Interceptors live in two maps keyed
 * by class simple name; build() adds default cache, header and logging interceptors under fixed
 * keys unless those keys are already present, then registers each entry as an application or
 * network interceptor.
 */
package library.net.retrofit.okhttp;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import library.net.retrofit.interceptor.RxCacheInterceptor;
import library.net.retrofit.interceptor.RxCommonHeaderInterceptor;
import library.net.retrofit.interceptor.RxHttpLoggingInterceptor;
import library.net.retrofit.interceptor.RxNetCacheInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 功能描述：okhttp client 构造
 */
public class RxOkHttpBuilder {
    /**
     * Replaced by a new builder on each build(), so settings changed between builds reach the next
     * client.
     */
    private OkHttpClient.Builder okHttpClientBuilder;

    /**
     * Millisecond values, used both as the initial field values and as build()'s fallbacks.
     */
    public static final int DEFAULT_READ_TIME_OUT = 30000;
    public static final int DEFAULT_WRITE_TIME_OUT = 30000;
    public static final int DEFAULT_CONNECT_TIME_OUT = 35000;

    /**
     * Default reply acquisition time 30s
     */
    private long readTimeout = DEFAULT_READ_TIME_OUT;
    /**
     * Default write operation time 30s
     */
    private long writeTimeout = DEFAULT_WRITE_TIME_OUT;
    /**
     * Default connection time 35s
     */
    private long connectTimeout = DEFAULT_CONNECT_TIME_OUT;
    /**
     * One unit is shared by all three timeouts. Each timeout setter converts its value to
     * milliseconds, so this unit stays milliseconds.
     */
    private TimeUnit unit = TimeUnit.MILLISECONDS;
    private Cache cache;
    private CookieJar cookieJar;
    private X509TrustManager trustManager;
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;
    private ConnectionPool connectionPool;
    private Proxy proxy;
    /**
     * Keyed by the interceptor's class simple name, so adding a second interceptor of the same
     * class replaces the first.
     */
    private Map<String, Interceptor> interceptorMap;
    private Map<String, Interceptor> netInterceptorMap;

    /**
     * The cache, header and logging keys equal the simple names of the default interceptor
     * classes, so for example netInterceptor(new RxHttpLoggingInterceptor()) is stored under
     * INTERCEPTOR_LOG and build() then skips its own logging default.
     */
    public static final String INTERCEPTOR_COMMON_HEADER = "RxCommonHeaderInterceptor";
    public static final String INTERCEPTOR_COMMON_PARAMS = "RxCommonParamsInterceptor";
    public static final String INTERCEPTOR_LOG = "RxHttpLoggingInterceptor";
    public static final String INTERCEPTOR_CACHE_USER_DEFINED = "RxCacheInterceptor";
    public static final String INTERCEPTOR_NET_CACHE_USER_DEFINED = "RxNetCacheInterceptor";
    public static final String INTERCEPTOR_REQUESTENCRYPT = "RequestEncryptInterceptor";
    public static final String INTERCEPTOR_ENDPARAMS = "EndParamsInterceptor";

    public RxOkHttpBuilder() {
        proxy = null;
        connectionPool = null;
        interceptorMap = new HashMap<>();
        netInterceptorMap = new HashMap<>();
    }

    /**
     * Converts with the argument's unit, e.g. readTimeout(20, TimeUnit.SECONDS) stores 20000,
     * while the shared unit field remains milliseconds.
     */
    public RxOkHttpBuilder readTimeout(long readTimeout, TimeUnit unit) {
        this.unit = TimeUnit.MILLISECONDS;
        this.readTimeout = unit.toMillis(readTimeout);
        return this;
    }

    public RxOkHttpBuilder writeTimeout(long writeTimeout, TimeUnit unit) {
        this.writeTimeout = unit.toMillis(writeTimeout);
        this.unit = TimeUnit.MILLISECONDS;
        return this;
    }

    public RxOkHttpBuilder connectTimeout(long connectTimeout, TimeUnit unit) {
        this.connectTimeout = unit.toMillis(connectTimeout);
        this.unit = TimeUnit.MILLISECONDS;
        return this;
    }

    public RxOkHttpBuilder cache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public RxOkHttpBuilder proxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public RxOkHttpBuilder cookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }

    public RxOkHttpBuilder trustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
        return this;
    }

    public RxOkHttpBuilder sslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public RxOkHttpBuilder hostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public RxOkHttpBuilder connectionPool(ConnectionPool connectionPool) {
        this.connectionPool = connectionPool;
        return this;
    }

    public RxOkHttpBuilder interceptor(Interceptor interceptor) {
        interceptorMap.put(interceptor.getClass().getSimpleName(), interceptor);
        return this;
    }

    public RxOkHttpBuilder netInterceptor(Interceptor interceptor) {
        netInterceptorMap.put(interceptor.getClass().getSimpleName(), interceptor);
        return this;
    }

    /**
     * Replaces the whole map, discarding anything added earlier through interceptor(); build()
     * later inserts defaults into this same map object.
     */
    public RxOkHttpBuilder interceptorMap(Map<String, Interceptor> interceptorMap) {
        this.interceptorMap = interceptorMap;
        return this;
    }

    public RxOkHttpBuilder netInterceptorMap(Map<String, Interceptor> netInterceptorMap) {
        this.netInterceptorMap = netInterceptorMap;
        return this;
    }

    public OkHttpClient build() {
        // Zero or negative values fall back to the defaults. All timeouts are held in milliseconds.
        readTimeout = readTimeout > 0 ? readTimeout : DEFAULT_READ_TIME_OUT;
        writeTimeout = writeTimeout > 0 ? writeTimeout : DEFAULT_WRITE_TIME_OUT;
        connectTimeout = connectTimeout > 0 ? connectTimeout : DEFAULT_CONNECT_TIME_OUT;
        okHttpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(readTimeout, unit)
                .writeTimeout(writeTimeout, unit)
                .connectTimeout(connectTimeout, unit);

        if (cache != null) okHttpClientBuilder.cache(cache);
        if (cookieJar != null) okHttpClientBuilder.cookieJar(cookieJar);
        // The TLS socket factory is applied only together with a trust manager; either one alone
        // is ignored.
        if (sslSocketFactory != null && trustManager != null) {
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        if (hostnameVerifier != null) okHttpClientBuilder.hostnameVerifier(hostnameVerifier);

        // The default pool keeps up to 8 idle connections and evicts each after 15 seconds idle;
        // once created it is kept and reused by later builds.
        if (connectionPool == null)
            connectionPool = new ConnectionPool(8, 15, TimeUnit.SECONDS);
        okHttpClientBuilder.connectionPool(connectionPool);
        if (proxy != null) okHttpClientBuilder.proxy(proxy);

        //--------- 用户自定义拦截器 -----------
        if (!interceptorMap.containsKey(INTERCEPTOR_CACHE_USER_DEFINED))
            interceptorMap.put(INTERCEPTOR_CACHE_USER_DEFINED, new RxCacheInterceptor());
        //--------- 自定义 网络拦截器-----------
        if (!netInterceptorMap.containsKey(INTERCEPTOR_NET_CACHE_USER_DEFINED))
            netInterceptorMap.put(INTERCEPTOR_NET_CACHE_USER_DEFINED, new RxNetCacheInterceptor());
        if (!netInterceptorMap.containsKey(INTERCEPTOR_COMMON_HEADER))
            netInterceptorMap.put(INTERCEPTOR_COMMON_HEADER, new RxCommonHeaderInterceptor());
        if (!netInterceptorMap.containsKey(INTERCEPTOR_LOG))
            netInterceptorMap.put(INTERCEPTOR_LOG, new RxHttpLoggingInterceptor());
        // HashMap iteration order is unspecified, so the chain order of interceptors does not
        // follow the order they were added.
        for (Map.Entry<String, Interceptor> entry : interceptorMap.entrySet()) {
            okHttpClientBuilder.addInterceptor(entry.getValue());
        }
        for (Map.Entry<String, Interceptor> entry : netInterceptorMap.entrySet()) {
            okHttpClientBuilder.addNetworkInterceptor(entry.getValue());
        }
        return okHttpClientBuilder.retryOnConnectionFailure(true).build();
    }
}

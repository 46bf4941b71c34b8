/*
 * Holds upload settings with defaults: both timeouts 15000, five concurrent requests, three error
 * retries, caching off and network policy WWAN_OR_WIFI.
 */
package com.qualerix.mobile.lib.logservice.client;

public class LogClientConfig {

    public enum NetworkPolicy {
        WWAN_OR_WIFI, WIFI_ONLY
    }

    /**
     * Fields are package-private, so only classes in this package read them; other code changes
     * them through the setters, which take any value unchecked.
     */
    int connectionTimeout = 15000;
    int socketTimeout = 15000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 3;
    boolean cacheEnabled;
    NetworkPolicy networkPolicy = NetworkPolicy.WWAN_OR_WIFI;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setNetworkPolicy(NetworkPolicy networkPolicy) {
        this.networkPolicy = networkPolicy;
    }
}

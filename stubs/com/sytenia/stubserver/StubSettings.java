// The one setting for the stand-ins of outside clouds: every base URL and host they use (loopback by default).
package com.sytenia.stubserver;

public final class StubSettings {
    /** System property that holds the base URL of the loopback stand-in server. */
    public static final String PROPERTY = "app.baseUrl";
    /** Base URL of the loopback stand-in server; runs and tests set it (system property app.baseUrl). */
    public static volatile String baseUrl = System.getProperty(PROPERTY, "http://127.0.0.1:18080");

    private StubSettings() {
    }

    /** URL of a path under one stand-in service (e.g. "gw" for the IoT API gateway). */
    public static String url(String service, String path) {
        String p = path == null ? "" : (path.startsWith("/") ? path : "/" + path);
        return baseUrl + "/" + service + p;
    }
}

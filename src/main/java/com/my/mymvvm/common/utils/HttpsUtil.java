/*
 * Holds an X509TrustManager whose client and server checks return without throwing, so every chain
 * passes, and whose accepted-issuer list is empty. A TLS context built with it accepts any peer
 * certificate.
 */
package com.my.mymvvm.common.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class HttpsUtil {

    /**
     * Accepts every server certificate chain, as its name says.
     */
    public static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}

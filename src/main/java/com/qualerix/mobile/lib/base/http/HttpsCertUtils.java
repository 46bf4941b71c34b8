/*
 * Builds the SSL settings for the HTTP client in one call. A trust manager is made from the given
 * certificate streams, or from the platform's default trust store when there are none. Client keys
 * come from an optional BKS store. An SSLContext of the requested protocol combines them, and
 * SSLParams returns its socket factory together with the same trust manager. Any failure is
 * rethrown as IllegalStateException.
 */
package com.qualerix.mobile.lib.base.http;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL socket factory and trust manager: the given certificates are trusted (the system's when none
 * are given), with an optional BKS client key store.
 */
public class HttpsCertUtils {

    /**
     * Holder for the two results; only getSSLParams fills it.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSSLParams(String protocol, InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null or empty array initialises the factory with a null KeyStore, which makes it
            // use the platform's default trust anchors.
            if (certificates == null || certificates.length == 0) {
                tmf.init((KeyStore) null);
            } else {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty store; without it, setCertificateEntry throws
                // because the store is not initialised.
                trustStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                int index = 0;
                for (InputStream in : certificates) {
                    Certificate certificate = factory.generateCertificate(in);
                    // Aliases are the stream positions "0", "1", …, so no certificate overwrites
                    // another. The streams are not closed here; the caller still owns them.
                    trustStore.setCertificateEntry(Integer.toString(index++), certificate);
                }
                tmf.init(trustStore);
            }
            KeyManager[] keyManagers = null;
            // Client keys are loaded only when both the stream and the password are given.
            // Otherwise keyManagers stays null, and the SSLContext falls back to its provider's
            // default key managers.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            X509TrustManager trustManager = null;
            // If the factory returns several X509 trust managers, the last one found is kept.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext context = SSLContext.getInstance(protocol);
            // A null SecureRandom lets the provider pick its default source of randomness.
            context.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

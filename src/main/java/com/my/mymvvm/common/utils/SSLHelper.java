package com.my.mymvvm.common.utils;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * TLS with the app's client certificate: a PKCS#12 key store shipped as the asset CLIENT_KEY_STORE.
 * Without that asset the connection goes on without a client certificate.
 */
public class SSLHelper {

    private static final String CLIENT_KEY_STORE = "client.p12";
    private static final char[] CLIENT_KEY_PASSWORD = new char[0];

    public interface PrivateKeyAndCert {
        void keyAndCert(PrivateKey privateKey, X509Certificate[] chain);
    }

    private static KeyStore loadKeyStore(Context context) {
        try (InputStream in = context.getAssets().open(CLIENT_KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, CLIENT_KEY_PASSWORD);
            return keyStore;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A socket factory that presents the client certificate and checks the server against
     * the platform's default trusted certificates.
     */
    public static SSLSocketFactory getSSLCertifcation(Context context) {
        try {
            KeyManager[] keyManagers = null;
            KeyStore keyStore = loadKeyStore(context);
            if (keyStore != null) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, CLIENT_KEY_PASSWORD);
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, null, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the first key entry of the client key store to callback; nothing when there is none.
     */
    public static void loadCertificateAndPrivateKey(Context context, PrivateKeyAndCert callback) {
        KeyStore keyStore = loadKeyStore(context);
        if (keyStore == null) {
            return;
        }
        try {
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    Certificate[] certs = keyStore.getCertificateChain(alias);
                    X509Certificate[] chain = new X509Certificate[certs.length];
                    for (int i = 0; i < certs.length; i++) {
                        chain[i] = (X509Certificate) certs[i];
                    }
                    callback.keyAndCert((PrivateKey) keyStore.getKey(alias, CLIENT_KEY_PASSWORD), chain);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

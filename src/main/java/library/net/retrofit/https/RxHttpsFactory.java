/*
 * Builds the TLS pieces an HTTP client needs: SSLSocketFactory instances that accept any
 * certificate, trust certificates read from streams, raw resources or assets, or use a client key
 * store with a BKS trust store for two-way authentication, plus HostnameVerifier and
 * X509TrustManager variants. Each factory method follows the same path: load certificates into a
 * KeyStore, turn it into TrustManagers (and KeyManagers for two-way), initialise a TLS SSLContext
 * with them and a new SecureRandom, and return its socket factory. The methods share only the
 * constants below and closeQuietly and keep no state between calls, so they can be called in any
 * order.
 */
package library.net.retrofit.https;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 生成 SSLSocketFactory 与 HostnameVerifier，用于 https 的证书校验。
 */
public class RxHttpsFactory {
    private static final String CLIENT_AGREEMENT = "TLS";   //使用协议
    private static final String CLIENT_TRUST_MANAGER = "X.509"; //指定生成证书的类型为X.509
    /**
     * Provider name passed to CertificateFactory.getInstance in the stream-based one-way method;
     * if no provider is registered under this name, getInstance throws and that method returns
     * null.
     */
    private static final String CLIENT_TRUST_PROVIDER = "BC";
    /**
     * Trust store type for the stream-based one-way method and the two-way method; an unknown type
     * makes KeyStore.getInstance throw and the method return null.
     */
    private static final String CLIENT_TRUST_KEYSTORE = "BKS";  //指定证书存储的类型

    //信任所有证书，不做校验
    private static TrustManager[] createTrustManager() {
        // Returns a one-element array whose manager returns without throwing from both check
        // methods for any chain and auth type, so every peer certificate is accepted; the empty
        // issuer array means no accepted CA list is offered.
        return new TrustManager[]{
                new X509TrustManager() {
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
        };
    }

    //跳过证书校验的 SSLSocketFactory
    public static SSLSocketFactory getSkipSSLSocketFactory() {
        // Any failure while creating or initialising the context is rethrown as a
        // RuntimeException, so this method reports errors by throwing rather than by returning
        // null.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance(CLIENT_AGREEMENT);
            // Null key managers mean no client certificate is offered; the accept-everything
            // managers from createTrustManager replace the platform's checks.
            sc.init(null, createTrustManager(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
        return ssfFactory;
    }

    /**
     * 单向认证：用给定证书流生成信任库
     * Okhttp的构造添加 SSLSocketFactory sslSocketFactory
     *
     * @param certificates 可以是单个证书或者多个证书
     * @return 失败时返回 null
     */
    public static SSLSocketFactory getSSLSocketFactoryForOneWay(InputStream... certificates) {
        // Stays null if any step throws, which is how this method signals failure to its callers.
        SSLSocketFactory ssfFactory = null;
        try {
            // CertificateFactory用来证书生成
            CertificateFactory certificateFactory = CertificateFactory.getInstance(CLIENT_TRUST_MANAGER, CLIENT_TRUST_PROVIDER);
            KeyStore trustKeyStore = KeyStore.getInstance(CLIENT_TRUST_KEYSTORE);//Bouncy Castle密钥库的类型
            // Loading with null creates an empty store; a KeyStore must be loaded before
            // setCertificateEntry, or it throws because it is not initialised.
            trustKeyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions as strings: three streams become entries "0",
                // "1" and "2", so each certificate gets its own entry.
                String certificateAlias = Integer.toString(index++);
                // 证书工厂根据证书文件的流生成证书 cert 并将证书流放入我们自己定义的密钥库中
                trustKeyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed as soon as its certificate is parsed; a failed close is
                // only logged and the loop carries on.
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SSLContext sslContext = SSLContext.getInstance(CLIENT_AGREEMENT);
            // A factory initialised with this store yields trust managers that anchor chains in
            // the certificates loaded above instead of the platform's CA set.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            //用我们之前的密钥仓库初始化TrustManagerFactory
            trustManagerFactory.init(trustKeyStore);
            //根据TrustManager 初始化SSLContext
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Every exception, including parse failures and an unknown provider or store type, is
            // logged and swallowed, leaving the null result.
            e.printStackTrace();
        } finally {
            // Closes all streams again so that those the loop never reached, because an earlier
            // certificate failed, are still released; a null varargs array makes the loop throw
            // into the catch and is skipped here.
            if (certificates != null) {
                for (InputStream certificate : certificates) {
                    closeQuietly(certificate);
                }
            }
        }
        return ssfFactory;
    }

    /**
     * 单向认证：用 raw 资源中的证书生成信任库。
     * okhttp构造函数中传入
     *
     * @param context  应用程序上下文
     * @param certRess 证书资源
     * @return 失败时返回 null
     */
    public static SSLSocketFactory getSSLSocketFactoryForOneWay(Context context, int[] certRess) {
        Objects.requireNonNull(context, "context == null");
        SSLSocketFactory ssfFactory = null;
        // Holds only the most recently opened resource stream, so the finally block can close it
        // if parsing throws partway through the loop.
        InputStream certificate = null;
        try {
            CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");// 生成X.509证书的工厂
            // 准备一张证书存储空间
            KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustKeyStore.load(null, null);
            int index = 0;
            // A null array is not guarded: iterating it throws NullPointerException, which the
            // catch list does not cover, so it reaches the caller instead of producing a null
            // return.
            for (Integer certRes : certRess) {
                // Same positional aliases as the stream overload: resource ids in array order
                // become "0", "1" and so on.
                String certificateAlias = Integer.toString(index++);
                certificate = context.getResources().openRawResource(certRes);
                trustKeyStore.setCertificateEntry(certificateAlias, certificatefactory.generateCertificate(certificate));
                // Closing here releases each resource before the next one is opened; the finally
                // block then closes the last stream once more.
                if (certificate != null) {
                    certificate.close();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //用我们之前的密钥仓库初始化TrustManagerFactory
            trustManagerFactory.init(trustKeyStore);
            //根据TrustManager 初始化SSLContext
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | KeyManagementException e) {
            // Only the listed checked exceptions become a null return; runtime exceptions, such as
            // Resources.NotFoundException for an unknown id, propagate to the caller.
            e.printStackTrace();
        } finally {
            closeQuietly(certificate);
        }
        return ssfFactory;
    }

    /**
     * 单向认证：用 assets 中的证书生成信任库，证书文件名作为别名。
     *
     * @param context   应用程序上下文
     * @param assetName assets 中的证书文件名
     * @return 失败时返回 null
     */
    public static SSLSocketFactory getSSLSocketFactoryForOneWay(Context context, String assetName) {
        Objects.requireNonNull(context, "context == null");
        // try-with-resources closes the asset stream on success and on failure, so no finally
        // block is needed; an unknown asset name throws IOException and yields null.
        try (InputStream certificateStream = context.getResources().getAssets().open(assetName)) {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(certificateStream);
            KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustKeyStore.load(null, null);
            // The asset file name doubles as the alias, so this single certificate is the only
            // entry in the store.
            trustKeyStore.setCertificateEntry(assetName, certificate);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustKeyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * SSL双向认证，信任库使用 BKS 格式（Bouncy Castle）。
     *
     * @param context
     * @param certRes         raw 资源中的证书
     * @param trustRes        raw 资源中的信任库（BKS）
     * @param clientKeyType   客户端秘钥库类型
     * @param trustPassword   信任证书密码
     * @param privatePassword 私钥证书密码
     * @return 失败时返回 null
     */
    public static SSLSocketFactory getSSLSocketFactoryForTwoWay(Context context, int certRes, int trustRes, String clientKeyType, String trustPassword, String privatePassword) {
        Objects.requireNonNull(context, "context == null");
        Objects.requireNonNull(trustPassword, "trustCaPassword == null");
        Objects.requireNonNull(privatePassword, "selfCertPassword == null");
        Objects.requireNonNull(clientKeyType, "clientTrustKey == null");
        InputStream clientKeyInputStream = null;
        InputStream trustInputStream = null;
        try {
            clientKeyInputStream = context.getResources().openRawResource(certRes);
            // The client store type comes from the caller, while the trust store below is always
            // BKS.
            KeyStore clientKeyStore = KeyStore.getInstance(clientKeyType);
            // The same private password unlocks the client store and, next, recovers its private
            // keys, so the store and its keys must share that password.
            clientKeyStore.load(clientKeyInputStream, privatePassword.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, privatePassword.toCharArray());
            // Closing here frees the client stream before the trust resource is opened; the
            // finally block closes it again in case loading threw first.
            if (clientKeyInputStream != null) {
                try {
                    clientKeyInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            KeyStore trustKeyStore = KeyStore.getInstance(CLIENT_TRUST_KEYSTORE);//Bouncy Castle密钥库的类型
            trustInputStream = context.getResources().openRawResource(trustRes);
            // trustPassword only protects the trust store; a wrong one makes load throw, which is
            // caught below and leads to a null return.
            trustKeyStore.load(trustInputStream, trustPassword.toCharArray());
            SSLContext sslContext = SSLContext.getInstance(CLIENT_AGREEMENT);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //用我们之前的密钥仓库初始化TrustManagerFactory
            trustManagerFactory.init(trustKeyStore);
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).init(trustKeyStore, privatePassword.toCharArray());
            //根据KeyManager和TrustManager 初始化SSLContext
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // All exceptions are logged and swallowed; execution then falls through to the final
            // return null.
            e.printStackTrace();
        } finally {
            closeQuietly(clientKeyInputStream);
            closeQuietly(trustInputStream);
        }
        return null;
    }


    /**
     * 构造函数 添加 hostnameVerifier
     * 不校验域名
     */
    public static HostnameVerifier createSkipHostnameVerifier() {
        // The verifier returns true for every host name and session, so only the socket factory's
        // trust managers decide whether a connection is accepted.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        };
    }

    /**
     * 只信任给定列表中的域名（忽略大小写）
     *
     * @param hostUrls
     * @return
     */
    public static HostnameVerifier getSafeHostnameVerifier(final String[] hostUrls) {
        // The array is captured by reference, so later changes to its contents change which hosts
        // pass.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The loop scans the whole list without stopping at the first match; an empty
                // array rejects every host, and hostname "Foo" passes when the list holds "foo".
                boolean ret = false;
                for (String host : hostUrls) {
                    if (host.equalsIgnoreCase(hostname)) {
                        ret = true;
                    }
                }
                return ret;
            }
        };
        return hostnameVerifier;
    }

    /**
     * 读取 raw 资源中的证书 pin 内容
     *
     * @param context
     * @param pinRaw
     * @return 读取失败时返回 null
     */
    protected static String getPins(Context context, int pinRaw) {
        // The context is not checked, so a null one throws NullPointerException before any
        // reading; the stream is then read in 4096-byte chunks until read returns -1.
        InputStream is = context.getResources().openRawResource(pinRaw);
        StringBuffer sb = new StringBuffer();
        byte[] buffer = new byte[4096];
        int n = 0;
        try {
            while (-1 != (n = is.read(buffer))) {
                // Each chunk is decoded with the platform default charset and appended, so the
                // result is the whole resource as one string.
                sb.append(new String(buffer, 0, n));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read error returns null instead of partial text; the finally block still closes
            // the stream.
            return null;
        } finally {
            closeQuietly(is);
        }
        return sb.toString();
    }

    /**
     * Closes a non-null stream and logs instead of throwing, so callers can use it in finally
     * blocks without hiding an earlier exception.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialising with a null KeyStore makes the factory use the platform's default trust
     * anchors; the first X509TrustManager among its managers is returned.
     */
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Algorithm or store errors become unchecked exceptions, and the IllegalStateException
            // below covers the case of no X509 manager, so this method never returns null.
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("no default X509TrustManager");
    }

    /**
     * Fetches the platform default trust manager once per call and forwards every check and the
     * issuer list to it, so chain validation behaves like the system default.
     */
    public static X509TrustManager createX509TrustManager() {
        final X509TrustManager defaultTrustManager = getDefaultTrustManager();
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {
                defaultTrustManager.checkClientTrusted(x509Certificates, s);
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {
                defaultTrustManager.checkServerTrusted(x509Certificates, s);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return defaultTrustManager.getAcceptedIssuers();
            }
        };
    }

}

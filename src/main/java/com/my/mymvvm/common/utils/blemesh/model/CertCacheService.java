package com.my.mymvvm.common.utils.blemesh.model;

/**
 * Holds the root certificate used for certificate-based provisioning (none until one is set).
 */
public class CertCacheService {
    private static final CertCacheService INSTANCE = new CertCacheService();
    private byte[] rootCert;

    public static CertCacheService getInstance() {
        return INSTANCE;
    }

    public byte[] getRootCert() {
        return rootCert;
    }

    public void setRootCert(byte[] rootCert) {
        this.rootCert = rootCert;
    }
}

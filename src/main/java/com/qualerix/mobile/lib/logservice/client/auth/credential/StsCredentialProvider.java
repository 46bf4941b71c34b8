/*
 * Immutable holder of STS credentials: LogClient signs with the secret and sends the key id and
 * token in headers.
 */
package com.qualerix.mobile.lib.logservice.client.auth.credential;

public class StsCredentialProvider {

    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;

    public StsCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }
}

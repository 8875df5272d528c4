// Stand-in for the Tencent Cloud auth classes (com.tencent.qcloud.core.auth), written from this app's callers.
package com.tencent.qcloud.core.auth;

/**
 * Credentials from a secret id/key pair, signed for duration seconds.
 */
public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }
}

// Stand-in for the Tencent Cloud auth classes (com.tencent.qcloud.core.auth), written from this app's callers.
package com.tencent.qcloud.core.auth;

/**
 * Supplies the credentials of COS requests.
 */
public interface QCloudCredentialProvider {
}

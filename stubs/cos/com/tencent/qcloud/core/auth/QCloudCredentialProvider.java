// Stand-in for the Tencent COS Android SDK (not served here): credentials side, as used by
// MySessionCredentialProvider and UploadCloud.
package com.tencent.qcloud.core.auth;

/** Hands out the credentials a COS request is made with. */
public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws Exception;
}

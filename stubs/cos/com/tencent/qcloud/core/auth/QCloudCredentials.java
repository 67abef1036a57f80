// Stand-in for the Tencent COS Android SDK (not served here): credentials side, as used by
// MySessionCredentialProvider and UploadCloud.
package com.tencent.qcloud.core.auth;

/** A set of credentials that can sign or authorise a COS request. */
public interface QCloudCredentials {
    String getSecretId();
}

// Stand-in for the Tencent COS Android SDK (not served here): credentials side, as used by
// MySessionCredentialProvider and UploadCloud.
package com.tencent.qcloud.core.auth;

/** Credentials with a validity window (seconds since the epoch). */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    long getStartTime();

    long getExpiredTime();

    /** True while the current time is inside [startTime, expiredTime]. */
    boolean isValid();
}

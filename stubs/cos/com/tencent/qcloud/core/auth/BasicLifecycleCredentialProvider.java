// Stand-in for the Tencent COS Android SDK (not served here): credentials side, as used by
// MySessionCredentialProvider and UploadCloud.
package com.tencent.qcloud.core.auth;

/**
 * Caches the credentials returned by {@link #fetchNewCredentials()} and fetches new ones once the
 * cached set is no longer valid.
 */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws Exception;

    @Override
    public synchronized QCloudCredentials getCredentials() throws Exception {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}

/*
 * Supplies Tencent Cloud SDK session credentials built from a temporary key pair, a token and a
 * validity window, all passed to the constructor once.
 */
package com.sellatra.develop.app.common;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    private long startTime = 0;
    private long expiredTime;
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;


    public MySessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken,long startTime,long expiredTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }


    /**
     * Each time the SDK asks for new credentials, this builds a fresh SessionQCloudCredentials
     * from the same stored values, so a refresh never extends validity past expiredTime.
     */
    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() {

        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                sessionToken, startTime, expiredTime);
    }
}

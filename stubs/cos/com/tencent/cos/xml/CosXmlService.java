// Stand-in for the Tencent COS Android SDK (not served here): the object upload used by UploadCloud.
// Objects are PUT to <host>upload/<key> of the configured host (the backend stand-in) and are then
// served from <host>files/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** COS client: uploads a local file as an object (blocking, call it off the main thread). */
public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient();

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException {
        File file = new File(request.getSrcPath());
        if (!file.isFile()) {
            throw new CosXmlClientException("source file not found: " + request.getSrcPath());
        }
        String key = request.getCosPath().startsWith("/") ? request.getCosPath().substring(1) : request.getCosPath();
        // Unlike the COS SDK, which signs the request with the secret key for the bucket's region
        // endpoint, this stub PUTs to upload/<key> on the configured host with the secret id and
        // token as plain headers.
        Request.Builder builder = new Request.Builder()
                .url(config.getHost() + "upload/" + key)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .header("x-cos-bucket", request.getBucket());
        try {
            QCloudCredentials credentials = credentialProvider.getCredentials();
            builder.header("x-cos-secret-id", credentials.getSecretId());
            if (credentials instanceof SessionQCloudCredentials) {
                builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
        } catch (Exception e) {
            throw new CosXmlClientException("no credentials: " + e.getMessage());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // Refusals come as CosXmlClientException here; the real SDK uses
                // CosXmlServiceException for them.
                throw new CosXmlClientException("upload failed: HTTP " + response.code());
            }
            PutObjectResult result = new PutObjectResult();
            result.httpCode = response.code();
            result.eTag = response.header("ETag");
            result.accessUrl = config.getHost() + "files/" + key;
            return result;
        } catch (java.io.IOException e) {
            throw new CosXmlClientException("upload failed: " + e.getMessage());
        }
    }
}

// Stand-in for the Tencent COS Android SDK (not served here): the object upload used by UploadCloud.
// Objects are PUT to <host>upload/<key> of the configured host (the backend stand-in) and are then
// served from <host>files/<key>.
package com.tencent.cos.xml.model.object;

/** Upload of a local file to bucket/cosPath. */
public class PutObjectRequest {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}

// Stand-in for the Tencent COS Android SDK (not served here): the object upload used by UploadCloud.
// Objects are PUT to <host>upload/<key> of the configured host (the backend stand-in) and are then
// served from <host>files/<key>.
package com.tencent.cos.xml.model.object;

/** Result of an upload: the URL the object is served from. */
public class PutObjectResult {
    public int httpCode;
    public String eTag;
    public String accessUrl;
}

// Stand-in for the Tencent COS Android SDK (not served here): the object upload used by UploadCloud.
// Objects are PUT to <host>upload/<key> of the configured host (the backend stand-in) and are then
// served from <host>files/<key>.
package com.tencent.cos.xml.exception;

/** A COS request that failed on the client side or was refused. */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}

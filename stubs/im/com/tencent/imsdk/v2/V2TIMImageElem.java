// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the image element of an image message. The stand-in creates no image messages, so
// V2TIMMessage.getImageElem() is always null.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
}

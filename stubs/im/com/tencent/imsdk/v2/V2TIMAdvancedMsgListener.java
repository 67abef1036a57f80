// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// listener for every received message, called on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}

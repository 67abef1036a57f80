// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// listener for IM events that TUIKit forwards to the app, called on the main thread.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Only onNewMessage exists here; TUIKit's listener also has account and connection callbacks such
 * as onForceOffline.
 */
public abstract class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}

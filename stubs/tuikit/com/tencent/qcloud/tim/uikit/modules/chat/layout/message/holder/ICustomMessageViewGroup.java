// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the row a custom message is drawn into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole row (no bubble) with the view. */
    void addMessageItemView(View view);

    /** Puts the view in the message bubble, on the sender's side. */
    void addMessageContentView(View view);
}

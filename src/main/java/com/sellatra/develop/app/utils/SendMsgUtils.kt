/*
 * Sends a fixed text message into a chat asking the other user for video verification.
 */
package com.sellatra.develop.app.utils

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

object SendMsgUtils {

    //发送视频认证请求消息
    fun sendOnlineVideoMsg(chatLayout: ChatLayout) {
        chatLayout.sendMessage(
            MessageInfoUtil.buildTextMessage("你好,我想和你视频认证，期待回复呀！"),
            false
        )
    }

}

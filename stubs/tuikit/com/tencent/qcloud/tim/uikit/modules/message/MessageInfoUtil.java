// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// builds MessageInfo for sending and from received IM messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return outgoing(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    /** A custom message carrying {@code data} (the app sends JSON). */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return outgoing(msg, MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    public static MessageInfo convertTIMMessage(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        info.setMsgTime(msg.getTimestamp());
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MessageInfo.MSG_STATUS_SEND_FAIL
                : msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? MessageInfo.MSG_STATUS_SENDING
                : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(msg.getTextElem().getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            byte[] data = msg.getCustomElem() == null ? null : msg.getCustomElem().getData();
            info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
        }
        return info;
    }

    private static MessageInfo outgoing(V2TIMMessage msg, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(true);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }
}

// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the chat view: setChatInfo loads the conversation's messages, shows the ones that arrive while it is
// open and keeps the conversation read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends AbsChatLayout {
    /**
     * This stub loads one batch of at most 200 messages and never loads more, unlike TUIKit's
     * chat, which loads older history in pages as the list is scrolled up.
     */
    private static final int HISTORY_COUNT = 200;

    private ChatInfo chatInfo;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || !belongs(msg)) return;
            getMessageLayout().addMessage(MessageInfoUtil.convertTIMMessage(msg));
            markRead();
        }
    };

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) return;
        getTitleBar().setText(info.getChatName() != null ? info.getChatName() : info.getId());
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                List<MessageInfo> shown = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) shown.add(MessageInfoUtil.convertTIMMessage(newestFirst.get(i)));
                getMessageLayout().setMessages(shown);
            }

            @Override
            public void onError(int code, String desc) {
                getMessageLayout().setMessages(new ArrayList<>());
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), HISTORY_COUNT, null, callback);
        }
        markRead();
    }

    @Override
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (chatInfo != null) markRead();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongs(V2TIMMessage msg) {
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void markRead() {
        if (isGroup()) V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        else V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}

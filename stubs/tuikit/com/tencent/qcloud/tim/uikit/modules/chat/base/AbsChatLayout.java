// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// a chat screen's body: title bar, message list and input, and the sending of messages. The fork's
// additions: a MsgSendCallback that may hold back a send (a daily limit) and hears of each success,
// and a customer-service mode (no "more" actions).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;

public abstract class AbsChatLayout extends LinearLayout {
    public interface MsgSendCallback {
        /** True holds the message back. */
        boolean onTodayLimit();

        void onSendSuccess();
    }

    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private MsgSendCallback msgSendCallback;
    private boolean customerService;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        titleBar.setPadding(pad, pad, pad, pad);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract ChatInfo getChatInfo();

    public abstract void setChatInfo(ChatInfo chatInfo);

    /** Wires the input to this chat and resets its "more" actions to the defaults. */
    public void initDefault() {
        inputLayout.initDefault();
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        if (customerService) inputLayout.disableMoreInput(true);
    }

    /**
     * The title bar is a plain TextView in this stub, whereas TUIKit's getTitleBar returns its own
     * title bar layout with back and menu buttons.
     */
    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void setIsCustomerService(boolean customerService) {
        this.customerService = customerService;
        inputLayout.disableMoreInput(customerService);
    }

    public boolean isCustomerService() {
        return customerService;
    }

    public void setMsgSendCallback(MsgSendCallback callback) {
        msgSendCallback = callback;
    }

    /** Sends to the chat set by setChatInfo; {@code retry} resends a message that failed. */
    public void sendMessage(MessageInfo info, boolean retry) {
        ChatInfo chat = getChatInfo();
        if (info == null || chat == null || chat.getId() == null) return;
        if (msgSendCallback != null && msgSendCallback.onTodayLimit()) return;
        if (retry) {
            messageLayout.removeMessage(info);
            V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(info.getTimMessage()), null);
        }
        boolean group = chat.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        messageLayout.addMessage(info);
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chat.getId(), group ? chat.getId() : null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        info.setMsgTime(msg.getTimestamp());
                        messageLayout.updateMessage(info);
                        if (msgSendCallback != null) msgSendCallback.onSendSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        messageLayout.updateMessage(info);
                        ToastUtil.toastShortMessage(getContext().getString(R.string.tuikit_send_failed) + " " + code + " " + desc);
                    }
                });
    }

    /** Leaves the chat: stops showing new messages here. */
    public abstract void exitChat();
}

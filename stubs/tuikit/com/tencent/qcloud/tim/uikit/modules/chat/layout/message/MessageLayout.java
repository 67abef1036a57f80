// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the message list of a chat, oldest at the top. Text messages are shown as bubbles; custom ones are
// drawn by the app's IOnCustomMessageDrawListener (a plain label when it draws nothing).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a ScrollView that rebuilds plain views, unlike TUIKit's message list, which is a
 * RecyclerView with a holder per message type. Here every message that is not custom, including
 * image or voice messages, shows only its extra as text.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout list;
    private final List<MessageInfo> items = new ArrayList<>();
    private IOnCustomMessageDrawListener drawListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        ui(this::rebuild);
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return drawListener;
    }

    /** The messages shown, oldest first. */
    public List<MessageInfo> getMessages() {
        return new ArrayList<>(items);
    }

    public void setMessages(List<MessageInfo> messages) {
        ui(() -> {
            items.clear();
            items.addAll(messages);
            rebuild();
        });
    }

    public void addMessage(MessageInfo info) {
        ui(() -> {
            items.add(info);
            list.addView(row(info));
            post(() -> fullScroll(View.FOCUS_DOWN));
        });
    }

    public void removeMessage(MessageInfo info) {
        ui(() -> {
            if (items.remove(info)) rebuild();
        });
    }

    /** Redraws a message whose status changed. */
    public void updateMessage(MessageInfo info) {
        ui(() -> {
            int i = items.indexOf(info);
            if (i < 0) return;
            list.removeViewAt(i);
            list.addView(row(info), i);
        });
    }

    private void rebuild() {
        list.removeAllViews();
        for (MessageInfo info : items) list.addView(row(info));
    }

    private View row(MessageInfo info) {
        Row row = new Row(getContext(), info.isSelf());
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            if (drawListener != null) drawListener.onDraw(row, info);
            if (!row.drawn) row.addMessageContentView(label(getContext().getString(R.string.tuikit_custom_message)));
        } else {
            row.addMessageContentView(label(String.valueOf(info.getExtra())));
        }
        if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            TextView failed = new TextView(getContext());
            failed.setText(R.string.tuikit_send_failed);
            failed.setTextColor(Color.RED);
            row.addView(failed, info.isSelf() ? 0 : row.getChildCount());
        }
        return row;
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        int pad = dp(8);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void ui(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** One message row: the bubble on the sender's side, or a whole-row view. */
    private static final class Row extends LinearLayout implements ICustomMessageViewGroup {
        private final FrameLayout bubble;
        boolean drawn;

        Row(Context context, boolean self) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity((self ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bubble = new FrameLayout(context);
            bubble.setBackgroundColor(self ? 0xFFD6EAFF : 0xFFF0F0F0);
            addView(bubble, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            drawn = true;
            removeAllViews();
            setGravity(Gravity.CENTER);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageContentView(View view) {
            drawn = true;
            bubble.addView(view);
        }
    }
}

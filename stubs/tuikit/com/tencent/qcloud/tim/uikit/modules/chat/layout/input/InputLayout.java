// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the chat input: a text box, a send button, a voice button and a "more" panel of actions (photo and
// capture by default, then the app's). The fork's additions: while a ticket count is set, sending asks
// the app (ShowCostListener) instead of sending; voice, photo and capture messages are not available
// in the stand-in (no recorder or camera), their buttons only say so.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no emoji button or panel, unlike TUIKit's input, which offers one next to the text
 * box.
 */
public class InputLayout extends LinearLayout {
    /** Asked when the user sends while messages cost tickets. */
    public interface ShowCostListener {
        void onShowCost();
    }

    /** Takes the messages the user sends (set by the chat layout). */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final Button sendButton;
    private final Button moreButton;
    private final Button audioButton;
    private final LinearLayout morePanel;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    /**
     * TUIKit's "more" panel also has video recording and file actions by default, each with its
     * own disable switch; this stub has only photo and capture.
     */
    private final InputMoreActionUnit photoAction = new InputMoreActionUnit();
    private final InputMoreActionUnit captureAction = new InputMoreActionUnit();
    private boolean sendPhotoDisabled;
    private boolean captureDisabled;
    private boolean audioDisabled;
    private boolean moreDisabled;
    private int sendMsgTicketCount;
    private ShowCostListener showCostListener;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        audioButton = new Button(context);
        audioButton.setText(R.string.tuikit_audio);
        audioButton.setOnClickListener(v -> ToastUtil.toastShortMessage(getContext().getString(R.string.tuikit_media_unavailable)));
        input = new EditText(context);
        input.setHint(R.string.tuikit_input_hint);
        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setOnClickListener(v -> toggleMorePanel());
        sendButton = new Button(context);
        sendButton.setText(R.string.tuikit_send);
        sendButton.setOnClickListener(v -> send());
        bar.addView(audioButton);
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(moreButton);
        bar.addView(sendButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        photoAction.setIconResId(android.R.drawable.ic_menu_gallery);
        photoAction.setTitleId(R.string.tuikit_photo);
        photoAction.setOnClickListener(v -> ToastUtil.toastShortMessage(getContext().getString(R.string.tuikit_media_unavailable)));
        captureAction.setIconResId(android.R.drawable.ic_menu_camera);
        captureAction.setTitleId(R.string.tuikit_capture);
        captureAction.setOnClickListener(v -> ToastUtil.toastShortMessage(getContext().getString(R.string.tuikit_media_unavailable)));
        initDefault();
    }

    /** Back to the default actions (the app's added actions are dropped); disable settings stay. */
    public void initDefault() {
        actions.clear();
        if (!sendPhotoDisabled) actions.add(photoAction);
        if (!captureDisabled) actions.add(captureAction);
        refresh();
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setShowCostListener(ShowCostListener listener) {
        showCostListener = listener;
    }

    /** Tickets one message costs; while above 0 the send button calls the ShowCostListener instead. */
    public void setSendMsgTicketCount(int count) {
        sendMsgTicketCount = count;
    }

    public int getSendMsgTicketCount() {
        return sendMsgTicketCount;
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
        refresh();
    }

    /** Puts the action at {@code index} among all actions of the panel. */
    public void addAction(InputMoreActionUnit action, int index) {
        actions.add(Math.max(0, Math.min(index, actions.size())), action);
        refresh();
    }

    public List<InputMoreActionUnit> getActions() {
        return new ArrayList<>(actions);
    }

    public void disableSendPhotoAction(boolean disable) {
        sendPhotoDisabled = disable;
        toggle(photoAction, disable, 0);
    }

    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
        toggle(captureAction, disable, actions.contains(photoAction) ? 1 : 0);
    }

    public void disableAudioInput(boolean disable) {
        audioDisabled = disable;
        refresh();
    }

    public void disableMoreInput(boolean disable) {
        moreDisabled = disable;
        refresh();
    }

    public EditText getInputText() {
        return input;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Sends the typed text (what the send button does). */
    public void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        if (sendMsgTicketCount > 0) {
            if (showCostListener != null) showCostListener.onShowCost();
            return;
        }
        if (messageHandler != null) {
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            input.setText("");
        }
    }

    private void toggle(InputMoreActionUnit unit, boolean disable, int defaultIndex) {
        if (disable) actions.remove(unit);
        else if (!actions.contains(unit)) actions.add(Math.min(defaultIndex, actions.size()), unit);
        refresh();
    }

    private void toggleMorePanel() {
        setMorePanelShown(morePanel.getVisibility() != VISIBLE);
    }

    private void setMorePanelShown(boolean shown) {
        morePanel.setVisibility(shown && !moreDisabled ? VISIBLE : GONE);
    }

    private void refresh() {
        audioButton.setVisibility(audioDisabled ? GONE : VISIBLE);
        moreButton.setVisibility(moreDisabled ? GONE : VISIBLE);
        if (moreDisabled) morePanel.setVisibility(GONE);
        morePanel.removeAllViews();
        for (InputMoreActionUnit unit : actions) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            if (unit.getIconResId() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(unit.getIconResId());
                item.addView(icon);
            }
            if (unit.getTitleId() != 0) {
                TextView title = new TextView(getContext());
                title.setText(unit.getTitleId());
                item.addView(title);
            }
            item.setOnClickListener(v -> {
                setMorePanelShown(false);
                View.OnClickListener l = unit.getOnClickListener();
                if (l != null) l.onClick(v);
            });
            morePanel.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

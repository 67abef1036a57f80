package com.sellatra.develop.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyPublishActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.sellatra.develop.library.common.api.SPManager;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Jobs 13, 14, 17, 18 beyond MsgChatTest: journey card, paid unlock, group of three, chat menu, branches. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs in through the app's screens, waiting for the code screen (the first request of a run is slow). */
    private MainActivity signIn(String phone) throws Exception {
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        app.launch(Duration.ofSeconds(2));
        ((EditText) app.top.findViewById(R.id.signPhoneET)).setText(phone);
        app.top.findViewById(R.id.signPrivacyLv).performClick();
        app.top.findViewById(R.id.signTimerBtn).performClick();
        ((EditText) app.await(R.id.inputCodeET)).setText(app.backend.lastCode(phone));
        app.top.findViewById(R.id.signSubmitBtn).performClick();
        app.idle(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, app.top.getClass());
        return (MainActivity) app.top;
    }

    private void chat(String route, String chatId) throws Exception {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route).withString("chatId", chatId).navigation(app.top);
        app.settle();
    }

    /** Opens the "more" panel of the chat input and taps the action titled so. */
    private void more(String title) throws Exception {
        ChatLayout chat = app.top.findViewById(R.id.chatLayout);
        View panel = chat.getInputLayout();
        AppRun.find(panel, "+").performClick();
        ((View) AppRun.find(panel, title).getParent()).performClick(); // the action's item holds icon and title
        app.settle();
    }

    /** Hands the result of the screen on top back to the screen that asked for it. */
    private void returnTo(Activity caller) throws Exception {
        Activity callee = app.top;
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        app.top = caller;
        app.settle();
    }

    private static String custom(V2TIMMessage m) {
        return new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    @Test
    public void job13_journeyCardFromFriendChatThenReplyInMessagesTab() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        MainActivity main = signIn("13800000003");
        chat("/App/Chat", "1004");
        Activity chat = app.top;
        assertEquals(ChatActivity.class, chat.getClass());

        more("发布行程");
        assertEquals(JourneyPublishActivity.class, app.top.getClass());
        ((EditText) app.top.findViewById(R.id.journeyDestinationET)).setText("杭州");
        app.top.findViewById(R.id.journeyStartDateLV).performClick();
        app.top.findViewById(R.id.pickerConfirmTV).performClick();
        app.top.findViewById(R.id.journeyEndDateLV).performClick();
        app.top.findViewById(R.id.pickerConfirmTV).performClick();
        app.top.findViewById(R.id.journeySubmitTV).performClick();
        app.settle();
        returnTo(chat);

        // the card went to 1004 as a journey message and is drawn in the chat
        List<V2TIMMessage> got = IMStandIn.messages("1004", "c2c_1003");
        assertEquals(1, got.size());
        assertTrue(custom(got.get(0)), custom(got.get(0)).contains("\"msgType\":1") && custom(got.get(0)).contains("杭州"));
        TextView dest = chat.findViewById(R.id.journeyItemDestinationTV);
        assertEquals("杭州", dest.getText().toString());
        assertEquals("您已发起行程，等待对方同意", ((TextView) chat.findViewById(R.id.journeyItemTitleTV)).getText().toString());

        // leave the chat; 1004's reply shows in the messages tab with one unread
        chat.onBackPressed();
        app.top = main;
        IMStandIn.receiveText("1004", "1003", "好呀，一起去");
        main.findViewById(R.id.messageRv).performClick();
        app.settle();
        ConversationLayout list = main.findViewById(R.id.conversationLayout);
        List<ConversationInfo> convs = list.getConversations();
        assertEquals(1, convs.size());
        assertEquals("1004", convs.get(0).getId());
        assertEquals(1, convs.get(0).getUnRead());
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("好呀，一起去"));
    }
}

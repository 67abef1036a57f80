/*
 * Drives the app under Robolectric through AppRun. Each test signs in through the app's screens,
 * reaches a chat with ARouter or by tapping, feeds messages in through IMStandIn, and then checks
 * both the views and the messages IMStandIn recorded as sent. IMStandIn is reset before the AppRun
 * is built and again after it stops, so no friendship or message carries from one test into the
 * next. The tests cover three things: the counts and conversation list on the messages tab, a
 * friend chat's round trip, and the ticket lock on a verification chat compared with customer
 * service.
 */
package com.sellatra.develop.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Jobs 10 and 13: the messages tab with its counts and conversations; a chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class MsgChatTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the new AppRun so the app starts against empty IM state.
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        SignManager.Companion.getInstance().signOut(); // the signed-in state lives in a process-wide object
        app.stop();
        IMStandIn.reset();
    }

    /**
     * Routes to the given path with the chat id as the "chatId" extra, starting from whatever
     * screen is on top. It then idles two seconds so the new screen can load before any assertion
     * reads it.
     */
    private void go(String path, String chatId) throws Exception {
        ARouter.getInstance().build(path).withString("chatId", chatId).navigation(app.top);
        app.idle(Duration.ofSeconds(2));
    }

    @Test
    public void messagesTabShowsNoticeCountsAndAReceivedConversation() throws Exception {
        app.signIn("13800000001"); // 1001: liked by 1002, one unread system notice
        assertEquals(MainActivity.class, app.top.getClass());
        // Tapping this view switches the main screen to the messages tab, and the idle that
        // follows lets its counts load.
        app.top.findViewById(R.id.messageRv).performClick();
        app.idle(Duration.ofSeconds(2));

        View tab = app.top.getWindow().getDecorView();
        TextView likes = tab.findViewById(R.id.conversationLikeUnreadTV);
        TextView notices = tab.findViewById(R.id.conversationNotifyUnreadTV);
        assertEquals(View.VISIBLE, likes.getVisibility());
        // Both badges read 1 because of the data seeded for 1001: one like from 1002 and one
        // unread notice.
        assertEquals("1", likes.getText().toString());
        assertEquals("1", notices.getText().toString());

        // a message from 1002 arrives through the IM and shows as a conversation with its unread count
        IMStandIn.receiveText("1002", "1001", "周末一起去杭州吗");
        app.idle(Duration.ofSeconds(1));
        ConversationLayout list = tab.findViewById(R.id.conversationLayout);
        List<ConversationInfo> convs = list.getConversations();
        assertEquals(1, convs.size());
        assertEquals("1002", convs.get(0).getId());
        // The count is 1 because the message arrived while no chat with 1002 was open.
        assertEquals(1, convs.get(0).getUnRead());
        List<String> texts = AppRun.texts(list);
        // texts collects every visible string in the list, so this one check covers both the
        // preview text and the row's unread badge. The whole list is passed as the failure
        // message.
        assertTrue(texts.toString(), texts.contains("周末一起去杭州吗") && texts.contains("1"));
    }

    @Test
    public void friendChatSendsTextAndShowsTheReply() throws Exception {
        // The friendship is made before sign-in so the chat with 1004 opens as a friend chat and
        // not as a verification chat.
        IMStandIn.makeFriends("1003", "1004");
        app.signIn("13800000003");
        go("/App/Chat", "1004");
        assertEquals(ChatActivity.class, app.top.getClass());
        ChatLayout chat = app.top.findViewById(R.id.chatLayout);
        // 1003 messages free of tickets: no lock
        assertEquals(View.GONE, app.top.findViewById(R.id.lockLayout).getVisibility());

        chat.getInputLayout().getInputText().setText("你好呀");
        chat.getInputLayout().getSendButton().performClick();
        app.idle(Duration.ofSeconds(1));
        // The sent text must appear exactly once in what IMStandIn holds for 1004 under the
        // conversation c2c_1003.
        List<V2TIMMessage> got = IMStandIn.messages("1004", "c2c_1003");
        assertEquals(1, got.size());
        assertEquals("你好呀", got.get(0).getTextElem().getText());

        IMStandIn.receiveText("1004", "1003", "你好，很高兴认识你");
        app.idle(Duration.ofSeconds(1));
        List<MessageInfo> shown = chat.getMessageLayout().getMessages();
        // Two rows: the text sent above at index 0 and the reply at index 1, whose text is read
        // from its extra.
        assertEquals(2, shown.size());
        assertEquals("你好，很高兴认识你", String.valueOf(shown.get(1).getExtra()));
    }

    @Test
    public void verificationChatLockedWithoutTicketsCustomerServiceNeverLocked() throws Exception {
        app.signIn("13800000004"); // 1004: no tickets, no VIP, messages cost tickets
        go("/App/ChatVerify", "1003");
        // The lock shows for 1004 here, unlike the friend chat in the previous test.
        assertEquals(View.VISIBLE, app.top.findViewById(R.id.lockLayout).getVisibility());
        ChatLayout chat = app.top.findViewById(R.id.chatLayout);
        chat.getInputLayout().getInputText().setText("你好");
        chat.getInputLayout().getSendButton().performClick();
        app.idle(Duration.ofSeconds(1));
        assertTrue(IMStandIn.messages("1003", "c2c_1004").isEmpty()); // the gate holds: nothing sent
        // Instead of sending, the app shows a dialog. It is dismissed so it does not sit over the
        // next screen.
        assertTrue(app.dialog() != null);
        app.dialog().dismiss();

        // This is the same signed-in user with the same lack of tickets, but this route must leave
        // the chat unlocked and deliver the message.
        go("/App/CustomerService", "7748");
        assertEquals(View.GONE, app.top.findViewById(R.id.lockLayout).getVisibility());
        // The chat layout is looked up again because a new screen is now on top.
        chat = app.top.findViewById(R.id.chatLayout);
        chat.getInputLayout().getInputText().setText("请问怎么开通VIP");
        chat.getInputLayout().getSendButton().performClick();
        app.idle(Duration.ofSeconds(1));
        assertEquals(1, IMStandIn.messages("7748", "c2c_1004").size());
    }
}

/*
 * Exercises the chat screens against the IM held in IMStandIn and the backend in AppRun. setUp
 * clears IMStandIn's static state before building a new AppRun, because friends, profiles and
 * message stores there outlive a single test. Each test seeds friendships or incoming messages
 * first, signs in through the app, and opens a chat by ARouter route with a chatId extra. It then
 * drives the input's "more" panel, the top-right popup menu, sending, and results handed back from
 * child screens. Messages are checked per user and conversation key, "c2c_<peer>" or "group_<id>",
 * from that user's side. Child screens are finished by hand and app.top reassigned, because every
 * helper acts on app.top.
 */
package com.sellatra.develop.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyPublishActivity;
import com.sellatra.develop.app.ui.wallet.FreeTicketActivity;
import com.sellatra.develop.app.ui.feedback.ReportActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatCustomerActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatGroupActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatVerifyActivity;
import com.sellatra.develop.app.ui.main.msg.contact.ContactSelectActivity;
import com.sellatra.develop.app.ui.main.msg.contact.MemberListActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMFriendCheckInfo;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Jobs 13, 14, 17, 18 beyond MsgChatTest: journey card, paid unlock, group of three, chat menu, branches. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * A new AppRun per test, stopped in tearDown.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // The IM store is cleared before the run starts, so friends and messages seeded by an
        // earlier test are gone.
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs in through the app's screens, on to the main screen. */
    private MainActivity signIn(String phone) throws Exception {
        app.signIn(phone);
        // Fails at once if sign-in ends on any screen other than MainActivity.
        assertEquals(MainActivity.class, app.top.getClass());
        return (MainActivity) app.top;
    }

    private void chat(String route, String chatId) throws Exception {
        // Navigates from the current top screen's context with the chatId extra, then settles so
        // the chat screen is on top.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route).withString("chatId", chatId).navigation(app.top);
        app.settle();
    }

    /** Opens the "more" panel of the chat input and taps the action titled so. */
    private void more(String title) throws Exception {
        ChatLayout chat = app.top.findViewById(R.id.chatLayout);
        View panel = chat.getInputLayout();
        // Looks only inside the input layout; a missing "+" or title makes find return null and
        // the click then throws, failing the test.
        AppRun.find(panel, "+").performClick();
        ((View) AppRun.find(panel, title).getParent()).performClick(); // the action's item holds icon and title
        app.settle();
    }

    /** 小雨 (1001) turns her chat with 1002 into a trip group with 1005 (桃子), and is its owner. */
    private ChatGroupActivity groupOfThree() throws Exception {
        // Friendships and the profile must exist before sign-in, so the contact picker lists 1005
        // by nickname.
        IMStandIn.makeFriends("1001", "1002");
        IMStandIn.makeFriends("1001", "1005");
        IMStandIn.setProfile("1005", "桃子", null);
        signIn("13800000001"); // 小雨
        chat("/App/Chat", "1002");
        Activity chat = app.top;
        // The group action opens ContactSelectActivity; tapping the contact finishes it with a
        // result.
        more("行程群聊");
        assertEquals(ContactSelectActivity.class, app.top.getClass());
        AppRun.find(app.top.getWindow().getDecorView(), "桃子").performClick();
        // The chat gets the picker's result and creates the group, and the group screen ends on
        // top.
        returnTo(chat);
        assertEquals(ChatGroupActivity.class, app.top.getClass());
        return (ChatGroupActivity) app.top;
    }

    /** Hands the result of the screen on top back to the screen that asked for it. */
    private void returnTo(Activity caller) throws Exception {
        Activity callee = app.top;
        // The callee must already be finishing, or its result would not be final.
        assertTrue(callee.isFinishing());
        // Delivers the callee's result code and data to the caller as its activity result, using
        // the callee's intent as the request.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        app.top = caller;
        app.settle();
    }


    /** Opens the chat screen's top-right menu and taps the item titled so. */
    private void menu(String item) throws Exception {
        app.top.findViewById(R.id.vmTopBarEndIconBtn).performClick();
        // Takes the popup window the application showed last, which is the menu just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = AppRun.find(pop.getContentView(), item);
        // A missing item fails with every text in the popup listed.
        if (v == null) throw new AssertionError("no menu item " + item + " in " + AppRun.texts(pop.getContentView()));
        v.performClick();
        app.settle();
    }

    /** Pauses and resumes the screen, as when the user comes back to it from another one. */
    private static void comeBack(Activity a) {
        // Pause then resume without a stop, enough to run the screen's onResume refresh again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    private static int lock(Activity a) {
        // VISIBLE means the chat is locked; GONE means it is open.
        return a.findViewById(R.id.lockLayout).getVisibility();
    }

    private void send(String text) throws Exception {
        ChatLayout chat = app.top.findViewById(R.id.chatLayout);
        chat.getInputLayout().getInputText().setText(text);
        // Text is set first and sent by clicking the send button, the same way a user does, then
        // pending work is settled.
        chat.getInputLayout().getSendButton().performClick();
        app.settle();
    }

    /** The nearest view up the tree that takes clicks. */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Runs the app until the top screen shows the text, for at most five seconds of app time. */
    private View waitText(String text) throws Exception {
        // Up to 50 rounds of 100 ms of app time; it checks before idling, so text already shown
        // returns at once.
        for (int i = 0; i < 50; i++) {
            View v = AppRun.find(app.top.getWindow().getDecorView(), text);
            if (v != null) return v;
            app.idle(Duration.ofMillis(100));
        }
        throw new AssertionError("no " + text + " in " + AppRun.texts(app.top.getWindow().getDecorView()));
    }

    /** The IM's friend check, as the signed-in client asks it. */
    private static int relation(String other) {
        // A one-element array lets the anonymous callback write the result; it stays -1 if onError
        // runs or onSuccess has not run by the time checkFriend returns.
        int[] type = {-1};
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(other), V2TIMFriendCheckInfo.V2TIM_FRIEND_CHECK_TYPE_BOTH,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override public void onSuccess(List<V2TIMFriendCheckResult> r) { type[0] = r.get(0).getResultType(); }
                    @Override public void onError(int code, String desc) { }
                });
        return type[0];
    }

    private static String custom(V2TIMMessage m) {
        // The custom element's payload, read as UTF-8 JSON text.
        return new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    @Test
    public void job13_journeyCardFromFriendChatThenReplyInMessagesTab() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        MainActivity main = signIn("13800000003");
        // With both sides as friends, the plain chat route opens ChatActivity.
        chat("/App/Chat", "1004");
        Activity chat = app.top;
        assertEquals(ChatActivity.class, chat.getClass());

        more("发布行程");
        assertEquals(JourneyPublishActivity.class, app.top.getClass());
        ((EditText) app.top.findViewById(R.id.journeyDestinationET)).setText("杭州");
        // Each date picker is opened and confirmed at its default date.
        app.top.findViewById(R.id.journeyStartDateLV).performClick();
        app.top.findViewById(R.id.pickerConfirmTV).performClick();
        app.top.findViewById(R.id.journeyEndDateLV).performClick();
        app.top.findViewById(R.id.pickerConfirmTV).performClick();
        app.top.findViewById(R.id.journeySubmitTV).performClick();
        app.settle();
        // The publish screen's result reaches the chat, which sends the journey card to 1004.
        returnTo(chat);

        // the card went to 1004 as a journey message and is drawn in the chat
        List<V2TIMMessage> got = IMStandIn.messages("1004", "c2c_1003");
        // Read from 1004's side: exactly one journey message naming the destination.
        assertEquals(1, got.size());
        assertTrue(custom(got.get(0)), custom(got.get(0)).contains("\"msgType\":1") && custom(got.get(0)).contains("杭州"));
        TextView dest = chat.findViewById(R.id.journeyItemDestinationTV);
        assertEquals("杭州", dest.getText().toString());
        assertEquals("您已发起行程，等待对方同意", ((TextView) chat.findViewById(R.id.journeyItemTitleTV)).getText().toString());

        // the card opens the journeys; editing the journey there puts a system message into the chat
        clickable(dest).performClick();
        app.settle();
        Activity journeys = app.top;
        // The list loads its journeys asynchronously, so the edit action is waited for.
        waitText("修改行程").performClick();
        app.settle();
        ((EditText) app.top.findViewById(R.id.journeyDestinationET)).setText("苏州");
        app.top.findViewById(R.id.journeySubmitTV).performClick();
        app.settle();
        // Submitting finishes the editor; the list is finished by hand and app.top reset to the
        // chat.
        assertTrue(app.top.isFinishing());
        journeys.finish();
        app.top = chat;
        got = IMStandIn.messages("1004", "c2c_1003");
        assertEquals(2, got.size());
        // The edit adds a second message, a system notice naming the editor, both sent to 1004 and
        // drawn in the chat.
        assertTrue(custom(got.get(1)), custom(got.get(1)).contains("\"msgType\":3") && custom(got.get(1)).contains("[Luna]编辑了行程"));
        assertEquals("[Luna]编辑了行程", ((TextView) chat.findViewById(R.id.systemNotifyTV)).getText().toString());

        // leave the chat; 1004's reply shows in the messages tab with one unread
        chat.onBackPressed();
        // Back closed the chat, so app.top is reset to Main by hand.
        app.top = main;
        // The reply arrives after leaving the chat, so it counts as unread.
        IMStandIn.receiveText("1004", "1003", "好呀，一起去");
        main.findViewById(R.id.messageRv).performClick();
        app.settle();
        ConversationLayout list = main.findViewById(R.id.conversationLayout);
        ConversationInfo conv = null;
        for (ConversationInfo c : list.getConversations()) if (c.getId().equals("1004")) conv = c;
        assertTrue(conv != null && !conv.isGroup());
        // Only the conversation with 1004 is listed, with one unread message and the reply text.
        assertEquals(1, list.getConversations().size());
        assertEquals(1, conv.getUnRead());
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("好呀，一起去"));
    }

    @Test
    public void job14_verificationChatUnlockedWithTicketsBoughtAndPaid() throws Exception {
        signIn("13800000006"); // 1006: male, no tickets, no VIP: a message costs 2 tickets
        chat("/App/ChatVerify", "1002"); // 1002: never signed in here, so offline
        Activity verify = app.top;
        assertEquals(ChatVerifyActivity.class, verify.getClass());
        // The verification chat starts locked.
        assertEquals(View.VISIBLE, lock(verify));

        // buy 30 tickets: the order stays unpaid until the test pays it, then WeChat answers
        app.go("/App/account");
        Activity account = app.top;
        account.findViewById(R.id.topUpTv).performClick();
        ((RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        assertTrue(app.backend.markPaid(app.backend.lastOrderId()));
        app.wechatAnswers(0);
        app.top.finish();
        account.finish();
        app.top = verify;
        // Coming back runs the screen's resume refresh, which reads the new ticket count.
        comeBack(verify);
        app.settle();
        assertEquals(View.VISIBLE, lock(verify)); // bought, not yet spent: still locked

        send("你好，可以认识一下吗");
        // The first send is held back: nothing reaches 1002, and a dialog asks to spend 2 tickets.
        assertTrue(IMStandIn.messages("1002", "c2c_1006").isEmpty());
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).contains("将消耗 2 张机票解锁私信，是否继续？"));
        app.click("确定");
        // Confirming spends the tickets and removes the lock.
        assertEquals(View.GONE, lock(verify));
        // The held-back text is not sent later by itself, so it is sent again; 1002 then has
        // exactly one message.
        send("你好，可以认识一下吗");
        List<V2TIMMessage> got = IMStandIn.messages("1002", "c2c_1006");
        assertEquals(1, got.size());
        assertEquals("你好，可以认识一下吗", got.get(0).getTextElem().getText());

        // unlocked, "online verify" with an offline peer: the verify request goes as text and a dialog says so
        more("在线验证");
        // The verify request goes as a second text message, and the dialog reports the peer
        // offline.
        got = IMStandIn.messages("1002", "c2c_1006");
        assertEquals(2, got.size());
        assertEquals("你好,我想和你视频认证，期待回复呀！", got.get(1).getTextElem().getText());
        assertTrue(AppRun.texts(app.screen()).contains("对方离线，无法进行在线验证"));
        app.dialog().dismiss();

        // 1002's offline verification video arrives: drawn as a video card, viewable only after sending one's own
        IMStandIn.receiveCustom("1002", "1006", "{\"msgType\":2,\"msgData\":{\"id\":\"V1\",\"url\":\""
                + app.backend.baseUrl() + "files/v1.mp4\",\"createrUid\":\"1002\",\"receiverUid\":\"1006\"}}");
        // Settling lets the incoming custom message be drawn as a video card with a cover view.
        app.settle();
        View cover = verify.findViewById(R.id.mediaCoverIV);
        assertTrue(cover != null);
        clickable(cover).performClick();
        app.settle();
        // Tapping the cover only toasts, since this user has sent no offline video.
        assertEquals("您还未发送离线视频，无法查看对方的离线视频", AppRun.lastToast());
    }

    @Test
    public void job17_groupOfThreeFromFriendChatMembersAndQuit() throws Exception {
        ChatGroupActivity group = groupOfThree();
        String groupId = group.chatId;
        // The group id ends with the two chat parties' ids; its prefix is not checked.
        assertTrue(groupId, groupId.endsWith("-1001-1002"));
        // The title joins the three members' nicknames in order.
        assertEquals("小雨、阿杰、桃子", ((TextView) group.findViewById(R.id.vmTopBarTitleTV)).getText().toString());
        send("大家好");
        // One send reaches both other members' group conversations.
        assertEquals(1, IMStandIn.messages("1005", "group_" + groupId).size());
        assertEquals(1, IMStandIn.messages("1002", "group_" + groupId).size());

        menu("查看群成员");
        assertEquals(MemberListActivity.class, app.top.getClass());
        // The member list holds all three members.
        assertEquals(3, ((RecyclerView) app.top.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        app.top.finish();
        app.top = group;

        menu("退出群聊");
        // Quitting finishes the group screen and removes the owner's group conversation.
        assertTrue(group.isFinishing());
        assertTrue(IMStandIn.conversation("1001", "group_" + groupId) == null);
        IMStandIn.receiveGroup("1002", groupId, V2TIMManager.getMessageManager().createTextMessage("人呢"));
        // A later group message reaches 1005 but brings no conversation back for the member who
        // quit.
        assertEquals(2, IMStandIn.messages("1005", "group_" + groupId).size()); // the two left still talk
        assertTrue(IMStandIn.conversation("1001", "group_" + groupId) == null);
    }

    @Test
    public void job17_theGroupOwnerDissolvesTheGroupForEveryone() throws Exception {
        ChatGroupActivity group = groupOfThree();
        String groupId = group.chatId;

        menu("解散群聊");
        assertTrue(group.isFinishing());
        assertTrue(IMStandIn.conversation("1001", "group_" + groupId) == null);
        // After dissolving, a member's send to the group returns the non-zero code 10010 instead
        // of 0.
        assertEquals(10010, IMStandIn.receiveGroup("1002", groupId, V2TIMManager.getMessageManager().createTextMessage("人呢")));
    }

    @Test
    public void job13_chatMenuBlacklistClearHistoryReportAndNoLongerLike() throws Exception {
        IMStandIn.makeFriends("1005", "1006");
        // 1006 writes to 1005 before sign-in, so the chat opens with one message.
        IMStandIn.receiveText("1006", "1005", "在吗");
        MainActivity main = signIn("13800000005");
        chat("/App/Chat", "1006");
        Activity chat = app.top;
        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        assertEquals(1, layout.getMessageLayout().getMessages().size());

        menu("加入黑名单");
        app.click("确定");
        assertEquals(20007, IMStandIn.receiveText("1006", "1005", "为什么不回我")); // refused by the IM
        menu("移除黑名单");
        app.click("确定");
        // After removal from the blacklist, 1006's sends are delivered again with 0.
        assertEquals(0, IMStandIn.receiveText("1006", "1005", "还在吗"));

        menu("删除聊天记录");
        app.click("确定");
        for (int i = 0; i < 10 && !IMStandIn.messages("1005", "c2c_1006").isEmpty(); i++) app.settle();
        // One more settle after the polling loop, so the layout also takes in the cleared history.
        app.settle();
        assertTrue(IMStandIn.messages("1005", "c2c_1006").isEmpty());
        // Both the IM store and the drawn list are empty after clearing.
        assertTrue(layout.getMessageLayout().getMessages().isEmpty());

        menu("匿名举报");
        assertEquals(ReportActivity.class, app.top.getClass());
        // The picker is confirmed at its default reason before content is typed.
        app.top.findViewById(R.id.reportPickerOKTV).performClick();
        ((EditText) app.top.findViewById(R.id.reportContentET)).setText("发广告");
        app.top.findViewById(R.id.reportSubmitTV).performClick();
        app.settle();
        assertEquals("举报成功", AppRun.lastToast());
        assertTrue(app.top.isFinishing());
        app.top = chat;
        List<V2TIMMessage> local = IMStandIn.messages("1005", "c2c_1006");
        assertEquals(1, local.size());
        // The report adds a single system notice to 1005's own store.
        assertTrue(custom(local.get(0)), custom(local.get(0)).contains("\"msgType\":3") && custom(local.get(0)).contains("您已举报该用户"));
        // 1006's side is untouched by the history clear and by the notice.
        assertEquals(3, IMStandIn.messages("1006", "c2c_1005").size()); // a local note: never sent to 1006
        chat.finish();
        app.top = main;
        chat("/App/Chat", "1006"); // the note shows when the chat is opened again
        chat = app.top;
        // The notice is kept and drawn again when the chat is reopened.
        assertEquals("您已举报该用户，平台人员会进行核实，谢谢您的配合", ((TextView) chat.findViewById(R.id.systemNotifyTV)).getText().toString());

        menu("不再喜欢");
        app.click("确定");
        for (int i = 0; i < 10 && !chat.isFinishing(); i++) app.settle(); // the delete goes through the backend in real time
        // Confirming the unlike finishes the chat after the backend call returns.
        assertTrue(chat.isFinishing());
        assertEquals("好友已删除", AppRun.lastToast());
        assertTrue(IMStandIn.conversation("1005", "c2c_1006") == null);
        // The friend check from 1005's client finds no relation.
        assertEquals(V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE, relation("1006")); // gone on both sides
    }

    /** A conversation row of the messages tab, by its title. */
    private static View row(Activity main, String title) {
        // Goes up two parents from the title's text view to the row that takes the click.
        return (View) AppRun.find(main.findViewById(R.id.conversationLayout), title).getParent().getParent();
    }

    @Test
    public void lockAndFriendCheckBranchesCustomerServiceNeverLocked() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        // Both messages are received before sign-in, so the messages tab lists both conversations.
        IMStandIn.receiveText("1003", "1004", "晚上好");
        IMStandIn.receiveText("1005", "1004", "你好呀");
        MainActivity main = signIn("13800000004"); // 1004: male, no tickets, no VIP
        main.findViewById(R.id.messageRv).performClick();
        app.settle();

        // the friend check: a two-way IM friend's conversation opens the friend chat...
        row(main, "1003").performClick();
        app.settle();
        // A two-way friendship sends the row to ChatActivity.
        assertEquals(ChatActivity.class, app.top.getClass());
        Activity chat = app.top;
        // ...which is locked all the same (no tickets): sending offers VIP or free tickets and sends nothing
        assertEquals(View.VISIBLE, lock(chat));
        send("在的");
        // Only the one received message is in the store, so the locked send went nowhere.
        assertEquals(1, IMStandIn.messages("1003", "c2c_1004").size());
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).contains("成为VIP"));
        app.click("获得免费机票");
        // The offer's free-tickets button opens FreeTicketActivity.
        assertEquals(FreeTicketActivity.class, app.top.getClass());
        app.top.finish();
        chat.finish();
        app.top = main;

        // anyone else's conversation opens the verification chat, locked; its verify actions meet the same gate
        row(main, "1005").performClick();
        app.settle();
        // Without that friendship the row opens ChatVerifyActivity instead.
        assertEquals(ChatVerifyActivity.class, app.top.getClass());
        Activity verify = app.top;
        assertEquals(View.VISIBLE, lock(verify));
        more("在线验证");
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).contains("成为VIP"));
        app.dialog().dismiss();
        // The verify action sent nothing either.
        assertEquals(1, IMStandIn.messages("1005", "c2c_1004").size());
        verify.finish();
        app.top = main;

        // customer service, from the Mine tab: never locked, also after coming back, and no "more" actions
        main.findViewById(R.id.mineRv).performClick();
        app.settle();
        main.findViewById(R.id.mineCustomerService).performClick();
        app.settle();
        // The Mine tab's customer-service entry opens ChatCustomerActivity.
        assertEquals(ChatCustomerActivity.class, app.top.getClass());
        Activity service = app.top;
        assertEquals("在线客服", ((TextView) service.findViewById(R.id.vmTopBarTitleTV)).getText().toString());
        // The customer-service user was found, since no "user does not exist" toast was shown.
        assertTrue(AppRun.lastToast(), !"用户不存在".equals(AppRun.lastToast()));
        assertEquals(View.GONE, lock(service));
        comeBack(service);
        app.settle();
        // The chat stays open after a pause and resume, when the lock check runs again.
        assertEquals(View.GONE, lock(service));
        ChatLayout layout = service.findViewById(R.id.chatLayout);
        // The input has no "+" button, so there are no "more" actions.
        assertTrue(AppRun.find(layout.getInputLayout(), "+") == null);
        send("请问怎么联系客服");
        // The message is delivered to the service account 7748.
        assertEquals(1, IMStandIn.messages("7748", "c2c_1004").size());
    }
}

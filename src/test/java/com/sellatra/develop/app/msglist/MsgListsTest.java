/*
 * Drives the messages tab end to end under Robolectric: each test signs in through AppRun, taps
 * tab shortcuts, rows and avatars, then checks which screen opened with which intent extras, the
 * unread badges and the paged list sizes. The http and login helpers reach app.backend directly,
 * acting as other users' devices to create likes, matches and announcements. IMStandIn is reset
 * before each test and holds the IM side: friendships, profiles, the blacklist and incoming
 * messages. crowdFor1006 seeds backend data only on its first call, so the badge numbers that
 * job11 and job12 assert come from that one seeding.
 */
package com.sellatra.develop.app.msglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drakeet.multitype.MultiTypeAdapter;
import com.sellatra.develop.app.request.bean.Announcement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.announcement.AnnouncementDetailActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatGroupActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatVerifyActivity;
import com.sellatra.develop.app.ui.main.msg.contact.BlackListActivity;
import com.sellatra.develop.app.ui.main.msg.contact.ContactSelectActivity;
import com.sellatra.develop.app.ui.main.msg.match.FansListActivity;
import com.sellatra.develop.app.ui.main.msg.match.MatchListActivity;
import com.sellatra.develop.app.ui.main.msg.notify.NotifyListActivity;
import com.sellatra.develop.app.ui.main.msg.announcement.AnnouncementActivity;
import com.sellatra.develop.app.ui.info.UserDetailActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Jobs 10-12: the messages tab's banner and conversations, friends, blacklist, contact picker; match, fans, notice and announcement lists. */
@RunWith(RobolectricTestRunner.class)
public class MsgListsTest {
    /**
     * A fresh AppRun per test; its top field is the screen the helpers act on, and back()
     * reassigns it by hand.
     */
    private AppRun app;
    /**
     * The main screen from the last sign-in, which back(main) and backToCounts return to.
     */
    private Activity main;
    /** The backend lives for the whole class: the crowd is made once. */
    private static boolean crowded;

    /**
     * IMStandIn is reset before the new AppRun is built, so friendships, profiles and messages
     * from one test do not reach the next.
     */
    @Before
    public void setUp() throws Exception {
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs in through the app's screens and opens the messages tab, closing the first-run dialog the main screen shows. */
    private View messagesTab(String phone) throws Exception {
        // signIn's top is the main screen; keeping it lets later steps come back to it after other
        // screens open.
        main = app.signIn(phone).top;
        // The dialog is dismissed only when one is showing, so sign-ins that show none also pass.
        if (app.dialog() != null) app.dialog().dismiss();
        // settle lets the tab's loads and posted UI work finish before any of its views are read.
        main.findViewById(R.id.messageRv).performClick();
        app.settle();
        // The decor view lets lookups reach every view in the main window, including the tab's
        // lists and badges.
        return main.getWindow().getDecorView();
    }

    /** Taps a shortcut or row and returns the screen it opened. */
    private Activity open(View v) throws Exception {
        v.performClick();
        app.settle();
        // The result is whatever app.top is after settling, so a tap that opens nothing returns
        // the same screen; job12 relies on this for the type-1 announcement.
        return app.top;
    }

    /** Back on the main screen, the "消息" sub-tab reloads the counts. */
    private void backToCounts() throws Exception {
        // The top screen is finished first, then the conversation sub-tab is tapped, because that
        // tap reloads the counts the tests then read.
        back(main);
        main.findViewById(R.id.msgConversationTabTV).performClick();
        app.settle();
    }

    /** Leaves the top screen for the one under it. */
    private void back(Activity under) throws Exception {
        // Nothing checks that `under` was really beneath the finished screen; callers must pass
        // the right one.
        app.top.finish();
        app.top = under;
        app.settle();
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Climbs from the view showing the text to the first ancestor with a click listener, so the
     * tap reaches the row's handler rather than an inner TextView; a text with no clickable
     * ancestor ends in an exception, not a null.
     */
    private static View rowOf(View list, String text) {
        View v = AppRun.find(list, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private void loadMore(Activity a) throws Exception {
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        app.settle();
    }

    private void refresh(Activity a) throws Exception {
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        app.settle();
    }

    /** A request to the backend as any user (the token of another user's device, or none). */
    private JsonObject http(String method, String path, String form, String token) throws Exception {
        // GET carries the form in the query string and POST in the body; a GET with an empty form
        // still ends in "?".
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.baseUrl() + path + (method.equals("GET") ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        // A null token sends no Authorization header, as the SMS-code and token requests need.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        // A status of 400 or above makes getInputStream throw IOException instead of returning the
        // envelope.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** A user's device signs in by SMS code; returns the token's data (token, userId). */
    private JsonObject login(String mobile) throws Exception {
        // Asking for a code first makes the backend record one, which lastCode reads back for the
        // token request.
        http("POST", "mrhs-admin/getsmscode", "mobile=" + mobile, null);
        // Only the envelope's data object is kept; callers read its token and userId.
        return http("POST", "mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1&mobile="
                + mobile + "&verifyCode=" + app.backend.lastCode(mobile), null).getAsJsonObject("data");
    }

    /**
     * 43 new users like 1006 (老周), one by one: the first has no nickname, 粉丝1..21 stay fans, 配对22..42 are
     * liked back by 1006 (a match each, with its notice); 22 announcements are published. Lists page by 20.
     */
    private void crowdFor1006() throws Exception {
        if (crowded) return;
        // Set before seeding, so any later call in this class returns at once.
        crowded = true;
        // 1006's own token, used below to like users back.
        String me = login("13800000006").get("token").getAsString();
        String[] ids = new String[43];
        for (int i = 0; i < 43; i++) {
            // The index padded to four digits keeps all 43 numbers distinct, e.g. 7 gives 0007.
            JsonObject t = login("1390000" + String.format("%04d", i));
            String token = t.get("token").getAsString();
            ids[i] = t.get("userId").getAsString();
            // Index 0 keeps no nickname; 1..21 become 粉丝1..粉丝21 and 22..42 become 配对22..配对42.
            if (i > 0) http("POST", "mrhs-ums/members/addFillUserinfo", "nickname=" + (i <= 21 ? "粉丝" : "配对") + i, token);
            // Each of the 43 users likes 1006.
            http("POST", "mrhs-admin/handlelike", "hisId=1006&opt=1", token);
            Thread.sleep(2); // distinct times: the lists are newest first
        }
        // Liking back 22..42 makes 21 matches, which gives the "21" match and notice badges; 43
        // likes minus 21 matched leaves the "22" like badge.
        for (int i = 22; i < 43; i++) {
            http("POST", "mrhs-admin/handlelike", "hisId=" + ids[i] + "&opt=1", me);
            Thread.sleep(2);
        }
        // i % 3 + 1 cycles the show type: i=0 gives 1, i=1 gives 2, i=2 gives 3, then repeats.
        for (int i = 0; i < 22; i++) app.backend.announce("公告" + i, i % 3 + 1, "<p>第" + i + "条公告</p>");
    }

    @Test
    public void job10_bannerAndConversationsOpenChatAsGoChatDecides() throws Exception {
        // Only 1002 is 1001's friend; 1005 is not, which decides the chat screen each conversation
        // opens.
        IMStandIn.makeFriends("1001", "1002");
        View tab = messagesTab("13800000001");

        // the ad of position 3 in the banner; its page opens the ad's link
        assertEquals(View.VISIBLE, tab.findViewById(R.id.conversationADSRL).getVisibility());
        Banner<?, ?> banner = tab.findViewById(R.id.conversationBanner);
        assertEquals(1, banner.getRealCount());
        RecyclerView.Adapter<RecyclerView.ViewHolder> ads = (RecyclerView.Adapter<RecyclerView.ViewHolder>) banner.getAdapter();
        // A page holder is created and bound by hand to get a page view whose click runs the ad's
        // listener.
        RecyclerView.ViewHolder page = ads.onCreateViewHolder((ViewGroup) banner.getViewPager2().getChildAt(0), 0);
        ads.onBindViewHolder(page, 1);
        page.itemView.performClick();
        // Reads the intent the click started without the test having to launch it.
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.backend.baseUrl() + "files/ad1.png", web.getDataString());

        // a friend's and a stranger's message: a friend's conversation opens the chat, a stranger's the verification chat
        IMStandIn.receiveText("1002", "1001", "明天出发吗");
        IMStandIn.receiveText("1005", "1001", "你好，想认识一下");
        // Settling lets the incoming messages reach the conversation list before its texts are
        // read.
        app.settle();
        View convs = tab.findViewById(R.id.conversationLayout);
        assertTrue(AppRun.texts(convs).containsAll(Arrays.asList("明天出发吗", "你好，想认识一下")));
        Activity chat = open(rowOf(convs, "明天出发吗"));
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("1002", chat.getIntent().getStringExtra("chatId"));
        // Back on main first, because the second row lives in main's window.
        back(main);
        Activity verify = open(rowOf(convs, "你好，想认识一下"));
        assertEquals(ChatVerifyActivity.class, verify.getClass());
        assertEquals("1005", verify.getIntent().getStringExtra("chatId"));
    }

    @Test
    public void job10_friendsBlacklistAndContactPickerNamingTheGroup() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        IMStandIn.makeFriends("1003", "1002");
        // Profiles set before sign-in; 1005 gets a name but is no friend and is blacklisted below.
        IMStandIn.setProfile("1004", "大海", "");
        IMStandIn.setProfile("1002", "阿杰", "");
        IMStandIn.setProfile("1005", "桃子", "");
        View tab = messagesTab("13800000003");
        // Blacklisted through the IM manager after sign-in, with no callback.
        V2TIMManager.getFriendshipManager().addToBlackList(Arrays.asList("1005"), null);
        IMStandIn.makeFriends("1003", "1006"); // added now, with no nickname in the IM: listed by id

        main.findViewById(R.id.msgFriendTabTV).performClick();
        app.settle();
        View friends = tab.findViewById(R.id.contactLayout);
        assertTrue(AppRun.texts(friends).containsAll(Arrays.asList("大海", "阿杰", "1006")));
        Activity profile = open(AppRun.find(friends, "大海"));
        assertEquals(UserDetailActivity.class, profile.getClass());
        assertEquals("1004", profile.getIntent().getStringExtra("userId"));
        // The type extra differs by entry point: 3 from friends, 9 from the blacklist, 2 from
        // matches, 4 from fans.
        assertEquals(3, profile.getIntent().getIntExtra("type", 0));
        back(main);

        Activity black = open(tab.findViewById(R.id.friendToBlackCL));
        assertEquals(BlackListActivity.class, black.getClass());
        assertTrue(AppRun.texts(black.getWindow().getDecorView()).contains("桃子"));
        profile = open(AppRun.find(black.getWindow().getDecorView(), "桃子"));
        assertEquals("1005", profile.getIntent().getStringExtra("userId"));
        assertEquals(9, profile.getIntent().getIntExtra("type", 0));
        back(main);

        // from the chat with 大海, "行程群聊" picks a friend: the group is named after the three
        ARouter.getInstance().build("/App/Chat").withString("chatId", "1004").navigation();
        app.settle();
        Activity chat = app.top;
        assertEquals(ChatActivity.class, chat.getClass());
        // The journey-group action's listener is called directly; if no action has that title, the
        // picker check below fails.
        for (InputMoreActionUnit u : ((ChatLayout) chat.findViewById(R.id.chatLayout)).getInputLayout().getActions()) {
            if (u.getTitleId() == R.string.journey_group) u.getOnClickListener().onClick(chat.getWindow().getDecorView());
        }
        app.settle();
        Activity picker = app.top;
        assertEquals(ContactSelectActivity.class, picker.getClass());
        AppRun.find(picker.getWindow().getDecorView(), "阿杰").performClick();
        // Picking one contact finishes the picker at once.
        assertTrue(picker.isFinishing());
        Intent picked = Shadows.shadowOf(picker).getResultIntent();
        app.top = chat;
        // receiveResult matches the picker's result to chat's startActivityForResult through the
        // picker's own intent; app.top is set to chat first so the screen the result opens is
        // tracked from there.
        Shadows.shadowOf(chat).receiveResult(picker.getIntent(), Activity.RESULT_OK, picked);
        app.settle();
        assertEquals(ChatGroupActivity.class, app.top.getClass());
        // The name joins the signed-in user's name, then 大海 and 阿杰, with "、".
        assertEquals("Luna、大海、阿杰", app.top.getIntent().getStringExtra("name"));

        // the group's conversation on the messages tab opens the group chat
        String group = app.top.getIntent().getStringExtra("chatId");
        // A message from 1002 into the new group makes its conversation appear with that text.
        IMStandIn.receiveGroup("1002", group, V2TIMManager.getMessageManager().createTextMessage("我也去"));
        back(main);
        // The friends sub-tab was showing, so the conversation sub-tab is tapped before the row is
        // looked up.
        main.findViewById(R.id.msgConversationTabTV).performClick();
        app.settle();
        Activity groupChat = open(rowOf(tab.findViewById(R.id.conversationLayout), "我也去"));
        assertEquals(ChatGroupActivity.class, groupChat.getClass());
        assertEquals(group, groupChat.getIntent().getStringExtra("chatId"));
    }

    @Test
    public void job11_matchAndFansListsPagedWithNewBadges() throws Exception {
        crowdFor1006();
        View tab = messagesTab("13800000006");
        assertEquals("21", text(tab, R.id.conversationMatchUnreadTV));
        assertEquals("22", text(tab, R.id.conversationLikeUnreadTV));

        Activity matches = open(tab.findViewById(R.id.conversationTopMatchLL));
        assertEquals(MatchListActivity.class, matches.getClass());
        assertEquals(20, list(matches).getAdapter().getItemCount());
        app.backend.failNext("/mrhs-admin/getmatchlist");
        // failNext is one-shot: only this request gets the 503, and the list keeps its 20 rows.
        loadMore(matches); // fails: the next load-more asks for the same page
        assertEquals(20, list(matches).getAdapter().getItemCount());
        loadMore(matches);
        // The retry fetches the second page: 20 + 1 = 21 matches.
        assertEquals(21, list(matches).getAdapter().getItemCount());
        View first = list(matches).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemNewStatusIV).getVisibility());
        // Newest first, so 配对42, the last liked back, heads the list.
        assertEquals("配对42", text(first, R.id.itemTitleTV));
        // Online because each authenticated request to the backend updates the caller's lastSeen.
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemOnlineTV).getVisibility());
        // a tap opens the profile (type 2) and clears the badge on the backend too
        Activity profile = open(first);
        assertEquals(UserDetailActivity.class, profile.getClass());
        assertEquals(2, profile.getIntent().getIntExtra("type", 0));
        back(matches);
        // After the profile visit the first match's badge is cleared on the backend, so a reload
        // shows it gone while the second's stays.
        refresh(matches);
        assertEquals(20, list(matches).getAdapter().getItemCount());
        assertEquals(View.GONE, list(matches).getChildAt(0).findViewById(R.id.itemNewStatusIV).getVisibility());
        assertEquals(View.VISIBLE, list(matches).getChildAt(1).findViewById(R.id.itemNewStatusIV).getVisibility());
        // the avatar: not IM friends, so the verification chat
        list(matches).getChildAt(1).findViewById(R.id.itemAvatarIV).performClick();
        app.settle();
        assertEquals(ChatVerifyActivity.class, app.top.getClass());
        back(matches);
        backToCounts();
        // One match seen: 21 - 1 = 20.
        assertEquals("20", text(tab, R.id.conversationMatchUnreadTV));

        // fans: 22 likes, the one without a nickname left out
        Activity fans = open(tab.findViewById(R.id.conversationTopLikeLL));
        assertEquals(FansListActivity.class, fans.getClass());
        assertEquals(20, list(fans).getAdapter().getItemCount());
        // 20 + 1 = 21 fans, 粉丝1..粉丝21, with the nickname-less user not listed.
        loadMore(fans);
        assertEquals(21, list(fans).getAdapter().getItemCount());
        first = list(fans).getChildAt(0);
        assertEquals("粉丝21", text(first, R.id.itemTitleTV));
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemNewStatusIV).getVisibility());
        profile = open(first);
        assertEquals(4, profile.getIntent().getIntExtra("type", 0));
        back(fans);
        // The badge is gone without a refresh, so the list updates the tapped row on return.
        assertEquals(View.GONE, list(fans).getChildAt(0).findViewById(R.id.itemNewStatusIV).getVisibility());
    }

    @Test
    public void job12_noticesAndAnnouncementsPagedDetailRendered() throws Exception {
        crowdFor1006();
        View tab = messagesTab("13800000006");
        // 21 notices, one per match, and 24 announcements.
        assertEquals("21", text(tab, R.id.conversationNotifyUnreadTV));
        assertEquals("24", text(tab, R.id.conversationAnnouncementUnreadTV));

        Activity notices = open(tab.findViewById(R.id.conversationTopNotifyLL));
        assertEquals(NotifyListActivity.class, notices.getClass());
        assertEquals(20, list(notices).getAdapter().getItemCount());
        assertEquals("你和 配对42 互相喜欢，配对成功", text(list(notices).getChildAt(0), R.id.itemTitleTV));
        loadMore(notices);
        assertEquals(21, list(notices).getAdapter().getItemCount());
        // A third page brings nothing, so the count stays at 21.
        loadMore(notices); // past the end: nothing more
        assertEquals(21, list(notices).getAdapter().getItemCount());
        backToCounts();
        // Opening the list hides the badge rather than showing 0.
        assertEquals(View.GONE, tab.findViewById(R.id.conversationNotifyUnreadTV).getVisibility());

        Activity news = open(tab.findViewById(R.id.conversationTopAnnouncementLL));
        assertEquals(AnnouncementActivity.class, news.getClass());
        assertEquals(20, list(news).getAdapter().getItemCount());
        app.backend.failNext("/mrhs-admin/getannouncelist");
        loadMore(news); // fails: the next load-more asks for the same page
        assertEquals(20, list(news).getAdapter().getItemCount());
        loadMore(news);
        // The retried second page brings 4 more: 20 + 4 = 24.
        assertEquals(24, list(news).getAdapter().getItemCount());
        refresh(news);
        assertEquals(20, list(news).getAdapter().getItemCount());
        String richtext = null;
        // a type-1 announcement shows as text only; a type 2 or 3 one opens its detail
        List<?> items = ((MultiTypeAdapter) list(news).getAdapter()).getItems();
        View plain = null, rich = null;
        for (int i = 0; i < list(news).getChildCount(); i++) {
            View row = list(news).getChildAt(i);
            Announcement a = (Announcement) items.get(list(news).getChildAdapterPosition(row));
            if (a.getShowType() == 1 && plain == null) plain = row;
            if (a.getShowType() == 3 && rich == null) { rich = row; richtext = a.getRichtext(); }
        }
        open(plain);
        assertEquals(AnnouncementActivity.class, app.top.getClass());
        Activity detail = open(rich);
        assertEquals(AnnouncementDetailActivity.class, detail.getClass());
        // The WebView is taken as the container's second child.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.webContainer)).getChildAt(1);
        // The HTML passed to loadDataWithBaseURL must contain the announcement's richtext.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains(richtext));
        back(news);
        backToCounts();
        assertEquals(View.GONE, tab.findViewById(R.id.conversationAnnouncementUnreadTV).getVisibility());
    }

    @Test
    public void emptyListsShowNoRows() throws Exception {
        // 1005's badges must be GONE, not "0".
        View tab = messagesTab("13800000005"); // 1005: no matches, no likes, no notices, no conversation
        for (int id : new int[]{R.id.conversationMatchUnreadTV, R.id.conversationLikeUnreadTV, R.id.conversationNotifyUnreadTV}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        assertTrue(AppRun.texts(tab.findViewById(R.id.conversationLayout)).isEmpty());
        // Each of the three lists starts empty, and a load-more on an empty list adds nothing.
        for (int id : new int[]{R.id.conversationTopMatchLL, R.id.conversationTopLikeLL, R.id.conversationTopNotifyLL}) {
            Activity a = open(tab.findViewById(id));
            assertEquals(0, list(a).getAdapter().getItemCount());
            loadMore(a);
            assertEquals(0, list(a).getAdapter().getItemCount());
            back(main);
        }
        main.findViewById(R.id.msgFriendTabTV).performClick();
        app.settle();
        assertTrue(AppRun.texts(tab.findViewById(R.id.contactLayout)).isEmpty());
        // 1005's blacklist must not show 桃子, the name on 1005's own profile.
        assertFalse(AppRun.texts(open(tab.findViewById(R.id.friendToBlackCL)).getWindow().getDecorView()).contains("桃子"));
    }
}

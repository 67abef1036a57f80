/*
 * Checks JPush alias and tag binding, the welcome announcement, local notifications for incoming
 * IM messages, notification switches, push custom messages and alias retries, against the
 * signed-in app. IM messages are injected through IMStandIn and JPush events through
 * JPushSideDoor. New notifications are found by comparing the NotificationManager shadow's list
 * before and after. tearDown signs out, stops the app and resets IMStandIn, so no session, IM
 * profile or queued failure carries into the next test.
 */
package com.sellatra.develop.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.router.AppRouter;
import com.sellatra.develop.app.ui.guide.GuideInfoActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoQuestionActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.library.common.api.SPManager;
import com.tencent.imsdk.v2.IMStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushSideDoor;

/** Job 36: push alias and announcement, local notifications of new IM messages, push custom messages. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {
    private AppRun app;
    private Context context;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        SignManager.Companion.getInstance().signOut();
        app.stop();
        IMStandIn.reset();
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far in this test's application, in the order
        // Robolectric keeps them.
        return Shadows.shadowOf(nm).getAllNotifications();
    }

    private static String text(Notification n) {
        // String.valueOf turns a missing text into "null" instead of throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private Notification notifyFor(String from, String to, String customJson, String text) throws Exception {
        List<Notification> before = notifications();
        // Injects either a custom payload or a text message, requires the injection to return 0,
        // and then waits 300 ms for the app to post.
        assertEquals(0, customJson != null ? IMStandIn.receiveCustom(from, to, customJson) : IMStandIn.receiveText(from, to, text));
        app.idle(Duration.ofMillis(300));
        // Returns the first notification absent from the earlier snapshot, or null when none was
        // posted.
        for (Notification n : notifications()) if (!before.contains(n)) return n;
        return null;
    }

    private String get(String path) throws Exception {
        // The leading slash is dropped from the path because it is appended right after baseUrl.
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.baseUrl() + path.substring(1)).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + SignManager.Companion.getInstance().getToken().getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void newSignUpSetsTheAliasAndSendsTheWelcomeAnnouncement() throws Exception {
        app.signIn("13912340036");
        // A number with no account goes to the guide after sign-in, not to Main.
        assertEquals(GuideInfoActivity.class, app.top.getClass());
        User user = SignManager.Companion.getInstance().getCurrUser();
        String id = user.getInfo().getId();
        // the profile as the earlier guide steps leave it, on to the last step (the questions)
        user.getInfo().setNickname("新人");
        user.getInfo().setSex(1);
        user.getInfo().setAge(25);
        user.getInfo().setAvatar(app.backend.baseUrl() + "files/u1001.png");
        user.getCountries().add(new User.Country("日本", "JP"));
        user.getCities().add(new User.City("东京", "TYO"));
        user.setPayType("1");
        user.getQuestions().add(new User.Question("1", "你最想去的地方是哪里？", "京都"));
        user.getQuestions().add(new User.Question("2", "你理想的旅伴是什么样的？", "爱拍照"));
        // The user object is filled as the earlier guide steps would leave it, and the route jumps
        // straight to the questions step.
        AppRouter.INSTANCE.goGuideInfoCollect("/App/GuideInfoQuestion", user);
        app.idle(Duration.ofSeconds(1));
        assertEquals(GuideInfoQuestionActivity.class, app.top.getClass());
        ((EditText) app.top.findViewById(R.id.infoAnswerET)).setText("说走就走");
        app.top.findViewById(R.id.infoNextBtn).performClick();
        app.idle(Duration.ofSeconds(3));

        // on Main the alias binds the push channel to the account; its success sends the announcement once
        assertEquals(MainActivity.class, app.top.getClass());
        assertEquals(id, JPushSideDoor.alias(context));
        assertTrue(JPushSideDoor.tags(context).contains("android"));
        // The announce flag is cleared once the alias succeeds, so the announcement is not sent
        // twice.
        assertTrue(!PushManager.Companion.getNeedSendAnnounce());
        String list = get("/mrhs-admin/getannouncelist?page=1&limit=20");
        // The announcement list must hold an entry targeted at the new user's id.
        assertTrue(list, list.contains("\"target\":\"" + id + "\"") && list.contains("注册成功"));
    }

    @Test
    public void newImMessagePostsANotificationThatOpensMain() throws Exception {
        app.signIn("13800000001");
        assertEquals(MainActivity.class, app.top.getClass());
        assertEquals("1001", JPushSideDoor.alias(context));
        // The sender's IM profile gives Luna, which becomes the notification title.
        IMStandIn.setProfile("1003", "Luna", null);

        Notification n = notifyFor("1003", "1001", null, "明天一起去吗？");
        assertTrue(n != null);
        assertEquals("Luna", title(n));
        assertEquals("明天一起去吗？", text(n));

        // opening it starts Main
        Activity before = app.top;
        // Firing the content intent must start a new Main instance, not leave the previous top in
        // place.
        n.contentIntent.send();
        app.idle(Duration.ofMillis(500));
        assertEquals(MainActivity.class, app.top.getClass());
        assertNotEquals(before, app.top);

        // so does a JPush notification the user opens
        before = app.top;
        JPushSideDoor.deliverNotificationOpened(context, "同路人", "你有新的消息", "{}");
        app.idle(Duration.ofMillis(500));
        assertEquals(MainActivity.class, app.top.getClass());
        assertNotEquals(before, app.top);
    }

    @Test
    public void notificationTextByTypeAndTheNotifySwitches() throws Exception {
        app.signIn("13800000001");
        IMStandIn.setProfile("1003", "Luna", null);

        // Custom types 1 and 2 map to fixed texts, while type 3 shows the systemText from msgData.
        assertEquals("[行程]", text(notifyFor("1003", "1001", "{\"msgType\":1}", null)));
        assertEquals("[离线验证视频]", text(notifyFor("1003", "1001", "{\"msgType\":2}", null)));
        assertEquals("行程已确认", text(notifyFor("1003", "1001", "{\"msgType\":3,\"msgData\":{\"systemText\":\"行程已确认\"}}", null)));

        // details off: the app's name and a plain line instead of the sender and the text
        SPManager.Companion.getInstance().setNotifyMsgDetailSwitch(false);
        Notification plain = notifyFor("1003", "1001", null, "在吗");
        assertEquals(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), title(plain));
        assertEquals("收到一条新消息", text(plain));

        // notifications off: none
        SPManager.Companion.getInstance().setNotifyMsgSwitch(false);
        assertNull(notifyFor("1003", "1001", null, "在吗？"));
    }

    @Test
    public void pushCustomMessageRefreshesTheUnreadCounts() throws Exception {
        app.signIn("13800000001");
        app.top.findViewById(R.id.messageRv).performClick();
        app.idle(Duration.ofSeconds(1));
        TextView announce = app.top.findViewById(R.id.conversationAnnouncementUnreadTV);
        // The announcement badge counts as "0" while hidden, so the comparison works before any
        // unread item exists.
        String shown = announce.getVisibility() == android.view.View.VISIBLE ? announce.getText().toString() : "0";

        // the backend pushes a new announcement to this user, then JPush delivers the custom message
        String id = SignManager.Companion.getInstance().getCurrUser().getInfo().getId();
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.baseUrl() + "mrhs-admin/admin/sendAnnounce").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + SignManager.Companion.getInstance().getToken().getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("userId=" + id).getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
        // Sending on the backend alone leaves the badge unchanged, because the count is refreshed
        // only when the push arrives.
        assertEquals(shown, announce.getVisibility() == android.view.View.VISIBLE ? announce.getText().toString() : "0");

        JPushSideDoor.deliverCustomMessage(context, "公告", "new", "{}");
        app.idle(Duration.ofSeconds(1));
        assertEquals(android.view.View.VISIBLE, announce.getVisibility());
        // For example, a badge that was hidden ("0") shows "1".
        assertEquals(String.valueOf(Integer.parseInt(shown) + 1), announce.getText().toString());
    }

    @Test
    public void aliasRetriesAfterAMinuteOn6002And6014AndDropsOtherErrors() throws Exception {
        // tag then alias fail on sign-in; their retries a minute later: the tag fails again (6001, dropped), the alias succeeds
        JPushSideDoor.failNextOperations(6002, 1);
        JPushSideDoor.failNextOperations(6014, 1);
        JPushSideDoor.failNextOperations(6001, 1);
        app.signIn("13800000001");
        assertEquals(MainActivity.class, app.top.getClass());
        assertNull(JPushSideDoor.alias(context));
        assertTrue(JPushSideDoor.tags(context).isEmpty());

        // Advancing the clock by 60 seconds fires both retries: the alias now succeeds, and the
        // tag uses up the 6001 failure.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        app.idle(Duration.ofMillis(300));
        assertEquals("1001", JPushSideDoor.alias(context));
        assertTrue(JPushSideDoor.tags(context).isEmpty());

        // A further 61 seconds still shows no tags, because the 6001 failure is not retried.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        app.idle(Duration.ofMillis(300));
        assertTrue(JPushSideDoor.tags(context).isEmpty());
    }
}

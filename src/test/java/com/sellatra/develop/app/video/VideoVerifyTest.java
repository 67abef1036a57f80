/*
 * Robolectric tests that drive the live video verification call, once as caller and once as
 * callee, through every way it can end. A fresh AppRun (the app plus an in-memory backend) is
 * built before each test and stopped after it. The other user's side is a Peer registered with
 * IMStandIn, which records the signalling invitations and answers it receives. The helpers swipe
 * the match deck, click buttons, grant permission prompts and read the countdown or dialog off
 * app.top, the foreground activity. A Peer must exist before any invitation it should record is
 * sent.
 */
package com.sellatra.develop.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.ui.main.msg.chat.VideoVerifyActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.liteav.model.TRTCAVCallImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Job 15: the live video verification call, caller and callee, with its end-of-call branches. */
@RunWith(RobolectricTestRunner.class)
public class VideoVerifyTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Hands IMStandIn the backend's verifyUserSig, so the IM side checks the signatures the
        // app signs in with against the same backend.
        IMStandIn.setUserSigVerifier(app.backend::verifyUserSig);
        // Robolectric's MediaPlayer shadow rejects a data source that has no registered MediaInfo.
        // Registering the default ringtone (duration 30 000 ms, no preparation delay) lets the
        // ringing call screen play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30_000, 0)); // the device's ringtone
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        // Without this, call state from one test would carry into the next test's call screen.
        TRTCAVCallImpl.destroySharedInstance(); // the call model is a process-wide singleton
    }

    /** The other user's device: the call invitations it gets through the IM's signalling. */
    static final class Peer extends V2TIMSignalingListener {
        /**
         * Each entry is "inviteID inviter data", joined with single spaces.
         */
        final List<String> invites = new ArrayList<>();
        /**
         * Entries are "accepted <invitee>" or "rejected <invitee>", so a whole list can be
         * compared through its toString().
         */
        final List<String> answers = new ArrayList<>();

        Peer(String id) {
            // Signals addressed to this user id reach this listener from here on.
            IMStandIn.addSignalingListener(id, this);
        }

        @Override public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> invitees, String data) {
            invites.add(inviteID + " " + inviter + " " + data);
        }

        @Override public void onInviteeAccepted(String inviteID, String invitee, String data) {
            answers.add("accepted " + invitee);
        }

        @Override public void onInviteeRejected(String inviteID, String invitee, String data) {
            answers.add("rejected " + invitee);
        }

        String lastInvite() {
            // Takes the text before the first space of the newest invitation, e.g. "x7 1001 {…}"
            // gives "x7". It throws if no invitation has arrived.
            return invites.get(invites.size() - 1).split(" ")[0];
        }
    }

    /**
     * Swipes the top card of the match deck, right if it shows userId and left otherwise, for at
     * most 10 cards. It returns after the right swipe, or fails if the user never comes up.
     */
    private void swipeTo(String userId) throws Exception {
        RecyclerView rv = app.top.findViewById(R.id.matchRecyclerView);
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself to a RecyclerView as an item decoration, so this is how
        // the test finds it. If none is attached, helper stays null and the field read below
        // fails.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        }
        // mCallback is private. Reading it lets the test call onSwiped directly instead of faking
        // a drag gesture.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        for (int n = 0; n < 10; n++) {
            Object adapter = rv.getAdapter();
            // getItems is called reflectively because the adapter's type is not named here. Index
            // 0 is the card on top.
            @SuppressWarnings("unchecked") List<User> cards = (List<User>) adapter.getClass().getMethod("getItems").invoke(adapter);
            boolean it = cards.get(0).getInfo().getId().equals(userId);
            ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(rv.findViewHolderForLayoutPosition(0), it ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
            // One second lets the swipe's request and any dialog it raises finish before the deck
            // is read again.
            app.idle(Duration.ofSeconds(1));
            if (it) return;
        }
        throw new AssertionError("no card of " + userId);
    }

    /** Clicks the text, then grants the system's camera / microphone prompt it raises, as the user would. */
    private void clickGranting(String text) throws Exception {
        // Kept before the click because the permission request is recorded on this activity, and
        // app.top may change afterwards.
        Activity a = app.top;
        AppRun.find(app.screen(), text).performClick();
        ShadowLooper.idleMainLooper();
        // Under Robolectric, requestPermissions shows up as an activity started for result. Its
        // intent carries the permission names and its requestCode is the one the activity expects
        // back.
        ShadowActivity.IntentForResult req = Shadows.shadowOf(a).getNextStartedActivityForResult();
        Intent shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The same request can also sit at the head of the application's queue as an intent with
        // no component. Taking it off keeps later reads of started activities on real screens.
        if (shown != null && shown.getComponent() == null) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] perms = req.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The prompt must at least cover camera and microphone; extra permissions are allowed.
        assertTrue(Arrays.asList(perms).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        int[] results = new int[perms.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Granting on the shadow application makes later checkSelfPermission calls pass. The
        // callback below then delivers the answer, since no system dialog ever shows.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        a.onRequestPermissionsResult(req.requestCode, perms, results);
        app.settle();
    }

    /** 1006 signed in; 1005 (桃子) asks for a video verification and the call screen comes up. */
    private Peer verificationCallRinging() throws Exception {
        app.signIn("13800000006");
        // Built before the invitation, so 1005's side records the answer 1006 gives.
        Peer peer = new Peer("1005");
        // An invitation from 1005 to 1006, with no group, call_type 2 as its data and a 30 s
        // timeout.
        IMStandIn.invite("1005", Collections.singletonList("1006"), null, "{\"call_type\":2}", 30);
        app.settle();
        assertEquals(VideoVerifyActivity.class, app.top.getClass());
        return peer;
    }

    private String time() {
        // The call screen's countdown, read as "mm:ss".
        return ((TextView) app.top.findViewById(R.id.videoCallTimeTV)).getText().toString();
    }

    private String dialogText() {
        // An empty string means no dialog is showing. Otherwise the result is the toString of
        // every text on the screen, which the tests search with contains().
        return app.dialog() == null ? "" : AppRun.texts(app.screen()).toString();
    }

    @Test
    public void matchStartsVerificationCallThatCountsDownAddsFriendAndSubmitsForReview() throws Exception {
        app.signIn("13800000001");
        Peer peer = new Peer("1002");
        // Without this, 1002 counts as offline and the call would end at the offline prompt, as
        // the first step of the profile test shows.
        app.backend.touch("1002");
        swipeTo("1002"); // 1002 liked 1001 before: the match dialog
        // The match dialog's start-video button, which raises the camera and microphone prompt
        // before calling.
        clickGranting("发起视频");
        assertEquals(VideoVerifyActivity.class, app.top.getClass());
        assertEquals(1, peer.invites.size()); // the invitation reached the callee's side
        // The data must end with the inviter's id and call_type 2, the marker of a verification
        // call.
        assertTrue(peer.invites.get(0), peer.invites.get(0).endsWith(" 1001 {\"call_type\":2}"));

        IMStandIn.accept("1002", peer.lastInvite(), null);
        app.idle(Duration.ofSeconds(1));
        // One second after the answer the label reads 00:14, so the countdown starts at 15 s. Five
        // more seconds give 00:09.
        assertEquals("00:14", time());
        assertTrue(AppRun.texts(app.screen()).contains("请抓住机会，努力争取最佳印象哦~"));
        app.idle(Duration.ofSeconds(5));
        assertEquals("00:09", time());
        // 1 + 5 + 11 = 17 s, past the 15 s the countdown started with.
        app.idle(Duration.ofSeconds(11));
        // the countdown ran out: the call is hung up (the callee is told) and the friend prompt shows
        assertEquals(2, peer.invites.size());
        // The hang-up reaches the callee as a second signalling invitation whose data carries
        // call_end.
        assertTrue(peer.invites.get(1), peer.invites.get(1).contains("call_end"));
        assertTrue(dialogText(), dialogText().contains("是否添加[阿杰]为好友？"));

        app.click("添加好友");
        // The backend stored opt 1 (add) for 1001's side of the pair. 1002 has not answered, which
        // is why the next dialog says it is waiting.
        assertEquals(Integer.valueOf(1), app.backend.friendAnswer("1001", "1002"));
        assertTrue(dialogText(), dialogText().contains("你已添加对方，等待对方操作"));
        app.click("确定");
        assertTrue(dialogText(), dialogText().contains("刚刚的视频已存储，是否提交审核作为离线视频验证使用？"));
        app.click("提交");
        Map<String, String> sent = app.backend.verifySubmissions().get(0);
        assertEquals("1001", sent.get("userId"));
        // The backend accepts only [A-Za-z0-9_-]{1,100} as a streamId. The
        // SDKAppID_caller_callee_main form stays within that set.
        assertEquals(V2TIMManager.getInstance().getSDKAppID() + "_1001_1002_main", sent.get("streamId"));
        assertTrue(dialogText(), dialogText().contains("视频已提交后台审核，后续可以使用离线视频验证功能"));
        app.click("确定");
        // The last confirmation closes the call screen.
        assertTrue(app.top.isFinishing());
    }

    @Test
    public void incomingVerificationCallAskedAgreedWithPermissionsAndEndedEarlyClosesWithoutPrompt() throws Exception {
        Peer peer = verificationCallRinging();
        assertTrue(dialogText(), dialogText().contains("[桃子] 想要和您进行视频验证，请问您是否同意 ？"));

        // Agreeing raises the camera and microphone prompt first. Only after it is granted is the
        // invitation answered as accepted.
        clickGranting("同意");
        assertEquals("[accepted 1006]", peer.answers.toString());
        app.idle(Duration.ofSeconds(2));
        // substring(3) takes the seconds of "00:ss". After 2 s, 00:12 gives 12, which lies inside
        // the 6–14 window the next line accepts.
        int left = Integer.parseInt(time().substring(3));
        assertTrue(time(), left > 5 && left < 15);
        // the caller hangs up with more than 5 s left: the screen closes without the friend prompt
        IMStandIn.invite("1005", Collections.singletonList("1006"), null, "{\"call_type\":2,\"call_end\":3}", 0);
        app.idle(Duration.ofSeconds(1));
        assertTrue(app.top.isFinishing());
        assertEquals("", dialogText());
        // Null means 1006 never chose whether to add 1005.
        assertEquals(null, app.backend.friendAnswer("1006", "1005"));
    }

    @Test
    public void incomingVerificationCallRefusedBeforeAnyPermissionTellsTheCallerAtOnce() throws Exception {
        Peer peer = verificationCallRinging();
        Activity call = app.top;
        // The refusal is sent before any permission prompt, so no clickGranting is needed.
        app.click("拒绝");
        assertEquals("[rejected 1006]", peer.answers.toString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void profileVideoButtonCallsOfflineRefusedBusyUnansweredAndNeverAcceptedShowTheirEnds() throws Exception {
        app.signIn("13800000003"); // 1003 and 1004 like each other
        Peer peer = new Peer("1004");
        // Granted up front, so each call from the profile starts without a prompt and a plain
        // performClick is enough.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // offline: no call
        ARouter.getInstance().build("/App/UserDetail").withString("userId", "1004").withInt("type", 2).navigation();
        app.settle();
        Activity profile = app.top;
        app.top.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        assertTrue(dialogText(), dialogText().contains("对方离线，无法进行在线验证"));
        app.click("确定");
        assertEquals(profile, app.top);
        // The offline check stops the call before any invitation is sent.
        assertTrue(peer.invites.isEmpty());

        // refused: the caller is told so
        app.backend.touch("1004");
        // The profile activity stays under each call screen and is reused for every attempt.
        profile.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        assertEquals(VideoVerifyActivity.class, app.top.getClass());
        IMStandIn.reject("1004", peer.lastInvite(), null);
        app.settle();
        assertTrue(dialogText(), dialogText().contains("对方正忙，已拒绝你发起的视频频通话，你可以稍后在聊天列表与对方沟通尝试"));
        app.click("确定");
        assertTrue(app.top.isFinishing());

        // busy: the callee's line is taken
        profile.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        Activity call = app.top;
        // A rejection whose data carries line_busy gets the busy text, unlike the plain refusal
        // above.
        IMStandIn.reject("1004", peer.lastInvite(), "{\"line_busy\":1}");
        app.settle();
        assertTrue(dialogText(), dialogText().contains("对方正忙，未接通视频通话，你可以稍后在聊天列表与对方沟通尝试"));
        app.click("确定");
        assertTrue(call.isFinishing());

        // unanswered: after the invitation's 30 s
        profile.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        call = app.top;
        assertEquals(VideoVerifyActivity.class, call.getClass());
        // One invitation each for the refused, busy and this attempt; the offline step sent none.
        assertEquals(3, peer.invites.size());
        app.idle(Duration.ofSeconds(30));
        // An unanswered call ends with the same text as a busy line.
        assertTrue(dialogText(), dialogText().contains("对方正忙，未接通视频通话，你可以稍后在聊天列表与对方沟通尝试"));
        app.click("确定");
        assertTrue(call.isFinishing());

        // never accepted: the caller hangs up while it rings, the screen closes with no prompt
        profile.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        call = app.top;
        assertEquals(4, peer.invites.size());
        call.findViewById(R.id.chatCallEndIV).performClick();
        app.settle();
        assertTrue(call.isFinishing());
        assertEquals("", dialogText());
        // A call never accepted leaves no friend record for either side.
        assertEquals(null, app.backend.friendAnswer("1003", "1004"));
    }
}

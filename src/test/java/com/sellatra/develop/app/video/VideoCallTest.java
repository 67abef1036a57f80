/*
 * Tests video calls between users 1003 and 1004 through IMStandIn, with VideoVerifyTest.Peer
 * recording what the 1004 side receives. setUp routes user-signature checks to the backend and
 * registers the device ringtone with ShadowMediaPlayer, so a player set to it has media to
 * prepare. tearDown stops the app and destroys the shared TRTCAVCallImpl, so the next test gets a
 * new call instance. The first test stops every started screen to put the app in the background,
 * lets a call arrive, checks the start intent the system did not act on, then brings the main
 * screen back and expects the call screen with its accept dialog. The second starts a call from
 * the chat's video action, ends it, then refuses a call-back.
 */
package com.sellatra.develop.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.chat.VideoCallActivity;
import com.sellatra.develop.library.common.common.ActivityLifecycleManager;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Job 16: the video call with a friend, reached from an incoming call when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        IMStandIn.setUserSigVerifier(app.backend::verifyUserSig);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30_000, 0)); // the device's ringtone
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        // The shared call instance outlives the app run, so it is destroyed here for the next
        // test.
        TRTCAVCallImpl.destroySharedInstance();
    }

    private String dialogText() {
        // Empty when no dialog is shown, otherwise every text on screen; it also serves as the
        // assertion message.
        return app.dialog() == null ? "" : AppRun.texts(app.screen()).toString();
    }

    private String time() {
        return ((TextView) app.top.findViewById(R.id.videoCallTimeTV)).getText().toString();
    }

    @Test
    public void friendsCallRingingInTheBackgroundOpensVideoCallWhenTheAppComesBack() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        // Insertion order keeps screens in the order they started, which is the order they are
        // stopped below.
        Set<Activity> started = new LinkedHashSet<>(); // the screens on view, as the system knows them
        // Registered before signIn, so every screen the app starts is tracked.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override public void onActivityStarted(Activity a) { started.add(a); }
            @Override public void onActivityStopped(Activity a) { started.remove(a); }
        });
        app.signIn("13800000003");
        Activity main = app.top;
        VideoVerifyTest.Peer peer = new VideoVerifyTest.Peer("1004");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // home pressed: every screen stops
        Instrumentation instr = InstrumentationRegistry.getInstrumentation();
        // Loops over a copy, because onActivityStopped removes entries from the set during the
        // loop.
        for (Activity a : new ArrayList<>(started)) {
            instr.callActivityOnPause(a);
            instr.callActivityOnStop(a);
        }
        // The app's own lifecycle manager must agree that it is in the background before the call
        // arrives.
        assertTrue(!ActivityLifecycleManager.Companion.getInstance().isForeground());

        // the friend calls; Android starts no screen for an app in the background
        IMStandIn.invite("1004", Collections.singletonList("1003"), null, "{\"call_type\":2}", 30);
        // Three seconds of main-looper time let the invite arrive and the app try to open the call
        // screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent refused = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The start intent is only recorded; the call screen is checked by class name and not
        // brought up.
        assertEquals(VideoCallActivity.class.getName(), refused.getComponent().getClassName());

        // back to the app within the call window: the call screen opens
        instr.callActivityOnRestart(main);
        instr.callActivityOnStart(main);
        instr.callActivityOnResume(main);
        app.settle();
        assertEquals(VideoCallActivity.class, app.top.getClass());
        assertTrue(dialogText(), dialogText().contains("[大海] 想要和您进行视频通话请问您是否同意 ？"));
        app.click("同意");
        // Peer records exactly one answer, the acceptance from 1003.
        assertEquals("[accepted 1003]", peer.answers.toString());
        app.idle(Duration.ofSeconds(3));
        // Comparing strings works because the time is zero-padded mm:ss; for example, 00:04
        // compares greater than 00:03.
        assertTrue(time(), time().compareTo("00:03") >= 0); // the call's clock counts up

        app.top.findViewById(R.id.chatCallEndIV).performClick();
        app.settle();
        // The last signal Peer received after the hang-up carries call_end.
        assertTrue(peer.invites.toString(), peer.invites.get(peer.invites.size() - 1).contains("call_end"));
        assertTrue(app.top.isFinishing());
    }

    @Test
    public void friendCallFromTheChatsVideoActionIsAnsweredAndEndsOnBothSidesACallBackRefusedAtOnce() throws Exception {
        IMStandIn.makeFriends("1003", "1004");
        app.signIn("13800000003");
        VideoVerifyTest.Peer peer = new VideoVerifyTest.Peer("1004");
        ARouter.getInstance().build("/App/Chat").withString("chatId", "1004").navigation();
        app.settle();
        View input = ((ChatLayout) app.top.findViewById(R.id.chatLayout)).getInputLayout();
        // The + button opens the chat input's panel of extra actions.
        AppRun.find(input, "+").performClick();
        ((View) AppRun.find(input, "视频通话").getParent()).performClick(); // the action's item holds icon and title
        app.settle();
        Activity call = app.top;
        assertEquals(VideoCallActivity.class, call.getClass());
        // Exactly one invite, ending with the invitee 1003 and call type 2.
        assertTrue(peer.invites.toString(), peer.invites.size() == 1 && peer.invites.get(0).endsWith(" 1003 {\"call_type\":2}"));

        // The friend accepts the invite just sent, which starts the call clock on this side.
        IMStandIn.accept("1004", peer.lastInvite(), null);
        app.idle(Duration.ofSeconds(3));
        assertTrue(time(), time().compareTo("00:02") >= 0);
        call.findViewById(R.id.chatCallEndIV).performClick();
        app.settle();
        // The second signal Peer receives is the hang-up.
        assertTrue(peer.invites.toString(), peer.invites.get(1).contains("call_end"));
        assertTrue(call.isFinishing());

        // the friend calls back and is refused before the camera is asked for: told at once
        IMStandIn.invite("1004", Collections.singletonList("1003"), null, "{\"call_type\":2}", 30);
        app.settle();
        assertTrue(dialogText(), dialogText().contains("[大海] 想要和您进行视频通话请问您是否同意 ？"));
        app.click("拒绝");
        // answers holds only this rejection, because the earlier call was accepted on the 1004
        // side, not by 1003.
        assertEquals("[rejected 1003]", peer.answers.toString());
    }

    /**
     * Empty bodies for every callback, so the anonymous subclass above overrides only start and
     * stop.
     */
    abstract static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}

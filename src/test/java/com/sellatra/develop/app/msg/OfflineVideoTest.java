/*
 * Tests the offline verification video in a verification chat, run by user 1005. Her first try is
 * refused because she has no verify video of her own. Once she has one, the video goes out as a
 * custom IM message and is drawn as a cover in her chat, and after 1002's video arrives, tapping
 * its cover opens the player. verifyVideo acts on the backend for any token, so 1002's video can
 * be set up without signing 1002 in. offlineAction opens the input panel's extra actions and taps
 * the offline entry, and all gathers the cover views that the assertions count.
 */
package com.sellatra.develop.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.info.DisplayVerifyVideoActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatVerifyActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 14: sending an offline verification video from a verification chat. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the AppRun is built, so the chat starts with no messages.
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** The user holding the token records a verify video (streamId) and sets it as the one for offline verification. */
    private void verifyVideo(String token, String stream) throws Exception {
        // Two steps: submit the stream, then read the backend's list of submissions to learn the
        // videoId it was given.
        app.post("mrhs-admin/submitverify", "access_token=" + token + "&streamId=" + stream);
        List<Map<String, String>> subs = app.backend.verifySubmissions();
        // The last entry is taken as the submission just made; an empty list would throw here.
        String id = subs.get(subs.size() - 1).get("videoId");
        // Sets that video as the user's verify video and requires the response code to be 00000.
        assertEquals("00000", app.post("mrhs-admin/setuserverifyvideo", "access_token=" + token + "&videoId=" + id).get("code").getAsString());
    }

    private void offlineAction() throws Exception {
        // The search root is the input panel, so the labels below are matched inside it only.
        View panel = ((ChatLayout) app.top.findViewById(R.id.chatLayout)).getInputLayout();
        AppRun.find(panel, "+").performClick();
        ((View) AppRun.find(panel, app.top.getString(R.string.msg_offline_verify)).getParent()).performClick();
        app.settle();
    }

    @Test
    public void job14_offlineVideoRefusedWithoutOwnThenSentDrawnAndReceived() throws Exception {
        // Only 1002's token is taken; nobody is signed in yet, so 1002's video exists before 1005
        // opens the chat.
        String other = app.tokenOf("13800000002");
        verifyVideo(other, "s1002");
        app.signIn("13800000005"); // 1005: female, her messages cost nothing, so the chat is unlocked
        // The main screen may show a first-run dialog, which is dismissed so it does not cover the
        // chat.
        if (app.dialog() != null) app.dialog().dismiss();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/App/ChatVerify").withString("chatId", "1002").navigation(app.top);
        app.settle();
        Activity verify = app.top;
        // camera and microphone granted before (the system prompt is VideoVerifyTest's path)
        Shadows.shadowOf(verify.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals(ChatVerifyActivity.class, verify.getClass());

        offlineAction(); // no video of her own yet
        // The refusal prompt must appear because 1005 has no verify video yet. The screen's texts
        // serve as the failure message.
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).contains("必须成功视频过一次才可以使用离线视频验证"));
        app.click("确定");

        // Her own video is made with the token SignManager holds for the signed-in user.
        verifyVideo(SignManager.Companion.getInstance().tokenOf().getToken(), "s1005");
        offlineAction();
        // Now the confirmation prompt shows instead, and tapping its confirm button sends the
        // video.
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).contains("离线视频是否发送给对方？\n双方互发视频后才可查看已发送视频"));
        app.click("确定");

        List<V2TIMMessage> got = IMStandIn.messages("1002", "c2c_1005");
        assertEquals(1, got.size());
        // The custom element's bytes are UTF-8 JSON. It must carry msgType 2, a URL ending in her
        // stream's file name, and both user ids.
        String json = new String(got.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"msgType\":2") && json.contains("s1005.mp4") && json.contains("\"createrUid\":\"1005\"") && json.contains("\"receiverUid\":\"1002\""));
        assertEquals(1, all(verify.getWindow().getDecorView()).size()); // drawn in her chat

        // both have sent: 1002's video, arriving now, opens for viewing
        IMStandIn.receiveCustom("1002", "1005", "{\"msgType\":2,\"msgData\":{\"id\":\"V9\",\"url\":\""
                + app.backend.baseUrl() + "files/record/s1002.mp4\",\"createrUid\":\"1002\",\"receiverUid\":\"1005\"}}");
        app.settle();
        List<View> covers = all(verify.getWindow().getDecorView());
        assertEquals(2, covers.size());
        // The cover at index 1 is the incoming one, because all lists covers in layout order and
        // it arrived second.
        View last = covers.get(1);
        while (!last.hasOnClickListeners()) last = (View) last.getParent();
        last.performClick();
        app.settle();
        assertEquals(DisplayVerifyVideoActivity.class, app.top.getClass());
    }

    /** Every offline-video cover drawn in the tree, in layout order. */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        if (root.getId() == R.id.mediaCoverIV) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}

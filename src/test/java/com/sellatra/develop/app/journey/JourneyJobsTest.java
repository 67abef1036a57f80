/*
 * Drives a signed-in user's journey screens under Robolectric while the other user acts directly
 * on the backend through form POSTs, then checks what the screens, toasts, IM message store and
 * backend hold. Each test gets a fresh AppRun and a reset IMStandIn. Journeys are set up with
 * start and answered with as, and both fail the test unless the backend returns the expected code.
 * Screens open by ARouter path. The until, toast and settle loops poll because list reloads and
 * uploads finish after the click that caused them. day builds dates relative to now, so pending
 * journeys stay in the future.
 */
package com.sellatra.develop.app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyEditActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyFeedbackActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyPublishActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Jobs 19 (journeys: publish from a chat, list by status, the btnList actions, edit, feedback) and 20 (appointment records). */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobsTest {
    /**
     * Fresh for each test and stopped in tearDown.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Cleared before the app starts so that friendships and messages left by another test
        // never count toward the exact message sizes asserted below.
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    // ---- helpers ----

    /** A form POST to the backend as the user holding this token ("k", "v", ...; values encoded). */
    private JsonObject as(String token, String path, String... kv) throws Exception {
        // Builds a urlencoded body in which only the values are encoded; keys and the token are
        // sent as given. For as(t, "x", "id", "7") the body is access_token=t&id=7. An odd number
        // of kv strings makes kv[i + 1] throw.
        StringBuilder form = new StringBuilder("access_token=" + token);
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        JsonObject r = app.post(path, form.toString());
        // Any code other than "00000" fails the test with the whole response as its message, so
        // callers read data without further checks.
        assertEquals(r.toString(), "00000", r.get("code").getAsString());
        return r;
    }

    /** Signs in through the app's screens and closes the home's first-run dialog. */
    private void signIn(String phone) throws Exception {
        app.signIn(phone);
        // A dialog is dismissed only when one is present, so the helper also works when the home
        // shows none.
        if (app.dialog() != null) app.dialog().dismiss();
    }

    private static String myToken() {
        // The token of the session the app holds after signIn, used to act on the backend as the
        // signed-in user.
        return SignManager.Companion.getInstance().tokenOf().getToken();
    }

    /** A journey the token's user starts with partnerId; returns its id. */
    private String start(String token, String partnerId, String arrival, String from, String to) throws Exception {
        // Dates are widened to whole days: from gets 00:00:00 and to gets 23:59:59. For example,
        // start(t, "1005", "X", day(3), day(4)) spans the full third and fourth days from now. The
        // new journey's id is read from data.id.
        return as(token, "mrhs-admin/starttrip", "partnerId", partnerId, "arrival", arrival,
                "tripStartDate", from + " 00:00:00", "tripEndDate", to + " 23:59:59").getAsJsonObject("data").get("id").getAsString();
    }

    private void until(String text) throws Exception {
        // Allows up to 10 settles. On failure the message lists every text on the current screen.
        for (int i = 0; i < 10 && AppRun.find(app.screen(), text) == null; i++) app.settle();
        assertNotNull(text + " not in " + AppRun.texts(app.screen()), AppRun.find(app.screen(), text));
    }

    private void toast(String text) throws Exception {
        // Polls for up to 10 settles, because some toasts appear only after a backend answer.
        for (int i = 0; i < 10 && !text.equals(AppRun.lastToast()); i++) app.settle();
        assertEquals(text, AppRun.lastToast());
    }

    private void journeys(int tab) throws Exception {
        // Opens the journey list on the given tab. The tests use 0 for journeys still to be
        // answered, 1 for agreed ones and 3 for finished ones, matching what each test then finds
        // there.
        ARouter.getInstance().build("/App/Journey").withInt("tab", tab).navigation();
        app.settle();
    }

    private static String day(int plusDays) {
        // Adds whole 24-hour steps to now in the default time zone and formats without zero
        // padding, the same form as the literal dates passed to start. The long literal makes
        // plusDays times a day's milliseconds a long product.
        return new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static JsonObject card(V2TIMMessage m) {
        // The custom element's bytes hold the card as UTF-8 JSON, and msgType and msgData are read
        // from the result.
        return JsonParser.parseString(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- job 19 ----

    @Test
    public void job19_publishFromFriendChatPartnerAgreesEditAccepted() throws Exception {
        // Users 1003 and 1004 are made friends on the IM side before the chat opens.
        IMStandIn.makeFriends("1003", "1004");
        // The partner acts only through the backend, with this token.
        String partner = app.tokenOf("13800000004");
        signIn("13800000003"); // Luna
        // The chat is opened with the current screen as context and must come up as ChatActivity.
        ARouter.getInstance().build("/App/Chat").withString("chatId", "1004").navigation(app.top);
        app.settle();
        Activity chat = app.top;
        assertEquals(ChatActivity.class, chat.getClass());

        // the chat's "more" panel: publish a journey
        app.click("+");
        ((View) AppRun.find(chat.getWindow().getDecorView(), "发布行程").getParent()).performClick();
        app.settle();
        Activity publish = app.top;
        assertEquals(JourneyPublishActivity.class, publish.getClass());
        // An empty submit checks the destination first and the dates second. With only a start
        // date chosen, the same date message comes back.
        publish.findViewById(R.id.journeySubmitTV).performClick();
        assertEquals("请输入目的地", AppRun.lastToast());
        ((EditText) publish.findViewById(R.id.journeyDestinationET)).setText("大理");
        publish.findViewById(R.id.journeySubmitTV).performClick();
        assertEquals("请选择时间", AppRun.lastToast());
        publish.findViewById(R.id.journeyStartDateLV).performClick(); // the wheels open on tomorrow
        assertEquals(View.VISIBLE, publish.findViewById(R.id.pickerMaskLL).getVisibility());
        publish.findViewById(R.id.pickerConfirmTV).performClick();
        publish.findViewById(R.id.journeySubmitTV).performClick();
        assertEquals("请选择时间", AppRun.lastToast());
        publish.findViewById(R.id.journeyEndDateLV).performClick(); // the day after
        publish.findViewById(R.id.pickerConfirmTV).performClick();
        publish.findViewById(R.id.journeySubmitTV).performClick();
        // The publish screen finishes after its backend call, so the finish is polled for up to 10
        // settles.
        for (int i = 0; i < 10 && !publish.isFinishing(); i++) app.settle();
        assertTrue(publish.isFinishing());

        // the journey goes back to the chat, which sends it as a journey card
        shadowOf(chat).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        app.settle();
        // Exactly one message in this conversation: the card sent for the published journey.
        List<V2TIMMessage> got = IMStandIn.messages("1004", "c2c_1003");
        assertEquals(1, got.size());
        JsonObject card = card(got.get(0));
        assertEquals(1, card.get("msgType").getAsInt());
        JsonObject journey = card.getAsJsonObject("msgData");
        assertEquals("大理", journey.get("arrival").getAsString());
        // The start is tomorrow from 00:00:00 and the end is the day after until 23:59:59, the
        // days the wheels offered.
        assertEquals(day(1) + " 00:00:00", journey.get("tripStartDate").getAsString());
        assertEquals(day(2) + " 23:59:59", journey.get("tripEndDate").getAsString());
        String id = journey.get("id").getAsString();

        // the card shows in the chat and opens the journeys, under "waiting for the partner" with the owner's buttons
        View shown = AppRun.find(chat.getWindow().getDecorView(), "您已发起行程，等待对方同意");
        assertNotNull(AppRun.texts(chat.getWindow().getDecorView()).toString(), shown);
        while (!shown.hasOnClickListeners()) shown = (View) shown.getParent();
        shown.performClick();
        app.settle();
        until("前往大理");
        // The user who started the journey is offered change and cancel.
        assertTrue(AppRun.texts(app.screen()).containsAll(List.of("修改行程", "取消行程")));

        // the partner agrees: the journey moves to the second tab
        as(partner, "mrhs-admin/agreetripstart", "id", id);
        app.click("待出行");
        until("前往大理");
        app.click("修改行程");
        Activity edit = app.top;
        assertEquals(JourneyEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.journeyDestinationET)).setText("丽江");
        edit.findViewById(R.id.journeyStartDateLV).performClick(); // opens on the journey's own start day
        edit.findViewById(R.id.pickerConfirmTV).performClick();
        edit.findViewById(R.id.journeySubmitTV).performClick();
        for (int i = 0; i < 10 && !edit.isFinishing(); i++) app.settle();
        assertTrue(edit.isFinishing());
        // eventNotifyJourney "edit": the chat posts its system message
        got = IMStandIn.messages("1004", "c2c_1003");
        // The second message is the system text naming the editor, carried in msgData.systemText.
        assertEquals(2, got.size());
        assertEquals("[Luna]编辑了行程", card(got.get(1)).getAsJsonObject("msgData").get("systemText").getAsString());

        // the partner accepts the proposed edit
        as(partner, "mrhs-admin/agreetripedit", "id", id);
        // Reopening tab 1 reloads the list after the backend change.
        journeys(1);
        until("前往丽江");
        // The start date is still tomorrow, because the start wheel was confirmed on the journey's
        // own start day.
        assertTrue(AppRun.texts(app.screen()).contains("出发时间：" + day(1) + " 00:00:00"));
    }

    @Test
    public void job19_btnListActionsRefuseEditAnswersRevokeDelete() throws Exception {
        // The owner starts each journey with "1005", the signed-in number's user, as partner, so
        // the answering buttons appear on this side.
        String owner = app.tokenOf("13800000006");
        signIn("13800000005");
        // The signed-in user's token, for answers given on the backend in the same role as the
        // app.
        String me = myToken();
        String refused = start(owner, "1005", "青岛", day(3), day(4));
        journeys(0);
        until("前往青岛");
        assertTrue(AppRun.texts(app.screen()).contains("同意"));
        // Refusing removes the journey from the waiting tab, and the loop allows up to 5 settles
        // for the list to reload.
        app.click("拒绝"); // refusetripstart: gone from the waiting tab
        for (int i = 0; i < 5 && AppRun.find(app.screen(), "前往青岛") != null; i++) app.settle();
        assertEquals(null, AppRun.find(app.screen(), "前往青岛"));

        // agreed journeys with edits pending: the other side's edit is agreed or refused, my own revoked
        String a = start(owner, "1005", "苏州", day(5), day(6));
        // Each of these journeys is agreed first so that it sits in tab 1 before an edit is
        // applied.
        as(me, "mrhs-admin/agreetripstart", "id", a);
        as(owner, "mrhs-admin/applyedittrip", "id", a, "arrival", "无锡", "tripStartDate", day(5) + " 00:00:00", "tripEndDate", day(7) + " 23:59:59");
        journeys(1);
        // The pending edit shows under the old destination with a marker, and agreeing replaces it
        // with the proposed destination.
        until("[修改待确认] 前往苏州");
        app.click("同意修改");
        until("前往无锡");

        String b = start(owner, "1005", "桂林", day(5), day(6));
        as(me, "mrhs-admin/agreetripstart", "id", b);
        as(owner, "mrhs-admin/applyedittrip", "id", b, "arrival", "阳朔", "tripStartDate", day(5) + " 00:00:00", "tripEndDate", day(6) + " 23:59:59");
        journeys(1);
        until("[修改待确认] 前往桂林");
        // Refusing keeps the original destination and removes the refuse button along with the
        // pending edit.
        app.click("拒绝修改");
        until("前往桂林");
        assertEquals(null, AppRun.find(app.screen(), "拒绝修改"));

        String c = start(owner, "1005", "厦门", day(5), day(6));
        as(me, "mrhs-admin/agreetripstart", "id", c);
        // Here the signed-in user proposes the edit, so only revoking is offered. After the
        // revoke, the proposed destination must appear nowhere on screen.
        as(me, "mrhs-admin/applyedittrip", "id", c, "arrival", "泉州", "tripStartDate", day(5) + " 00:00:00", "tripEndDate", day(6) + " 23:59:59");
        journeys(1);
        until("撤回修改");
        app.click("撤回修改");
        until("前往厦门");
        assertEquals(null, AppRun.find(app.screen(), "撤回修改"));
        assertFalse(AppRun.texts(app.screen()).toString().contains("前往泉州"));

        // cancel (the newest agreed journey): the reason dialog refuses an empty reason
        app.click("取消行程");
        // Confirming an empty reason only shows a toast, and the same dialog is then filled in and
        // confirmed.
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        assertEquals("请输入取消原因", AppRun.lastToast());
        ((EditText) app.dialog().findViewById(R.id.dialogContentET)).setText("临时有事");
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        for (int i = 0; i < 5 && AppRun.find(app.screen(), "前往厦门") != null; i++) app.settle();
        assertEquals(null, AppRun.find(app.screen(), "前往厦门"));

        // a finished journey: feedback and delete
        String done = start(owner, "1005", "洛阳", "2020-5-1", "2020-5-3");
        as(me, "mrhs-admin/agreetripstart", "id", done);
        journeys(3);
        until("前往洛阳");
        assertTrue(AppRun.texts(app.screen()).contains("行程反馈"));
        app.click("删除行程");
        for (int i = 0; i < 5 && AppRun.find(app.screen(), "前往洛阳") != null; i++) app.settle();
        assertEquals(null, AppRun.find(app.screen(), "前往洛阳"));
    }

    @Test
    public void job19_feedbackWithReasonTextAndPhoto() throws Exception {
        // Same setup with "1001" as both the partner id and the signed-in user, who agrees through
        // myToken.
        String owner = app.tokenOf("13800000006");
        signIn("13800000001");
        String id = start(owner, "1001", "西安", "2020-6-1", "2020-6-4");
        as(myToken(), "mrhs-admin/agreetripstart", "id", id);
        journeys(3);
        until("前往西安");
        app.click("行程反馈");
        Activity feedback = app.top;
        assertEquals(JourneyFeedbackActivity.class, feedback.getClass());

        // Validation order: empty content first, then a missing feedback type.
        feedback.findViewById(R.id.reportSubmitTV).performClick();
        assertEquals("内容不能为空", AppRun.lastToast());
        ((EditText) feedback.findViewById(R.id.reportContentET)).setText("对方准时出发，很愉快");
        feedback.findViewById(R.id.reportSubmitTV).performClick();
        assertEquals("选择反馈类型", AppRun.lastToast());
        feedback.findViewById(R.id.reportReasonLV).performClick();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.reportPickerMaskLL).getVisibility());
        feedback.findViewById(R.id.reportPickerOKTV).performClick(); // the dictionary's first reason

        // a photo from the device's picker, uploaded before submitting
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Child 0 is the add-photo slot. Tapping it starts the content picker, which is answered
        // with the file Uri.
        androidx.recyclerview.widget.RecyclerView photos = feedback.findViewById(R.id.recyclerView);
        photos.getChildAt(0).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // After the upload the adapter grows from one item to two.
        for (int i = 0; i < 10 && photos.getAdapter().getItemCount() < 2; i++) app.settle();
        assertEquals(2, photos.getAdapter().getItemCount());

        feedback.findViewById(R.id.reportSubmitTV).performClick();
        toast("反馈完成");
        assertTrue(feedback.isFinishing());
        // The backend keeps what was submitted for this journey: one entry, type "1" from the
        // first reason, the typed content, and uploaded urls beginning with http.
        List<Map<String, String>> sent = app.backend.tripFeedbacks(id);
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).get("type"));
        assertEquals("对方准时出发，很愉快", sent.get(0).get("content"));
        assertTrue(sent.get(0).get("urls"), sent.get(0).get("urls").startsWith("http"));
    }

    // ---- job 20 ----

    @Test
    public void job20_appointmentRecordsListSelectAndBatchDelete() throws Exception {
        String partner = app.tokenOf("13800000004");
        signIn("13800000002");
        String me = myToken();
        // Past dates plus an agreement make the success record, while future dates plus a refusal
        // make the failure record.
        String ok = start(partner, "1002", "黄山", "2020-7-1", "2020-7-2");
        as(me, "mrhs-admin/agreetripstart", "id", ok);
        String failed = start(partner, "1002", "九寨沟", day(3), day(4));
        as(me, "mrhs-admin/refusetripstart", "id", failed);

        app.go("/App/AppointmentRecord");
        // The records open on the success list, so the refused journey stays hidden until its tab
        // is chosen.
        until("目的地：黄山");
        assertFalse(AppRun.texts(app.screen()).contains("目的地：九寨沟"));
        app.click("约会失败");
        until("目的地：九寨沟");
        app.click("约会成功");

        // Manage mode shows the delete bar, and deleting with nothing selected only shows a toast.
        app.click("管理");
        View delete = app.top.findViewById(R.id.appointmentDeleteLL);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("请选择要删除的记录", AppRun.lastToast());
        View row = AppRun.find(app.screen(), "目的地：黄山");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.settle();
        // The delete label counts the selected rows.
        assertTrue(AppRun.texts(app.screen()).contains("删除 (1)"));
        delete.performClick();
        for (int i = 0; i < 5 && AppRun.find(app.screen(), "目的地：黄山") != null; i++) app.settle();
        assertEquals(null, AppRun.find(app.screen(), "目的地：黄山"));
        // After the delete the page leaves manage mode, as the manage label shows again.
        assertTrue(AppRun.texts(app.screen()).contains("管理"));
    }
}

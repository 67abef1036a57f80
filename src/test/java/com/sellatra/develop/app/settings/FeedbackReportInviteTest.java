/*
 * Drives the feedback, report and invitation flows through the app's own screens under
 * Robolectric, with a fresh AppRun for each test. Each test checks the toast, the screen state and
 * what the in-process backend recorded. addPhoto and photos work together on the photo grid, where
 * the adapter's empty-string item marks the "add" cell. reportFrom must run before
 * fillAndSendReport, because the second works on whatever screen the first left in app.top.
 * IMStandIn is reset before every app start so conversations and friendships don't carry over, and
 * app.stop ends every run.
 */
package com.sellatra.develop.app.settings;

import static com.sellatra.develop.app.settings.SettingsJobsTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.drakeet.multitype.MultiTypeAdapter;
import com.sellatra.develop.app.request.bean.InviteRecord;
import com.sellatra.develop.app.ui.feedback.FeedbackActivity;
import com.sellatra.develop.app.ui.feedback.ReportActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.vmloft.develop.library.tools.utils.VMFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

/** Jobs 31 (feedback), 32 (reports from a profile and from a chat) and 27 (invitations) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportInviteTest {
    /**
     * Rebuilt in setUp for every test, so each test starts from the app's start.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // Cleared before the app is created, so messages and friendships from an earlier test
        // can't show up in this test's message assertions.
        IMStandIn.reset();
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so the next test's AppRun starts from nothing.
        app.stop();
    }

    /** Taps the grid's "add picture" cell, agrees, and answers the device picker with a small image. */
    private void addPhoto(Activity screen) throws Exception {
        // Granted before the tap, so no system permission request comes between the dialog and the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A real 8×8 PNG gives the picker result a readable file URI; every call overwrites the
        // same file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The count before the tap is the baseline that the wait loop below compares against.
        int photos = photos(grid);
        grid.getChildAt(grid.getChildCount() - 1).performClick(); // the "add" cell is last
        // The add cell first opens a dialog, and the picker only starts after its confirm button
        // is pressed.
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        // getNextStartedActivity takes the intent off the queue, so an intent left over from an
        // earlier step would fail the action check.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload finishes later, so this settles up to 20 rounds and stops as soon as the
        // count changes; a slow upload then fails the assertion below instead of looping forever.
        for (int i = 0; i < 20 && photos(grid) == photos; i++) app.settle();
        // Exactly one more photo is required, so both a lost upload and a double add fail here.
        assertEquals(photos + 1, photos(grid));
    }

    /** The grid's uploaded photos; the "add" cell is an empty string. */
    private static int photos(RecyclerView grid) {
        int n = 0;
        // Every item except the empty string is counted: with 3 photos plus the add cell there are
        // 4 items and this returns 3. The cast assumes the grid's adapter is a MultiTypeAdapter.
        for (Object cell : ((MultiTypeAdapter) grid.getAdapter()).getItems()) if (!"".equals(cell)) n++;
        return n;
    }

    @Test
    public void job31_feedbackWithTextAndAPhoto() throws Exception {
        fromMine(app, "13800000001", R.id.mineFeedbackLV);
        Activity feedback = app.top;
        assertEquals(FeedbackActivity.class, feedback.getClass());
        addPhoto(feedback);
        // 2 items means one photo plus the add cell, which stays while the grid is not full.
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the photo, then the "add" cell
        ((EditText) feedback.findViewById(R.id.feedbackContentET)).setText("希望可以按城市筛选");
        feedback.findViewById(R.id.feedbackSubmitTV).performClick();
        app.settle();
        assertEquals("反馈成功", AppRun.lastToast());
        assertTrue(feedback.isFinishing());
        // last throws if the backend recorded no feedback, so a submit that never arrived fails
        // here.
        Map<String, String> got = last(app.backend.feedbacks());
        assertEquals("希望可以按城市筛选", got.get("content"));
        assertEquals("13800000001", got.get("mobile"));
        // The photos come back as URLs; the regex only checks for one http-prefixed token with no
        // whitespace, and the value doubles as the failure message.
        assertTrue(got.get("urls"), got.get("urls").matches("http\\S+"));
    }

    @Test
    public void aFullPhotoGridGetsItsAddCellBackWhenAPhotoIsTakenOut() throws Exception {
        app.signIn("13800000002");
        app.go("/App/Feedback");
        Activity feedback = app.top;
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        // Each call taps the last child, which stays the add cell until the grid holds six photos.
        for (int i = 0; i < 6; i++) addPhoto(feedback);
        // At six photos the add cell is gone, so the item count equals the photo count.
        assertEquals(6, grid.getAdapter().getItemCount()); // six photos, no "add" cell
        // Tapping the first photo cell takes that photo out, which the count of 5 below confirms.
        grid.getChildAt(0).performClick();
        app.settle();
        assertEquals(5, photos(grid));
        // Five photos plus the returned add cell gives six items again.
        assertEquals(6, grid.getAdapter().getItemCount());
        // The add cell is last again, so addPhoto can fill the grid back to six.
        addPhoto(feedback);
        assertEquals(6, photos(grid));
    }

    private static <T> T last(List<T> l) {
        // Throws on an empty list, so the callers fail when nothing was recorded.
        return l.get(l.size() - 1);
    }

    /** Opens the floating menu's "匿名举报" on a screen. */
    private void reportFrom(View more) throws Exception {
        more.performClick();
        // The menu item is found by its text inside the latest popup window, so the menu must have
        // been shown as a PopupWindow.
        View item = AppRun.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "匿名举报");
        item.performClick();
        app.settle();
        assertEquals(ReportActivity.class, app.top.getClass());
    }

    private void fillAndSendReport(String content) throws Exception {
        Activity report = app.top;
        ((EditText) report.findViewById(R.id.reportContentET)).setText(content);
        report.findViewById(R.id.reportReasonLV).performClick();
        com.aigestudio.wheelpicker.WheelPicker wheel = report.findViewById(R.id.reportPickerReason);
        // The reason shown is read before confirming, so the check does not depend on the order of
        // the reason list.
        Object shown = wheel.getData().get(wheel.getCurrentItemPosition()); // the wheel opens on its first reason
        report.findViewById(R.id.reportPickerOKTV).performClick();
        // The confirmed reason is written back as the caption of the reason row.
        assertEquals(shown, ((com.vmloft.develop.library.tools.widget.VMLineView) report.findViewById(R.id.reportReasonLV)).getCaption());
        report.findViewById(R.id.reportSubmitTV).performClick();
        app.settle();
        assertEquals("举报成功", AppRun.lastToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void job32_reportFromAProfileAndFromAChat() throws Exception {
        // Both sides are friends; the conversation keys below show that 1003 is the signed-in
        // account.
        IMStandIn.makeFriends("1003", "1004");
        app.signIn("13800000003");
        // The type 1 given to the profile screen reaches the backend as the report's type field,
        // checked below.
        ARouter.getInstance().build("/App/UserDetail").withString("userId", "1004").withInt("type", 1).navigation();
        app.settle();
        reportFrom(app.top.findViewById(R.id.userDetailMoreIV));
        fillAndSendReport("资料是假的");
        Map<String, String> got = last(app.backend.reports());
        assertEquals("1004", got.get("hisId"));
        assertEquals("1", got.get("type"));
        assertEquals("资料是假的", got.get("content"));

        ARouter.getInstance().build("/App/Chat").withString("chatId", "1004").navigation();
        app.settle();
        reportFrom(app.top.findViewById(R.id.vmTopBarEndIconBtn));
        fillAndSendReport("发广告");
        // The chat report adds a second entry instead of replacing the first.
        assertEquals(2, app.backend.reports().size());
        // from a chat, the app also puts a system notice into that conversation, on this device only
        List<V2TIMMessage> local = IMStandIn.messages("1003", "c2c_1004");
        // The notice is a custom message, and its payload is decoded as UTF-8 text.
        String notice = new String(last(local).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(notice, notice.contains("您已举报该用户"));
        // The other side's conversation stays empty, which shows the notice was stored only on the
        // reporter's side.
        assertTrue(IMStandIn.messages("1004", "c2c_1003").isEmpty());
    }

    @Test
    public void reportAndFeedbackChecksShowTheirToasts() throws Exception {
        app.signIn("13800000004");
        // Opens the report screen directly, without the menu, to reach its input checks.
        ARouter.getInstance().build("/App/Report").withString("userId", "1003").withString("type", "0").navigation();
        app.settle();
        Activity report = app.top;
        // Content is checked before the reason, so the first toast is about the empty content.
        report.findViewById(R.id.reportSubmitTV).performClick();
        assertEquals("内容不能为空", AppRun.lastToast());
        ((EditText) report.findViewById(R.id.reportContentET)).setText("骚扰");
        report.findViewById(R.id.reportSubmitTV).performClick();
        assertEquals("选择举报类型", AppRun.lastToast());
        // Neither refused submit reached the backend.
        assertTrue(app.backend.reports().isEmpty());

        app.go("/App/Feedback");
        ((EditText) app.top.findViewById(R.id.feedbackContentET)).setText("   ");
        app.top.findViewById(R.id.feedbackSubmitTV).performClick();
        assertEquals("反馈内容不能为空", AppRun.lastToast());
        assertTrue(app.backend.feedbacks().isEmpty());
    }

    private static InviteRecord record(RecyclerView list) {
        // Takes the first item of the list; the cast fails if any other type comes first.
        return (InviteRecord) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone tall enough to show the records under the poster
    public void job27_invitePosterCodeRecordsShareAndSave() throws Exception {
        // a friend opens an account with 1001's invite code
        app.post("mrhs-admin/getsmscode", "mobile=13900000027");
        // The friend signs up by calling the backend directly, not through screens, and the verify
        // code is read back from the backend.
        app.post("mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1&mobile=13900000027"
                + "&nickname=小新&inviteCode=RAIN01&verifyCode=" + app.backend.lastCode("13900000027"));
        fromMine(app, "13800000001", R.id.mineFunctionInvite);
        Activity invite = app.top;
        assertEquals("邀请码：RAIN01", ((TextView) invite.findViewById(R.id.inviteCodeTV)).getText().toString());
        RecyclerView records = invite.findViewById(R.id.inviteRecordRecycle);
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("小新", record(records).getNickname());
        // Switching to the award tab keeps the same single record but shows its ticket count.
        invite.findViewById(R.id.awardRecordRv).performClick();
        app.settle();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.awardRecordLine).getVisibility());
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals(5, record(records).getTicketCount()); // the award for that friend

        invite.findViewById(R.id.wechatLv).performClick();
        app.settle();
        assertEquals("Wechat", ShareSDK.lastSharePlatform());
        // WeChat carries the link in url, while QQ below carries it in titleUrl; both end with the
        // inviter's code.
        assertTrue(ShareSDK.lastShareParams().getUrl().endsWith("inviter=RAIN01"));
        invite.findViewById(R.id.qqLv).performClick();
        app.settle();
        assertEquals("QQ", ShareSDK.lastSharePlatform());
        assertTrue(ShareSDK.lastShareParams().getTitleUrl().endsWith("inviter=RAIN01"));

        invite.findViewById(R.id.saveImageLv).performClick();
        // The poster container's height is the failure message, so a failed save shows whether the
        // poster was laid out at all.
        assertEquals(invite.findViewById(R.id.inviteContainerCL).getHeight() + "", "保存图片成功", AppRun.lastToast());
        // The file name is appended directly to getPictures().
        File saved = new File(VMFile.INSTANCE.getPictures() + "MRHSApp/inviteImage.jpg");
        assertTrue(saved.length() > 0);
        assertTrue(((android.widget.ImageView) invite.findViewById(R.id.inviteCoverIV)).getDrawable() != null); // the poster
    }
}

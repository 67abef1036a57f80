/*
 * Drives the signed-in user's own settings screens (profile info, phone change, identity
 * verification, photo album, verification videos, match filter and invite/contact inputs) through
 * Robolectric, then checks each change by reading it back from the backend at
 * app.backend.baseUrl(). Each test builds a fresh AppRun in setUp and stops it in tearDown, and
 * helpers from ProfileActionsTest handle sign-in, routing, dialogs and raw API calls. Screen
 * actions always end with app.settle() so later reads see their effect. Results of started screens
 * are handed back by hand through Robolectric shadows, and app.top is then pointed back at the
 * screen that asked.
 */
package com.sellatra.develop.app.profile;

import static com.sellatra.develop.app.profile.ProfileActionsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Jobs 22-26: the user's own info, phone, verification, album and videos, match filter, WeChat id and invite code. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {
    /**
     * Request paths for the user's album and offline videos, both limited to the first page of 20,
     * so the size checks below count at most 20 entries.
     */
    private static final String ALBUM = "mrhs-admin/getuseralbum?userId=&page=1&limit=20", VIDEOS = "mrhs-admin/getuserofflinevideo?page=1&limit=20";
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** The signed-in user's data of a GET on the backend stand-in. */
    private com.google.gson.JsonElement get(String pathQuery) throws Exception {
        // Calls with the current session's token and keeps only the "data" member of the answer;
        // an HTTP error status makes the connection throw instead.
        return api(app, myToken(), "GET", pathQuery, null).get("data");
    }

    /** A value inside a JSON answer, by keys and list indexes. */
    private static String at(com.google.gson.JsonElement e, String... path) {
        // Walks the path one step at a time, indexing arrays by the parsed number and objects by
        // key. For example, ("countries", "0", "countryCode") reads data.countries[0].countryCode.
        // A missing key gives null and then an exception on the next step, and a non-numeric step
        // on an array throws NumberFormatException.
        for (String k : path) e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(k)) : e.getAsJsonObject().get(k);
        // The path must end on a primitive; getAsString throws on a JSON object or null.
        return e.getAsString();
    }

    /** A value of the signed-in user's profile as the backend stores it. */
    private String my(String... path) throws Exception {
        // Fetches the profile again on every call, so each assertion sees what the backend holds
        // after the last action, not a cached copy.
        return at(get("mrhs-ums/getuserinfo"), path);
    }

    private void type(int id, String text) {
        ((EditText) app.top.findViewById(id)).setText(text);
    }

    private void tap(int id) throws Exception {
        // Clicks a view on whichever screen is app.top, so app.top must be set back after another
        // screen closes.
        app.top.findViewById(id).performClick();
        app.settle();
    }

    /** Taps what starts a pick (through the storage explanation if asked); the device's picker answers these images. */
    private void pickImages(View trigger, boolean explained, String... names) throws Exception {
        // The permissions are granted up front so no system permission prompt stands between the
        // click and the picker intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The screen is captured before the click because the picker result must go back to the
        // activity that started it, whatever app.top becomes later.
        Activity screen = app.top;
        trigger.performClick();
        if (explained) app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        // Running the main looper lets the click, and the confirmed explanation dialog when there
        // is one, reach the point where the pick intent is started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = null;
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each name becomes a real 8×8 PNG in the cache directory, so the screen decodes
                // and uploads actual image bytes.
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first file creates the ClipData and later files are added as extra items, so a
            // call with two names answers like a multi-select pick of two images.
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // The result is matched to the started pick intent, which lets the screen's result
        // handling see it as the answer to its own request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, answer);
        app.settle();
    }

    /** Clicks the view showing this text on the screen (its top bar's end button). */
    private void clickOn(Activity a, String text) throws Exception {
        // AppRouter's find helper searches the whole window, so the text must be unique on the
        // screen or the wrong view may be clicked.
        AppRun.find(a.getWindow().getDecorView(), text).performClick();
        app.settle();
    }

    /** A finger put down on a view and lifted elsewhere. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // The down and up events share one down time and are 100 ms apart, with no move events in
        // between, so the widget sees only the start and end points of the gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The list's row views, laid out. */
    private static RecyclerView rows(Activity a) {
        // Without this layout pass the RecyclerView would have no child rows to click or count.
        return (RecyclerView) laidOut(a.findViewById(R.id.recyclerView));
    }

    /** A picker of wanted countries/cities answers its first entry back to the screen that asked. */
    private void pickFirst(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        app.settle();
        // The picker has become app.top after the row click, and its list is laid out so that row
        // 0 exists.
        Activity p = app.top;
        RecyclerView list = (RecyclerView) laidOut(p.findViewById(R.id.stateRecyclerView));
        list.getChildAt(0).performClick();
        AppRun.find(p.getWindow().getDecorView(), "确定").performClick();
        // The picker's result code and intent are delivered by hand to the asking screen, and
        // app.top is set back so that the following taps and settle act on it.
        shadowOf(screen).receiveResult(p.getIntent(), Activity.RESULT_OK, shadowOf(p).getResultIntent());
        app.top = screen;
        app.settle();
    }

    @Test
    public void job22_editOwnInfoEachStored() throws Exception {
        signIn(app, "13800000005");
        open(app, "/App/SettingsUserInfo");
        Activity info = app.top;
        // nickname: empty refused by the dialog's check, then stored
        tap(R.id.infoNicknameLV);
        ((EditText) app.dialog().findViewById(R.id.dialogContentET)).setText("");
        confirm(app);
        // The empty-nickname toast is checked before a valid name is set, and the same dialog
        // stays open for the second confirm.
        assertEquals("昵称不能为空", AppRun.lastToast());
        ((EditText) app.dialog().findViewById(R.id.dialogContentET)).setText("桃桃");
        confirm(app);
        assertEquals("桃桃", my("info", "nickname"));
        // address: the wheels turned to the last province and its last city
        tap(R.id.infoAddressLV);
        // Dragging from y 1000 up to 0 flings each wheel to its end, which the codes below
        // confirm: province then city, because the city wheel is filled from the chosen province.
        drag(info.findViewById(R.id.infoPickerProvince), 10, 1000, 10, 0);
        drag(info.findViewById(R.id.infoPickerCity), 10, 1000, 10, 0);
        tap(R.id.infoPickerOKTV);
        assertEquals("330000", my("info", "province", "provinceCode"));
        assertEquals("330200", my("info", "city", "cityCode"));
        // wanted countries and cities, from their pickers
        pickFirst(info, R.id.infoStateLV);
        pickFirst(info, R.id.infoCityLV);
        assertEquals("FR", my("countries", "0", "countryCode"));
        assertEquals("PAR", my("cities", "0", "cityCode"));
        // pay mode: "I pay" offers a non-VIP the VIP first; then "you pay"
        tap(R.id.infoPayModeLV);
        // The pay-mode dialog is kept in a variable because app.dialog() next returns the VIP
        // dialog that opens over it.
        android.app.Dialog pay = app.dialog();
        pay.findViewById(R.id.dialogPayModeMeLV).performClick();
        assertTrue(app.dialog() instanceof com.sellatra.develop.library.common.widget.CommonVipDialog);
        app.dialog().dismiss();
        pay.findViewById(R.id.dialogPayModeYouLV).performClick();
        confirm(app);
        // After choosing "you pay" the backend's payType is 3.
        assertEquals("3", my("payType"));
        // the answer, saved with the save button (an empty one is refused by the backend, its message shown)
        type(R.id.infoQuestionET1, " ");
        tap(R.id.infoSaveBtn);
        assertEquals("答案不能为空", AppRun.lastToast());
        type(R.id.infoQuestionET1, "海边的日落");
        tap(R.id.infoSaveBtn);
        assertEquals("海边的日落", my("questions", "0", "answer"));
        // the avatar: picked, uploaded ("upload" result back on this screen), then stored
        String avatar = my("info", "avatar");
        pickImages(info.findViewById(R.id.infoAvatarLV), true, "me.png");
        // The avatar is uploaded first and then stored as a URL under the backend's files/ path,
        // which must differ from the one read before the pick.
        assertTrue(my("info", "avatar").startsWith(app.backend.baseUrl() + "files/"));
        assertNotEquals(avatar, my("info", "avatar"));
    }

    @Test
    public void job22_changePhoneThroughBothCodes() throws Exception {
        signIn(app, "13800000004");
        open(app, "/App/SettingsUserInfo");
        Activity info = app.top;
        tap(R.id.infoPhoneLV);
        // Confirming before any code is sent gives the "enter the code" toast.
        confirm(app);
        assertEquals("请输入验证码", AppRun.lastToast());
        app.dialog().findViewById(R.id.dialogTimerBtn).performClick();
        app.settle();
        ((EditText) app.dialog().findViewById(R.id.dialogChangeCodeET)).setText(app.backend.lastCode("13800000004"));
        confirm(app);
        // the old phone checked: BindPhone opens in its change mode (type "1" by its extras)
        Activity bind = app.top;
        assertEquals("BindPhoneActivity", bind.getClass().getSimpleName());
        assertEquals("1", bind.getIntent().getStringExtra("type"));
        type(R.id.signPhoneET, "13900000044");
        tap(R.id.signSubmitBtn);
        assertEquals("验证码不能为空", AppRun.lastToast());
        // The timer button sends a code to the new number, which the code field then receives from
        // the backend.
        tap(R.id.signTimerBtn);
        type(R.id.signCodeET, app.backend.lastCode("13900000044"));
        tap(R.id.signSubmitBtn);
        assertTrue(bind.isFinishing());
        // BindPhone's result code and intent are handed back to the info screen by hand, so the
        // info screen can show the new number.
        shadowOf(info).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        app.top = info;
        app.settle();
        assertEquals("13900000044", my("info", "mobile"));
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("13900000044"));
    }

    @Test
    public void job23_basicThenAdvancedVerification() throws Exception {
        signIn(app, "13800000002");
        open(app, "/App/SettingsAuth");
        Activity basic = app.top;
        tap(R.id.authSubmitTV);
        assertEquals("输入内容不能为空", AppRun.lastToast());
        type(R.id.authNameET, "张三");
        type(R.id.authIDCardET, "110101199003071234");
        tap(R.id.authSubmitTV);
        assertEquals("认证信息提交完成，请等待审核", AppRun.lastToast());
        assertTrue(basic.isFinishing());
        // Submitting basic verification leaves authStatus at 2 on the backend.
        assertEquals(2, Integer.parseInt(my("info", "authStatus")));

        open(app, "/App/SettingsAuthHigh");
        Activity high = app.top;
        type(R.id.authNameET, "张三");
        type(R.id.authIDCardET, "110101199003071234");
        tap(R.id.authSubmitTV);
        // Name and ID number alone are refused until both ID photos are present.
        assertEquals("请上传身份证照片", AppRun.lastToast());
        pickImages(high.findViewById(R.id.authIDCardFrontAddRL), false, "front.png");
        pickImages(high.findViewById(R.id.authIDCardRearAddRL), false, "rear.png");
        tap(R.id.authSubmitTV);
        assertTrue(high.isFinishing());
        // The stored applications of user 1002 (the account signed in with 13800000002): the basic
        // one first and then the advanced one, which is why index 1 is checked.
        List<Map<String, String>> sent = app.backend.authApplications("1002");
        assertEquals(2, sent.size());
        assertEquals("true", sent.get(1).get("advanced"));
        // both photos uploaded through the stand-in's COS before the submit carried their URLs
        String front = sent.get(1).get("idcardFront"), back = sent.get(1).get("idcardBack");
        assertTrue(front.startsWith(app.backend.baseUrl() + "files/") && back.startsWith(app.backend.baseUrl() + "files/"));
        // Two distinct URLs show that the front and back photos were uploaded separately and not
        // as one file reused.
        assertFalse(front.equals(back));
    }

    @Test
    public void job24_albumAddDeleteAndAvatar() throws Exception {
        signIn(app, "13800000001");
        open(app, "/App/UserAlbum");
        Activity album = app.top;
        pickImages(album.findViewById(R.id.mediaUploadLL), true, "a1.png", "a2.png");
        app.settle();
        // Two images were picked, yet three entries exist, so the account already had one photo.
        assertEquals(3, get(ALBUM).getAsJsonArray().size());
        RecyclerView list = rows(album);
        assertEquals(3, list.getChildCount());

        // the first photo as avatar, from its menu
        list.getChildAt(0).findViewById(R.id.mediaMoreIV).performClick();
        menu(app, "更换头像");
        // Row 0 on screen and entry 0 of the album answer must refer to the same photo for this
        // comparison to hold.
        String first = at(get(ALBUM), "0", "url");
        assertEquals(first, my("info", "avatar"));

        // batch delete: nothing selected is refused, then two photos deleted
        list.getChildAt(0).findViewById(R.id.mediaMoreIV).performClick();
        menu(app, "批量删除");
        tap(R.id.mediaDeleteLL);
        assertEquals("请选择要删除的图片", AppRun.lastToast());
        // The rows are laid out again after entering batch mode, so the clicks select rows in
        // their new state.
        list = rows(album);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        tap(R.id.mediaDeleteLL);
        // 3 photos minus the 2 selected leaves 1.
        assertEquals(1, get(ALBUM).getAsJsonArray().size());

        // a photo opened full screen (by the route's url extra) and set as avatar there
        String last = at(get(ALBUM), "0", "url");
        rows(album).getChildAt(0).performClick();
        app.settle();
        assertEquals("DisplayAvatarActivity", app.top.getClass().getSimpleName());
        assertTrue(app.top.findViewById(R.id.displaySingleIV) instanceof com.github.chrisbanes.photoview.PhotoView);
        // The avatar button sits in the full-screen viewer's top bar and is found by its text.
        clickOn(app.top, "更换头像");
        assertEquals(last, my("info", "avatar"));
    }

    @Test
    public void job24_offlineVideoSetAndDelete() throws Exception {
        signIn(app, "13800000006");
        // two verification recordings already submitted from the device's video verification
        for (String s : new String[]{"rec1", "rec2"}) api(app, myToken(), "POST", "mrhs-admin/submitverify", "streamId=" + s);
        open(app, "/App/UserOfflineVideo");
        Activity videos = app.top;
        RecyclerView list = rows(videos);
        assertEquals(2, list.getChildCount());
        String firstId = at(get(VIDEOS), "0", "id");
        list.getChildAt(0).findViewById(R.id.mediaMoreIV).performClick();
        menu(app, "作为离线验证");
        // The backend's current offline verification video now has the id of the first listed
        // recording.
        assertEquals(firstId, at(get("mrhs-admin/getuserverifyvideo"), "id"));

        // the second one played full screen (route extras id, url, type "set") and set from there
        list.getChildAt(1).performClick();
        app.settle();
        Activity player = app.top;
        assertEquals("DisplayVerifyVideoActivity", player.getClass().getSimpleName());
        StandardGSYVideoPlayer v = player.findViewById(R.id.videoPlayer);
        assertTrue(v.isPlaying());
        // The row at position 1 holds the rec1 recording.
        assertTrue(v.getPlayUrl().endsWith("rec1.mp4"));
        clickOn(player, "作为离线验证");
        assertEquals("设置成功", AppRun.lastToast());
        String secondId = at(get("mrhs-admin/getuserverifyvideo"), "id");
        assertFalse(firstId.equals(secondId));
        // Going back finishes the player, and app.top is set back to the list so that tap() and
        // menu() act on it.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        app.top = videos;

        // batch delete: nothing selected is refused, then one deleted
        list.getChildAt(0).findViewById(R.id.mediaMoreIV).performClick();
        menu(app, "批量删除");
        tap(R.id.mediaDeleteLL);
        assertEquals("请选择要删除的视频", AppRun.lastToast());
        // The list is laid out again after batch mode starts, and one row is selected.
        rows(videos).getChildAt(0).performClick();
        tap(R.id.mediaDeleteLL);
        // 2 videos minus 1 deleted leaves 1.
        assertEquals(1, get(VIDEOS).getAsJsonArray().size());
    }

    @Test
    public void job25_filterSavedAndUsedByTheDeck() throws Exception {
        signIn(app, "13800000002");
        Activity main = app.top;
        open(app, "/App/appUserFilter");
        Activity filter = app.top;
        tap(R.id.femaleTv);
        View bar = laidOut(filter.findViewById(R.id.ageSeekBar));
        // Dragging from the left edge across 5% of the bar's width moves the lower age thumb, so
        // the lower bound rises above 18.
        drag(bar, 0, 10, bar.getWidth() * 0.05f, 10); // the lower thumb moved up a few years
        String shown = ((android.widget.TextView) filter.findViewById(R.id.ageBetweenTv)).getText().toString();
        // Parses a caption shaped like "22岁-60岁": the text before the first "岁" gives 22, and the
        // text after "-" without its last character gives 60.
        int from = Integer.parseInt(shown.substring(0, shown.indexOf("岁"))), to = Integer.parseInt(shown.substring(shown.indexOf("-") + 1, shown.length() - 1));
        assertTrue(from > 18);
        tap(R.id.filterSubmitBtn);
        assertTrue(filter.isFinishing());
        // The saved search must hold the shown ages and sex 2, the value that the female choice
        // stores.
        assertEquals(from + "/" + to + "/2", String.join("/", at(get("mrhs-ums/usersearch/get"), "startAge"),
                at(get("mrhs-ums/usersearch/get"), "endAge"), at(get("mrhs-ums/usersearch/get"), "sex")));
        // the deck reloaded with it: only women of those ages
        app.top = main;
        app.settle();
        RecyclerView deck = main.findViewById(R.id.matchRecyclerView);
        @SuppressWarnings("unchecked")
        List<User> cards = (List<User>) deck.getAdapter().getClass().getMethod("getItems").invoke(deck.getAdapter());
        assertFalse(cards.isEmpty());
        for (User c : cards) {
            assertEquals(2, c.getInfo().getSex());
            assertTrue(c.getInfo().getAge() >= from && c.getInfo().getAge() <= to);
        }
    }

    @Test
    public void job26_inviteCodeAndWechatFromPersonalInfo() throws Exception {
        signIn(app, "13800000005");
        open(app, "/App/appCommonInput", "paramsStr", "inviteCode");
        Activity input = app.top;
        // The submit button stays disabled while the input is empty.
        assertFalse(input.findViewById(R.id.inputSubmitBtn).isEnabled()); // nothing typed yet
        type(R.id.inputEv, "RAIN01");
        tap(R.id.inputSubmitBtn);
        assertEquals("邀请码已填写", AppRun.lastToast());
        assertTrue(input.isFinishing());
        assertEquals("RAIN01", get("mrhs-ums/members/getInviteCode").getAsString());
        // Opening the same route again after the code is stored shows it read-only, with the input
        // disabled and the submit button gone.
        open(app, "/App/appCommonInput", "paramsStr", "inviteCode"); // filled: shown read-only
        assertEquals("RAIN01", ((EditText) app.top.findViewById(R.id.inputEv)).getText().toString());
        assertFalse(app.top.findViewById(R.id.inputEv).isEnabled());
        assertEquals(View.GONE, app.top.findViewById(R.id.inputSubmitBtn).getVisibility());
        app.top.finish();

        // the WeChat id from the personal info entry, whose caption follows
        open(app, "/App/SettingsUserInfo");
        Activity info = app.top;
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("未填写"));
        tap(R.id.infoFillWechatLV);
        type(R.id.inputEv, "peach_55");
        tap(R.id.inputSubmitBtn);
        assertEquals("peach_55", my("wechatId"));
        // The caption is read again on resume, so the info screen is resumed explicitly after the
        // input screen submits.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("已填写"));
    }
}

/*
 * Opens other users' profile screens by tapping a deck card or by route with a profile type,
 * performs each type's actions, and checks the outcome on the backend or in the IM blacklist. Its
 * static helpers for sign-in, routing, dialog confirm, float menus, raw API calls, layout and the
 * session token are shared with OwnProfileTest through a static import. Every helper ends with
 * app.settle(), so callers can assert right after. Each test gets a fresh AppRun and stops it
 * afterwards.
 */
package com.sellatra.develop.app.profile;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Media;
import com.sellatra.develop.app.ui.info.UserDetailActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 9: another user's profile, opened from the deck or by its route, and what can be done from it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs in through the app's screens and waits for Main. */
    static void signIn(AppRun app, String phone) throws Exception {
        app.signIn(phone);
        // Settles up to 20 times until Main is on top; if it never appears, the assertion fails
        // the test.
        for (int i = 0; i < 20 && app.top.getClass() != MainActivity.class; i++) app.settle();
        assertEquals(MainActivity.class, app.top.getClass());
    }

    /** Opens a screen by its route with its extras (name, value pairs), as the app's callers do. */
    static void open(AppRun app, String path, Object... extras) throws Exception {
        com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(path);
        // Extras come as name/value pairs: an Integer value becomes an int extra and any other
        // value is cast to String. An odd count runs past the end of the array, and a value of
        // another type throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) p.withInt((String) extras[i], (Integer) extras[i + 1]);
            else p.withString((String) extras[i], (String) extras[i + 1]);
        }
        // Navigation goes through ARouter, so the screen receives its extras as it would from the
        // app's own callers.
        p.navigation();
        app.settle();
    }

    static void confirm(AppRun app) throws Exception {
        app.dialog().findViewById(R.id.dialogConfirmTV).performClick();
        app.settle();
    }

    /** Clicks an item of the screen's showing float menu (its field mFloatMenu). */
    static void menu(AppRun app, String title) throws Exception {
        // getDeclaredField looks only at the concrete class of app.top, so the menu field must be
        // declared there and not in a superclass.
        java.lang.reflect.Field f = app.top.getClass().getDeclaredField("mFloatMenu");
        f.setAccessible(true);
        PopupWindow menu = (PopupWindow) f.get(app.top);
        // The item is clicked only on a menu that is already showing, so the caller must have
        // opened it first.
        assertTrue(menu.isShowing());
        AppRun.find(menu.getContentView(), title).performClick();
        app.settle();
    }

    /** The signed-in user's IM blacklist. */
    private List<String> blackList() throws Exception {
        List<String> black = new ArrayList<>();
        // The callback fills the list asynchronously, and the settle below lets it run. An error
        // leaves the list empty.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override public void onSuccess(List<V2TIMFriendInfo> l) { for (V2TIMFriendInfo f : l) black.add(f.getUserID()); }
            @Override public void onError(int code, String desc) { }
        });
        app.settle();
        return black;
    }

    /** A call to the backend stand-in with a user's token, as that user's own device would make it. */
    static JsonObject api(AppRun app, String token, String method, String pathQuery, String form) throws Exception {
        // Builds the URL by appending the path to baseUrl and sends the token as a Bearer header,
        // acting as the owner of that token.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + pathQuery).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            // The form is written as raw UTF-8 bytes with no Content-Type header set, and writing
            // turns the request into one with a body.
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // getInputStream throws IOException on an HTTP error status, so a rejected call fails the
        // test instead of returning an error body.
        try (java.io.InputStream in = c.getInputStream()) {
            return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), JsonObject.class);
        }
    }

    /** A list laid out at a phone's size (Robolectric lays out no list rows by itself here). */
    static View laidOut(View list) {
        // Measures exactly 1080×1920 and lays out at the origin, so the list creates rows for that
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String myToken() {
        // The current session's token, which is used for calls made as the signed-in user.
        return com.sellatra.develop.app.common.SignManager.Companion.getInstance().getToken().getToken();
    }

    private String ids(String token, String pathQuery) throws Exception {
        // Returns the data member as JSON text, so callers search for an id inside quotes, such as
        // "\"1005\"", matching it only as a string value.
        return api(app, token, "GET", pathQuery, null).get("data").toString();
    }

    @Test
    public void job9_profileOpenedFromTheDeckAndLiked() throws Exception {
        signIn(app, "13800000005");
        RecyclerView deck = app.top.findViewById(R.id.matchRecyclerView);
        deck.findViewHolderForLayoutPosition(0).itemView.performClick();
        app.settle();
        assertEquals(UserDetailActivity.class, app.top.getClass());
        UserDetailActivity detail = (UserDetailActivity) app.top;
        assertEquals("1002", detail.getUserId()); // the deck's first card (same wanted country and city) through the extras
        // Type 1 is the kind of profile opened from the deck.
        assertEquals(1, detail.type);
        assertTrue(AppRun.texts(laidOut(detail.findViewById(R.id.recyclerView))).contains("阿杰"));

        detail.findViewById(R.id.userLikeIV).performClick();
        app.settle();
        assertTrue(detail.isFinishing());
        // the like is stored: 1005 is in 1002's "likes me" list
        assertTrue(ids(app.tokenOf("13800000002"), "mrhs-admin/getfanslist?page=1&limit=20").contains("\"1005\""));
    }

    @Test
    public void job9_actionsByProfileType() throws Exception {
        signIn(app, "13800000003");
        // a profile's album (1001, one photo) pulled down twice: the header rows and the photo, each once
        open(app, "/App/UserDetail", "userId", "1001", "type", 1);
        UserDetailActivity withAlbum = (UserDetailActivity) app.top;
        RecyclerView rows = withAlbum.findViewById(R.id.recyclerView);
        // The row count is taken before the refreshes, and staying equal after two refreshes shows
        // that a refresh replaces the rows rather than appending to them.
        int shown = rows.getAdapter().getItemCount();
        for (int i = 0; i < 2; i++) {
            ((SmartRefreshLayout) withAlbum.findViewById(R.id.refreshLayout)).autoRefresh();
            app.settle();
        }
        assertEquals(shown, rows.getAdapter().getItemCount());
        assertEquals(1, ((MultiTypeAdapter) rows.getAdapter()).getItems().stream().filter(o -> o instanceof Media).count());

        // a match (1004, seeded mutual like, not online): the video check first asks whether the other side is online
        open(app, "/App/UserDetail", "userId", "1004", "type", 2);
        UserDetailActivity match = (UserDetailActivity) app.top;
        assertEquals(View.VISIBLE, match.findViewById(R.id.controlMatchCL).getVisibility());
        match.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        // While 1004 is offline, the video check shows a dialog instead of starting the call, and
        // that dialog must be dismissed before the next click.
        assertTrue(AppRun.texts(app.screen()).contains("对方离线，无法进行在线验证"));
        app.dialog().dismiss();
        // After touch("1004") on the backend, the same click opens the video verification screen
        // with 1004 as the chat id.
        app.backend.touch("1004");
        match.findViewById(R.id.matchVideoIV).performClick();
        app.settle();
        assertEquals("VideoVerifyActivity", app.top.getClass().getSimpleName());
        assertEquals("1004", app.top.getIntent().getStringExtra("chatId"));
        app.top.finish();
        // The video screen is finished by hand, and app.top is set back to the profile so that the
        // later dialog and menu helpers act on it.
        app.top = match;
        // remove the match, confirmed
        match.findViewById(R.id.matchDislikeIV).performClick();
        assertTrue(AppRun.texts(app.screen()).contains("确定要和[大海]解除匹配吗？"));
        confirm(app);
        assertTrue(match.isFinishing());
        assertFalse(ids(myToken(), "mrhs-admin/getmatchlist?page=1&limit=20").contains("\"1004\""));

        // "likes me" (1002 likes 1003 from its own device): removed from the list, confirmed
        api(app, app.tokenOf("13800000002"), "POST", "mrhs-admin/handlelike", "hisId=1003&opt=1");
        assertTrue(ids(myToken(), "mrhs-admin/getfanslist?page=1&limit=20").contains("\"1002\""));
        open(app, "/App/UserDetail", "userId", "1002", "type", 4);
        UserDetailActivity fan = (UserDetailActivity) app.top;
        fan.findViewById(R.id.likeMeDislikeIV).performClick();
        confirm(app);
        assertEquals("操作完成", AppRun.lastToast());
        assertFalse(ids(myToken(), "mrhs-admin/getfanslist?page=1&limit=20").contains("\"1002\""));

        // the "more" menu: blacklist through the IM, then report opens the report screen for this user
        fan.findViewById(R.id.userDetailMoreIV).performClick();
        menu(app, "加入黑名单");
        // The IM blacklist then holds exactly this user, and after removal it must be empty.
        assertEquals(List.of("1002"), blackList());
        // once blacklisted, the menu offers the removal
        fan.findViewById(R.id.userDetailMoreIV).performClick();
        menu(app, "移除黑名单");
        assertEquals(List.of(), blackList());
        fan.findViewById(R.id.userDetailMoreIV).performClick();
        menu(app, "匿名举报");
        assertEquals("ReportActivity", app.top.getClass().getSimpleName());
        assertEquals("1002", app.top.getIntent().getStringExtra("userId"));

        // a deck profile passed, confirmed: gone from the next deck
        open(app, "/App/UserDetail", "userId", "1005", "type", 1);
        UserDetailActivity card = (UserDetailActivity) app.top;
        card.findViewById(R.id.userDislikeIV).performClick();
        confirm(app);
        assertTrue(card.isFinishing());
        // The home deck of type 1 no longer includes the passed user.
        assertFalse(ids(myToken(), "mrhs-ums/gethomeuserlist?page=1&limit=20&type=1").contains("\"1005\""));
    }
}

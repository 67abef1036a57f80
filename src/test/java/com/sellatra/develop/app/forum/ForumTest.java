/*
 * Tests the travel-partner forum end to end: browsing, filtering and paging the list, publishing
 * an invite through its form and ticket gate, pinning, the user's own posts, and three routed
 * screens. The UI is driven through Robolectric, and outcomes are checked against the backend over
 * HTTP with as(), which acts as any user through that user's bearer token. laidOut forces a
 * measure and layout so RecyclerViews create rows that can be clicked by index. choose, pickPlace
 * and submit drive the form's pickers and its publish button. When a test returns to a screen
 * without a new launch, it sets app.top itself.
 */
package com.sellatra.develop.app.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.BannerBean;
import com.sellatra.develop.app.request.bean.Dynamic;
import com.sellatra.develop.app.ui.guide.GuideInfoCitySelectActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoStateSelectActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.main.forum.ForumBannerDetailActivity;
import com.sellatra.develop.app.ui.main.forum.ForumFragment;
import com.sellatra.develop.app.ui.main.forum.MyDynamicActivity;
import com.sellatra.develop.app.ui.main.forum.PublishInviteActivity;
import com.sellatra.develop.app.ui.main.forum.PublishResultActivity;
import com.sellatra.develop.app.ui.publish.PublishActivity;
import com.sellatra.develop.app.ui.settings.info.EditAddressActivity;
import com.sellatra.develop.app.ui.wallet.AccountActivity;
import com.sellatra.develop.app.ui.wallet.PaySuccessActivity;
import com.sellatra.develop.app.ui.widget.SettingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 21 (the travel-partner square: browse, publish behind the ticket gate, pin, mine) and job 37's two routed older screens. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * Waits for MainActivity, since sign-in reaches it only after the sign-in and code screens.
     */
    private void signIn(String phone) throws Exception {
        app.signIn(phone);
        until(MainActivity.class);
    }

    /**
     * Idles up to 20 times for 500 ms, about ten seconds in total; the final assert then reports
     * which screen was actually reached.
     */
    private void until(Class<?> screen) throws Exception {
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
        assertEquals(screen, app.top.getClass());
    }

    /** A user's own side: signs the user in on the backend and sends a request with that user's token. */
    private JsonObject as(String mobile, String method, String path, String json) throws Exception {
        // Paths are written without a leading slash and appended directly to the backend's base
        // URL.
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + app.tokenOf(mobile));
        // A body is sent only when json is given; GET calls pass null and never open the output
        // stream.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Closing the stream finishes the body before getInputStream reads the reply.
            try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // getInputStream throws on an HTTP error status, so a failed call fails the test instead
        // of returning a reply to inspect.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Robolectric does not lay views out unprompted; a fixed 1000 by 20000 pixel size lets a list
     * create rows from the top, so a child index matches the adapter position while the list is
     * unscrolled.
     */
    private static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 20000);
        return v;
    }

    /**
     * Looks only at the top activity's fragments, so the main screen must be on top when this is
     * called.
     */
    private ForumFragment forum() {
        for (Fragment f : ((FragmentActivity) app.top).getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) return (ForumFragment) f;
        }
        throw new AssertionError("no forum tab");
    }

    @SuppressWarnings("unchecked")
    private static List<Dynamic> rows(List<Object> items) {
        // List<Object> cannot be cast straight to List<Dynamic>, hence the cast through List<?>;
        // the copy keeps later reloads of the fragment from changing the rows a test is checking.
        return new ArrayList<>((List<Dynamic>) (List<?>) items);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One of the form's lists (destination, time, cost, travel): opens it and picks the row. */
    private void choose(Activity a, int field, int row) throws Exception {
        // The field's click opens the selection list inside the form's own view tree, where
        // selectRecycle is looked up.
        a.findViewById(field).performClick();
        laidOut((RecyclerView) a.findViewById(R.id.selectRecycle)).getChildAt(row).performClick();
        app.settle();
    }

    /** The guide's state / city picker opened for a result: its first entry goes back to the form. */
    private void pickPlace(Activity form, Class<?> picker) throws Exception {
        until(picker);
        Activity p = app.top;
        RecyclerView list = p.findViewById(R.id.stateRecyclerView);
        // The picker fills its list after loading, so this polls up to 20 times until rows exist
        // before clicking the first one.
        for (int i = 0; i < 20 && laidOut(list).getChildCount() == 0; i++) app.idle(Duration.ofMillis(500));
        list.getChildAt(0).performClick();
        assertTrue(p.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is handed to the form under the picker's own launch intent.
        shadowOf(form).receiveResult(p.getIntent(), Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // The picker has finished, so the form is made the top screen again by hand.
        app.top = form;
    }

    private String submit(Activity form) throws Exception {
        form.findViewById(R.id.forumPublish).performClick();
        app.settle();
        // The validation outcome of a submit is read back as the text of the latest toast.
        return AppRun.lastToast();
    }

    @Test
    public void job21_browseFilterPagesAndBanner() throws Exception {
        // enough posts of others for a second page (20 a page); 1002 is VIP, so posting is free for him
        for (int i = 0; i < 20; i++) {
            // Each post is made as another user, so the signed-in user sees them as others' posts;
            // "00000" is the success code, and the whole reply is the failure message.
            JsonObject r = as("13800000002", "POST", "mrhs-ums/dynamic/add", "{\"areaId\":\"201\",\"peopleNum\":3,\"timeType\":\"4\",\"cost\":2,\"travel\":1}");
            assertEquals(r.toString(), "00000", r.get("code").getAsString());
        }
        signIn("13800000004");
        app.top.findViewById(R.id.forumRv).performClick();
        app.settle();
        ForumFragment forum = forum();
        // A full first page of 20 rows.
        assertEquals(20, forum.getItems().size());
        // hasMore is still true after the first page, so a load-more is possible.
        assertTrue(forum.getHasMore());

        // load more: the next page is added to the first
        ((SmartRefreshLayout) app.top.findViewById(R.id.forumRefresh)).autoLoadMore();
        app.settle();
        int all = forum.getItems().size();
        // More than 20 rows shows the second page was appended to the first, not swapped in for
        // it.
        assertTrue(all > 20);

        // the sex filter: women's posts only, from the first page again
        app.top.findViewById(R.id.filterForumTv).performClick();
        // Robolectric's application shadow returns the popup window shown last, here the filter's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content view is itself the list of sexes, laid out so its rows can be
        // clicked.
        RecyclerView sexes = laidOut((RecyclerView) popup.getContentView());
        assertEquals(List.of("全部", "男", "女"), AppRun.texts(sexes));
        sexes.getChildAt(2).performClick();
        app.settle();
        assertFalse(popup.isShowing());
        assertEquals("筛选：女", text(app.top, R.id.filterForumTv));
        List<Dynamic> women = rows(forum.getItems());
        assertFalse(women.isEmpty());
        // The third row filters the list so that every row has sex 2.
        for (Dynamic d : women) assertEquals(2, d.getSex());

        // pull to refresh: the first page again, still filtered
        ((SmartRefreshLayout) app.top.findViewById(R.id.forumRefresh)).autoRefresh();
        app.settle();
        // The same count as the filtered list shows that refresh reloads page one with the filter
        // still applied.
        assertEquals(women.size(), forum.getItems().size());
        for (Dynamic d : rows(forum.getItems())) assertEquals(2, d.getSex());

        // a banner opens its detail page
        Banner<?, ?> banner = app.top.findViewById(R.id.banner);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child, whose
        // item views receive the click.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        int shown = banner.getCurrentItem();
        // The bean of the page currently shown, kept to compare with the detail screen's type.
        BannerBean bean = (BannerBean) banner.getAdapter().getRealData(shown);
        laidOut(pages).findViewHolderForAdapterPosition(shown).itemView.performClick();
        app.settle();
        assertEquals(ForumBannerDetailActivity.class, app.top.getClass());
        // The detail screen's type field holds the banner's targetType as a string.
        assertEquals(String.valueOf(bean.getTargetType()), ((ForumBannerDetailActivity) app.top).type);
    }

    @Test
    public void job21_publishRefusedThenPaidPinnedAndMine() throws Exception {
        signIn("13800001401");
        Activity main = app.top;
        main.findViewById(R.id.forumRv).performClick();
        app.settle();
        // The publish button is found by its text anywhere in the main screen's view tree.
        AppRun.find(main.getWindow().getDecorView(), "发布邀约").performClick();
        app.settle();
        until(PublishInviteActivity.class);
        Activity form = app.top;

        choose(form, R.id.targetPositionSv, 0); // 国内: the guide's city picker
        pickPlace(form, GuideInfoCitySelectActivity.class);
        form.findViewById(R.id.personCountSv).performClick();
        form.findViewById(R.id.confirmPickerTv).performClick();
        // Confirming the count picker without moving it sets the count shown to "2".
        assertEquals("2", ((SettingView) form.findViewById(R.id.personCountSv)).getText());
        choose(form, R.id.timeSv, 0);
        choose(form, R.id.costTypeSv, 1);
        choose(form, R.id.tripTypeSv, 0);

        // no tickets: the gate (type 3) refuses, nothing is posted
        form.findViewById(R.id.forumPublish).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("开通会员即可发布邀约"));
        app.dialog().dismiss();
        // A total of 1 is the user's older post, so the refused submit posted nothing.
        assertEquals(1, as("13800001401", "GET", "mrhs-ums/dynamic/myList?current=1&size=20", null).getAsJsonObject("data").get("total").getAsInt());

        // nor can the older own post be pinned (type 6): "机票不足", recharge
        main.findViewById(R.id.mineRv).performClick();
        app.settle();
        main.findViewById(R.id.mineDynamicLV).performClick();
        app.settle();
        Activity mine = app.top;
        assertEquals(MyDynamicActivity.class, mine.getClass());
        // The first row of the user's own posts is the older post, whose pin button is clicked.
        laidOut((RecyclerView) mine.findViewById(R.id.dynamicRecycle)).getChildAt(0).findViewById(R.id.setTopTv).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("机票不足"));
        // The dialog's recharge button opens the account screen.
        app.click("充值机票");

        // tickets bought through WeChat, the payment completed by the test itself
        Activity account = app.top;
        assertEquals(AccountActivity.class, account.getClass());
        account.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        // With the Alipay option unchecked, the confirm button is expected to start a WeChat
        // payment, whose order the backend then marks paid.
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        assertTrue(app.backend.markPaid(app.backend.lastOrderId()));
        // Feeds the app the WeChat payment callback with code 0, after which the app shows the
        // payment success screen.
        app.wechatAnswers(0);
        assertEquals(PaySuccessActivity.class, app.top.getClass());
        app.top.finish();
        account.finish();
        mine.finish();
        // Closing the screens in order does not update app.top, so the form is set as the top
        // screen by hand.
        app.top = form;
        app.settle();
        // The ticket count of the signed-in user after the purchase, read from the app's current
        // user.
        assertEquals(30, SignManager.Companion.getInstance().getCurrUser().getTickets());

        // posted now: 2 tickets, confirmed
        form.findViewById(R.id.forumPublish).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("将消耗 2 张机票，是否继续？"));
        // Confirming the 2-ticket charge publishes the post.
        app.click("确定");
        assertEquals("已发布", AppRun.lastToast());
        assertTrue(form.isFinishing());

        // the forum (reloaded): the new own post offers pinning (type 6, 3 tickets)
        app.top = main;
        main.findViewById(R.id.forumRv).performClick();
        app.settle();
        ForumFragment forum = forum();
        List<Dynamic> rows = rows(forum.getItems());
        int at = -1;
        // Finds the first row posted by user 1401, the signed-in user.
        for (int i = 0; i < rows.size() && at < 0; i++) if ("1401".equals(rows.get(i).getUserId())) at = i;
        assertTrue(at >= 0);
        // A top value of 1 means not pinned; after pinning the value becomes 0.
        assertEquals(1, rows.get(at).getTop());
        // Clicked by child index, which is valid because rows are laid out from position 0 without
        // scrolling.
        View row = laidOut((RecyclerView) main.findViewById(R.id.forumRecycle)).getChildAt(at);
        assertEquals(View.VISIBLE, row.findViewById(R.id.setTopTv).getVisibility());
        row.findViewById(R.id.setTopTv).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("将消耗 3 张机票，是否继续？"));
        app.click("确定");
        // After pinning, the user's post is first in the forum list and has top 0.
        Dynamic first = rows(forum.getItems()).get(0);
        assertEquals("1401", first.getUserId());
        assertEquals(0, first.getTop());

        // among the user's own posts (Mine), pinned
        main.findViewById(R.id.mineRv).performClick();
        app.settle();
        main.findViewById(R.id.mineDynamicLV).performClick();
        app.settle();
        assertEquals(MyDynamicActivity.class, app.top.getClass());
        List<Dynamic> own = rows(((MyDynamicActivity) app.top).getItems());
        // The older post and the new one, with the pinned post listed first.
        assertEquals(2, own.size());
        assertEquals(0, own.get(0).getTop());
        assertEquals(1, own.get(1).getTop());
        assertEquals(View.VISIBLE, laidOut((RecyclerView) app.top.findViewById(R.id.dynamicRecycle)).getChildAt(0).findViewById(R.id.topStatusTv).getVisibility());
        // The backend's ticket count after publishing and pinning: 30 - 2 - 3 = 25.
        assertEquals(25, as("13800001401", "GET", "mrhs-ums/getuserinfo", null).getAsJsonObject("data").get("tickets").getAsInt());
    }

    @Test
    public void job21_publishFormChecksEachToast() throws Exception {
        signIn("13800000004");
        // Opens the publish form straight through its route, skipping the forum tab.
        app.go("/App/forumPublish");
        Activity form = app.top;
        assertEquals(PublishInviteActivity.class, form.getClass());
        // Each submit reports only the first empty field, in form order: destination, count, time,
        // cost, then travel.
        assertEquals("请选择旅游目的地", submit(form));
        choose(form, R.id.targetPositionSv, 1); // 国外: the guide's state picker
        pickPlace(form, GuideInfoStateSelectActivity.class);
        assertFalse(((SettingView) form.findViewById(R.id.targetPositionSv)).getText().isEmpty());
        assertEquals("请选择人数", submit(form));
        form.findViewById(R.id.personCountSv).performClick();
        form.findViewById(R.id.confirmPickerTv).performClick();
        assertEquals("请选择时间", submit(form));
        choose(form, R.id.timeSv, 2); // 具体日期, the date picker then cancelled
        assertEquals(View.VISIBLE, form.findViewById(R.id.datePicker).getVisibility());
        form.findViewById(R.id.cancelPickerTv).performClick();
        // Cancelling the date picker leaves the time unset, so the same toast comes back.
        assertEquals("请选择时间", submit(form));
        choose(form, R.id.timeSv, 2);
        form.findViewById(R.id.confirmPickerTv).performClick();
        assertEquals("请选择付费方式", submit(form));
        choose(form, R.id.costTypeSv, 2); // 我请 is for VIPs only
        assertTrue(AppRun.texts(app.screen()).toString().contains("仅限VIP用户"));
        app.dialog().dismiss();
        // The refused VIP-only row leaves the cost type unset.
        assertEquals("请选择付费方式", submit(form));
        choose(form, R.id.costTypeSv, 0);
        assertEquals("请选择出行方式", submit(form));
    }

    @Test
    public void job37_olderScreensPostThroughTheirRoutes() throws Exception {
        signIn("13800000003");

        // /App/PublishPost: categories from /api/category, the post to /api/post
        app.go("/App/PublishPost");
        Activity publish = app.top;
        assertEquals(PublishActivity.class, publish.getClass());
        // The category spinner holds the two categories the backend returned.
        assertEquals(2, ((android.widget.Spinner) publish.findViewById(R.id.publishCategorySpinner)).getAdapter().getCount());
        String content = "三月一起去北海道看雪，找两位旅伴";
        ((EditText) publish.findViewById(R.id.publishContentET)).setText(content);
        // The publish button is found by its string resource text in the screen's view tree.
        AppRun.find(publish.getWindow().getDecorView(), publish.getString(R.string.btn_publish)).performClick();
        app.settle();
        assertTrue(publish.isFinishing());
        JsonObject post = as("13800000003", "GET", "api/post?page=0&limit=20", null).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(content, post.get("content").getAsString());
        // The post's title is the first 10 characters of its content.
        assertEquals(content.substring(0, 10), post.get("title").getAsString());
        assertEquals("k1", post.getAsJsonObject("category").get("_id").getAsString());

        // /App/EditAddress: the address given to the route, edited, saved by /api/sign/info
        ARouter.getInstance().build("/App/EditAddress").withString("address", "上海市").navigation();
        app.settle();
        Activity edit = app.top;
        assertEquals(EditAddressActivity.class, edit.getClass());
        EditText input = edit.findViewById(R.id.infoInputET);
        // The edit field starts with the address passed to the route.
        assertEquals("上海市", input.getText().toString());
        input.setText("上海市徐汇区");
        AppRun.find(edit.getWindow().getDecorView(), edit.getString(R.string.btn_save)).performClick();
        app.settle();
        assertTrue(edit.isFinishing());
        // The save leaves the current user, id 1003, in place in the sign-in state.
        assertEquals("1003", SignManager.Companion.getInstance().getCurrUser().getInfo().getId());
        assertEquals("上海市徐汇区", as("13800000003", "GET", "mrhs-ums/getuserinfo", null).getAsJsonObject("data").getAsJsonObject("info").get("address").getAsString());

        // /App/forumResult (nothing leads there): the result page, closed by its button
        app.go("/App/forumResult");
        Activity result = app.top;
        assertEquals(PublishResultActivity.class, result.getClass());
        // The result screen is opened by route alone, and the test checks its text before closing
        // it with the button.
        assertTrue(AppRun.texts(result.getWindow().getDecorView()).contains("发布成功"));
        result.findViewById(R.id.resultTv).performClick();
        assertTrue(result.isFinishing());
    }
}

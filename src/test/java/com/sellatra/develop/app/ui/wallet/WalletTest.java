/*
 * Covers the ticket account, the VIP top-up and the free-ticket links against the backend run by
 * AppRun. startSignedIn gets a real token from the backend with its SMS code, stores it in
 * SignManager and launches straight onto MainActivity. Each test then opens a screen by route and
 * drives it through clicks, settle and the WeChat answer hook. The backend order stays unpaid
 * until the test calls markPaid, and wechatAnswers then delivers the result code, so balances are
 * checked both on screen and on the backend through serverUser.
 */
package com.sellatra.develop.app.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.Token;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.library.common.api.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 28-30: the ticket account, paying (unpaid unless the test pays), spending tickets, VIP and free tickets. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Signs the seed user in with the backend's own SMS code and starts the app from its launcher. */
    static void startSignedIn(AppRun app, String mobile) throws Exception {
        // The code request must come first, so lastCode below has a code to return for this
        // mobile.
        app.post("mrhs-admin/getsmscode", "mobile=" + mobile);
        JsonObject token = app.post("mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1&mobile="
                + mobile + "&verifyCode=" + app.backend.lastCode(mobile));
        Token t = new Gson().fromJson(token.get("data"), Token.class);
        // Policy and guide are marked done, and the token is stored before launch, so the app
        // opens on MainActivity instead of the sign-in screens.
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        SignManager.Companion.sharedInstance().setToken(t);
        SignManager.Companion.sharedInstance().putCurrUser(t.getUserInfo());
        app.launch(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, app.top.getClass());
    }

    static String text(AppRun app, int id) {
        return ((TextView) app.top.findViewById(id)).getText().toString();
    }

    @Test
    public void job28_buyTicketsThenSpendThem() throws Exception {
        startSignedIn(app, "13800000004");
        app.go("/App/account");
        // Kept in a local so the test can come back to it after child screens finish, by setting
        // app.top back.
        AccountActivity account = (AccountActivity) app.top;
        assertEquals("0", text(app, R.id.amountTv));
        // The default top-up choice is t30, the price whose payment later raises the balance to
        // 30.
        assertEquals("t30", account.getTopUpPrice().getId());

        // not enough tickets: "机票不足", with recharge or free tickets
        RecyclerView uses = account.findViewById(R.id.TicketTypeRecycle);
        // The first use item costs 10, more than the zero balance, so the shortage dialog appears.
        uses.getChildAt(0).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("机票不足"));
        app.click("获得免费机票");
        assertEquals(FreeTicketActivity.class, app.top.getClass());
        app.top.finish();
        // Finishing the child screen does not move app.top back, so it is reset to the account
        // screen by hand.
        app.top = account;

        // WeChat pay: the order is made, WeChat can't answer here, so nothing is paid
        account.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        // With Alipay unticked, the confirm pays by WeChat: the backend records an order, but
        // nothing pays it.
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        String order = app.backend.lastOrderId();
        assertNotNull(order);
        assertEquals("0", text(app, R.id.amountTv));
        assertEquals(AccountActivity.class, app.top.getClass());

        // a failed answer: the code's own message, still unpaid
        app.wechatAnswers(-2);
        assertEquals("支付失败", AppRun.lastToast());
        assertEquals("0", text(app, R.id.amountTv));

        // the test pays the order itself: balance rises, the result page shows
        assertTrue(app.backend.markPaid(order));
        app.wechatAnswers(0);
        assertEquals(PaySuccessActivity.class, app.top.getClass());
        app.top.finish();
        app.top = account;
        // settle lets the account screen refresh its balance before it is read.
        app.settle();
        assertEquals("30", text(app, R.id.amountTv));

        // spend: greet a hundred (10), confirmed and deducted on the backend
        uses.getChildAt(0).performClick();
        app.settle();
        app.click("确定");
        assertEquals("一呼百应操作成功", AppRun.lastToast());
        // 30 minus 10 for the first item leaves 20 on the backend.
        assertEquals(20, serverUser().get("tickets").getAsInt());
    }

    @Test
    public void spendingTickets_refusedWhenShort_alipayUnpaid_eachItemWhenTheySuffice() throws Exception {
        startSignedIn(app, "13800000005");
        app.go("/App/account");
        AccountActivity account = (AccountActivity) app.top;
        RecyclerView uses = account.findViewById(R.id.TicketTypeRecycle);
        // Three use items in adapter order: greet a hundred (10), experience VIP (20) and strong
        // exposure (5); the indexes below rely on this order.
        assertEquals(3, uses.getAdapter().getItemCount());

        // not enough for experience VIP (20): "机票不足", and "充值机票" opens the top-up panel
        uses.getChildAt(1).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("机票不足"));
        app.click("充值机票");
        assertEquals(View.VISIBLE, account.findViewById(R.id.opUpLayout).getVisibility());

        // Alipay answers as a cancelled payment: the code's own message, nothing paid
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        assertEquals("支付失败", AppRun.lastToast());
        // The failed Alipay answer leaves the backend balance at 0.
        assertEquals(0, serverUser().get("tickets").getAsInt());

        // 30 tickets paid by the test: experience VIP (20) is spent, its row goes, the user is VIP on the backend
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        // Unlike job28, the result of markPaid is not checked here; the balance asserts later
        // catch an unpaid order.
        app.backend.markPaid(app.backend.lastOrderId());
        app.wechatAnswers(0);
        app.top.finish();
        app.top = account;
        app.settle();
        // Index 1 is still experience VIP, now within the 30-ticket balance.
        uses.getChildAt(1).performClick();
        app.settle();
        app.click("确定");
        // The whole text list is the failure message, so a wrong dialog shows what was on screen.
        assertTrue(AppRun.texts(app.screen()).toString(), AppRun.texts(app.screen()).get(0).startsWith("您已成功开通体验VIP"));
        app.click("确定");
        // The VIP row leaves the adapter, so index 1 now points at strong exposure.
        assertEquals(2, uses.getAdapter().getItemCount());
        JsonObject me = serverUser();
        // 30 minus 20 for experience VIP leaves 10.
        assertEquals(10, me.get("tickets").getAsInt());
        assertTrue(me.get("isVip").getAsBoolean());

        // strong exposure (5) is spent and deducted
        uses.getChildAt(1).performClick();
        app.settle();
        app.click("确定");
        assertEquals("强力曝光操作成功", AppRun.lastToast());
        // 10 minus 5 for strong exposure leaves 5.
        assertEquals(5, serverUser().get("tickets").getAsInt());
    }

    @Test
    public void job29_vipTopUp() throws Exception {
        startSignedIn(app, "13800000006");
        app.go("/App/vipTopUp");
        assertEquals(VipTopActivity.class, app.top.getClass());
        VipTopActivity vip = (VipTopActivity) app.top;
        assertTrue(AppRun.texts(vip.findViewById(R.id.vipContentRecycle)).contains("出行付费方式可以选择我请"));
        // v3 is the VIP price selected when the screen opens.
        assertEquals("v3", vip.getSelectPrice().getId());
        vip.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) vip.findViewById(R.id.aliPayRb)).setChecked(false);
        vip.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        // The order exists, but until markPaid the backend user is not VIP.
        assertFalse(serverUser().get("isVip").getAsBoolean());
        app.backend.markPaid(app.backend.lastOrderId());
        app.wechatAnswers(0);
        assertEquals(PaySuccessActivity.class, app.top.getClass());
        assertEquals("确定", text(app, R.id.bankTv));
        assertTrue(serverUser().get("isVip").getAsBoolean());
        // After the success answer, both the backend and the app's stored user show VIP.
        assertTrue(SignManager.Companion.getInstance().getCurrUser().isVip());
    }

    @Test
    public void job30_freeTicketLinks() throws Exception {
        startSignedIn(app, "13800000006");
        app.go("/App/FreeTicket");
        FreeTicketActivity free = (FreeTicketActivity) app.top;
        // Each row pairs a link text with the simple name of the screen it must open; the
        // WeChat-number link must also pass paramsStr wechat.
        String[][] links = {{"去兑换", "AccountActivity"}, {"立即去填写微信号", "InputActivity"}, {"立即去实名认证", "AuthActivity"}};
        for (String[] link : links) {
            // Reset on every round, because the previous click left the opened screen on top.
            app.top = free;
            app.click(link[0]);
            assertEquals(link[1], app.top.getClass().getSimpleName());
            if (link[1].equals("InputActivity")) assertEquals("wechat", app.top.getIntent().getStringExtra("paramsStr"));
        }
        app.top = free;
        // The invite link is clicked by id and then settled, unlike the text links above.
        free.findViewById(R.id.inviteTv).performClick();
        app.settle();
        assertEquals("InviteActivity", app.top.getClass().getSimpleName());
    }

    /** The signed-in user as the backend holds it. */
    private JsonObject serverUser() throws Exception {
        // Reads the user straight from the backend with the app's current token, so the check does
        // not depend on the app's stored copy; the UTF-8 JSON body's data member is returned.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + "mrhs-ums/getuserinfo").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + SignManager.Companion.getInstance().getToken().getToken());
        try (java.io.InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }
}

package com.sellatra.develop.app.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.Token;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.wxapi.WXPayEntryActivity;
import com.sellatra.develop.library.common.api.SPManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        post(app, "mrhs-admin/getsmscode", "mobile=" + mobile);
        JsonObject token = post(app, "mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1&mobile="
                + mobile + "&verifyCode=" + app.backend.lastCode(mobile));
        Token t = new Gson().fromJson(token.get("data"), Token.class);
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        SignManager.Companion.sharedInstance().setToken(t);
        SignManager.Companion.sharedInstance().putCurrUser(t.getUserInfo());
        app.launch(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, app.top.getClass());
    }

    static JsonObject post(AppRun app, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Opens a screen by its route, as the app's own buttons do. */
    static void go(AppRun app, String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        settle(app);
    }

    /** Lets the app's requests to the backend come back (real time) while its main looper runs. */
    static void settle(AppRun app) throws Exception {
        for (int i = 0; i < 15; i++) {
            app.idle(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }

    /** Clicks the visible view showing this text on the top window. */
    static void click(AppRun app, String text) throws Exception {
        View v = find(app.screen(), text);
        assertNotNull("no view shows " + text + " in " + AppRun.texts(app.screen()), v);
        v.performClick();
        settle(app);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** What WeChat sends back to the app's WXPayEntryActivity after a payment (a test's own call). */
    static void wechatAnswers(AppRun app, int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        args.content = "weixin://sendresp?appid=wx-local";
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup();
        settle(app);
    }

    /** The latest toast's text, plain or in a custom toast view. */
    static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null ? plain : String.join("", AppRun.texts(t.getView()));
    }

    static String text(AppRun app, int id) {
        return ((TextView) app.top.findViewById(id)).getText().toString();
    }

    @Test
    public void job28_buyTicketsThenSpendThem() throws Exception {
        startSignedIn(app, "13800000004");
        go(app, "/App/account");
        AccountActivity account = (AccountActivity) app.top;
        assertEquals("0", text(app, R.id.amountTv));
        assertEquals("t30", account.getTopUpPrice().getId());

        // not enough tickets: "机票不足", with recharge or free tickets
        RecyclerView uses = account.findViewById(R.id.TicketTypeRecycle);
        uses.getChildAt(0).performClick();
        settle(app);
        assertTrue(AppRun.texts(app.screen()).contains("机票不足"));
        click(app, "获得免费机票");
        assertEquals(FreeTicketActivity.class, app.top.getClass());
        app.top.finish();
        app.top = account;

        // WeChat pay: the order is made, WeChat can't answer here, so nothing is paid
        account.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        account.findViewById(R.id.topUpConfirmTv).performClick();
        settle(app);
        String order = app.backend.lastOrderId();
        assertNotNull(order);
        assertEquals("0", text(app, R.id.amountTv));
        assertEquals(AccountActivity.class, app.top.getClass());

        // a failed answer: the code's own message, still unpaid
        wechatAnswers(app, -2);
        assertEquals("支付失败", lastToast());
        assertEquals("0", text(app, R.id.amountTv));

        // the test pays the order itself: balance rises, the result page shows
        assertTrue(app.backend.markPaid(order));
        wechatAnswers(app, 0);
        assertEquals(PaySuccessActivity.class, app.top.getClass());
        app.top.finish();
        app.top = account;
        settle(app);
        assertEquals("30", text(app, R.id.amountTv));

        // spend: greet a hundred (10), confirmed and deducted on the backend
        uses.getChildAt(0).performClick();
        settle(app);
        click(app, "确定");
        assertEquals("一呼百应操作成功", lastToast());
    }
}

package com.sellatra.develop.app.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
        app.post("mrhs-admin/getsmscode", "mobile=" + mobile);
        JsonObject token = app.post("mrhs-auth/oauth/token", "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&loginType=1&mobile="
                + mobile + "&verifyCode=" + app.backend.lastCode(mobile));
        Token t = new Gson().fromJson(token.get("data"), Token.class);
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
        AccountActivity account = (AccountActivity) app.top;
        assertEquals("0", text(app, R.id.amountTv));
        assertEquals("t30", account.getTopUpPrice().getId());

        // not enough tickets: "机票不足", with recharge or free tickets
        RecyclerView uses = account.findViewById(R.id.TicketTypeRecycle);
        uses.getChildAt(0).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).contains("机票不足"));
        app.click("获得免费机票");
        assertEquals(FreeTicketActivity.class, app.top.getClass());
        app.top.finish();
        app.top = account;

        // WeChat pay: the order is made, WeChat can't answer here, so nothing is paid
        account.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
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
        app.settle();
        assertEquals("30", text(app, R.id.amountTv));

        // spend: greet a hundred (10), confirmed and deducted on the backend
        uses.getChildAt(0).performClick();
        app.settle();
        app.click("确定");
        assertEquals("一呼百应操作成功", AppRun.lastToast());
    }
}

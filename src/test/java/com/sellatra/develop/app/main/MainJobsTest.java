/*
 * Drives the signed-in main screen end to end under Robolectric, against the backend and IM that
 * AppRun runs in-process. Each test gets a fresh AppRun in setUp, whose backend also checks IM
 * user signatures, and tearDown stops it. A test signs a phone in through the app's screens, then
 * taps views and checks shown dialogs, started intents, toasts, backend user fields and
 * SignManager's cached user. The helpers find the showing dialog of a type, tell the bare loading
 * Dialog apart, poll until a named screen is on top, and read the deck's top card through
 * MainHomeTest's static helpers. Fixture users are referred to by id, for example 1002 with VIP
 * and 1006 without it.
 */
package com.sellatra.develop.app.main;

import static com.sellatra.develop.app.main.MainHomeTest.cards;
import static com.sellatra.develop.app.main.MainHomeTest.deck;
import static com.sellatra.develop.app.main.MainHomeTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.widget.FirstDialog;
import com.sellatra.develop.app.ui.widget.PayDialog;
import com.sellatra.develop.app.ui.widget.VersionDialog;
import com.sellatra.develop.app.ui.widget.ZPileLayout;
import com.sellatra.develop.library.common.widget.CommonVipDialog;
import com.sellatra.develop.library.common.widget.CommonWechatDialog;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Jobs 6-8 beyond MainHomeTest: the version check, Main's event handlers, back-twice-to-exit, the deck's cover, back, nearby and pay mode, the chat unlock. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * One AppRun per test, built in setUp and stopped in tearDown, so backend data and open
     * screens never carry over between tests.
     */
    private AppRun app;

    /** The device's geocoder: answers a fix with the address at its coordinates. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores max and always answers with exactly one address at the queried coordinates,
            // so the nearby lookup gets a non-empty result for any location. Locale.CHINA only
            // sets the address's locale.
            Address a = new Address(Locale.CHINA);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The verifier reads app.backend, so it can only be installed after AppRun exists. From
        // then on, IM logins are checked against this run's backend.
        IMStandIn.setUserSigVerifier(app.backend::verifyUserSig);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private Activity signIn(String phone) throws Exception {
        // Waits for the deck's RecyclerView and then settles pending work, so startup dialogs and
        // the first cards are in place before returning. It fails if any screen other than
        // MainActivity ends on top.
        app.signIn(phone);
        app.await(R.id.matchRecyclerView);
        app.settle();
        assertEquals(MainActivity.class, app.top.getClass());
        return app.top;
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // ShadowDialog keeps every dialog ever shown, dismissed ones included, so the isShowing
        // check is what selects the current one. Returns null when none of the type is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** The fragment's loading spinner (a plain Dialog) shows. */
    private static boolean loading() {
        // Compares the exact class, so dialog subclasses such as VersionDialog or PayDialog never
        // count as the spinner.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getClass() == Dialog.class && d.isShowing()) return true;
        return false;
    }

    /** The IM check and the route may come back late on a loaded machine: waits up to ~5 s for the screen. */
    private void awaitTop(String screen) throws Exception {
        // Idles in steps of 200 ms, at most 25 of them, and stops early on a matching simple name.
        // On timeout it returns quietly and leaves the caller's assertion to fail.
        for (int i = 0; i < 25 && !app.top.getClass().getSimpleName().equals(screen); i++) app.idle(Duration.ofMillis(200));
    }

    private String topId() throws Exception {
        // Position 0 of the card list is the card drawn on top of the deck.
        return cards(app).get(0).getInfo().getId();
    }

    @Test
    public void versionDialogEventHandlersAndBackTwiceToExit() throws Exception {
        // forced update: no cancel button, back keeps it; a link that is no http URL only gets the message
        app.backend.publishVersion("9.0.0", 2, "market://details?id=app", "必须升级");
        // The version is published before signing in, so the startup check finds it on the first
        // visit to Main.
        Activity main = signIn("13800000003");
        VersionDialog forced = shown(VersionDialog.class);
        assertNotNull(forced);
        assertTrue(AppRun.texts(forced.getWindow().getDecorView()).contains("必须升级"));
        assertEquals(View.GONE, forced.getPositiveTV().getVisibility());
        // On the forced dialog back is swallowed; the next assertion proves it stays up.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.getConfirmTV().performClick();
        assertEquals("升级地址出错，请联系管理员", AppRun.lastToast());

        // optional update on a later launch: back closes it; its confirm opens the download link
        String url = app.backend.baseUrl() + "files/app.apk";
        app.backend.publishVersion("9.1.0", 1, url, "可选升级");
        // Relaunching builds a new Main and a new dialog, so both main and the dialog are read
        // again afterwards.
        app.launch(Duration.ofSeconds(1));
        app.await(R.id.matchRecyclerView);
        app.settle();
        main = app.top;
        VersionDialog optional = shown(VersionDialog.class);
        assertTrue(AppRun.texts(optional.getWindow().getDecorView()).contains("可选升级"));
        assertEquals(View.VISIBLE, optional.getPositiveTV().getVisibility());
        optional.onBackPressed();
        assertFalse(optional.isShowing());
        // Back dismissed the dialog, so it is shown again before its confirm is clicked.
        optional.show();
        optional.getConfirmTV().performClick();
        // getNextStartedActivity pops the queue of intents started on the application. Taking this
        // one here is what lets the later check after the first back press expect null.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(url, web.getDataString());

        // Main's handlers: a message received off the messages tab marks it; a new IM friend is announced
        View dot = main.findViewById(R.id.msgUnreadRedPoint);
        // Sender 1001 writes to 1003, who is signed in while Main shows another tab; 0 means the
        // IM delivered it. The 300 ms idle lets Main's listener run before the dot is read.
        assertEquals(0, IMStandIn.receiveText("1001", "1003", "在吗"));
        app.idle(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Opening the messages tab is what clears the unread dot.
        main.findViewById(R.id.messageRv).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        // The profile is set before the friendship so the announcement carries the nickname.
        IMStandIn.setProfile("1005", "桃子", "");
        IMStandIn.makeFriends("1003", "1005");
        app.idle(Duration.ofMillis(300));
        assertTrue(AppRun.texts(app.screen()).contains("你已和[桃子]成为好友，可至聊天-好友查看聊天"));
        // The announcement is dismissed so the back presses below reach Main rather than the
        // dialog.
        app.dialog().dismiss();

        // back once: the hint; back again at once: the home screen, Main stays
        main.onBackPressed();
        // The first press only toasts and starts nothing; the second press, made right after,
        // starts a HOME-category intent.
        assertEquals("再次返回退出应用", AppRun.lastToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.onBackPressed();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Main is not finishing, so the second back sends the app to the launcher instead of
        // closing the activity.
        assertFalse(main.isFinishing());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void deckCoverOnceCityChipsBackAndNearbySearch() throws Exception {
        Activity main = signIn("13800000006");

        // the cover guide: two pages, then gone; the first-use dialog with it
        View cover = main.findViewById(R.id.rvCover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertNotNull(shown(FirstDialog.class));
        assertEquals(View.GONE, cover.findViewById(R.id.secondCoverRv).getVisibility());
        // Each tap on the cover moves one page: the first tap swaps in the second page, and the
        // second tap hides the cover.
        cover.performClick();
        assertEquals(View.GONE, cover.findViewById(R.id.firstCover).getVisibility());
        assertEquals(View.VISIBLE, cover.findViewById(R.id.secondCoverRv).getVisibility());
        cover.performClick();
        assertEquals(View.GONE, cover.getVisibility());

        // the top card's country and city chips, laid out side by side or on the next row
        ViewGroup chips = deck(app).findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.cityLayout);
        assertTrue(chips instanceof ZPileLayout);
        assertEquals(2, chips.getChildCount());
        String first = topId();
        List<String> chipTexts = AppRun.texts(chips);
        assertEquals(cards(app).get(0).getCountries().get(0).getCountryName(), chipTexts.get(0));
        assertEquals(cards(app).get(0).getCities().get(0).getCityName(), chipTexts.get(1));
        View c0 = chips.getChildAt(0), c1 = chips.getChildAt(1);
        // Non-zero widths prove a layout pass ran; otherwise the position checks below would
        // compare zeros.
        assertTrue(c0.getWidth() > 0 && c1.getWidth() > 0);
        // Either arrangement passes: the second chip right of the first on the same row, or wholly
        // below it.
        assertTrue(c1.getLeft() > c0.getRight() && c1.getTop() == c0.getTop() || c1.getTop() > c0.getBottom());

        // pass the top card, then "back" brings it on top again
        swipe(app, ItemTouchHelper.LEFT);
        assertNotEquals(first, topId());
        // After the left swipe the card has been passed; matchBackIV brings the same id back on
        // top after a short idle.
        main.findViewById(R.id.matchBackIV).performClick();
        app.idle(Duration.ofMillis(300));
        assertEquals(first, topId());

        // nearby: the permission tip, the device's fix and its address, the location stored, the deck by distance
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permissions are granted beforehand, so matchDriveIV goes straight to the tip
        // dialog, confirmed next.
        main.findViewById(R.id.matchDriveIV).performClick();
        app.idle(Duration.ofMillis(300));
        app.click("确定");
        // the lookup's spinner goes when no fix comes, leaving Home usable
        assertTrue(loading());
        // Five seconds of app time with no location lets the lookup give up and drop its spinner.
        app.idle(Duration.ofSeconds(5));
        assertFalse(loading());
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.26);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // Reported through the shadow LocationManager after the timeout; the DeviceGeocoder shadow
        // answers for these coordinates, and the location is stored before the deck reloads by
        // distance.
        shadowOf(lm).simulateLocation(fix);
        app.settle();
        assertEquals("1004", topId()); // Hangzhou, the nearest to the fix

        // the cover is shown once: a later launch has none
        app.launch(Duration.ofSeconds(1));
        // The relaunch keeps the app's stored state, so the once-only cover stays hidden.
        app.await(R.id.matchRecyclerView);
        assertEquals(View.GONE, app.top.findViewById(R.id.rvCover).getVisibility());
    }

    private PayDialog openPayDialog(Activity main) throws Exception {
        // Returns the showing PayDialog, or null if the tap opened none within 300 ms.
        main.findViewById(R.id.switchPayTypeIv).performClick();
        app.idle(Duration.ofMillis(300));
        return shown(PayDialog.class);
    }

    @Test
    public void payModeIPayIsVipGatedAndVipSeesWechatFree() throws Exception {
        // no VIP: "I pay" is refused with the VIP offer; AA is taken and stored
        Activity main = signIn("13800000006");
        PayDialog pay = openPayDialog(main);
        // Mode 3 is this user's starting value.
        assertEquals(3, pay.getPayMode());
        pay.findViewById(R.id.dialogPayModeMeLV).performClick();
        app.idle(Duration.ofMillis(300));
        // Without VIP, tapping the "me" row leaves the mode unchanged and shows the VIP offer
        // instead.
        assertEquals(3, pay.getPayMode());
        assertTrue(AppRun.texts(app.screen()).contains("立即成为VIP"));
        app.click("立即成为VIP");
        assertEquals("VipTopActivity", app.top.getClass().getSimpleName());
        // The test finishes the VIP screen and resets app.top by hand, because later helpers act
        // on app.top.
        app.top.finish();
        app.top = main;
        pay.findViewById(R.id.dialogPayModeAALV).performClick();
        pay.getConfirmTV().performClick();
        app.settle();
        // Both the backend field and SignManager's cached user must read "1", so the choice is
        // saved remotely and locally.
        assertEquals("1", app.backend.userField("1006", "payType"));
        assertEquals("1", SignManager.Companion.getInstance().getCurrUser().getPayType());

        // a VIP: "I pay" is taken and stored
        SignManager.Companion.getInstance().signOut();
        main = signIn("13800000002");
        pay = openPayDialog(main);
        // The "you" choice is stored first, so the "me" choice after it is a real change of value.
        pay.findViewById(R.id.dialogPayModeYouLV).performClick();
        pay.getConfirmTV().performClick();
        app.settle();
        assertEquals("3", app.backend.userField("1002", "payType"));
        pay = openPayDialog(main);
        pay.findViewById(R.id.dialogPayModeMeLV).performClick();
        // For a VIP the "me" row is taken: mode becomes 2 and the row is marked activated.
        assertEquals(2, pay.getPayMode());
        assertTrue(pay.findViewById(R.id.dialogPayModeMeLV).isActivated());
        pay.getConfirmTV().performClick();
        app.settle();
        assertEquals("2", app.backend.userField("1002", "payType"));

        // a VIP gets a WeChat id with no ticket asked or spent; a user without one is told so
        main.findViewById(R.id.wechatLv).performClick();
        app.settle();
        // Read before any swipe, with the best-matching card on top.
        assertEquals("该用户未填写微信", AppRun.lastToast()); // 1005, the best match, left it empty
        while (!topId().equals("1004")) swipe(app, ItemTouchHelper.LEFT);
        main.findViewById(R.id.wechatLv).performClick();
        app.settle();
        // The WeChat id is shown in CommonWechatDialog.
        assertTrue(AppRun.texts(shown(CommonWechatDialog.class).getWindow().getDecorView()).contains("dahai_31"));
        // The ticket count is unchanged, so the reveal asked for no ticket.
        assertEquals("20", app.backend.userField("1002", "tickets"));
    }

    @Test
    public void chatUnlockRefusedWithoutTicketsThenSpendsBoughtTickets() throws Exception {
        Activity main = signIn("13800000004");
        // Captured before any tap, so the opened chat can be checked against this card's id.
        String other = topId();

        // no tickets, no VIP: refused, VIP or free tickets offered
        main.findViewById(R.id.chatLv).performClick();
        app.settle();
        // With no tickets and no VIP, the chat tap only shows the VIP or free-tickets offer.
        assertTrue(AppRun.texts(app.screen()).contains("获得免费机票"));
        app.click("成为VIP");
        assertEquals("VipTopActivity", app.top.getClass().getSimpleName());
        app.top.finish();

        // 30 tickets bought on the wallet, the order paid by the test itself
        app.go("/App/account");
        Activity account = app.top;
        // Opens the top-up; unchecking aliPayRb leaves another payment channel selected.
        account.findViewById(R.id.topUpTv).performClick();
        ((android.widget.RadioButton) account.findViewById(R.id.aliPayRb)).setChecked(false);
        account.findViewById(R.id.topUpConfirmTv).performClick();
        app.settle();
        // The order is marked paid on the backend before the pending WeChat result is answered, so
        // the app's check afterwards finds it paid.
        assertTrue(app.backend.markPaid(app.backend.lastOrderId()));
        app.wechatAnswers(0);
        app.top.finish();
        account.finish();
        // Both wallet screens are finished by hand and app.top reset, since helpers act on
        // app.top.
        app.top = main;
        // The cached user already holds the 30 bought tickets.
        assertEquals(30, SignManager.Companion.getInstance().getCurrUser().getTickets());

        // the unlock is offered at its price, spent on the backend, and the chat opens
        main.findViewById(R.id.chatLv).performClick();
        app.settle();
        assertTrue(AppRun.texts(app.screen()).toString().contains("解锁私信"));
        app.click("确定");
        // The unlock spends 2 tickets, 30 to 28, on the backend and in the cached user alike.
        assertEquals("28", app.backend.userField("1004", "tickets"));
        assertEquals(28, SignManager.Companion.getInstance().getCurrUser().getTickets());
        // The IM check and the route can finish late, so the screen is polled for before being
        // asserted.
        awaitTop("ChatVerifyActivity");
        // The failure message carries the last toast and the IM login user, which tell why the
        // chat did not open.
        assertEquals("toast " + AppRun.lastToast() + ", IM user " + V2TIMManager.getInstance().getLoginUser(),
                "ChatVerifyActivity", app.top.getClass().getSimpleName());
        // The chat opens with the id of the card that was on top.
        assertEquals(other, app.top.getIntent().getStringExtra("chatId"));
        app.top.finish();

        // unlocked once: the next chat with that user opens at no cost
        app.top = main;
        main.findViewById(R.id.chatLv).performClick();
        awaitTop("ChatVerifyActivity");
        assertEquals("ChatVerifyActivity", app.top.getClass().getSimpleName());
        // The count stays at 28, so the second chat with the same user spent nothing.
        assertEquals("28", app.backend.userField("1004", "tickets"));
    }
}

/*
 * Signs in known numbers under Robolectric and checks Main's start-up state, swipes on the home
 * deck, the WeChat ticket gate with a paid top-up, and the Mine entries. The static helpers reach
 * the deck's adapter and ItemTouchHelper by reflection, so swipes run through the same callback a
 * finger would end in, without any touch events. The tests use app.backend to verify IM user sigs
 * and to change state between app steps, such as marking a user online or an order paid. The
 * signed-in user lives in SignManager's static instance, so tearDown signs out before stopping the
 * app.
 */
package com.sellatra.develop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.widget.MathDialog;
import com.sellatra.develop.app.ui.wallet.AccountActivity;
import com.sellatra.develop.app.ui.wallet.FreeTicketActivity;
import com.sellatra.develop.library.common.common.CConstants;
import com.sellatra.develop.library.common.widget.CommonVipDialog;
import com.sellatra.develop.library.common.widget.CommonWechatDialog;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 6-7: Main and its start-up work, the home deck, like / pass and a mutual like. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The IM side checks user sigs with the backend's verifier, so the login user asserted on
        // Main shows that the backend's sig was accepted.
        IMStandIn.setUserSigVerifier(app.backend::verifyUserSig);
    }

    @After
    public void tearDown() throws Exception {
        SignManager.Companion.getInstance().signOut(); // the signed-in user is held in a static, beyond the next test's fresh app
        app.stop();
    }

    /** AppRun.signIn, then waiting (up to ~30 s) for the home deck: a cold start can be slower than its fixed idles. */
    private void signIn(String phone) throws Exception {
        app.signIn(phone);
        // waitFor makes no assertion, so a deck that never appears fails at its first use instead.
        waitFor(R.id.matchRecyclerView);
    }

    private void waitFor(int id) throws Exception {
        // Up to 30 idles of 1 s each, polling the current top screen.
        for (int i = 0; i < 30 && app.top.findViewById(id) == null; i++) app.idle(Duration.ofSeconds(1));
    }

    static RecyclerView deck(AppRun app) {
        return app.top.findViewById(R.id.matchRecyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<User> cards(AppRun app) throws Exception {
        Object adapter = deck(app).getAdapter();
        // getItems is called by reflection on whatever adapter class the deck uses. The ArrayList
        // copy keeps this snapshot fixed while later swipes change the deck.
        return new ArrayList<>((List<User>) adapter.getClass().getMethod("getItems").invoke(adapter));
    }

    /** Swipes the top card as the user's finger would end it: through the deck's ItemTouchHelper callback. */
    static void swipe(AppRun app, int direction) throws Exception {
        RecyclerView rv = deck(app);
        ItemTouchHelper helper = null;
        // An attached ItemTouchHelper sits among the item decorations, and the last one found is
        // used.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        }
        // The private mCallback is read so that onSwiped can be called directly on the holder at
        // layout position 0. The one-second idle lets the app act on the swipe.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        RecyclerView.ViewHolder top = rv.findViewHolderForLayoutPosition(0);
        ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(top, direction);
        app.idle(Duration.ofSeconds(1));
    }

    @Test
    public void signedInUserReachesMainBootstrapsAndSwipesTheDeck() throws Exception {
        signIn("13800000001");

        // Main, with the user's sig from the backend accepted by the IM side, and the ticket prices loaded
        assertEquals(MainActivity.class, app.top.getClass());
        // 1001 is this number's user, logged in on the IM side. The ticket values are loaded
        // during start-up, and the experience value reads back as 20.
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        assertEquals(20, CConstants.INSTANCE.experienceTicketValue());

        // the deck holds the backend's other users
        List<User> shown = cards(app);
        assertFalse(shown.isEmpty());
        List<String> ids = new ArrayList<>();
        for (User u : shown) ids.add(u.getInfo().getId());
        assertTrue(ids.contains("1002"));
        // The signed-in user 1001 is never offered to itself.
        assertFalse(ids.contains("1001"));

        // 1002 liked 1001 before; now online, a like back opens the match dialog; another card is passed
        app.backend.touch("1002");
        List<String> passed = new ArrayList<>();
        boolean liked = false;
        // Each round takes the current top card: 1002 is swiped right and any other card left,
        // until both have happened. If the deck empties first, get(0) throws.
        while (!liked || passed.isEmpty()) {
            String id = cards(app).get(0).getInfo().getId();
            if (id.equals("1002")) {
                swipe(app, ItemTouchHelper.RIGHT);
                liked = true;
                // Liking 1002 back is mutual, so a match dialog opens, and passing a card never
                // opens one.
                assertTrue(app.dialog() instanceof MathDialog);
                assertTrue(AppRun.texts(app.screen()).toString().contains("发起视频"));
                app.dialog().dismiss();
            } else {
                swipe(app, ItemTouchHelper.LEFT);
                passed.add(id);
                assertFalse(app.dialog() instanceof MathDialog);
            }
        }

        // both choices are stored: a fresh load of the deck no longer offers those users
        app.top.findViewById(R.id.matchCountryIV).performClick();
        app.idle(Duration.ofSeconds(1));
        ids.clear();
        for (User u : cards(app)) ids.add(u.getInfo().getId());
        assertFalse(ids.contains("1002"));
        for (String p : passed) assertFalse(ids.contains(p));
    }

    @Test
    public void wechatGateRefusesWithoutTicketsAndSpendsTicketsBoughtByPayment() throws Exception {
        signIn("13800000005");
        android.app.Activity main = app.top;
        // This number starts with no tickets.
        int before = SignManager.Companion.getInstance().getCurrUser().getTickets();
        assertEquals(0, before);

        // no tickets, no VIP: the WeChat id is refused and VIP / free tickets are offered
        main.findViewById(R.id.wechatLv).performClick();
        app.idle(Duration.ofSeconds(1));
        assertTrue(app.dialog() instanceof CommonVipDialog);
        assertTrue(AppRun.texts(app.screen()).contains("获得免费机票"));
        ((CommonVipDialog) app.dialog()).getConfirmTV().performClick();
        app.idle(Duration.ofSeconds(1));
        assertEquals(FreeTicketActivity.class, app.top.getClass());

        // tickets bought on the wallet: the app creates the order, the payment SDK leaves it unpaid, the test pays it
        main.findViewById(R.id.mineRv).performClick();
        app.idle(Duration.ofSeconds(1));
        main.findViewById(R.id.mineFunctionWallet).performClick();
        app.idle(Duration.ofSeconds(1));
        assertEquals(AccountActivity.class, app.top.getClass());
        app.top.findViewById(R.id.topUpTv).performClick();
        app.top.findViewById(R.id.topUpConfirmTv).performClick();
        app.idle(Duration.ofSeconds(1));
        // The top-up created an order on the backend, and the user's tickets stay at 0 until it is
        // marked paid.
        String order = app.backend.lastOrderId();
        assertTrue(order != null);
        assertEquals(0, SignManager.Companion.getInstance().getCurrUser().getTickets());
        assertTrue(app.backend.markPaid(order));

        // back on Main (a later launch reloads the user): the tickets are spent on the WeChat id
        app.launch(Duration.ofSeconds(3));
        main = app.top;
        assertEquals(MainActivity.class, main.getClass());
        int bought = SignManager.Companion.getInstance().getCurrUser().getTickets();
        assertEquals(30, bought);
        main.findViewById(R.id.wechatLv).performClick();
        app.idle(Duration.ofSeconds(1));
        assertTrue(app.dialog() instanceof CommonVipDialog);
        ((CommonVipDialog) app.dialog()).getConfirmTV().performClick();
        app.idle(Duration.ofSeconds(2));
        assertTrue(app.dialog() instanceof CommonWechatDialog);
        assertEquals(27, SignManager.Companion.getInstance().getCurrUser().getTickets());
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        signIn("13800000006");
        android.app.Activity main = app.top;
        main.findViewById(R.id.mineRv).performClick();
        app.idle(Duration.ofSeconds(1));
        // Opening the Mine tab shows the signed-in user's name inside the fragment container.
        assertTrue(AppRun.texts(main.findViewById(R.id.mainFragmentContainer)).contains("老周"));
        // entries and screens are parallel arrays: index i pairs an entry id with the simple class
        // name of the screen it must open, so the two arrays must change together.
        int[] entries = {R.id.mineFunctionVip, R.id.mineFunctionWallet, R.id.mineFunctionInvite, R.id.mineJourneyLV,
                R.id.mineUserInfoLV, R.id.mineAlbumLV, R.id.mineOfflineVideoLV, R.id.mineAppointmentRecordLV,
                R.id.mineDynamicLV, R.id.mineFilterLV, R.id.fillInviteCodeLV, R.id.mineFeedbackLV, R.id.mineHelpLV,
                R.id.mineSettingsLV, R.id.mineCustomerService};
        String[] screens = {"VipTopActivity", "AccountActivity", "InviteActivity", "JourneyActivity",
                "PersonalInfoActivity", "UserAlbumActivity", "UserOfflineVideoActivity", "AppointmentActivity",
                "MyDynamicActivity", "UserFilterActivity", "InputActivity", "FeedbackActivity", "HelpActivity",
                "SettingsActivity", "ChatCustomerActivity"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            app.idle(Duration.ofMillis(300));
            // Each opened screen is finished so that the next entry is clicked on Main again.
            assertEquals(screens[i], app.top.getClass().getSimpleName());
            app.top.finish();
        }
    }
}

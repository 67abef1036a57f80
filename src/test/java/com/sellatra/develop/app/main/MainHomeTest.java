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
import com.sellatra.develop.library.common.common.CConstants;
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
        IMStandIn.setUserSigVerifier(app.backend::verifyUserSig);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    static RecyclerView deck(AppRun app) {
        return app.top.findViewById(R.id.matchRecyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<User> cards(AppRun app) throws Exception {
        Object adapter = deck(app).getAdapter();
        return new ArrayList<>((List<User>) adapter.getClass().getMethod("getItems").invoke(adapter));
    }

    /** Swipes the top card as the user's finger would end it: through the deck's ItemTouchHelper callback. */
    static void swipe(AppRun app, int direction) throws Exception {
        RecyclerView rv = deck(app);
        ItemTouchHelper helper = null;
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        }
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        RecyclerView.ViewHolder top = rv.findViewHolderForLayoutPosition(0);
        ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(top, direction);
        app.idle(Duration.ofSeconds(1));
    }

    @Test
    public void signedInUserReachesMainBootstrapsAndSwipesTheDeck() throws Exception {
        app.signIn("13800000001");

        // Main, with the user's sig from the backend accepted by the IM side, and the ticket prices loaded
        assertEquals(MainActivity.class, app.top.getClass());
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        assertEquals(20, CConstants.INSTANCE.experienceTicketValue());

        // the deck holds the backend's other users
        List<User> shown = cards(app);
        assertFalse(shown.isEmpty());
        List<String> ids = new ArrayList<>();
        for (User u : shown) ids.add(u.getInfo().getId());
        assertTrue(ids.contains("1002"));
        assertFalse(ids.contains("1001"));

        // 1002 liked 1001 before; now online, a like back opens the match dialog; another card is passed
        app.backend.touch("1002");
        List<String> passed = new ArrayList<>();
        boolean liked = false;
        while (!liked || passed.isEmpty()) {
            String id = cards(app).get(0).getInfo().getId();
            if (id.equals("1002")) {
                swipe(app, ItemTouchHelper.RIGHT);
                liked = true;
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
}

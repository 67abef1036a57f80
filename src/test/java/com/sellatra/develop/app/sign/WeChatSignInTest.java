/*
 * Signs in with WeChat from the sign-in screen for an account with no phone on the backend. It
 * follows the app to the bind-phone screen, binds a seeded phone with the backend's SMS code, and
 * checks that the app ends signed in on MainActivity as that phone's user. Unlike the other sign
 * tests, launch happens inside the test, and until only waits without asserting, so each step
 * checks the screen itself.
 */
package com.sellatra.develop.app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.info.BindPhoneActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.library.common.api.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 3: WeChat sign-in, the unbound account sent to bind a phone, then signed in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Runs the app until the given screen is on top (the first requests of a run are slow), at most 10 s. */
    private void until(Class<?> screen) throws Exception {
        // Unlike the until of the other tests, this one does not assert, so a screen that never
        // comes up is caught by the explicit assert after it.
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsIn() throws Exception {
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        app.launch(Duration.ofSeconds(2));
        // Ticks the privacy agreement first; without it, the WeChat button only shows the
        // agreement toast.
        app.top.findViewById(R.id.signPrivacyLv).performClick();
        app.top.findViewById(R.id.signByWeChatLL).performClick();
        until(BindPhoneActivity.class);

        // the device's WeChat account has no phone on the backend: A0205 sends it to bind one
        assertEquals(BindPhoneActivity.class, app.top.getClass());
        // Binding has not happened yet, so the app must not count as signed in.
        assertTrue(!SignManager.Companion.getInstance().isSingIn());

        String phone = "13800000001"; // a seeded user with a complete profile
        ((EditText) app.top.findViewById(R.id.signPhoneET)).setText(phone);
        app.top.findViewById(R.id.signTimerBtn).performClick();
        // A fixed 2 s wait for the code request instead of polling; lastCode then reads the code
        // the backend logged for this phone.
        app.idle(Duration.ofSeconds(2));
        ((EditText) app.top.findViewById(R.id.signCodeET)).setText(app.backend.lastCode(phone));
        app.top.findViewById(R.id.signSubmitBtn).performClick();
        until(MainActivity.class);

        // loginType 6 signs the bound account in and, its profile complete, opens Main
        assertTrue(SignManager.Companion.getInstance().isSingIn());
        // The signed-in user must carry the bound phone as its mobile.
        assertEquals(phone, SignManager.Companion.getInstance().getCurrUser().getInfo().getMobile());
        assertEquals(MainActivity.class, app.top.getClass());
    }
}

/*
 * Checks the app's first start and its phone sign-in end to end through AppRun: each test gets a
 * fresh AppRun on the one shared backend, and tearDown's stop resets Koin, ARouter and the other
 * static state so the next test's App can initialize again.
 */
package com.sellatra.develop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.app.App;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.ui.guide.GuideActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoActivity;
import com.sellatra.develop.app.ui.guide.SplashActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.widget.AgreementDialog;
import com.sellatra.develop.library.common.api.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the app's start, from the launcher intent, on a first launch. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        // A new AppRun per test; only the first one in the JVM starts the backend.
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheGuide() throws Exception {
        app.launch(Duration.ofSeconds(1));

        // App ran its initApp chain: Koin with appModule, ARouter with the generated route classes
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(KoinContextHandler.INSTANCE.getOrNull());
        Postcard main = ARouter.getInstance().build("/App/Main");
        // completion resolves the destination from ARouter's loaded route table, so getting
        // MainActivity shows App registered the generated routes.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());

        // the launcher shows the consent dialog and waits
        assertTrue(app.top instanceof SplashActivity);
        assertTrue(app.dialog() instanceof AgreementDialog);
        // Robolectric gives every test fresh preferences, so consent starts unset.
        assertTrue(!SPManager.Companion.getInstance().isPolicyStatus());

        // agreeing stores the consent and routes on to the guide
        ((AgreementDialog) app.dialog()).getConfirmTV().performClick();
        // Two seconds of app time let the route from the splash to the guide run through idle.
        app.idle(Duration.ofSeconds(2));
        assertTrue(SPManager.Companion.getInstance().isPolicyStatus());
        assertEquals(GuideActivity.class, app.top.getClass());
    }

    @Test
    public void laterLaunchSignsInByPhoneAndCodeThenGuidesANewUser() throws Exception {
        app.signIn("13912340001");

        // a new account is signed in, its token stored, and sent on to the first unfinished profile step
        assertTrue(SignManager.Companion.getInstance().isSingIn());
        assertEquals(GuideInfoActivity.class, app.top.getClass());
    }
}

/*
 * Drives the sign-in, code-entry and bind-phone screens through AppRun and checks that each empty
 * or unaccepted field is refused with its toast. setUp marks the policy accepted and the guide
 * hidden before launch, so the app opens straight on SignInActivity. Each check goes through
 * click, which clears the toast record first, so only the toast from that click counts. until
 * polls the top activity because screen changes only happen as the app's message loop runs.
 */
package com.sellatra.develop.app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.BindPhoneActivity;
import com.sellatra.develop.app.ui.sign.InputCodActivity;
import com.sellatra.develop.app.ui.sign.SignInActivity;
import com.sellatra.develop.library.common.api.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2-3: the checks of the sign-in, code and bind-phone screens, each with its toast. */
@RunWith(RobolectricTestRunner.class)
public class SignChecksTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        app.launch(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private void until(Class<?> screen) throws Exception {
        // Polls up to 20 times at 500 ms, so a screen has about 10 s to come up; the assert after
        // it fails with the real top screen if it never does.
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
        assertEquals(screen, app.top.getClass());
    }

    private void type(int id, String text) {
        ((EditText) app.top.findViewById(id)).setText(text);
    }

    /** The texts of the latest toast (the app's toasts all carry a custom view). */
    private static java.util.List<String> toasts() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A missing toast or one without a custom view gives an empty list, so the contains check
        // fails instead of throwing.
        return t == null || t.getView() == null ? java.util.Collections.emptyList() : AppRun.texts(t.getView());
    }

    private void click(int id, String toast) {
        // Clearing first stops a toast left from an earlier click from passing this check.
        ShadowToast.reset();
        app.top.findViewById(id).performClick();
        // The failure message lists the toast texts that did appear.
        assertTrue(toasts() + "", toasts().contains(toast));
    }

    @Test
    public void signInCodeAndBindPhoneChecks() throws Exception {
        assertEquals(SignInActivity.class, app.top.getClass());
        click(R.id.signTimerBtn, "请同意用户协议和隐私政策");
        click(R.id.signByWeChatLL, "请同意用户协议和隐私政策");
        // Ticks the privacy agreement; after this the same timer button is refused for the empty
        // phone instead.
        app.top.findViewById(R.id.signPrivacyLv).performClick();
        click(R.id.signTimerBtn, "手机号不能为空");

        type(R.id.signPhoneET, "13912345101");
        // With a phone typed, the timer button leaves sign-in for the code screen, which the next
        // line waits for.
        app.top.findViewById(R.id.signTimerBtn).performClick();
        until(InputCodActivity.class);
        click(R.id.signSubmitBtn, "验证码不能为空");

        // Opens bind-phone directly by route with type 0 and an openId, so no WeChat round trip is
        // needed.
        ARouter.getInstance().build("/App/BindPhone").withString("type", "0").withString("openId", "checks").navigation();
        until(BindPhoneActivity.class);
        click(R.id.signSubmitBtn, "手机号不能为空");
        type(R.id.signPhoneET, "13912345101");
        click(R.id.signSubmitBtn, "验证码不能为空");
    }
}

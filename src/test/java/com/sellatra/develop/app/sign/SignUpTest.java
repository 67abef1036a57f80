/*
 * Registers new accounts on SignUpActivity by phone and by e-mail against the backend run by
 * AppRun, and walks its field checks in order. setUp launches the app past policy and guide, then
 * routes to the sign-up screen with a User whose nickname has a time-based suffix, so repeated
 * runs don't clash. The register tests read the verification code back from the backend through
 * code, type it, submit, and wait for MainActivity and a signed-in SignManager. registrationChecks
 * fills one field at a time, so each submit trips exactly the next check in line.
 */
package com.sellatra.develop.app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.sign.SignUpActivity;
import com.sellatra.develop.library.common.api.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 4: registration through SignUpActivity's route, by phone and by e-mail, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        app.launch(Duration.ofSeconds(2));
        User user = new User();
        // nanoTime modulo 1000000 keeps the last six digits; for example, a nanoTime ending in
        // 123456789 gives the suffix 456789.
        user.getInfo().setNickname("新人" + System.nanoTime() % 1000000);
        ARouter.getInstance().build("/App/SignUp").withParcelable("user", user).navigation();
        until(SignUpActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private void until(Class<?> screen) throws Exception {
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
        assertEquals(screen, app.top.getClass());
    }

    /** The code the backend sent, once its answer is back (the request runs in real time). */
    private String code(String to) throws Exception {
        // Up to 50 waits of 200 ms, about 10 s; if no code has arrived by then, the null from
        // lastCode is returned.
        for (int i = 0; i < 50 && app.backend.lastCode(to) == null; i++) app.idle(Duration.ofMillis(200));
        return app.backend.lastCode(to);
    }

    private void type(int id, String text) {
        ((EditText) app.top.findViewById(id)).setText(text);
    }

    /** The texts of the latest toast (the app's toasts all carry a custom view). */
    private static java.util.List<String> toasts() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? java.util.Collections.emptyList() : AppRun.texts(t.getView());
    }

    private void click(int id, String toast) {
        ShadowToast.reset();
        app.top.findViewById(id).performClick();
        assertTrue(toasts() + "", toasts().contains(toast));
    }

    @Test
    public void registersByPhone() throws Exception {
        // For a non-negative nanoTime, the value modulo 10^8 plus 10^8 always has 9 digits
        // starting with 1, and substring(1) drops that 1 to leave 8 digits with leading zeros
        // kept; for example, 5 becomes 100000005, then 00000005, then 13900000005.
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
        ((CheckBox) app.top.findViewById(R.id.signPrivacyPolicyCB)).setChecked(true);
        type(R.id.signPhoneET, phone);
        // Asks the backend to send a code to this phone; code() then waits until the backend has
        // logged it.
        app.top.findViewById(R.id.signTimerBtn).performClick();
        type(R.id.signCodeET, code(phone));
        app.top.findViewById(R.id.signSubmitBtn).performClick();
        // Registration succeeds only if the submit leads on to MainActivity within until's window.
        until(MainActivity.class);
        assertTrue(SignManager.Companion.getInstance().isSingIn());
    }

    @Test
    public void registersByEmail() throws Exception {
        // nanoTime makes the address new on every run, so the backend never sees it as already
        // registered.
        String email = "t" + System.nanoTime() + "@example.com";
        ((CheckBox) app.top.findViewById(R.id.signPrivacyPolicyCB)).setChecked(true);
        // Switches to the e-mail tab, whose fields and timer button are separate from those of the
        // phone tab.
        app.top.findViewById(R.id.signEmailTabTV).performClick();
        type(R.id.signEmailET, email);
        type(R.id.signEmailPasswordET, "secret1");
        type(R.id.signEmailPasswordTwoET, "secret1");
        app.top.findViewById(R.id.signEmailTimerBtn).performClick();
        type(R.id.signEmailCodeET, code(email));
        app.top.findViewById(R.id.signSubmitBtn).performClick();
        until(MainActivity.class);
        assertTrue(SignManager.Companion.getInstance().isSingIn());
    }

    @Test
    public void registrationChecks() throws Exception {
        // With nothing ticked, the agreement check comes before any field check.
        click(R.id.signSubmitBtn, "请阅读并同意《用户注册协议》");
        ((CheckBox) app.top.findViewById(R.id.signPrivacyPolicyCB)).setChecked(true);
        click(R.id.signSubmitBtn, "手机号不能为空");
        // A non-empty number that fails the format check gives the format toast rather than the
        // empty-phone toast.
        type(R.id.signPhoneET, "2391234");
        click(R.id.signSubmitBtn, "手机号格式错误");
        type(R.id.signPhoneET, "13912345102");
        click(R.id.signSubmitBtn, "验证码不能为空");

        // The e-mail tab runs its own order of checks: empty address, format, password, matching
        // second password, then code.
        app.top.findViewById(R.id.signEmailTabTV).performClick();
        click(R.id.signSubmitBtn, "邮箱不能为空");
        type(R.id.signEmailET, "traveller.example");
        click(R.id.signSubmitBtn, "邮箱格式错误");
        type(R.id.signEmailET, "traveller@example.com");
        click(R.id.signSubmitBtn, "密码不能为空");
        type(R.id.signEmailPasswordET, "secret1");
        // Different passwords in the two fields give the confirm-password toast.
        type(R.id.signEmailPasswordTwoET, "secret2");
        click(R.id.signSubmitBtn, "请确认密码");
        type(R.id.signEmailPasswordTwoET, "secret1");
        click(R.id.signSubmitBtn, "验证码不能为空");
    }
}

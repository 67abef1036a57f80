/*
 * Signs in a new phone, which lands on the profile guide, then checks that each guide screen
 * refuses to go on without its input and shows its toast. Only the nickname step is reached
 * through the app's own flow; every later step is opened through its ARouter path with an empty
 * User, so only that screen's own check runs. Toast texts are read from the custom view of
 * Robolectric's latest toast, and the shadow is reset before each click, so an earlier toast
 * cannot satisfy a later check.
 */
package com.sellatra.develop.app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.ui.guide.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 5: each profile step refuses to go on without its input, with its toast; "I pay" needs VIP. */
@RunWith(RobolectricTestRunner.class)
public class GuideChecksTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private void until(Class<?> screen) throws Exception {
        // Idles up to 20 times for 500 ms, about ten seconds, before asserting which screen is on
        // top.
        for (int i = 0; i < 20 && app.top.getClass() != screen; i++) app.idle(Duration.ofMillis(500));
        assertEquals(screen, app.top.getClass());
    }

    /** The texts of the latest toast (the app's toasts all carry a custom view). */
    private static java.util.List<String> toasts() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // No toast, or a toast without a view, counts as no texts, so the checks fail instead of
        // throwing.
        return t == null || t.getView() == null ? java.util.Collections.emptyList() : AppRun.texts(t.getView());
    }

    private void next(String toast) {
        // Cleared before clicking so only a toast this click produces is seen.
        ShadowToast.reset();
        app.top.findViewById(R.id.infoNextBtn).performClick();
        // The texts actually seen are the failure message.
        assertTrue(toasts() + "", toasts().contains(toast));
    }

    private void step(String path, Class<?> screen, String toast) throws Exception {
        // An empty User gives the step nothing filled in, so its own check must refuse.
        ARouter.getInstance().build(path).withParcelable("user", new User()).navigation();
        until(screen);
        next(toast);
    }

    /** Signs a new phone in through the app's sign-in and code screens (a later launch), waiting for each screen. */
    private void signIn(String phone) throws Exception {
        // a signed-out start: the session another test of this run left in SignManager's memory is dropped
        com.sellatra.develop.app.common.SignManager.Companion.getInstance().setToken(null);
        // The user is cleared along with the token, so the launch below starts signed out.
        com.sellatra.develop.app.common.SignManager.Companion.getInstance().setCurrUser(null);
        app.signIn(phone);
        // A phone with no profile is expected to land on the guide's first screen.
        until(GuideInfoActivity.class);
    }

    @Test
    public void eachStepChecksItsInput() throws Exception {
        signIn("13912345201");
        until(GuideInfoActivity.class);
        app.top.findViewById(R.id.infoNextBtn).performClick();
        until(GuideInfoNicknameActivity.class);
        next("昵称长度 8个中/英文以内");
        ((EditText) app.top.findViewById(R.id.infoNicknameET)).setText("一二三四五六七八九十一二三四五六七");
        // A 17-character nickname is over the 8-character limit and gets the same toast as an
        // empty one.
        next("昵称长度 8个中/英文以内");
        ((EditText) app.top.findViewById(R.id.infoNicknameET)).setText("小雨"); // a seeded user's nickname
        ShadowToast.reset();
        app.top.findViewById(R.id.infoNextBtn).performClick();
        // The duplicate-nickname check waits on the backend's answer, so this polls up to about
        // ten seconds for a toast.
        for (int i = 0; i < 20 && toasts().isEmpty(); i++) app.idle(Duration.ofMillis(500));
        assertTrue(toasts().contains("昵称重复，请重新输入"));
        // A refused nickname keeps the user on the nickname screen.
        assertEquals(GuideInfoNicknameActivity.class, app.top.getClass());

        step("/App/GuideInfoSex", GuideInfoSexActivity.class, "请选择性别");
        step("/App/GuideInfoAge", GuideInfoAgeActivity.class, "请选择年龄");
        step("/App/GuideInfoState", GuideInfoStateActivity.class, "请选择想去国家");
        step("/App/GuideInfoCity", GuideInfoCityActivity.class, "请选择想去城市");
        step("/App/GuideInfoPay", GuideInfoPayActivity.class, "请选择付款方式");
        // "I pay" is refused to a user who is not VIP, and leaves no pay mode chosen
        ShadowToast.reset();
        app.top.findViewById(R.id.infoPayModeMeLV).performClick();
        assertTrue(toasts().contains("开通VIP后才可以选择我请"));
        // The refused option stays unselected, so the next click still reports that no pay mode is
        // chosen.
        assertTrue(!app.top.findViewById(R.id.infoPayModeMeLV).isActivated());
        next("请选择付款方式");
        step("/App/GuideInfoAvatar", GuideInfoAvatarActivity.class, "请选择头像");
        step("/App/GuideInfoQuestion", GuideInfoQuestionActivity.class, "答案不能为空");
    }
}

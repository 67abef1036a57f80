/*
 * Checks the repository and base-class layer: how response codes become results, what an invalid
 * token does to the session, how the paging helpers track a list total, how UI states reach the
 * screen, and the WeChat sign-in that needs a bound phone. Suspend functions are called from Java
 * through await, which runs them under runBlocking and hands the lambda the continuation to pass
 * as the call's last argument. Each test gets a fresh AppRun in setUp and stops it in tearDown; a
 * test that needs a screen signs in or launches on its own.
 */
package com.sellatra.develop.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParseException;
import android.widget.EditText;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.Token;
import com.sellatra.develop.app.request.repository.HomeRepository;
import com.sellatra.develop.app.request.repository.SignRepository;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.sign.SignInActivity;
import com.sellatra.develop.app.ui.sign.SignViewModel;
import com.sellatra.develop.library.common.api.APIResponse;
import com.sellatra.develop.library.common.api.APIResult;
import com.sellatra.develop.library.common.api.BaseRepository;
import com.sellatra.develop.library.common.api.SPManager;
import com.sellatra.develop.library.common.base.BViewModel;
import com.sellatra.develop.library.common.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Issues 3 and 4: BaseRepository's response rules, the base classes' paging and UI-state dispatch, the data layer against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Created per test but not launched; each test decides whether to sign in or open the sign-in
     * screen.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * The raw cast lets a Java lambda stand for runBlocking's block type; the test thread blocks
     * until the suspend call completes, and an exception thrown by the call propagates to the
     * test.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Function2<CoroutineScope, Continuation<Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) call);
    }

    /**
     * One page of recommended users with every filter empty, so only page and limit change between
     * calls.
     */
    private static Object page(HomeRepository home, int page, int limit) throws Exception {
        return await((s, c) -> home.loadRecommendUser(page, limit, "", "", new ArrayList<>(), new ArrayList<>(), "", c));
    }

    @Test
    public void responseCodesMapToResults() throws Exception {
        // An empty anonymous subclass gives direct access to the base class's response handling
        // without any concrete repository.
        BaseRepository repo = new BaseRepository() {};
        List<String> data = Collections.singletonList("a");
        // Code "00000" maps to Success, carrying over the message, the data and the total of 7.
        assertEquals(new APIResult.Success<>("成功", data, 7),
                await((s, c) -> repo.executeResponse(new APIResponse<>("00000", "成功", data, 7), null, null, c)));
        // An array, so the lambda below can record that it ran while the captured variable stays
        // effectively final.
        boolean[] ran = {false};
        // Any other code maps to an Error with the same code and message, and the third argument,
        // the error callback, is run.
        assertEquals(new APIResult.Error("B0001", "余额不足"), await((s, c) -> repo.executeResponse(
                new APIResponse<>("B0001", "余额不足", "", 0), null, (scope, k) -> { ran[0] = true; return Unit.INSTANCE; }, c)));
        assertTrue(ran[0]);
        // an exception in the call becomes a local error "-1"
        assertEquals(new APIResult.Error("-1", "数据解析错误"),
                await((s, c) -> repo.safeRequest(k -> { throw new JsonParseException("bad"); }, c)));
    }

    @Test
    public void tokenHeaderAfterSignInThenA0230SignsOut() throws Exception {
        app.signIn("13800000001");
        assertTrue(app.top instanceof MainActivity);
        SignManager sign = SignManager.Companion.getInstance();
        assertTrue(sign.isSingIn());
        HomeRepository home = new HomeRepository();
        // a call that needs the token succeeds with the Bearer header set at sign-in
        assertTrue(page(home, 1, 2) instanceof APIResult.Success);

        // the token's text cleared: the backend answers A0230 and the app signs out and goes to Main
        Token t = sign.getToken();
        // Rebuilt with an empty access token and every other field kept, so only the header text
        // the app sends changes.
        sign.setToken(new Token("", t.getRefreshToken(), t.getExpiresIn(), t.getUserId(), t.getUserInfo(), t.getMan(), t.getWoman()));
        // After the A0230 answer, the asserts that follow check that the sign-in flag, the current
        // user and the stored token are all cleared.
        assertEquals("A0230", ((APIResult.Error) page(home, 1, 2)).getCode());
        assertFalse(sign.isSingIn());
        assertNull(sign.getCurrUser());
        assertEquals("", SPManager.Companion.getInstance().getToken());
        // Lets the navigation that the sign-out posts run before the top screen is checked.
        app.idle(Duration.ofSeconds(1));
        assertTrue(app.top instanceof MainActivity);
    }

    @Test
    public void pagingHelpersFollowTheListTotal() throws Exception {
        app.signIn("13800000001");
        // The signed-in top screen is used only for its inherited paging helpers, fed by direct
        // repository calls.
        BaseActivity screen = (BaseActivity) app.top;
        HomeRepository home = new HomeRepository();
        // Starts from page one with hasMore true, so the loop runs at least once.
        screen.resetRequest();
        int pages = 0, total = 0;
        // Worked case with limit 2 and a total of 5: page 1 binds 2 of 5 and moves to page 2, page
        // 2 reaches 4 and moves to page 3, page 3 reaches 5, so hasMore turns false and the page
        // stays 3.
        while (screen.getHasMore()) {
            APIResult.Success<?> r = (APIResult.Success<?>) page(home, screen.getPage(), 2);
            total = r.getTotal();
            assertTrue(((List<?>) r.getData()).size() <= 2);
            screen.bindListData((List<?>) r.getData(), total);
            pages++;
        }
        // More than one page is needed, or the paging path is never exercised.
        assertTrue(total > 2);
        assertEquals(total, screen.getItems().size());
        // With limit 2 the pages needed are the total rounded up by halves, e.g. 5 items take (5 +
        // 1) / 2 = 3 pages.
        assertEquals((total + 1) / 2, pages);
        assertEquals(pages, screen.getPage());
        // a reset starts again from page one, and page one replaces what was bound
        screen.resetRequest();
        assertEquals(1, screen.getPage());
        assertTrue(screen.getHasMore());
        // The overload without a total still ends paging here, and because the page is one the
        // item replaces the earlier list instead of being appended.
        screen.bindListData(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), screen.getItems());
        assertFalse(screen.getHasMore());
        assertEquals(1, screen.getPage());
    }

    /**
     * Only the loading flag, its negation, the message and the type vary; every other state field
     * is null or false.
     */
    private static void emit(BViewModel vm, boolean loading, String msg, String type) {
        vm.emitUIState(loading, !loading, null, null, msg, type, null, null, null, null, null, null,
                false, false, false, null, null, null, null, null, false);
    }

    @Test
    public void uiStateGoesToOnModelLoadingThenOnModelRefresh() throws Exception {
        openSignIn();
        SignViewModel vm = ((SignInActivity) app.top).getMViewModel();
        // a loading state stops at onModelLoading: no message, no route
        emit(vm, true, "不应显示", "phoneCode");
        // Gives any toast or navigation the state might post time to run before asserting that
        // none happened.
        app.idle(Duration.ofMillis(200));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(app.top instanceof SignInActivity);
        // a finished state shows its message and reaches onModelRefresh, which routes only the types it knows
        emit(vm, false, "已发送", "other");
        app.idle(Duration.ofMillis(200));
        // Toast texts are read from the custom view the app sets on its toasts.
        assertEquals(Arrays.asList("已发送"), AppRun.texts(ShadowToast.getLatestToast().getView())); // the app's own toast view
        assertTrue(app.top instanceof SignInActivity);
        // the code request's result, of type phoneCode, routes to the code screen
        ((EditText) app.top.findViewById(R.id.signPhoneET)).setText("13912340077");
        // The privacy row is ticked before the timer button sends the code request, whose result
        // comes back with type phoneCode.
        app.top.findViewById(R.id.signPrivacyLv).performClick();
        app.top.findViewById(R.id.signTimerBtn).performClick();
        // Allows time for the code request and the route that follows it.
        app.idle(Duration.ofSeconds(2));
        assertEquals("InputCodActivity", app.top.getClass().getSimpleName());
        assertEquals("13912340077", app.top.getIntent().getStringExtra("mobile"));
    }

    @Test
    public void weChatSignInWithoutBoundPhoneAsksToBind() throws Exception {
        openSignIn();
        // Calling the repository directly first shows that the backend answers A0205 for this
        // openId, which the screen flow below relies on.
        assertEquals("A0205", ((APIResult.Error) await((s, c) -> new SignRepository().signInByWeChat("wx-no-phone", c))).getCode());
        SignInActivity screen = (SignInActivity) app.top;
        // The openId set on the screen is what the bind screen later receives as an extra, as
        // asserted at the end.
        screen.setOpenId("wx-no-phone");
        screen.getMViewModel().signInByWeChat("wx-no-phone");
        app.idle(Duration.ofSeconds(2));
        assertFalse(SignManager.Companion.getInstance().isSingIn());
        assertEquals("BindPhoneActivity", app.top.getClass().getSimpleName());
        assertEquals("wx-no-phone", app.top.getIntent().getStringExtra("openId"));
    }

    private void openSignIn() throws Exception {
        // Both flags are set before launch, and with them set the launch is expected to end on
        // SignInActivity, as the assert below checks.
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        app.launch(Duration.ofSeconds(2));
        assertTrue(app.top instanceof SignInActivity);
    }
}

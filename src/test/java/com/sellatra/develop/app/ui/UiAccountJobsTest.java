/*
 * Runs the journey list against a BackendServer started once per class, with its address published
 * through the app.baseHost system property. Before each test it repeats the splash's post-policy
 * start: it points ARouter's stored context at this run's Application and calls initSdk; after
 * each test Koin is stopped, so the next initSdk can start it again. The test builds data straight
 * over HTTP with OkHttp (call for form POSTs, get for GETs, tokenFor for SMS sign-in) and signs
 * the app in through SignManager. It then opens screens by route, brings up the started intent
 * with followStarted, and polls with waitFor until the backend or the view tree shows the expected
 * state.
 */
package com.sellatra.develop.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.request.bean.Token;
import com.sellatra.develop.backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sellatra.develop.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 19: an invitation agreed from the journey list, against the backend stand-in (the other journey, settings, help and feedback paths are in journey/ and settings/). */
@RunWith(RobolectricTestRunner.class)
public class UiAccountJobsTest {
    /**
     * Shared by every test in the class; set in startBackend and stopped in stopBackend.
     */
    private static BackendServer backend;
    private static final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Set before any test starts the app; baseUrl gives the address the server really listens
        // on.
        System.setProperty("app.baseHost", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** What the splash does once the policy is accepted; ARouter keeps its first context, point it at this run's app. */
    @Before
    public void startLikeTheSplash() throws Exception {
        // The field is static, so it is set with a null target; Robolectric makes a new
        // Application for each test, so the stored context would otherwise belong to an earlier
        // run.
        java.lang.reflect.Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        ctx.setAccessible(true);
        ctx.set(null, RuntimeEnvironment.getApplication());
        com.sellatra.develop.app.app.App.Companion.getApp().initSdk();
    }

    @After
    public void stopKoin() {
        // Koin allows only one started context, so stopping it here lets the next test's initSdk
        // start it again.
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    // ---- helpers ----

    private static JsonObject call(String token, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv is read as name, value pairs, so it must have an even length.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder b = new Request.Builder().url(backend.baseUrl() + path);
        // A null token sends no Authorization header, as the SMS and token calls need.
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.post(form.build());
        // try-with-resources closes the response so its connection goes back to the shared client;
        // the body is parsed as a JSON object.
        try (okhttp3.Response r = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject get(String token, String pathAndQuery) throws Exception {
        Request.Builder b = new Request.Builder().url(backend.baseUrl() + pathAndQuery);
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (okhttp3.Response r = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Phone sign-in on the stand-in (SMS code from its log); returns the token JSON. */
    private static JsonObject tokenFor(String phone) throws Exception {
        call(null, "mrhs-admin/getsmscode", "mobile", phone);
        // lastCode reads the code the server logged for the SMS request just made, so the two
        // calls must stay in this order.
        JsonObject r = call(null, "mrhs-auth/oauth/token", "mobile", phone, "verifyCode", backend.lastCode(phone),
                "loginType", "1", "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET");
        // Only the data member is returned; signIn maps it to Token and reads the token string and
        // userInfo from it.
        return r.getAsJsonObject("data");
    }

    /** Signs the app in as this phone, as the sign-in screen does on success. */
    private static String signIn(String phone) throws Exception {
        Token token = new Gson().fromJson(tokenFor(phone), Token.class);
        // Token and user are stored as the sign-in screen stores them, so screens opened later see
        // a signed-in user.
        SignManager.Companion.sharedInstance().setToken(token);
        SignManager.Companion.sharedInstance().setCurrUser(token.getUserInfo());
        return token.getToken();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s, because
        // backend answers arrive on other threads and are posted back to the main looper; one last
        // idle and the assert follow, so a late result still counts.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    /** Follows the activity the app last started (ARouter navigation) and brings it up. */
    private static Activity followStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the recorded intent off the queue, so each start can be
        // followed only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup runs create, start, resume and makes the window visible, so the decor view
            // tree can be searched and clicked.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity open(String path) {
        ARouter.getInstance().build(path).navigation();
        return followStarted();
    }

    private static List<TextView> texts(View v, List<TextView> out) {
        // Only text views that are visible and shown along with their ancestors count, so hidden
        // buttons are skipped.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static TextView textView(Activity a, String text) {
        // Returns the first match in depth-first order, or null when no shown text view matches.
        for (TextView t : texts(a.getWindow().getDecorView(), new ArrayList<>())) if (text.contentEquals(t.getText())) return t;
        return null;
    }

    private static JsonArray trips(String token, int status) throws Exception {
        // The first page of up to 20 trips with this status, as seen by the holder of the token.
        return get(token, "mrhs-admin/gettriplist?tripStatus=" + status + "&page=1&limit=20").getAsJsonArray("data");
    }

    // ---- job 19: journeys ----

    @Test
    public void job19_journeyListActionsFollowTheBackendButtons() throws Exception {
        // The partner only needs a token for HTTP calls; the app itself is signed in as the other
        // phone on the next line.
        String other = tokenFor("13800000002").get("token").getAsString();
        String me = signIn("13800000001");
        // the partner invites me to a journey (as from a chat)
        JsonObject t = call(other, "mrhs-admin/starttrip", "partnerId", "1001", "arrival", "东京",
                "tripStartDate", "2099-01-01 00:00:00", "tripEndDate", "2099-01-05 00:00:00").getAsJsonObject("data");
        // The new journey's id, compared later with the trip the user accepted.
        String id = t.get("id").getAsString();

        Activity journeys = open("/App/Journey");
        // Waits for the agree button of the invitation row, built from the backend's list.
        waitFor(() -> textView(journeys, "同意") != null);
        textView(journeys, "同意").performClick();
        // Acceptance is checked on the backend: exactly one trip with status 2 for this user; a
        // failed request counts as not yet.
        waitFor(() -> {
            try { return trips(me, 2).size() == 1; } catch (Exception e) { return false; }
        });
        assertEquals(id, trips(me, 2).get(0).getAsJsonObject().get("id").getAsString());

        // second tab: the journey now offers edit and cancel; cancel asks for a reason
        journeys.findViewById(com.sellatra.develop.app.R.id.journeyTwoTabTV).performClick();
        // After acceptance, the cancel action must appear on the second tab.
        waitFor(() -> textView(journeys, "取消行程") != null);
    }
}

/*
 * Runs the whole app under Robolectric against a local backend server and steps it the way a
 * device would: launch and idle advance the main looper in 100 ms slices and start, one per slice,
 * each activity the app asked for, so top follows the newest screen. Tests read and drive that
 * screen through dialog, screen, texts, find and click, reach the backend directly with post and
 * tokenOf, and must call stop afterwards so that static state in the app and its libraries does
 * not leak into the next test.
 */
package com.sellatra.develop.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellatra.develop.app.common.SignManager;
import com.sellatra.develop.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.sellatra.develop.backend.BackendServer;
import com.tencent.imsdk.v2.IMStandIn;
import com.sellatra.develop.library.common.api.SPManager;

import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a device would under Robolectric: the backend stand-in on a free localhost port with
 * the app's base host pointed at it, the launcher activity started from the launcher intent, and each
 * activity the app starts brought up in turn.
 */
public final class AppRun {
    /** One backend for the whole test run: the app's Retrofit services keep the base host they were built with. */
    private static BackendServer shared;

    /**
     * Always the shared server, so every AppRun in one JVM talks to the same backend, whose state
     * is not reset here between tests.
     */
    public final BackendServer backend;
    public Activity top;
    /**
     * Every activity built by start, in order, including destroyed ones; idle and stop walk this
     * list.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRun() throws Exception {
        if (shared == null) {
            // Port 0 lets the system choose a free port, whose URL then becomes the app.baseHost
            // system property.
            shared = BackendServer.start(0);
            System.setProperty("app.baseHost", shared.baseUrl());
        }
        backend = shared;
    }

    /** Starts the app through its launcher intent and lets it run for the given time. */
    public AppRun launch(Duration run) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the launcher activity explicitly, which start needs.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        start(launcher);
        return idle(run);
    }

    /** Lets the main looper run, bringing up every activity the app starts meanwhile. */
    public AppRun idle(Duration run) throws Exception {
        // Example: a run of 250 ms gives rounds at 250, 150, 50 and -50 left, so three 100 ms
        // clock advances and a fourth round that only picks up a started activity; a zero run
        // gives one round and no advance.
        for (long left = run.toMillis(); ; left -= 100) {
            // an activity finished by the last round is destroyed now, a moment later, as the system does
            for (ActivityController<? extends Activity> c : started) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            }
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            // Only one started activity is picked up per round; a second one queued at the same
            // time waits for the next round.
            if (next != null) start(next);
            if (left <= 0) return this;
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(30); // the app's requests run on IO threads against the backend in real time
        }
    }

    /**
     * Signs in by phone and SMS code through the app's own screens, on a later launch (consent given,
     * guide seen): splash, sign-in, the code the backend wrote to its log, then on to where the app routes.
     */
    public AppRun signIn(String phone) throws Exception {
        // Both flags are stored before the launch, so the splash starts as a later launch would,
        // without the first-launch consent dialog.
        SPManager.Companion.getInstance().setPolicyStatus();
        SPManager.Companion.getInstance().setGuideHide();
        launch(Duration.ofSeconds(2));
        ((EditText) await(R.id.signPhoneET)).setText(phone);
        top.findViewById(R.id.signPrivacyLv).performClick();
        top.findViewById(R.id.signTimerBtn).performClick();
        // the first request of a run is slow to come back: wait up to 30 s for the code screen
        for (int i = 0; i < 60 && top.findViewById(R.id.inputCodeET) == null; i++) idle(Duration.ofMillis(500));
        ((EditText) await(R.id.inputCodeET)).setText(backend.lastCode(phone));
        top.findViewById(R.id.signSubmitBtn).performClick();
        return idle(Duration.ofSeconds(2));
    }

    /** Runs the app until the top activity shows the view, for at most ten seconds of app time. */
    public View await(int id) throws Exception {
        // 100 tries of idle(100) give about ten seconds of app time; the view is looked up only in
        // the top activity, never in a dialog.
        for (int i = 0; i < 100; i++) {
            View v = top.findViewById(id);
            if (v != null) return v;
            idle(Duration.ofMillis(100));
        }
        throw new AssertionError(top.getClass().getSimpleName() + " shows no view " + top.getResources().getResourceEntryName(id));
    }

    private void start(Intent intent) throws Exception {
        // Only explicit intents work here: the component's class is loaded and must be an Activity
        // subclass.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the new task replaces the old one: its activities are finished and destroyed
            for (ActivityController<? extends Activity> c : started) {
                if (!c.get().isDestroyed()) {
                    c.get().finish();
                    c.pause().stop().destroy();
                }
            }
        }
        // setup runs create, start and resume and makes the activity visible before it becomes
        // top.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        top = c.get();
    }

    /** The dialog on top of the screen, if one shows over the top activity. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs newest first, skipping those already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            android.content.Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // a dialog of an activity further down the stack is covered by the top one, as on a device
            if (!(c instanceof Activity) || c == top) return d;
        }
        // null when no showing dialog belongs to the top activity or to a context that is not an
        // activity.
        return null;
    }

    /** The window on top: the showing dialog's, else the top activity's. */
    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** The visible texts of a view tree, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree; TextView subclasses such as buttons
        // and edit texts count too, and empty texts are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Opens a screen by its route, as the app's own buttons do. */
    public AppRun go(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return settle();
    }

    /** Lets the app's requests to the backend come back (real time) while its main looper runs. */
    public AppRun settle() throws Exception {
        // Each round is 100 ms of app clock plus about 90 ms of real sleep (30 ms inside idle, 60
        // here), so one settle gives 1.5 s of app time and at least 1.35 s of real time for
        // replies.
        for (int i = 0; i < 15; i++) {
            idle(Duration.ofMillis(100));
            Thread.sleep(60);
        }
        return this;
    }

    /** Clicks the visible view showing this text on the top window. */
    public AppRun click(String text) throws Exception {
        // The first match in depth-first order wins, and the text must equal the view's whole
        // text.
        View v = find(screen(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(screen()));
        v.performClick();
        return settle();
    }

    /** The visible view showing this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The latest toast's text, plain or in a custom toast view (the app's toasts carry one). */
    public static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        // When the toast carries a custom view, its visible texts are joined without separators.
        return plain != null ? plain : String.join("", texts(t.getView()));
    }

    /** A form POST straight to the backend stand-in, as another client (another user's side) would send it. */
    public JsonObject post(String path, String form) throws Exception {
        // form must already be URL-encoded; HttpURLConnection throws on an error status, so only a
        // successful JSON reply is returned.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** That user's token, signed in by SMS code on the backend as another device would. */
    public String tokenOf(String phone) throws Exception {
        // The first call makes the backend issue a code for the phone, which lastCode then reads
        // back for the token request; a reply without data.token makes this throw.
        post("mrhs-admin/getsmscode", "mobile=" + phone);
        return post("mrhs-auth/oauth/token", "mobile=" + phone + "&verifyCode=" + backend.lastCode(phone)
                + "&loginType=1&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET").getAsJsonObject("data").get("token").getAsString();
    }

    /** What WeChat sends back to the app's WXPayEntryActivity after a payment (a test's own call). */
    public AppRun wechatAnswers(int errCode) throws Exception {
        // The response is written into a Bundle and sent through a context that reports WeChat's
        // package name, so the app receives it as if it came from WeChat.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        args.content = "weixin://sendresp?appid=wx-local";
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
        // Robolectric only records the send; the recorded intent gets the wx_token_key extra and
        // WXPayEntryActivity is built from it here, outside started, so top is unchanged and stop
        // does not destroy it.
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup();
        return settle();
    }

    /** Clears what the app's start leaves in static state, so that the next test's App starts afresh. */
    public void stop() throws Exception {
        // the app's event bus is static: activities left alive would still answer the next test's events
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The signed-in user and the IM state are cleared before the next test's App starts.
        SignManager.Companion.getInstance().signOut();
        IMStandIn.reset();
        // Koin and ARouter keep their started state in static fields; stopping Koin, clearing
        // hasInit in both ARouter classes by reflection and clearing Warehouse's tables let the
        // next App initialize both again.
        KoinContextHandler.INSTANCE.stop();
        for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
